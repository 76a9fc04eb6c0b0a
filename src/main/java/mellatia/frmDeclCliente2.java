/*
 * Swing form for printing a customs declaration. On IMPRIMIR it reads server settings from an ini
 * file and queries the declaration header, retrying first on the main server and then on an
 * auxiliary one. It prints only when the declarant code and NIT stored in the declaration match
 * the values typed in. Items and taxes are then fetched from the same server and passed with the
 * header to ImpresionDeclControler, and the fields are cleared. CANCELAR clears the fields, PRUEBA
 * prints a test page, and closing the window exits the JVM.
 */
package mellatia;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

import localhost.WMDeclServer1_18.services.DatosSidu.DatosSiduServiceLocator;
import localhost.WMDeclServer1_18.services.DatosSidu.DatosSiduSoapBindingStub;

public class frmDeclCliente2 extends JFrame
{
  JPanel contentPane;
  XYLayout xYLayout1 = new XYLayout();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JTextField jtxtfldAnio = new JTextField();
  JTextField jtxtfldAduana = new JTextField();
  JTextField jtxtfldSerial = new JTextField();
  JTextField jtxtfldNber = new JTextField();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JTextField jtxtfldDeclarante = new JTextField();
  JLabel jLabel8 = new JLabel();
  JTextField jtxtfldNit = new JTextField();
  JButton jButton3 = new JButton();

  public frmDeclCliente2()
  {
   try
   {
    // Needed so that processWindowEvent receives window events such as closing.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    jbInit();
   }
   catch(Exception e)
   {
    e.printStackTrace();
   }
  }
  private void jbInit() throws Exception  
  {
    contentPane = (JPanel) this.getContentPane();
    jLabel1.setText("AÑO");
    contentPane.setLayout(xYLayout1);
    this.getContentPane().setBackground(UIManager.getColor("InternalFrame.inactiveTitleForeground"));
    this.setSize(new Dimension(404, 404));
    this.setTitle("Impresion de Declaraciones Con Sidunea 1.18");
    jLabel2.setText("ADUANA");
    jLabel3.setText("No. REGISTRO");
    jtxtfldAnio.setText("");
    jtxtfldAduana.setText("");
    jtxtfldSerial.setText("");
    jtxtfldNber.setText("");
    jButton1.setText("IMPRIMIR");
    // Each button is wired through a small adapter that forwards to the matching
    // jButtonN_actionPerformed method.
    jButton1.addActionListener(new frmDeclCliente2_jButton1_actionAdapter(this));
    jButton2.setText("CANCELAR");
    jButton2.addActionListener(new frmDeclCliente2_jButton2_actionAdapter(this));
    jLabel7.setText("COD. DECLARANTE");
    jtxtfldDeclarante.setText("");
    jLabel8.setText("No. DE NIT");
    jtxtfldNit.setText("");
    jButton3.setText("PRUEBA");
    jButton3.addActionListener(new frmDeclCliente2_jButton3_actionAdapter(this));
    contentPane.add(jLabel1,     new XYConstraints(6, 34, 79, 23));
    contentPane.add(jLabel3,     new XYConstraints(2, 107, 87, 23));
    contentPane.add(jLabel2,     new XYConstraints(5, 66, 78, 23));
    contentPane.add(jLabel7,      new XYConstraints(5, 145, 104, 25));
    contentPane.add(jLabel8,       new XYConstraints(7, 184, 72, 22));
    contentPane.add(jtxtfldDeclarante, new XYConstraints(123, 146, 89, 24));
    contentPane.add(jtxtfldNit,    new XYConstraints(121, 184, 218, 25));
    contentPane.add(jtxtfldSerial,  new XYConstraints(124, 106, 23, 26));
    contentPane.add(jtxtfldNber,  new XYConstraints(163, 108, 93, 26));
    contentPane.add(jtxtfldAduana,  new XYConstraints(124, 67, 52, 26));
    contentPane.add(jtxtfldAnio,  new XYConstraints(124, 34, 52, 26));
    contentPane.add(jButton2,  new XYConstraints(226, 257, 107, 31));
    contentPane.add(jButton1,  new XYConstraints(68, 257, 107, 31));
    contentPane.add(jButton3,  new XYConstraints(147, 300, 107, 31));
  }
  protected void processWindowEvent(WindowEvent e)
  {
   super.processWindowEvent(e);
   if(e.getID() == WindowEvent.WINDOW_CLOSING)
   {
    // Closing the window ends the whole process, not just this frame.
    System.exit(0);
   }
  }
  
  
  /**
   * Runs the printer test and returns "N" both when testPrinter succeeds and when it throws; any
   * exception is swallowed.
   */
  private String probarImpresora() 
  {
    try
    {
      ImpresionDeclaracion3 id = new ImpresionDeclaracion3();
        id.testPrinter();
    }
    catch   (  Exception ex )
    {
      
    }
    
    return "N";
    
  }

