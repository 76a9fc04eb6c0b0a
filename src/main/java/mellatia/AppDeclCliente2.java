/*
 * Entry point: it installs the Nimbus look and feel, then builds the declaration form, lays it out
 * with validate and centres it on the screen before showing it.
 */
package mellatia;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.UIManager;

/**
 * Starts the program: shows the declaration form centred on the screen.
 */
public class AppDeclCliente2
{
  public AppDeclCliente2()
  {
    frmDeclCliente2 frame = new frmDeclCliente2();
    frame.validate();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = frame.getSize();
    // Centring example: a 400×300 form on a 1920×1080 screen lands at (760, 390).
    frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    frame.setVisible(true);
  }

  public static void main(String[] args)
  {
    // The form's background is the look and feel's InternalFrame.inactiveTitleForeground, which
    // under Metal, Java's default here, is the labels' own colour; Nimbus has none, so the form
    // keeps its default background and the labels show.
    try
    {
      UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
    }
    catch(Exception e)
    {
      // A failed switch only prints the trace, and the form still opens under the current look and
      // feel.
      e.printStackTrace();
    }
    new AppDeclCliente2();
  }
}
