/*
 * Two checks against the running customs service. The first sends all three operations through a
 * stub built by the locator and checks the Java types that come back: a HashMap holding a
 * String[][], a String[][], and a Vector of String[][]. The second checks which stub and endpoint
 * each getPort variant gives.
 */
package localhost.WMDeclServer1_18.services.DatosSidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.junit.Test;

/**
 * The client stub and locator against the customs server stand-in at the built-in address, with
 * its sample declaration.
 */
public class DatosSiduSoapBindingStubTest
{
  @Test
  public void devuelveLosTiposDeclarados() throws Exception
  {
    DatosSidu servicio = new DatosSiduServiceLocator().getDatosSidu();
    HashMap ht = servicio.getDatosSidu("2026", "02", "C", 1234, "06142503761012", "D0451");
    assertEquals("S", ht.get("CONDATOS"));
    assertEquals("06142503761012", ht.get("sad_consignee"));
    String[][] adjuntos = (String[][]) ht.get("ADJUNTOS");
    assertEquals(4, adjuntos.length);
    // The nested ADJUNTOS value must come through as String[][]; the fifth column of its third row
    // holds the document text.
    assertEquals("CERTIFICADO DE ORIGEN 55871", adjuntos[2][4]);
    String[][] items = servicio.getItemsSidu("2026", "02", "D0451", "987", 5, "1");
    assertEquals(5, items.length);
    // Every item row has 36 columns.
    assertEquals(36, items[4].length);
    assertEquals("CABLES HDMI 2 METROS", items[4][4]);
    Vector ob = servicio.getImpuestosItemsSidu("2026", "02", "D0451", "987", 5);
    assertEquals(5, ob.size());
    // Element i of the vector holds the tax rows of item i+1. Here the fifth item's second row is
    // IVA with 5 columns.
    String[][] impuestos = (String[][]) ob.get(4);
    assertEquals("IVA", impuestos[1][0]);
    assertEquals(5, impuestos[1].length);
  }

  @Test
  public void puertosDelLocalizador() throws Exception
  {
    DatosSiduServiceLocator locator = new DatosSiduServiceLocator();
    DatosSiduSoapBindingStub stub = (DatosSiduSoapBindingStub) locator.getPort(DatosSidu.class);
    assertEquals(locator.getDatosSiduAddress(), stub._getProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY));
    // A port requested under another QName gets a stub with that port name.
    assertEquals("Otro", ((DatosSiduSoapBindingStub) locator.getPort(new QName("Otro"), DatosSidu.class)).getPortName().getLocalPart());
    try
    {
      // An interface the locator does not serve must raise a ServiceException that names the
      // class.
      locator.getPort(Runnable.class);
      fail("no exception");
    }
    catch (ServiceException esperada)
    {
      assertTrue(esperada.getMessage().contains("java.lang.Runnable"));
    }
  }
}
