package servidoraduana;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.configuration.BasicServerConfig;
import org.apache.axis.handlers.soap.SOAPService;
import org.apache.axis.providers.java.RPCProvider;
import org.apache.axis.server.AxisServer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the customs server (WMDeclServer1_18), not the real one: Axis 1.4's server engine
 * with DatosSiduImpl deployed as the rpc/encoded service DatosSidu, answering SOAP over HTTP at
 * /WMDeclServer1_18/services/DatosSidu.
 * Usage: ServidorAduana [host [port]], localhost 8080 by default.
 */
public class ServidorAduana implements HttpHandler
{
  AxisServer motor;

  public ServidorAduana()
  {
    BasicServerConfig config = new BasicServerConfig();
    SOAPService servicio = new SOAPService(new RPCProvider());
    servicio.setOption("className", DatosSiduImpl.class.getName());
    servicio.setOption("allowedMethods", "*");
    config.deployService("DatosSidu", servicio);
    motor = new AxisServer(config);
  }

  public void handle(HttpExchange intercambio) throws IOException
  {
    MessageContext contexto = new MessageContext(motor);
    contexto.setTargetService("DatosSidu");
    contexto.setRequestMessage(new Message(intercambio.getRequestBody(), false,
        intercambio.getRequestHeaders().getFirst("Content-Type"), null));
    Message respuesta;
    int estado = 200;
    try
    {
      motor.invoke(contexto);
      respuesta = contexto.getResponseMessage();
    }
    catch (AxisFault fallo)
    {
      respuesta = new Message(fallo);
      estado = 500;
    }
    ByteArrayOutputStream cuerpo = new ByteArrayOutputStream();
    try
    {
      respuesta.writeTo(cuerpo);
      intercambio.getResponseHeaders().set("Content-Type", respuesta.getContentType(contexto.getSOAPConstants()));
    }
    catch (Exception e)
    {
      throw new IOException(e);
    }
    intercambio.sendResponseHeaders(estado, cuerpo.size());
    intercambio.getResponseBody().write(cuerpo.toByteArray());
    intercambio.close();
  }

  public static void main(String[] args) throws Exception
  {
    String host = args.length > 0 ? args[0] : "localhost";
    int puerto = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
    HttpServer http = HttpServer.create(new InetSocketAddress(host, puerto), 0);
    http.createContext("/WMDeclServer1_18/services/DatosSidu", new ServidorAduana());
    http.start();
    System.out.println("Servidor de aduana en http://" + host + ":" + puerto + "/WMDeclServer1_18/services/DatosSidu");
  }
}
