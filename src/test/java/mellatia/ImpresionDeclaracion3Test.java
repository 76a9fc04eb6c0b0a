package mellatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import localhost.WMDeclServer1_18.services.DatosSidu.DatosSidu;
import localhost.WMDeclServer1_18.services.DatosSidu.DatosSiduServiceLocator;

import org.junit.Test;

/**
 * The printer check dialogs, and printing through ImpresionDeclControler, with the sample
 * declaration from the customs server stand-in and the PDF printer stand-in.
 */
public class ImpresionDeclaracion3Test
{
  static <T> Future<T> enSegundoPlano(Callable<T> tarea)
  {
    return Executors.newSingleThreadExecutor().submit(tarea);
  }

  @Test
  public void dialogosDePruebaDeImpresora() throws Exception
  {
    Future<?> prueba = enSegundoPlano(() -> { new ImpresionDeclaracion3().testPrinter(); return null; });
    Asistente.responder(true);
    assertTrue(Asistente.responder(true).contains("PDF"));
    prueba.get();
    prueba = enSegundoPlano(() -> { new ImpresionDeclaracion3().testPrinter2(); return null; });
    assertTrue(Asistente.responder(false).contains("PDF"));
    prueba.get();
    assertNull(Asistente.siguiente(1000));
  }

  @Test
  public void controladorImprimeUnItemYLaInformacionAdicionalSinAdjuntos() throws Exception
  {
    DatosSidu servicio = new DatosSiduServiceLocator().getDatosSidu();
    final HashMap ht = servicio.getDatosSidu("2026", "02", "C", 1234, "", "");
    ht.remove("ADJUNTOS");
    ht.put("sad_itm_total", "1");
    final String[][] it = Arrays.copyOf(servicio.getItemsSidu("2026", "02", "D0451", "987", 5, "1"), 1);
    final Vector ob = new Vector(servicio.getImpuestosItemsSidu("2026", "02", "D0451", "987", 5).subList(0, 1));
    Set<String> antes = Asistente.archivos();
    Future<String> resultado = enSegundoPlano(() -> new ImpresionDeclControler().analizarOperacion(ht, it, ob, "SansSerif"));
    Asistente.responder(true);
    Asistente.responder(true);
    assertEquals("S", resultado.get());
    List<String> paginas = Asistente.paginas(antes, 2);
    assertTrue(paginas.get(0).contains("PORTATILES 14 PULGADAS"));
    assertTrue(paginas.get(1).contains("Pagina de Informacion Adicional"));
    assertTrue(paginas.get(1).contains("CINTO FISCAL DE SAN BARTOLO"));
  }

  @Test
  public void controladorDevuelveNSinDeclaracion()
  {
    assertEquals("N", new ImpresionDeclControler().analizarOperacion(null, null, null, "SansSerif"));
  }
}
