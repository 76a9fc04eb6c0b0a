/*
 * Starts the real program once for the whole class and drives its form through the fields and
 * buttons. teclear fills the six inputs on the event thread. imprimir clicks the print button
 * asynchronously, so the test thread can answer the modal dialogs through Asistente. Each test
 * then checks the dialog texts, the PDF pages produced and whether the fields were cleared. Before
 * each server-bound test, configurar rewrites the ini, pointing HOST or HOST2 at an address where
 * nothing listens. All tests share one form, so each one sets its own field values first.
 */
package mellatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The form as AppDeclCliente2 starts it, against the customs server stand-in on localhost:8080
 * and the PDF printer stand-in. Each test writes the confiFormatoDecl1_18.ini it needs in the
 * working directory, from the shipped one.
 */
public class frmDeclCliente2Test
{
  /** Nothing listens here: the stand-in takes 127.0.0.1 only. */
  static final String SIN_SERVIDOR = "127.0.0.2";
  /**
   * Found among the open frames once main has run; every test works on this one window.
   */
  static frmDeclCliente2 form;

  @BeforeClass
  public static void abrir() throws Exception
  {
    // main runs on the event thread, and invokeAndWait returns only after setVisible, so the
    // search below finds the showing frame.
    SwingUtilities.invokeAndWait(() -> AppDeclCliente2.main(new String[0]));
    for (Frame f : Frame.getFrames())
      if (f instanceof frmDeclCliente2 && f.isShowing())
        form = (frmDeclCliente2) f;
  }

  static void configurar(String host, String host2) throws Exception
  {
    Properties ini = new Properties();
    // Always starts from the shipped ini in the basedir folder, so host changes never carry over
    // from one test to the next.
    ini.load(new FileInputStream(new File(System.getProperty("basedir"), "confiFormatoDecl1_18.ini")));
    if (host != null)
      ini.setProperty("HOST", host);
    if (host2 != null)
      ini.setProperty("HOST2", host2);
    // The copy in the working directory is the one the form reads; a null host keeps the shipped
    // value.
    ini.store(new FileOutputStream("confiFormatoDecl1_18.ini"), null);
  }

