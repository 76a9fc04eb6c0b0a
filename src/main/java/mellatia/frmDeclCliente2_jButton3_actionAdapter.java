/*
 * Forwards each action event from the form's PRUEBA button to
 * frmDeclCliente2.jButton3_actionPerformed on the form it was built with.
 */
package mellatia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmDeclCliente2_jButton3_actionAdapter implements ActionListener
{
    frmDeclCliente2 adaptee;
    
    frmDeclCliente2_jButton3_actionAdapter(frmDeclCliente2 adaptee) 
    {
      this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e) 
    {
      adaptee.jButton3_actionPerformed(e);
    }
}