  /**
   * Validates the typed key against the server and prints the declaration. Every failure inside
   * the try, such as a missing ini file, a malformed URL, a non-numeric number or a short year,
   * ends in the same error dialog.
   */
  void jButton1_actionPerformed ( ActionEvent e )
  {
    // Declared outside the try so both retry loops share them: value keeps the last successful
    // answer, and conectado ends false only if every attempt failed.
    HashMap value = null;
    boolean conectado = true;
    
    try
    {
      
      String[][] losItems;
      String     key_dec ;
      String     numeroNit ;
      String     anio ;
      String     aduana ;
      String     serial ;
      String     sad_flw ;
      String     key_nber ;
      int        sad_itm_total;
      Vector     ob;
      
      
      Properties properties = new Properties();
      // The config file is read from the working directory on every click. If it is missing, the
      // outer catch ends the action with an error message.
      FileInputStream fileinputstream = new FileInputStream("confiFormatoDecl1_18.ini");
      properties.load(fileinputstream); 
      fileinputstream.close();
	    String HOST  = properties.getProperty("HOST");
	    String PORT  = properties.getProperty("PORT");
	    String CLASE = properties.getProperty("CLASE");
      String LETRA = properties.getProperty("LETRA");
      String HOST2 = properties.getProperty("HOST2");
         
      URL url  = new URL("http://"+HOST+PORT+CLASE); 
 	    URL url2 = new URL("http://"+HOST2+PORT+CLASE);  
      
      System.out.println("url1 : " +url.toString());
      System.out.println("url2 : " +url2.toString());
      
      // The cast is needed because setTimeout exists on the stub class, not on the DatosSidu
      // interface.
      DatosSiduSoapBindingStub binding = (DatosSiduSoapBindingStub) new DatosSiduServiceLocator().getDatosSidu(url);
      System.out.println("URL -->"+url);
 	      
      // Timeout in milliseconds per call, so six failed attempts can take about two minutes on
      // each server.
      binding.setTimeout(20000);
      
      DatosSiduSoapBindingStub binding2 = (DatosSiduSoapBindingStub) new DatosSiduServiceLocator().getDatosSidu(url2);
      binding2.setTimeout(20000);    
      
        InetAddress midireccion = InetAddress.getLocalHost();
        
        
        int    nber;
        anio     = jtxtfldAnio.getText();
        aduana     = jtxtfldAduana.getText();
        serial     = jtxtfldSerial.getText();
        numeroNit = jtxtfldNit.getText().trim();
        key_dec = jtxtfldDeclarante.getText().trim();
        // The number is parsed as long and narrowed to int, so values above Integer.MAX_VALUE
        // wrap. A non-numeric entry throws and the outer catch shows the error.
        nber = (int) Long.parseLong(jtxtfldNber.getText());
       
		// Records which server answered so that the item and tax calls go to that same server.
		boolean servidorAuxiliar = false;
        
        // Up to six attempts against the main server
        for(int i=1;i<=6;i++)
        { 
            try
        	{	        	
            	
            	// Breaks on the first success. For example, if attempts 1 and 2 throw and attempt
            	// 3 returns, conectado is true and value holds attempt 3's map.
            	value = binding.getDatosSidu(anio, aduana, serial, nber, numeroNit, key_dec);
    	        conectado = true;
    			break; 
    		    
        	}
    	    catch(Exception ex)
    	    {
    		    System.out.println("Intentando Conectarse a Servidor de Aduanas.");
    	       	conectado = false;
    	    }
        }
       
        if (value != null)
        {
          System.out.println("direccion : "+value.get("cmp_adr"));
        }
        // The main server received the year as typed, but only its first four characters are sent
        // from here on. A year shorter than four characters throws here, which goes to the error
        // dialog.
        anio = anio.substring(0,4);
                
        // Fall back to the auxiliary server
        if(!conectado) 
        { 
	        // Set before the loop, so the item calls use binding2 even if these attempts also
	        // fail; in that case nothing is printed anyway.
	        servidorAuxiliar = true;
	        for(int i=1;i<=6;i++)
	        {  
	            try
	        	{
	            	value = binding2.getDatosSidu(anio, aduana, serial, nber, numeroNit, key_dec);
	    	        conectado = true;
	    		    break;
	        	}
	    	    catch(Exception ex)
	    	    {
	    		    System.out.println("Intentando Conectarse a Servidor de Aduanas.");
	    	    	conectado = false;
	    	    }
	        }
        }
        
        // Both servers failed six times each, so the user is told to check the network connection
        // and focus returns to the serial field.
        if(!conectado)
        {
      	  JOptionPane.showMessageDialog(this, "ERROR EN LA CONECCION CON SERVIDOR DE ADUANA\n POR FAVOR VERIFIQUE SU VPN", "Mensaje de Error", JOptionPane.INFORMATION_MESSAGE); 
      	  jtxtfldSerial.requestFocus();
        }
        
        if(conectado)
        {
	      // When the declaration has data, the typed declarant code and NIT are replaced by the
	      // server's values so the next check compares them with what the user typed.
	      if(value != null && "S".equals(value.get("CONDATOS")))
	      {
	          key_dec = ((String)value.get("key_dec")).trim();
	          
	          // Serial "1", "2" or "3" compares against the exporter's NIT. Any other serial, for
	          // example "4", compares against the consignee's NIT.
	          if (serial.equals("1") || serial.equals("2") || serial.equals("3") )
	          {
	            numeroNit = ((String)value.get("sad_exporter")).trim();
	          }
	          else 
	          {
	            numeroNit = ((String)value.get("sad_consignee")).trim();
	          }
	      }	      
	      
	      
	      // Both values are compared after trimming. A mismatch, a null answer or one without
	      // CONDATOS shows the same message as a missing declaration.
	      if (value != null && "S".equals(value.get("CONDATOS")) && numeroNit.equals(jtxtfldNit.getText().trim())
	          && key_dec.equals(jtxtfldDeclarante.getText().trim()))
	      {
	          key_nber  = (String) value.get("key_nber");
	          sad_flw   = (String) value.get("sad_flw");
	          // A non-numeric sad_itm_total throws NumberFormatException, which goes to the outer
	          // error dialog.
	          sad_itm_total = Integer.parseInt((String)value.get("sad_itm_total"));
	
	          losItems = null;
	          ob = null;
	          
	          // Items are read from the same server that answered the header query
	          if(!servidorAuxiliar)
	          {
	            losItems = binding.getItemsSidu(anio, aduana, key_dec, key_nber, sad_itm_total, sad_flw);
	            ob = binding.getImpuestosItemsSidu(anio, aduana, key_dec, key_nber, sad_itm_total);
	          }
	          else
	          {
	            losItems = binding2.getItemsSidu(anio, aduana, key_dec, key_nber, sad_itm_total, sad_flw);
	            ob = binding2.getImpuestosItemsSidu(anio, aduana, key_dec, key_nber, sad_itm_total);
	          }
	          
	          ImpresionDeclControler ifco = new ImpresionDeclControler();
	          
	          // The S/N result is not read here; printing errors are absorbed inside
	          // analizarOperacion.
	          ifco.analizarOperacion( value , losItems, ob, LETRA);
	          
	          // Reuses the cancel handler to clear all fields once the print call returns.
	          this.jButton2_actionPerformed(e);
	      }
	      else
	      {
	      	  JOptionPane.showMessageDialog( this, "DECLARACION NO EXISTE", "Mensaje de Error", JOptionPane.INFORMATION_MESSAGE);
	      	  jtxtfldSerial.requestFocus();
	      }
        
      }
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this, "ERROR AL IMPRIMIR LA DECLARACION\n" + ex, "Mensaje de Error", JOptionPane.INFORMATION_MESSAGE);
    }
    
  }
  /**
   * Clears all six inputs and puts the cursor back in the year field.
   */
  void jButton2_actionPerformed ( ActionEvent e )
  { 
    this.jtxtfldAnio.setText("");
    this.jtxtfldAduana.setText("");
    this.jtxtfldSerial.setText("");
    this.jtxtfldNber.setText("");
    this.jtxtfldAnio.requestFocus();
    this.jtxtfldDeclarante.setText("");
    this.jtxtfldNit.setText("");
    
  }
 
  
  /**
   * Forwards IMPRIMIR clicks to the outer form.
   */
  class frmDeclCliente2_jButton1_actionAdapter implements ActionListener
  {
    frmDeclCliente2 adaptee;

    frmDeclCliente2_jButton1_actionAdapter(frmDeclCliente2 adaptee) 
    {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) 
    {
      adaptee.jButton1_actionPerformed(e);
    }
  }
  /**
   * Forwards CANCELAR clicks to the outer form.
   */
  class frmDeclCliente2_jButton2_actionAdapter implements ActionListener
  {
    frmDeclCliente2 adaptee;

    frmDeclCliente2_jButton2_actionAdapter(frmDeclCliente2 adaptee)  
    {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) 
    {
      adaptee.jButton2_actionPerformed(e);
    }
  }
  /**
   * Prints a test page in Courier New; a failure is only logged to the console.
   */
  void jButton3_actionPerformed(ActionEvent e)
  {
      try
      {      
        ImpresionPrueba ip = new ImpresionPrueba();
        ip.printPrueba("Courier New");
      }
      catch(Exception ex)
      {
        System.out.println("Error al intentar Imprimir");
      }
  }  
}
