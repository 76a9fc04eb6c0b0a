/*
 * Each print runs on a background thread while the test thread answers its modal dialogs through
 * Asistente. The tests then check the text of the PDF pages that appear. imprimirItems trims the
 * sample declaration to n items and drops its attachments, so the expected output is n item sheets
 * plus the information page. It also appends one tax row to the last item, so that item's totals
 * change in a known way.
 */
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
    // A new single-thread executor for each task keeps the blocking print call off the test
    // thread, which must stay free to close dialogs.
    return Executors.newSingleThreadExecutor().submit(tarea);
  }

  /**
   * Prints the sample's first n items through the controller, without attachments and with a tax
   * row added to item n, and returns the n sheets and the information page.
   */
  static List<String> imprimirItems(int n, String... fila) throws Exception
  {
    DatosSidu servicio = new DatosSiduServiceLocator().getDatosSidu();
    final HashMap ht = servicio.getDatosSidu("2026", "02", "C", 1234, "", "");
    ht.remove("ADJUNTOS");
    // Kept in step with the trimmed item and tax arrays below, as a string like the other header
    // fields.
    ht.put("sad_itm_total", String.valueOf(n));
    final String[][] it = Arrays.copyOf(servicio.getItemsSidu("2026", "02", "D0451", "987", 5, "1"), n);
    // A Vector copy of the first n entries, so the set below changes only this copy.
    final Vector ob = new Vector(servicio.getImpuestosItemsSidu("2026", "02", "D0451", "987", 5).subList(0, n));
    String[][] filas = (String[][]) ob.get(n - 1);
    String[][] mas = Arrays.copyOf(filas, filas.length + 1);
    mas[filas.length] = fila;
    // The extra row goes after the item's existing rows. For n = 1, item 1 gets the row passed in.
    ob.set(n - 1, mas);
    Set<String> antes = Asistente.archivos();
    Future<String> resultado = enSegundoPlano(() -> new ImpresionDeclControler().analizarOperacion(ht, it, ob, "SansSerif"));
    // Exactly two dialogs are answered before the result is read. Answering fewer would leave the
    // print blocked and get() waiting forever.
    Asistente.responder(true);
    Asistente.responder(true);
    assertEquals("S", resultado.get());
    // One sheet per item plus the information page, so n + 1 new files are awaited.
    return Asistente.paginas(antes, n + 1);
  }

  @Test
  public void dialogosDePruebaDeImpresora() throws Exception
  {
    Future<?> prueba = enSegundoPlano(() -> { new ImpresionDeclaracion3().testPrinter(); return null; });
    Asistente.responder(true);
    // testPrinter opens two dialogs in turn, and the second one's text names the PDF printer.
    assertTrue(Asistente.responder(true).contains("PDF"));
    prueba.get();
    prueba = enSegundoPlano(() -> { new ImpresionDeclaracion3().testPrinter2(); return null; });
    // Closing testPrinter2's single dialog with its close box must still let the call return.
    assertTrue(Asistente.responder(false).contains("PDF"));
    prueba.get();
    // No further dialog may be left open after both checks.
    assertNull(Asistente.siguiente(1000));
  }

  @Test
  public void controladorImprimeUnItemYLaInformacionAdicionalSinAdjuntos() throws Exception
  {
    List<String> paginas = imprimirItems(1, "PPI", "100.00", "1.00", "1.00", "1");
    assertTrue(paginas.get(0).contains("PORTATILES 14 PULGADAS"));
    // DAI 510.00, IVA 1392.30 and PPI 1.00.
    assertTrue(paginas.get(0).contains("1903.30"));
    assertTrue(paginas.get(1).contains("Pagina de Informacion Adicional"));
    assertTrue(paginas.get(1).contains("CINTO FISCAL DE SAN BARTOLO"));
  }

  @Test
  public void resumenPorCodigoDeVariosItemsListaElAiv() throws Exception
  {
    // With two items, the second page is the summary by tax code, where the added AIV row shows
    // 12.50.
    String resumen = imprimirItems(2, "AIV", "250", "5", "12.5", "1").get(1);
    assertTrue(resumen.contains("12.50"));
    assertTrue(resumen.contains("3388.15"));
  }

  @Test
  public void controladorDevuelveNSinDeclaracion()
  {
    // Null declaration data gives N.
    assertEquals("N", new ImpresionDeclControler().analizarOperacion(null, null, null, "SansSerif"));
  }
}
