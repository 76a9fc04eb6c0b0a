/*
 * Prints a one-page test sheet. printPrueba makes a new instance that carries the chosen font
 * family and hands it to a PrinterJob. The job then calls print for page 0, which draws the sheet,
 * and for page 1, which ends the job.
 */
package mellatia;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.print.PrintService;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;

/**
 * Prints one test page of sample text in the font family LETRA, on the first print service and
 * after the print dialog, the way ImpresionDeclaracion3 prints a declaration.
 */
public class ImpresionPrueba implements Printable{

	        /**
	         * Font family read by print. It stays empty until printPrueba sets it on the instance
	         * it prints.
	         */
	        String LETRA = "";

		public ImpresionPrueba() {}

	    public int print(Graphics g, PageFormat pf, int pageIndex) {

	    	if (pageIndex == 0) {

	            Graphics2D g2d = (Graphics2D) g;
	            // Moves the origin to the printable area, so the fixed coordinates below are
	            // measured from the page margins.
	            g2d.translate(pf.getImageableX(), pf.getImageableY());
	            g2d.setColor(Color.black);

	            g2d.setFont(new Font(LETRA,Font.BOLD,12));
	            g2d.drawString("PAGINA DE PRUEBA DE IMPRESION", 40, 40);
	            g2d.setFont(new Font(LETRA,Font.PLAIN,8));
	            g2d.drawString("Letra : " + LETRA, 40, 60);
	            g2d.drawString("ABCDEFGHIJKLMNOPQRSTUVWXYZ abcdefghijklmnopqrstuvwxyz 0123456789", 40, 75);

	            return Printable.PAGE_EXISTS;
	        }

	        // Any index after 0 ends the job, so exactly one page prints.
	        return Printable.NO_SUCH_PAGE;
	    }

	    public void printPrueba(String letra) throws Exception {

	        // A new instance is printed, not this one, so this object's LETRA never changes.
	        ImpresionPrueba codigo = new ImpresionPrueba();
	        codigo.LETRA = letra;
	        PrintRequestAttributeSet s =  new HashPrintRequestAttributeSet();

	        PrinterJob job = PrinterJob.getPrinterJob();
	        job.setPrintable(codigo);
	        PrintService[] service = PrinterJob.lookupPrintServices();
	        // With no print service, or when the dialog is cancelled, nothing prints and no error
	        // is raised.
	        if (service.length > 0) {
	            job.setPrintService(service[0]);
	            if (job.printDialog(s)) {
	                job.print(s);
	            }
	        }
	    }
}