  static void teclear(String nber, String nit) throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      form.jtxtfldAnio.setText("2026");
      form.jtxtfldAduana.setText("02");
      form.jtxtfldSerial.setText("C");
      form.jtxtfldNber.setText(nber);
      form.jtxtfldDeclarante.setText("D0451");
      form.jtxtfldNit.setText(nit);
    });
  }

  static void imprimir()
  {
    // invokeLater rather than invokeAndWait, because the click opens modal dialogs that would
    // block until answered.
    SwingUtilities.invokeLater(() -> form.jButton1.doClick());
  }

  static void assertVacios() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      // After a completed print or a cancel, all six fields must be empty.
      for (JTextField campo : new JTextField[] {form.jtxtfldAnio, form.jtxtfldAduana, form.jtxtfldSerial,
          form.jtxtfldNber, form.jtxtfldDeclarante, form.jtxtfldNit})
        assertEquals("", campo.getText());
    });
  }

  @Test
  public void abreLaVentanaComoLaDisponeJbInit() throws Exception
  {
    assertEquals("Impresion de Declaraciones Con Sidunea 1.18", form.getTitle());
    assertEquals("AÑO", form.jLabel1.getText());
    // Bounds are the XYConstraints given when the component was added, offset by the container's
    // insets.
    assertEquals(new Rectangle(6, 34, 79, 23), form.jLabel1.getBounds());
    assertEquals(new Rectangle(7, 184, 72, 22), form.jLabel8.getBounds());
    assertEquals(new Rectangle(124, 34, 52, 26), form.jtxtfldAnio.getBounds());
    assertEquals(new Rectangle(124, 67, 52, 26), form.jtxtfldAduana.getBounds());
    assertEquals(new Rectangle(124, 106, 23, 26), form.jtxtfldSerial.getBounds());
    assertEquals(new Rectangle(163, 108, 93, 26), form.jtxtfldNber.getBounds());
    assertEquals(new Rectangle(123, 146, 89, 24), form.jtxtfldDeclarante.getBounds());
    assertEquals(new Rectangle(121, 184, 218, 25), form.jtxtfldNit.getBounds());
    assertEquals(new Rectangle(68, 257, 107, 31), form.jButton1.getBounds());
    assertEquals(new Rectangle(226, 257, 107, 31), form.jButton2.getBounds());
    assertTrue(form.jButton3.isShowing());
  }

  @Test
  public void imprimeTodasLasPaginasYLimpiaElFormulario() throws Exception
  {
    configurar(null, null);
    teclear("1234", "06142503761012");
    Set<String> antes = Asistente.archivos();
    imprimir();
    // The first dialog is answered with OK, and the second one's text names the PDF printer.
    Asistente.responder(true);
    assertTrue(Asistente.responder(true).contains("PDF"));
    // Five pages: three item sheets holding one, three and one items, then the attachments page
    // and the information page.
    List<String> paginas = Asistente.paginas(antes, 5);
    assertTrue(paginas.get(0).contains("SHENZHEN ELECTRONICS TRADING"));
    assertTrue(paginas.get(0).contains("AGENCIA ADUANAL LOS ANDES"));
    assertTrue(paginas.get(0).contains("PORTATILES 14 PULGADAS"));
    assertTrue(paginas.get(1).contains("MONITORES LED"));
    assertTrue(paginas.get(1).contains("TECLADOS USB"));
    assertTrue(paginas.get(1).contains("IMPRESORAS LASER"));
    assertTrue(paginas.get(2).contains("CABLES HDMI"));
    assertTrue(paginas.get(3).contains("Pagina de Documentos Adjuntos"));
    assertTrue(paginas.get(3).contains("CERTIFICADO DE ORIGEN"));
    assertTrue(paginas.get(4).contains("Pagina de Informacion Adicional"));
    assertTrue(paginas.get(4).contains("CINTO FISCAL DE SAN BARTOLO"));
    assertVacios();
  }

  @Test
  public void declaracionQueNoExisteONoCoincide() throws Exception
  {
    configurar(null, null);
    // Both a matching number with a different NIT and an unknown number must end in the not-exists
    // message.
    teclear("1234", "06140000000000");
    imprimir();
    assertTrue(Asistente.responder(true).contains("DECLARACION NO EXISTE"));
    teclear("9999", "06142503761012");
    imprimir();
    assertTrue(Asistente.responder(true).contains("DECLARACION NO EXISTE"));
  }

  @Test
  public void sinServidorPrincipalLeeDelAuxiliar() throws Exception
  {
    // With only the main host unreachable, the first dialog shows no ERROR, so the data came from
    // HOST2. Closing both dialogs with the close box prints nothing.
    configurar(SIN_SERVIDOR, null);
    teclear("1234", "06142503761012");
    Set<String> antes = Asistente.archivos();
    imprimir();
    assertFalse(Asistente.responder(false).contains("ERROR"));
    assertTrue(Asistente.responder(false).contains("PDF"));
    // After cancelling, no third dialog may appear and no new PDF file may be written.
    assertNull(Asistente.siguiente(2000));
    assertEquals(antes, Asistente.archivos());
  }

  @Test
  public void sinNingunServidor() throws Exception
  {
    configurar(SIN_SERVIDOR, SIN_SERVIDOR);
    teclear("1234", "06142503761012");
    imprimir();
    // With both hosts unreachable, the result is the connection-error dialog.
    assertTrue(Asistente.responder(true).contains("ERROR EN LA CONECCION CON SERVIDOR DE ADUANA"));
  }

  @Test
  public void numeroNoNumericoNoImprime() throws Exception
  {
    configurar(null, null);
    // A letter in the number reaches the user as a NumberFormatException message. Printing stops
    // before any printer dialog or page.
    teclear("12A4", "06142503761012");
    Set<String> antes = Asistente.archivos();
    imprimir();
    assertTrue(Asistente.responder(true).contains("NumberFormatException"));
    assertNull(Asistente.siguiente(3000));
    assertEquals(antes, Asistente.archivos());
  }

  @Test
  public void cancelarLimpiaYVuelveAlAnio() throws Exception
  {
    // No server is contacted, so no ini is written for this test.
    teclear("1234", "06142503761012");
    SwingUtilities.invokeAndWait(() -> form.jButton2.doClick());
    assertVacios();
    // Focus moves asynchronously, so the loop waits up to about three seconds for it.
    for (int i = 0; i < 30 && !form.jtxtfldAnio.isFocusOwner(); i++)
      Thread.sleep(100);
    assertTrue(form.jtxtfldAnio.isFocusOwner());
  }

  @Test
  public void imprimePaginaDePrueba() throws Exception
  {
    Set<String> antes = Asistente.archivos();
    // The test page prints "Letra : " followed by the font family, so Courier New is the family
    // this button chooses.
    SwingUtilities.invokeLater(() -> form.jButton3.doClick());
    Asistente.responder(true);
    List<String> paginas = Asistente.paginas(antes, 1);
    assertTrue(paginas.get(0).contains("PAGINA DE PRUEBA DE IMPRESION"));
    assertTrue(paginas.get(0).contains("Courier New"));
  }
}
