/*
 * Drives Swing dialogs from a test thread. siguiente polls the open windows for a showing JDialog
 * that has not been handed out yet. responder reads that dialog's labels and combo selections,
 * then closes it on the event thread. archivos and paginas watch the PDF folder for new files and
 * pull out their text with pdftotext. The shared set atendidos makes sure each dialog is answered
 * once, so a test must call responder once per dialog, in the order the dialogs appear.
 */
package mellatia;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: answers the modal dialogs the program opens, and reads the pages that the printer
 * stand-in writes as PDF files in ~/PDF.
 */
class Asistente
{
  static final File PDF = new File(System.getProperty("user.home"), "PDF");
  /**
   * Weak keys let disposed dialogs be collected; a plain set would keep every answered window
   * alive.
   */
  private static final Set atendidos = Collections.newSetFromMap(new WeakHashMap());

  /**
   * Waits for the next dialog and returns its title and texts. Closes it with OK (the option
   * pane's value or the default button) when aceptar, else as its window's close box does.
   */
  static String responder(final boolean aceptar) throws Exception
  {
    Window dialogo = siguiente(30000);
    if (dialogo == null)
      throw new AssertionError("no dialog opened");
    final JDialog d = (JDialog) dialogo;
    StringBuilder texto = new StringBuilder(d.getTitle());
    final JOptionPane[] panel = new JOptionPane[1];
    textos(d.getContentPane(), texto, panel);
    // Swing components are touched only on the event thread. invokeLater lets responder return at
    // once, so the caller can go on waiting for the next dialog.
    SwingUtilities.invokeLater(() -> {
      if (!aceptar)
        d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
      else if (panel[0] != null)
        panel[0].setValue(JOptionPane.OK_OPTION);
      else
        d.getRootPane().getDefaultButton().doClick();
    });
    return texto.toString();
  }

  /**
   * The next dialog shown that no call has answered yet, or null after ms milliseconds.
   */
  static Window siguiente(long ms) throws InterruptedException
  {
    long fin = System.currentTimeMillis() + ms;
    do
    {
      // add returns false for a dialog already answered, so a dialog that is still closing is
      // never returned twice.
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing() && atendidos.add(w))
          return w;
      Thread.sleep(100);
    }
    while (System.currentTimeMillis() < fin);
    return null;
  }

  private static void textos(Container c, StringBuilder texto, JOptionPane[] panel)
  {
    for (Component hijo : c.getComponents())
    {
      if (hijo instanceof JLabel)
        texto.append(' ').append(((JLabel) hijo).getText());
      if (hijo instanceof JComboBox)
        texto.append(' ').append(((JComboBox) hijo).getSelectedItem());
      if (hijo instanceof JOptionPane)
        panel[0] = (JOptionPane) hijo;
      if (hijo instanceof Container)
        textos((Container) hijo, texto, panel);
    }
  }

  static Set<String> archivos()
  {
    String[] nombres = PDF.list();
    // When the folder is missing, list() gives null, which counts as no files.
    return new HashSet<String>(nombres == null ? new ArrayList<String>() : Arrays.asList(nombres));
  }

  /**
   * Waits for the printer to write cuantas PDF files that were not there before, and returns
   * their text in job order.
   */
  static List<String> paginas(Set<String> antes, int cuantas) throws Exception
  {
    long fin = System.currentTimeMillis() + 120000;
    List<String> nuevos = new ArrayList<String>();
    // The list is rebuilt on every pass, so when the loop ends it holds exactly the files added
    // since antes.
    while (nuevos.size() < cuantas && System.currentTimeMillis() < fin)
    {
      Thread.sleep(500);
      nuevos.clear();
      for (String nombre : archivos())
        if (!antes.contains(nombre))
          nuevos.add(nombre);
    }
    if (nuevos.size() < cuantas)
      throw new AssertionError(nuevos.size() + " of " + cuantas + " pages printed: " + nuevos);
    // The extra pause gives the newest file time to be fully written before it is read.
    Thread.sleep(2000);
    // Files are ordered by the number after job_ in their names. For example, job_9 comes before
    // job_10, which plain string order would reverse.
    nuevos.sort((a, b) -> Integer.compare(trabajo(a), trabajo(b)));
    List<String> textos = new ArrayList<String>();
    for (String nombre : nuevos)
    {
      Process p = new ProcessBuilder("pdftotext", "-layout", new File(PDF, nombre).getPath(), "-").start();
      textos.add(new String(p.getInputStream().readAllBytes(), "UTF-8"));
      p.waitFor();
    }
    return textos;
  }

  private static int trabajo(String nombre)
  {
    // A name without job_ and digits is left unchanged, and parseInt then throws
    // NumberFormatException.
    return Integer.parseInt(nombre.replaceAll(".*job_(\\d+).*", "$1"));
  }
}
