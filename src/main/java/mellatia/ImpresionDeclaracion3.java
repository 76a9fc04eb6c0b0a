/*
 * Prints a declaration form through java.awt.print, one page for each Printable instance. print
 * draws only page index 0 and answers NO_SUCH_PAGE for any other index, so each job.print call
 * yields a single page. printDecla drives the whole run. It copies the header map, item rows and
 * per-item tax tables into a fresh instance and derives per-item and per-code tax totals, page
 * counts and the additional-text lines. It then prints the first page, one continuation sheet for
 * every three further items, attachment-list pages of up to fifty rows and an
 * additional-information page. Which layout print draws depends on pagina, adicionales, infoAdi
 * and adic, so printDecla sets these on every instance before its print call.
 */
package mellatia;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.util.HashMap;
import java.util.Vector;

import javax.print.PrintService;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.swing.DebugGraphics;

/**
 * Instances act as single-page renderers. The constructor is empty, and all state lives in the
 * fields below, which printDecla assigns one by one for each page instance.
 */
public class ImpresionDeclaracion3 implements Printable{
     
	  
	        /**
	         * Selects the main-form layout. Value 0 draws the first sheet with item 1, and any
	         * other value draws a continuation sheet of up to three items. printDecla sets 0 on
	         * the first-page instance and 1 on every continuation instance.
	         */
	        int pagina = 0;
	        /**
	         * Number of per-item tax tables in ob. printDecla sets it to ob.size() only when
	         * sad_flw is "1" or "0". For any other flow it stays 0, so both tax-summing loops in
	         * printDecla do nothing.
	         */
	        int tama = 0;    	
	        
	        /**
	         * Per-item tax tables. Element x is the String[][] for item x+1, and each row is read
	         * as type, taxable base, rate, amount and currency in columns 0 to 4. A null or empty
	         * element means the item has no tax rows; see getPagaImpuestos.
	         */
	        Vector ob = null;
	        /**
	         * Header values keyed by field name. print casts each get to String and draws it, and
	         * Graphics2D.drawString rejects a null string, so every key drawn on a page must be
	         * present. Several keys (sad_flw, the date keys, sad_lop_cod, loc_dsc, sad_tot_fees)
	         * are also dereferenced directly.
	         */
	        HashMap ht = null;

	        /**
	         * Item rows, one for each item in declaration order. The layouts read columns 0 to 35,
	         * and column 5 holds the origin as a code, a '-' and a description. printDecla may
	         * overwrite column 25 with a formatted tax total.
	         */
	        public String[][] it = null;
	        /**
	         * Attachment rows taken from the ADJUNTOS entry of ht. The attachment page draws
	         * columns 2, 4, 0 and 5 (a date) for rows adjInicio up to, but not including,
	         * adjProximos.
	         */
	        public String[][] docu = null;
	        /**
	         * Additional text that printDecla has cut into 77-character slices, each full slice
	         * with a '-' appended. When it is non-null, it yields the additional-information page.
	         */
	        public String[] adic = null;
	    	/**
	    	 * Scratch reference to the tax table being read. print and printDecla reassign it from
	    	 * ob for each item, so after a call it holds the last table read, and the totals take
	    	 * their currency column from it.
	    	 */
	    	public String[][] taxItm = null;
	    	
	    	
	    	public int[] filasPorTax = null;

	        /**
	         * Page count of the main form (the first page plus the continuation sheets). It is
	         * printed as the list total in box 3 of every sheet; printDecla derives it from the
	         * item count.
	         */
	        public int totalPaginas = 0;	        
	        /**
	         * Number of attachment pages at fifty docu rows each, derived in printDecla from
	         * adjTotalElem.
	         */
	        public int totalPaginasAdj = 0;
	        
	        
	        /**
	         * Item count parsed from the header. The value 1 makes the first sheet rebuild its
	         * total from the per-code sums. On a continuation sheet, each row of the global
	         * summary also requires a value above 1.
	         */
	        public int sad_itm_total=0;
	        /**
	         * The 1-based number of the first item on a continuation sheet. printDecla sets 2, 5,
	         * 8 and so on, so the matching row in it and element in ob is this value minus one.
	         */
	        public int itemInicio = 2;
	        /**
	         * The 1-based number of the last item on a continuation sheet, inclusive. proximos
	         * minus itemInicio is at most 2, because rangoYitem has only three item blocks.
	         */
	        public int proximos = 0;

	        /**
	         * The 0-based index of the first docu row on an attachment page. printDecla replaces
	         * the default 2 with 0, 50, 100 and so on.
	         */
	        public int adjInicio = 2;
	        /**
	         * Exclusive end index of the docu rows on this attachment page. On the last page it is
	         * clamped to adjTotalElem.
	         */
	        public int adjProximos = 0;
	        /**
	         * Length of docu, set in printDecla when ADJUNTOS is present. It drives the attachment
	         * page count and the clamping of adjProximos.
	         */
	        public int adjTotalElem = 0;
	        
	        /**
	         * Totals for each tax code, summed over all items in printDecla; for example, tdai
	         * collects the amount of every DAI row. tespe collects every counted code other than
	         * DAI and IVA. totrNew holds the OTR code, while totr holds the header value otros.
	         * All are copied onto each continuation sheet for the final summary.
	         */
	        double tdai=0, 
	        		tiva=0, 
	        		tespe=0,
	        		tgas=0,
	        		tece=0,
	        		taci=0,
	        		teci=0,
	        		tisa=0,
	        		taiv=0,
	        		talc=0,
	        		tema=0,
	        		tppi=0,
	        		totr=0,
	        		totrNew=0;
	        
	        /**
	         * Totals for the ELC, ACE, EBE and ABE codes. They are accumulated and copied like the
	         * totals above and printed in the summary when positive.
	         */
	        double telc=0,
	        		tace=0,
	        		tebe=0,
	        		tabe=0;
	        
	        String VinetaGAS = "";
	        String VinetaELC = "";
	        String VinetaACE = "";
	        String VinetaEBE = "";
	        String VinetaABE = "";
	        
	        String Vineta = "";
	        
	        /**
	         * Totals for the APM and OPM codes, accumulated and printed in the same way as the
	         * other code totals.
	         */
	        double tapm=0;
	        double topm=0;
	        String VinetaAPM="";
	        String VinetaOPM="";
	        
	        /**
	         * Totals for the VTS and ITS codes. The single-item total on the first page also
	         * includes these two, alongside the other non-DAI/IVA codes.
	         */
	        double tvts=0;
	        double tits=0;
	        String VinetaVTS="";
	        String VinetaITS="";
	        
	        /**
	         * Set to "S" on the continuation sheet that reaches the last item, and only that sheet
	         * draws the global tax summary. printDecla also sets "S" on the first-page instance,
	         * but the summary is drawn only in the continuation branch.
	         */
	        String ultimo = "";
	        /**
	         * The value "S" enables the tax rows of the first, second and third item of a
	         * continuation sheet. printDecla sets all three to "S" and copies them to every sheet.
	         */
	        String item1 = "";
	        String item2 = "";
	        String item3 = "";
	        /**
	         * Font family name used for every Font that print builds. printDecla copies its letra
	         * argument here before the first print call.
	         */
	        String LETRA = "";
	        /**
	         * Set to "N" by printDecla when the items carry more than one origin code, and to "S"
	         * otherwise. The first sheet reads it with equals, so it must be set before that sheet
	         * prints.
	         */
	        String descripOrigen;
	        /**
	         * Page number shown in box 3 of a continuation sheet: 2 for the first sheet after the
	         * first page, then 3, 4 and so on.
	         */
	        int contadorPag = 0;
	        /**
	         * When false, print draws the main form. When true, print moves on to the attachment
	         * or additional-information layouts, chosen by infoAdi.
	         */
	        boolean adicionales = false;
	        /**
	         * Only read when adicionales is true. false draws an attachment page from docu; true
	         * draws the additional-information page from adic.
	         */
	        boolean infoAdi = false;


		/**
		 * No work is done here; printDecla assigns every needed field directly on each new
		 * instance.
		 */
		public ImpresionDeclaracion3() {}

	    /**
	     * Draws one page, and only for pageIndex 0. The job then asks for index 1, gets
	     * NO_SUCH_PAGE, and stops after a single page. The layout comes from adicionales, infoAdi,
	     * adic and pagina as set beforehand. All coordinates are in points from the printable
	     * area's top-left corner.
	     */
	    @Override
	    public int print(Graphics g, PageFormat pf, int pageIndex) {
	    	
	    	System.out.println("Entro 1");
	    	
	        String fechaRegistro = "";

	    	// Set on continuation sheets from the tax table of the sheet's first item, then reused
	    	// to gate the tax rows and totals of the second and third items.
	    	boolean impuestos = false;

	        
	    	if (pageIndex == 0) {
	        
		    	System.out.println("Entro 2");
		    	
	            Graphics2D g2d = (Graphics2D) g;
	            
	    		// Ruled lines go through this DebugGraphics wrapper around g, while all text goes
	    		// through g2d.
	    		DebugGraphics g1 = new DebugGraphics(g);

	            // Moves the origin to the printable area so the fixed coordinates below start at
	            // its corner. With the 10 mm margins requested by printDecla, that corner sits
	            // about 28 points in from the paper edge.
	            g2d.translate(pf.getImageableX(), pf.getImageableY());
		    		
	            g2d.setColor(Color.black);
	            
	               
	            // All fonts share the LETRA family and differ in size (4 to 12 points) and style.
	            // fuente3 (7 points) carries the labels, fuente4 (8 points) the data values, and
	            // fuente5 (bold italic 8) the office, registration and manifest values.
	            Font fuente  = new Font(LETRA,Font.BOLD,12);
	            Font fuente1  = new Font(LETRA,Font.PLAIN,5);
	            Font fuente2  = new Font(LETRA,Font.PLAIN,6);
	            Font fuente3  = new Font(LETRA,Font.PLAIN,7);
	            Font fuente4  = new Font(LETRA,Font.PLAIN,8);
	            Font fuente5  = new Font(LETRA,Font.BOLD | Font.ITALIC,8);
	            Font fuente6  = new Font(LETRA,Font.PLAIN,10);
	            Font fuente7  = new Font(LETRA,Font.PLAIN,4);
	            

				g2d.setFont(fuente3);
				
			    // Main form, which is either the first sheet or a continuation sheet, chosen by
			    // pagina.
			    if (!adicionales) {
			    	
			    	System.out.println("Entro 3");
					
					g2d.drawString("UNCTAD / SIDUNEA", 10, 23);
			    	String lblPais = "10 Pais ultima";
			    	String lblNo21 = "21 No. ARIVU";
			    	String lblAduana29 = "29 Aduana de Entrada";
			    	String lblRegistro18 = "18 Registro Transportista,Medio de Transporte";
			    	String lblLugar27 = "27 Lugar de descargue";
			    	
					// sad_flw chooses the label set and which keys fill the party boxes. "0"
					// switches five box labels, and "1" adds proced. to box 10 and takes the
					// exporter from the sad_exp_* keys. The tax sections run only for "0" or "1".
					String flw = (String) ht.get("sad_flw");
					
					
					if (flw.equals("0")) {
						
				    	System.out.println("Entro 4");
						
				    	lblPais = "10 Pais de destino";
				    	lblNo21 = "21 Ident. Y Pais del medio de transporte en frontera";
				    	lblAduana29 = "29 Aduana de Salida";
				    	lblRegistro18 = "18 Registro Transportista,Medio de Transporte";
				    	lblLugar27 = "27 Lugar de carga";
					}


					// First sheet: ruled frame, box labels, header values, item 1 with its tax
					// rows, then the accounting block and the declarant area.
					if (pagina == 0) {
						
				    	System.out.println("Entro 5");
						
						//PRIMERA PAGINA	
						
						g1.drawLine(287,22,371,22);//linea horizontal 1
						// The frame is fixed geometry in points, and the labels below are placed
						// to fall inside these boxes, so moving a rule means moving the labels and
						// values inside it too.
						g1.drawLine(287,67,371,67);//linea horizontal 2
						g1.drawLine(314,52,314,67);//linea vertical 1
						g1.drawLine(335,52,335,121);//linea vertical 2
						
						
						g1.drawLine(371,22,371,67);//linea vertical 3
						g1.drawLine(16,46,287,46);
						g1.drawLine(16,73,41,73);
						g1.drawLine(287,97,546,97);
						g1.drawLine(41,121,546,121);
						g1.drawLine(287,160,546,160);
						g1.drawLine(41,190,546,190);
						g1.drawLine(41,244,287,244);
						g1.drawLine(287,221,546,221);
						g1.drawLine(287,247,546,247);
						g1.drawLine(41,271,287,271);
						g1.drawLine(287,274,546,274);
						g1.drawLine(41,296,287,296);
						g1.drawLine(287,299,546,299);
						g1.drawLine(16,325,287,325);
						g1.drawLine(287,328,546,328);
						g1.drawLine(16,352,546,352);
						//Columnas
						g1.drawLine(16,47,16,352);
						g1.drawLine(41,47,41,769);
						g1.drawLine(287,22,287,352);
						g1.drawLine(263,244,263,271);
						g1.drawLine(239,257,239,271);
						g1.drawLine(263,283,263,296);
						g1.drawLine(263,311,263,325);
						g1.drawLine(152,296,152,352);
						g1.drawLine(116,311,116,325);
						g1.drawLine(98,296,98,325);
						g1.drawLine(53,311,53,325);
						g1.drawLine(311,76,311,97);
						g1.drawLine(365,70,365,97);
						g1.drawLine(392,97,392,121);
						g1.drawLine(308,178,308,190);
						g1.drawLine(377,178,377,190);
						g1.drawLine(353,160,353,190);
						g1.drawLine(416,160,416,247);
						g1.drawLine(512,160,512,190);
						g1.drawLine(425,218,425,221);
						g1.drawLine(444,202,444,221);
						g1.drawLine(453,218,453,221);
						g1.drawLine(477,190,477,221);
						g1.drawLine(486,218,486,221);
						g1.drawLine(507,202,507,221);
						g1.drawLine(516,218,516,221);
						g1.drawLine(308,259,308,274);
						g1.drawLine(539,259,539,274);
						g1.drawLine(311,285,311,299);
						g1.drawLine(416,274,416,299);
						g1.drawLine(488,274,488,299);
						g1.drawLine(506,285,506,299);
						g1.drawLine(524,285,524,299);
						
						
						//PARTIDAS
						g1.drawLine(329,379,546,379);//linea horizontal 1
						g1.drawLine(374,406,546,406);//linea horizontal 2
						g1.drawLine(374,436,546,436);//linea horizontal 3
						g1.drawLine(374,463,546,463);
						
						
						g1.drawLine(16,481,374,481);
						g1.drawLine(374,493,546,493);
						g1.drawLine(374,523,546,523);
						g1.drawLine(16,550,546,550);
						//COLUMNAS
						g1.drawLine(329,352,329,379);
						g1.drawLine(353,362,353,379);
						g1.drawLine(374,352,374,523);
						g1.drawLine(383,403,383,406);
						g1.drawLine(401,391,401,406);
						g1.drawLine(410,403,410,406);
						g1.drawLine(437,379,437,436);
						g1.drawLine(503,379,503,436);
						g1.drawLine(401,418,401,436);
						g1.drawLine(440,463,440,493);
						g1.drawLine(516,463,516,493);
						g1.drawLine(533,475,533,493);
						g1.drawLine(443,505,443,550);
						g1.drawLine(491,493,491,523);
						//IMPUESTOS
						g1.drawLine(41,568,290,568);
						g1.drawLine(41,655,290,655);
						g1.drawLine(16,673,546,673);
						g1.drawLine(290,577,546,577);
						g1.drawLine(290,592,546,592);
						g1.drawLine(290,640,546,640);
						//COLUMNAS
						g1.drawLine(68,550,68,655);
						g1.drawLine(143,550,143,655);
						g1.drawLine(215,550,215,655);
						g1.drawLine(269,550,269,673);
						g1.drawLine(290,550,290,673);
						g1.drawLine(422,550,422,577);
						//OTHERS
						g1.drawLine(16,724,41,724);
						g1.drawLine(41,739,546,739);
						g1.drawLine(16,769,546,769);
						g1.drawLine(16,799,546,799);
						//COLUMNAS
						g1.drawLine(131,739,131,769);
						g1.drawLine(224,739,224,769);
						g1.drawLine(314,739,314,769);
						g1.drawLine(401,673,401,799);
						g1.drawLine(491,739,491,769);
				        g1.drawLine(383,781,383,859);
						
						
						g2d.setFont(fuente3);
			    		g2d.drawString("1 DECLARACION",289, 32);
			    		g2d.drawString("A ADUANA",373, 32);
			    		g2d.drawString("Codigo : ",373, 42);
			    		g2d.drawString("Manif. : ",373, 62);
			    		
					
						//columna1			
						g2d.drawString("3 Pagina",288, 77);
						g2d.drawString("4 List.",336, 77);
						//columna2
						g2d.drawString("Registro",366, 77);
						g2d.drawString("Numero :",366, 92);
						g2d.drawString("Fecha :",469, 92);
					    g2d.drawString("5 Items",288, 107);
						g2d.drawString("6 Tot. bultos",336, 107);
						g2d.drawString("7 Numero de referencia",393, 107);
						g2d.drawString("9 Responsable financiero No:",288, 131);
						g2d.drawString(lblPais,288, 170);
			            // Only flow "1" adds the proced. suffix beside the box 10 label.
			            if (flw.equals("1")) g2d.drawString("proced.",309, 180);
						g2d.drawString("11 Pais tran-",354, 170);
						g2d.drawString("saccion",378, 183);
						g2d.drawString("12 Total Costos",417, 170);
						g2d.drawString("13 Tasas",513, 170);
					
						g2d.drawString("15 Pais de Exportacion",288, 200);
						g2d.drawString("16 Pais exp.",417, 200);
						g2d.drawString("a",417, 213);
						g2d.drawString("b",445, 213);
						g2d.drawString("17 Pais destino",478, 200);
						g2d.drawString("a",478, 213);
						g2d.drawString("b",508, 213);
						g2d.drawString("XX", 517,213 );
						g2d.drawString("16 Pais de origen",288, 231);
						g2d.drawString("17 Pais de destino",417, 231);
						g2d.drawString("20 Incoterms/Certificacion Electronica",288, 257);
						g2d.drawString("XX", 540,267 );
						g2d.drawString("22 Divisa y total de Factura",288, 284);
						g2d.drawString("23 Tasa camb.",417, 284);
						g2d.drawString("24 Naturaleza",489, 284);
						g2d.drawString("X",490, 294 );
						g2d.drawString("X",508, 294 );
						g2d.drawString("Transac.",525, 294);
						g2d.drawString("28 Datos financieros",288, 309);
						g2d.drawString("Codigo banco :",414, 309);
				
						g2d.drawString("Modalidad ",288, 319);
						g2d.drawString("Banco",288, 338);
						g2d.drawString("Agencia  :",288, 348);
						g2d.drawString("Fecha Pago :",422, 348);
						
						
						g2d.drawString("2 Exportador",44, 58);
						g2d.drawString("No.:",154, 58);
						g2d.drawString("8 Destinatario",44, 131);
						g2d.drawString("No.",144, 131);
						g2d.drawString("14 Declarante / Representante No.",44,200);
						g2d.drawString(lblRegistro18,44,254);
						g2d.drawString("Pais",242, 254);
						g2d.drawString("19Ct",264, 254);
						g2d.drawString(lblNo21,44,281);
						g2d.drawString("25 Modo trsp",44,306);
						g2d.drawString("frontera",54,316);
						
						
						g2d.drawString("26 Modo trsp",99,306);
						g2d.drawString("interior",117,316);
						
						g2d.drawString(lblLugar27,153,306);
						g2d.drawString(lblAduana29,44,335);
						g2d.drawString("30 Localizacion mercancias",153,335);					
						
						//PARTIDAS
						g2d.drawString("31", 14,362);
						g2d.drawString("Marcas y numero - No(s)  contenedor(es) - Numero y naturaleza",44, 362);
						
						g2d.drawString("Bultos", 14, 377);
						g2d.drawString("Marcas y numeros:", 44, 372);
						g2d.drawString("y", 23, 382);
						g2d.drawString("                      :",44, 382);
						g2d.drawString("descr.", 14, 392);
						g2d.drawString("Cantidad y Embalaje  :",44, 392);
						g2d.drawString("de las",14, 402);
						g2d.drawString("mercan",14, 412);
						g2d.drawString("No(s)  contenedor(es):",44, 412);
						g2d.drawString("cias",14, 422);
						
						
						g2d.drawString("32  Item", 330, 359);
						g2d.drawString("No", 354, 372);
						g2d.drawString("33 Posicion arancelaria", 375, 362);
						g2d.drawString("34 Pais ori.", 375, 389);
						g2d.drawString("a", 375, 401);
						g2d.drawString("b", 402, 401);
						g2d.drawString("35 Peso bruto", 438, 389);
						g2d.drawString("36 Acuerdo", 504, 389);
						g2d.drawString("kg", 493, 399);
						
						g2d.drawString("kg", 493, 426);
						g2d.drawString("37 Regimen", 375, 416);
						g2d.drawString("38 Peso neto", 438, 416);
						g2d.drawString("39 Quo/Lic.", 504, 416);
						g2d.drawString("40 Documento de transporte / anterior", 375, 446);
						g2d.drawString("41 Cuantia", 375, 473);
						g2d.drawString("42 Valor FOB/Item", 441, 473);
						g2d.drawString("43 Metod.", 517, 473);
						g2d.drawString("Val.", 534, 490);
						g2d.drawString("Codigo MS", 437, 503);
						g2d.drawString("45 Ajuste", 492, 503);
						g2d.drawString("46 Valor CIF/Item", 444, 533);
						
						g2d.drawString("47", 14, 560);
						g2d.drawString("Tipo",42,560);
						g2d.drawString("Base imponible",69,560);
						g2d.drawString("Tasa",144,560);
						g2d.drawString("Importe",216,560);
						g2d.drawString("MP",270,560);
						g2d.drawString("Total :",180,665);
						
						
						g2d.drawString("Liqui-", 14, 570);
						g2d.drawString("dacion", 14, 580);
						g2d.drawString("de los", 14, 590);
						g2d.drawString("impues", 14, 600);
						g2d.drawString("tos", 14, 610);			
						
						//Al filo de la tabla
						g2d.drawString("48 Cuenta de credito", 291,560);
						g2d.drawString("49 Cod. Deposito/Plazo en dias", 423,560);
						g2d.drawString("B DATOS CONTABLES", 291,587);
						g2d.drawString("Modo de pago", 291,602);
						g2d.drawString(":",392,602);
						g2d.drawString("No. de liquidacion",291,612);
						g2d.drawString(":",392,612);
						g2d.drawString("Fecha :",470,612);
						g2d.drawString("No de recibo",291,622);
						g2d.drawString(":",392,622);
						g2d.drawString("Fecha :",470,622);
						g2d.drawString("Garantia",291,632);
						g2d.drawString(":",392,632);						
						g2d.drawString("Fecha :",470,632);
						g2d.drawString("Impuestos globales:", 291, 650);
						g2d.drawString("Dolares",470,650);
						g2d.drawString("Importe total     :",291, 665);
						g2d.drawString("Dolares",470,665);
						
						
						g2d.drawString("50 Observaciones              No",44, 683);
						g2d.drawString("Firma :",270,683);
						
						g2d.drawString("C ADUANA DE SALIDA",402, 683);
						g2d.drawString("51 Adu",14, 734);
						g2d.drawString("paso",14, 744);				
						g2d.drawString("previo",14, 754);
						g2d.drawString("y pais",14, 764);
						g2d.drawString("52 Garantia no",16, 779);
						g2d.drawString("Cod.",383, 779);
						g2d.drawString("53 Aduana de destino (y pais)",402, 779);
						g2d.drawString("valida para",28, 789);
						
						g2d.drawString("D CONTROL DE LA ADUANA DE DESTINO", 16, 809);
						g2d.drawString("Sello :",290, 809);
						g2d.drawString("54 Lugar y fecha",384, 809);
						g2d.drawString("Resultados :",28, 819);
						g2d.drawString("Firma y nombre del declarante/representante",384, 829);
						g2d.drawString("Firma      :",28, 859);
						

					    // Data values switch to 8-point type; office, registration and manifest
					    // values use fuente5 and go back to fuente4 afterwards.
					    g2d.setFont(fuente4);

					    // Flow "1" fills box 2 from the sad_exp_* keys and puts the cmp_* company
					    // lines in box 8 further down. Other flows put sad_exporter beside No. and
					    // the company lines in box 2.
					    if (flw.equals("1")) {
					    	
					    	System.out.println("Entro 6");
					    	
							g2d.drawString((String) ht.get("sad_exp_nam"), 44, 68);
							g2d.drawString((String) ht.get("sad_exp_add1"), 44, 78);
							g2d.drawString((String) ht.get("sad_exp_add2"), 44, 88);
					    	
					    }else {
					    	
					    	System.out.println("Entro 7");
					    	
							g2d.drawString((String) ht.get("sad_exporter"), 170, 58);
							g2d.drawString((String) ht.get("cmp_nam"), 44, 68);
							g2d.drawString((String) ht.get("cmp_adr"), 44, 78);
							g2d.drawString((String) ht.get("cmp_ad2"), 44, 88);
							g2d.drawString((String) ht.get("cmp_ad3"), 44, 98);
							g2d.drawString((String) ht.get("cmp_ad4"), 44, 108);
					    	
					    }
					    
						g2d.drawString((String) ht.get("sad_typ_dec"), 289, 63);
						g2d.drawString((String) ht.get("sad_typ_proc"), 317, 63);			

				        g2d.setFont(fuente5);
					    g2d.drawString((String) ht.get("key_cuo"),410, 42);
						g2d.drawString((String) ht.get("cuo_nam"), 373, 54);
						g2d.drawString((String) ht.get("sad_manif_nber"),410, 62);

					    g2d.setFont(fuente4);
						g2d.drawString("1", 288,92);
						// Box 3 of the first sheet always reads page 1 of totalPaginas.
						g2d.drawString(String.valueOf(totalPaginas), 317,92);
				        g2d.setFont(fuente5);
						g2d.drawString((String)ht.get("sad_reg_serial") + " " + (String)ht.get("sad_reg_nber"), 410, 92);
						
					    g2d.setFont(fuente4);
						// Dates arrive as yyyy-mm-dd, and anything after the tenth character is
						// ignored. They print as dd/mm/yyyy, built from substrings 8-10, 5-7 and
						// 0-4, and strings shorter than ten characters print unchanged. The other
						// header dates below are rewritten the same way.
						String fechaReg = (String)ht.get("sad_reg_date");
						if (fechaReg.length() >= 10) fechaReg = fechaReg.substring(8,10) +"/"+ fechaReg.substring(5,7)+"/"+fechaReg.substring(0,4);
						g2d.drawString(fechaReg, 500, 92);
					
						g2d.drawString((String)ht.get("sad_itm_total") , 292, 117);
						g2d.drawString((String)ht.get("sad_pack_total"), 336,117);
						g2d.drawString((String)ht.get("sad_reg_year") +" / "+ (String)ht.get("key_nber"), 396, 117);
											
						g2d.drawString((String)ht.get("sad_consignee"), 159,131);

						if (flw.equals("1")) {
							g2d.drawString((String)ht.get("cmp_nam"), 49, 141);
							g2d.drawString((String)ht.get("cmp_adr"), 49, 151);
							g2d.drawString((String)ht.get("cmp_ad2"), 49, 161);
							g2d.drawString((String)ht.get("cmp_ad3"), 49, 171);
							g2d.drawString((String)ht.get("cmp_ad4"), 49, 181);
							g2d.drawString((String)ht.get("sad_financial"), 414, 131);
							g2d.drawString((String)ht.get("nam_fin"), 288, 141);
							g2d.drawString((String)ht.get("adr_fin"), 288, 151);
							g2d.drawString((String)ht.get("ad3_fin"), 288, 158);
					    	
						}else {
							
					    	System.out.println("Entro 8");
							g2d.drawString((String)ht.get("sad_con_nam"), 49, 141);
							g2d.drawString((String)ht.get("sad_con_add1"), 49, 151);
							g2d.drawString((String)ht.get("sad_con_add2"), 49, 161);
					    	
					    }
						g2d.drawString((String)ht.get("sad_cty_1dlp"), 288, 180);
						g2d.drawString((String)ht.get("sad_tra_cty"), 354, 180);
						g2d.drawString((String)ht.get("sad_val_details"), 420, 180);	
						g2d.drawString((String)ht.get("sad_cap_ref"), 518, 180);
						
						g2d.drawString((String)ht.get("pais_exp"), 288, 210);
						g2d.drawString((String)ht.get("sad_cty_expcod"), 424, 210);
						g2d.drawString((String)ht.get("sad_cty_destcod"), 485, 210);						
						// Box 16 shows the origin description of item 1, the part of column 5
						// after the first '-'; for example, "AB-NAME" gives "NAME". If indexOf
						// finds no dash it returns -1, and substring(0) keeps the whole string.
						String paisorigen = it[0][5];
						int indice1 = paisorigen.indexOf("-");
						paisorigen = paisorigen.substring(indice1+1,paisorigen.length());
						// descripOrigen is "N" when printDecla found more than one origin code
						// among the items. In that case the fixed text MUCHAS replaces the single
						// description.
						if(descripOrigen.equals("N")){
							g2d.drawString("MUCHAS", 288, 241);
						}else {
							g2d.drawString(paisorigen, 288, 241);
						}
						g2d.drawString((String)ht.get("pais_dest"), 417, 241);
						g2d.drawString((String)ht.get("sad_tod_cod"), 288, 267);
						g2d.drawString((String)ht.get("sad_tod_nam"), 309, 267);
						g2d.drawString((String)ht.get("sad_cur_cod"), 288, 294);
						g2d.drawString((String)ht.get("sad_stat_val"), 320, 294);
						g2d.drawString((String)ht.get("tasa_cambio"), 425, 294);

						g2d.drawString((String)ht.get("sad_bnk_cod"), 487, 309);
						g2d.drawString(" : "+ht.get("sad_top_cod") +"  "+(String)ht.get("top_dsc"), 378, 319);
						g2d.setFont(fuente4);

						g2d.drawString((String)ht.get("bnk_nam"), 320, 338);
						g2d.drawString((String)ht.get("sad_bnk_bra"), 334, 348);
						g2d.drawString((String)ht.get("sad_bnk_fnber"), 487, 348);	
						
						g2d.drawString((String)ht.get("key_dec"), 194, 200);
						g2d.drawString((String)ht.get("dec_nam"), 48, 210);
						g2d.drawString((String)ht.get("dec_adr"), 48, 220);
						g2d.drawString((String)ht.get("dec_ad2"), 48, 230);
						g2d.drawString((String)ht.get("dec_ad3"), 48, 240);
			
						
						g2d.drawString((String)ht.get("sad_trsp_iddepar"), 48, 264);
						g2d.drawString((String)ht.get("sad_trsp_natdepar"), 242, 264);
						g2d.drawString((String)ht.get("sad_ctnr_flag"), 264, 264);
						
						g2d.drawString((String)ht.get("sad_trsp_idbord"), 44, 291);
						g2d.drawString((String)ht.get("sad_trsp_natdepar"), 264, 291);
						g2d.drawString((String)ht.get("sad_mot_bord"), 44, 316);
						
						
						// sad_lop_cod needs at least five characters. Characters 2 to 4 go into
						// box 27 before loc_dsc, and the first two go in the small box at x 264;
						// for example, "ABCDE" prints "CDE" and "AB".
						String lopCod = (String)ht.get("sad_lop_cod");
						g2d.drawString(lopCod.substring(2, 5), 153, 316);
						String locDsc = (String)ht.get("loc_dsc");
						// loc_dsc is cut to 17 characters so it ends before the column rule at x
						// 263.
						if (locDsc.length()>17)
							locDsc = locDsc.substring(0,17);
						
						g2d.drawString(locDsc, 175, 316);
						
						g2d.drawString(lopCod.substring(0,2), 264, 316);
						g2d.setFont(fuente2);
						g2d.drawString((String)ht.get("sad_cuo_bord"), 44, 345);
						g2d.drawString((String)ht.get("cuo_bord"), 60, 345);
						g2d.drawString((String)ht.get("sad_loc_goods"), 162, 345);
						g2d.setFont(fuente4);
						
						//PRIMERA PARTIDA
						
						// Codigo del pais de origen (antes del guion) para la casilla 34
						String cri = it[0][5].substring(0, indice1);
						
						// Item 1 fills boxes 31 to 46 of the first sheet. The trailing box numbers
						// mark where each column lands, and the dec lines stack the description
						// texts inside box 31.
						g2d.drawString(it[0][0], 147, 372);//31
						g2d.drawString(it[0][1], 330, 372);//32
						g2d.drawString(it[0][2]+"   "+it[0][3], 375, 372);//33
						g2d.drawString(it[0][4],147, 382);
						
						g2d.drawString(cri, 382, 399);
						
						// posArancel takes column 10, which is also drawn under 37 Regimen, and
						// later chooses the fee rule. For a weight such as 12.500, posi is 2 and
						// dec is 6, so entero is "500" and peso is rebuilt as "12.500".
						String peso = it[0][6];
						int dec = peso.length();
						String posArancel = it[0][10];
						int posi = peso.indexOf(".");
						if (posi > 0) {
						String entero = peso.substring(posi+1,posi+(dec-posi));
						peso = peso.substring(0,posi)+"."+entero;
						}
						g2d.drawString(peso, 438, 399);
						g2d.drawString(it[0][34], 504, 399);
						g2d.drawString(it[0][7]+"   "+it[0][8], 140, 392);//dec
						g2d.drawString(it[0][9],140, 402);//dec
						g2d.drawString(it[0][13], 143, 412); //dec
						g2d.drawString(it[0][14],44, 419);//dec
						g2d.drawString(it[0][27],44, 426);//dec
						g2d.drawString(it[0][10], 375, 426);//37
						
						g2d.drawString(it[0][11], 402, 426);//37
						g2d.drawString(it[0][12], 438, 426);//38
						g2d.drawString(it[0][35], 504, 426);//39
						g2d.drawString(it[0][28],44, 433);//dec
						g2d.drawString(it[0][15],44, 457);//dec
						g2d.drawString(it[0][16], 375, 462);//40
						
						g2d.drawString(it[0][17],44, 467);//dec
						g2d.drawString(it[0][18],44, 477);//dec
						g2d.drawString(it[0][19], 375, 483);//41
						g2d.drawString(it[0][24], 447, 483);//42
						g2d.drawString(it[0][26]+"  "+it[0][31]+"  "+it[0][32], 97, 491);
						g2d.drawString(it[0][21],44, 501);//dec
						g2d.drawString(it[0][33],70, 511);
						g2d.drawString(it[0][22], 492, 513);//ajuste45
						g2d.drawString(it[0][23],44, 536);//dec
						g2d.drawString(it[0][20], 444, 543);//cif46
						g2d.drawString(it[0][29],44, 546);//dec
						g2d.drawString(it[0][30], 270, 546);
						
						
					
						// The pattern #0.00 gives at least one integer digit and exactly two
						// decimals; for example, 1234.5 becomes 1234.50 and 0.456 becomes 0.46.
						// format appends to the buffer, and FieldPosition(0) only satisfies the
						// signature.
						DecimalFormat formato = new DecimalFormat("#0.00");
						FieldPosition posField = new FieldPosition(0);
						
						StringBuffer totalFees = new StringBuffer();
						StringBuffer totalImpuestos = new StringBuffer();
						
						// ultimaFila records the index of the last tax row drawn, so the total can
						// show that row's currency. posY starts the rows at 578, ten points apart.
						int ultimaFila = 0;
						int posY = 578;
							
						// The liquidation table of box 47 is filled only for flows "1" and "0".
						// For other flows it stays empty and the accounting block below still
						// prints.
						if (flw.equals("1") || flw.equals("0")) {
							
					    	System.out.println("Entro 9");
							
					    	// Item 1 has taxes only if the first element of ob is a non-empty
					    	// table. Otherwise the rows and the total of box 47 stay blank.
					    	boolean sPagaImp = getPagaImpuestos(ob.get(0));
					    	
							System.out.println("Tiene impuestos: "+sPagaImp);
							
					    	if (sPagaImp == true ){
					    		
								System.out.println("Entro 10");

					    		// Se toma el taxItm del item que corresponde a esta pagina.
								taxItm = (String[][]) ob.get(0); // tabla de codigos de impuestos
								int largo = taxItm.length;
						    	//recuperamos los impuestos por item de la tabla taxItm
								for (int r=0;r<largo;r++){
									
									System.out.println("Entro 11");

									g2d.drawString(taxItm[r][0], 42, posY);//Tipo impuesto
									g2d.drawString(taxItm[r][1], 69, posY);//Base imponible
									g2d.drawString(taxItm[r][2], 144, posY);//Tasa
									g2d.drawString(taxItm[r][3], 216, posY);//Impuestos
									g2d.drawString(taxItm[r][4], 270, posY);//Moneda
									ultimaFila = r;
									posY+=10 ;
									}
								// With a single item, the declaration total is rebuilt from the
								// per-code sums instead of it[0][25]. For example, tdai 10, tiva
								// 13 and tgas 2 give sumaTotal 2 and print 25.00. tespe is left
								// out because it repeats the non-DAI/IVA codes already listed.
								if ( sad_itm_total == 1) {
									
									System.out.println("Entro 12, tvts: "+ tvts + ",  tits: "+ tits);
									
									// PRIMER ITEM ES EL UNICO ENTONCES DEBE SUMARSE TODO
									double sumaTotal = tgas+talc+tece+tema+taci+teci+tisa+taiv+tppi+ telc+ tace+ tebe+ tabe+ totrNew+tapm+topm+tvts+tits; // Suma de los impuestos distintos de DAI e IVA
									
									double sumaTotalGlobal = tdai+tiva+sumaTotal;
									
									formato.format(sumaTotalGlobal, totalImpuestos, posField);
									
									System.out.println("dai : " + tdai + ", iva : " + tiva + ", espe : " + sumaTotal +  ", Total Impuestos: "+sumaTotalGlobal);
									
									
									System.out.println("Entro 13");
									g2d.drawString(totalImpuestos.toString(), 216, 665);// Total Items
									// ultimaFila ends as the index of the last row drawn, so the
									// total carries that row's currency.
									g2d.drawString(taxItm[ultimaFila][4], 270, 665);// Total Items

									System.out.println("El total de los impuestos del Primer Item: " + totalImpuestos.toString());
									
								}else {
									
									// With several items, box 47 shows item 1's own total from
									// column 25. printDecla has replaced that value with the
									// formatted sum of item 1's amounts when sad_reg_serial is "5"
									// or "7".
									System.out.println("Entro 14");
									
									g2d.drawString(it[0][25], 216, 665);// Total Items
									g2d.drawString(taxItm[ultimaFila][4], 270, 665);// Total Items

									System.out.println("El total de los impuestos de los demas Items: " + it[0][25]+", " + taxItm[ultimaFila][4]);

									
									System.out.println("dai : " + tdai + ", iva : " + tiva + ", espe : " + tespe );
									
								}
								
					    	}
						}
						
						// Accounting block B and box 49 are drawn whatever the flow is. The
						// assessment, receipt and guarantee dates are rewritten like the
						// registration date.
						g2d.drawString((String)ht.get("sad_whs_cod")+" / "+(String)ht.get("sad_whs_time"), 433, 570);
						g2d.drawString((String)ht.get("sad_asmt_serial")+" "+(String)ht.get("sad_asmt_nber"), 398, 612);
						String fechaAsmt = (String)ht.get("sad_asmt_date");
						if (fechaAsmt.length() >= 10) fechaAsmt = fechaAsmt.substring(8,10)+"/"+fechaAsmt.substring(5,7)+"/"+fechaAsmt.substring(0,4);
						g2d.drawString(fechaAsmt, 508, 612);	
						g2d.drawString("CONTADO", 398, 602);
						g2d.drawString((String)ht.get("sad_rcpt_serial")+" "+(String)ht.get("sad_rcpt_nber"), 398, 622);
						String fechaRcpt = (String)ht.get("sad_rcpt_date");
						if (fechaRcpt.length() >= 10) fechaRcpt = fechaRcpt.substring(8,10)+"/"+fechaRcpt.substring(5,7)+"/"+fechaRcpt.substring(0,4);
						g2d.drawString(fechaRcpt, 508, 622);
						g2d.drawString((String)ht.get("sad_grty_amount"), 398, 632);
						String fechaGrty = (String)ht.get("sad_grty_date");
						if (fechaGrty.length() >= 10) fechaGrty = fechaGrty.substring(8,10)+"/"+fechaGrty.substring(5,7)+"/"+fechaGrty.substring(0,4);
						g2d.drawString(fechaGrty, 508, 632);

						// Variables necesarias para poner el total de los fees
						double descuento = 0;
						double sumaTotFees = 0;
						double sumaParcial = 0;
		
						// Si el total de los fees es diferente a blanco se convierte a numero.
						if (!((String)ht.get("sad_tot_fees")).equals(" ")){
						  sumaTotFees =  Double.parseDouble((String)ht.get("sad_tot_fees"));
						}
						
						// Si el regimen es 5000 o 7100 el total de los fees se usa directamente;
						// si no, se le resta el descuento.
						if (posArancel.equals("5000") || posArancel.equals("7100")) {
							System.out.println("Entro 15");
							sumaParcial = sumaTotFees;
						}
						else {
							System.out.println("Entro 16");
							sumaParcial = sumaTotFees - descuento;
						}
						
						// Ahora el total de fees se agrega al modelo.
						formato.format(sumaParcial, totalFees, posField);
						g2d.drawString(totalFees.toString(), 398, 650);// Total Fees
						
						// Obtenemos el string del campo SAD_TO_BE_PAID(A payer)
						String toBePaid = (String)ht.get("sad_to_be_paid");
						
						if (flw.equals("1")) {
							System.out.println("Entro 17");
							g2d.drawString(toBePaid, 398, 665);// Total impuestos
						}else { 
							System.out.println("Entro 18");
							g2d.drawString(toBePaid, 398, 665);// Total impuestos
						}
						
						// The declaration date goes in box 54, rewritten like the other dates, and
						// the representative's name goes below it.
						String fechaDec = (String)ht.get("sad_dec_date");
						if (fechaDec.length() >= 10) fechaDec = fechaDec.substring(8,10)+"/"+fechaDec.substring(5,7)+"/"+fechaDec.substring(0,4);
						g2d.drawString(fechaDec, 437, 819);
						
						g2d.drawString((String)ht.get("sad_dec_repnam"), 384, 839);
						
					}else {
						
						//SEGUNDA HOJA
						
						g1.drawLine(42,34,42,875);
						
						// Continuation sheet: the ruled frame for three item blocks stacked about
						// 187 to 190 points apart, then a two-column tax table for the first two
						// items and a lower table for the third item and the declaration summary.
						g1.drawLine(278,19,374,19);
						g1.drawLine(278,19,278,56);
						
						
						g1.drawLine(314,40,314,56);
						g1.drawLine(338,40,338,56);
						
						
						g1.drawLine(374,19,374,56);
						g1.drawLine(278,56,374,56);
						g1.drawLine(42,34,278,34);
						g1.drawLine(278,56,278,79);
						g1.drawLine(301,64,301,79);
						g1.drawLine(333,56,333,79);
						g1.drawLine(16,79,549,79);
						g1.drawLine(341,109,549,109);
						g1.drawLine(381,136,549,136);
						g1.drawLine(381,163,549,163);
						g1.drawLine(381,188,549,188);
						//Columnas
						g1.drawLine(341,79,341,109);
						g1.drawLine(363,88,363,109);
						g1.drawLine(381,79,381,218);
						g1.drawLine(390,133,390,136);
						g1.drawLine(405,121,405,136);
						g1.drawLine(414,133,414,136);
						g1.drawLine(437,109,437,163);
						g1.drawLine(498,109,498,163);
						g1.drawLine(405,148,405,163);
						g1.drawLine(435,188,435,218);
						g1.drawLine(513,188,513,218);
						g1.drawLine(527,198,527,218);
						g1.drawLine(16,205,381,205);
						g1.drawLine(381,218,549,218);
						g1.drawLine(381,247,549,247);
						g1.drawLine(16,269,549,269);
						g1.drawLine(341,298,549,298);
						//Columnas
						g1.drawLine(445,230,445,269);//columnas
						g1.drawLine(381,247,381,403);//al filo
						g1.drawLine(484,218,484,247);
						g1.drawLine(381,322,549,322);
						g1.drawLine(381,353,549,353);
						g1.drawLine(381,376,549,376);
						//Columnas
						g1.drawLine(341,269,341,298);//AL FILO
						g1.drawLine(363,278,363,298);
						g1.drawLine(390,319,390,322);
						g1.drawLine(405,310,405,322);
						g1.drawLine(414,319,414,322);
						g1.drawLine(437,298,437,353);
						g1.drawLine(498,298,498,353);
						g1.drawLine(405,332,405,353);
						g1.drawLine(435,376,435,403);
						g1.drawLine(513,376,513,403);
						g1.drawLine(527,386,527,403);
						g1.drawLine(16,392,381,392);
						g1.drawLine(381,403,549,403);
						g1.drawLine(381,431,549,431);
						g1.drawLine(381,431,381,591);
						//Columnas
						g1.drawLine(445,415,445,456);//columnas
						g1.drawLine(484,403,484,431);//al filo
						g1.drawLine(16,456,549,456);
						g1.drawLine(341,481,549,481);
						g1.drawLine(381,509,549,509);
						g1.drawLine(381,537,549,537);
						g1.drawLine(381,562,549,562);
						//Columnas
						g1.drawLine(381,247,381,403);//AL FILO
						g1.drawLine(341,456,341,481);
						g1.drawLine(363,465,363,481);
						g1.drawLine(390,506,390,509);
						g1.drawLine(405,493,405,509);
						g1.drawLine(414,506,414,509);
						g1.drawLine(437,481,437,537);
						g1.drawLine(498,481,498,537);
						g.drawLine(405,519,405,537);
						g1.drawLine(435,562,435,591);
						g1.drawLine(513,562,513,591);
						g1.drawLine(527,572,527,591);
						g1.drawLine(16,579,381,579);
						g1.drawLine(381,591,549,591);
						g1.drawLine(381,618,549,618);
						g1.drawLine(381,618,381,643);
						//Columnas
						g1.drawLine(445,603,445,643);//columnas
						g1.drawLine(484,591,484,618);//al filo
						g1.drawLine(16,643,549,643);
						g1.drawLine(42,646,549,646);
						g1.drawLine(42,663,549,663);
						g1.drawLine(42,741,549,741);
						//columnas
						g1.drawLine(93,646,93,741);
						g1.drawLine(159,646,159,741);
						g1.drawLine(222,646,222,741);
						g1.drawLine(291,646,291,741);
						g1.drawLine(310,646,310,741);
						g1.drawLine(337,646,337,741);
						g1.drawLine(402,646,402,741);
						g1.drawLine(463,646,463,741);
						//al filo
						g1.drawLine(524,646,524,757);
						g1.drawLine(549,646,549,757);
						//Otros
						g1.drawLine(42,757,549,757);
						g1.drawLine(42,774,442,774);
						g1.drawLine(442,785,468,785);
						g1.drawLine(442,816,468,816);
						
						g1.drawLine(42,852,442,852);
						g1.drawLine(42,875,442,875);
						//columnas
						g1.drawLine(93,757,93,852);
						g1.drawLine(159,757,159,852);
						g1.drawLine(222,757,222,852);
						g1.drawLine(291,741,291,875);
						g1.drawLine(310,741,310,875);
						g1.drawLine(337,757,337,875);
						g1.drawLine(416,757,416,875);
						//al filo
						g1.drawLine(442,757,442,875);
						g1.drawLine(468,785,468,816);
						
						// Sheet headings in 7-point type. The labels of the three item blocks come
						// later from rangoYitem.
						g2d.setFont(fuente3);
						g2d.drawString("1 DECLARACION",280, 29);
						g2d.drawString("A ADUANA",376, 19);
						g2d.drawString("Codigo : ",376, 31);
							
						g2d.drawString("C",306, 49);
						g2d.drawString("BIS",355, 50);
						
						g2d.drawString("8 Destinatario",45, 44);
						g2d.drawString("No.:",185, 44);
						
						
						//columna1			
						g2d.drawString("3 Pagina",280, 61);
						//columna2
						g2d.drawString("Registro",376, 63);
						g2d.drawString("Numero :",376, 72);
						g2d.drawString("Fecha :",470, 72);
						

						int [][] rangoYitem = new int [3][19];
						// fila 1
						int [] yLinea = {76,89,99,109,119,129,136,139,163,188,198,205,215,218,225,235,244,245,255};
						// Each of these loops runs for one row only and copies that block's array
						// into rangoYitem.
						for (int i = 0; i < 1; i++)
								 {
							for (int j = 0; j < rangoYitem[i].length; j++) {
							    rangoYitem[i][j] = yLinea[j];
							}
						    
						}
						
						
						// fila 2
						int [] yLinea2 = {265,279,289,298,308,318,322,325,353,376,386,393,403,406,413,423,432,433,443};
						for (int i = 1; i < 2; i++)
								 {
							for (int j = 0; j < rangoYitem[i].length; j++) {
							    rangoYitem[i][j] = yLinea2[j];
							}
						    
						}
						
						//fila 3
						int [] yLinea3 = {452,466,472,485,495,505,509,512,537,562,572,579,589,592,599,609,618,619,629};
						for (int i = 2; i < 3; i++) {
							for (int j = 0; j < rangoYitem[i].length; j++) {
							    rangoYitem[i][j] = yLinea3[j];
							}
						    
						}
						
						// The same label set is drawn in all three blocks, whether or not an item
						// fills them.
						for (int i=0;i<rangoYitem.length;i++){

							//PARTIDAS
							g2d.drawString("31", 16, rangoYitem[i][0]+10);
							g2d.drawString("Marcas y numero - No(s) contenedor(es)  -  Numero y naturaleza", 45, rangoYitem[i][0]+10);
							g2d.drawString("32 Item", 344, rangoYitem[i][0]+10);
							g2d.drawString("33 Posicion arancelaria", 384, rangoYitem[i][0]+10);				
							g2d.drawString("Bultos", 16, rangoYitem[i][0]+20);
							g2d.drawString("Marcas y numeros:", 45, rangoYitem[i][0]+20);
							g2d.drawString("No", 366, rangoYitem[i][1]+10);
							g2d.drawString("y", 32, rangoYitem[i][2]+10);
							g2d.drawString(":",140, rangoYitem[i][2]+10);
							g2d.drawString("descr.", 16, rangoYitem[i][3]+10);
							g2d.drawString("Cantidad y Embalaje :",45, rangoYitem[i][3]+10);
							g2d.drawString("34 Pais ori.", 384, rangoYitem[i][3]+6);
							g2d.drawString("35 Peso bruto", 440, rangoYitem[i][3]+10);
							g2d.drawString("36 Acuerdo", 501, rangoYitem[i][3]+10);
							g2d.drawString("de las",16, rangoYitem[i][4]+10);
							g2d.drawString("a",382, rangoYitem[i][4]+10);
							g2d.drawString("b",408, rangoYitem[i][4]+10);
							g2d.drawString("kg", 490, rangoYitem[i][4]+10);
							g2d.drawString("mercan", 16, rangoYitem[i][5]+10);
							g2d.drawString("No(s) contenedor(es) :",45, rangoYitem[i][5]+10);
							g2d.drawString("37 Regimen", 384, rangoYitem[i][6]+10);
							g2d.drawString("38 Peso neto", 440, rangoYitem[i][6]+10);
							g2d.drawString("39 Quo/Lic.", 501, rangoYitem[i][6]+10);
							g2d.drawString("cias", 16, rangoYitem[i][7]+10);	
							g2d.drawString("kg", 490, rangoYitem[i][7]+20);
							g2d.drawString("40 Documento de transporte / anterior", 384, rangoYitem[i][8]+10);
							g2d.drawString("41 Cuantia", 384, rangoYitem[i][9]+10);
							g2d.drawString("42 Valor FOB/Item", 436, rangoYitem[i][9]+10);
							g2d.drawString("43 Metod.", 514, rangoYitem[i][9]+10);												
							g2d.drawString("Val.", 530, rangoYitem[i][10]+10);
							g2d.drawString("44", 16, rangoYitem[i][11]+10);
							g2d.drawString("Licencia No:                                 /V       / CD  :  XXXXXXXXXXX", 45, rangoYitem[i][11]+10);
							g2d.drawString("Docs.",16, rangoYitem[i][12]+10);
							g2d.drawString("Codigo MS",443, rangoYitem[i][13]+10);
							g2d.drawString("45 Ajuste",487, rangoYitem[i][13]+10);
							g2d.drawString("Adjun.",16, rangoYitem[i][14]+10);	
							g2d.drawString("Certi-",16, rangoYitem[i][15]+10);	
							g2d.drawString("fica-",16, rangoYitem[i][17]+10);	
							g2d.drawString("46 Valor CIF/Item", 448, rangoYitem[i][16]+10);
							g2d.drawString("dos",16, rangoYitem[i][18]+10);
						}
						
						
						// Tax table headings: the left columns belong to the sheet's first item
						// and the right columns to the second. The lower table holds the third
						// item on the left and the SUMA summary on the right.
						g2d.drawString("47", 16, 656);
						g2d.drawString("Liqui-", 16, 666);
						g2d.drawString("dacion",16, 676);
						g2d.drawString("de los",16, 686);
						g2d.drawString("impues",16, 696);
						g2d.drawString("tos",16, 706);
						g2d.drawString("Tipo",45, 656);
						g2d.drawString("Base imponible",96, 656);
						g2d.drawString("Tasa",162, 656);
						g2d.drawString("Importe",225, 656);
						g2d.drawString("MP",294, 656);
						g2d.drawString("Tipo",313, 656);
						g2d.drawString("Base imponible",340, 656);
						g2d.drawString("Tasa",405, 656);
						g2d.drawString("Importe",466, 656);
						g2d.drawString("MP",527, 656);
						g2d.drawString("Total primero Item",80, 751);
						g2d.drawString("Total segundo Item",380, 751);
						g2d.drawString("Tipo",45, 767);
						g2d.drawString("Base imponible",96, 767);
						g2d.drawString("Tasa",162, 767);
						g2d.drawString("Importe",225, 767);
						g2d.drawString("MP",294, 767);
						g2d.drawString("Tipo",313, 767);
						g2d.drawString("Importe",340, 767);
						g2d.drawString("MP",419, 767);
						g2d.drawString("<--SUMA IMPORTE ITEMS",445, 767);
						g2d.drawString("- - - - - - - - - - - - -",471, 813);
						g2d.drawString("C Aduana de salida",445, 826);
						g2d.drawString("Total tercer Item",80, 862);
						
						
						g2d.setFont(fuente4);
						
						// Box 8 shows sad_consignee for flow "1" and sad_exporter for any other
						// flow. cmp_nam goes beneath it on every flow.
						if (flw.equals("1")) {
							
						g2d.drawString((String)ht.get("sad_consignee"), 205, 44);
						}
						else {
						g2d.drawString((String)ht.get("sad_exporter"), 205, 44);
						}
						
						g2d.drawString((String)ht.get("cmp_nam"), 45, 72);
					
					g2d.drawString((String) ht.get("sad_typ_dec"), 280, 49);
					g2d.drawString((String) ht.get("sad_typ_proc"), 317, 49);			

					g2d.setFont(fuente5);
					g2d.drawString((String) ht.get("key_cuo"),410, 31);
					g2d.drawString((String) ht.get("cuo_nam"), 376, 41);
				    
					
				    g2d.setFont(fuente4);
					// Box 3 shows contadorPag of totalPaginas, so the sheets after the first page
					// read 2, 3 and so on.
					g2d.drawString(String.valueOf(contadorPag), 280, 72);
					g2d.drawString(String.valueOf(totalPaginas), 314, 72);
			        g2d.setFont(fuente5);
					g2d.drawString((String)ht.get("sad_reg_serial") + " " + (String)ht.get("sad_reg_nber"), 410, 72);
					
				    g2d.setFont(fuente4);
					// Here the date is first cut to ten characters and rewritten only when exactly
					// ten remain, so shorter values print unchanged.
					String fechaReg2 = (String)ht.get("sad_reg_date");		
					if (fechaReg2.length() > 10){
						fechaReg2 = fechaReg2.substring(0,10);
					}
					if (fechaReg2.length() == 10) fechaReg2 = fechaReg2.substring(8,10) +"/"+ fechaReg2.substring(5,7)+"/"+fechaReg2.substring(0,4);
					g2d.drawString(fechaReg2, 500, 72);
					
						//PARTIDAS
						
						int d = itemInicio-1;
						int p = proximos-1;
						int numPartida = 1;
						
						for (int i = d;i<=p; ++i){
						

							g2d.drawString(it[i][0], 144, rangoYitem[numPartida-1][0]+20);
							g2d.drawString(it[i][1], 344, rangoYitem[numPartida-1][0]+20);//32
							g2d.drawString(it[i][2]+"   "+it[i][3], 384, rangoYitem[numPartida-1][0]+20);//33
							
							g2d.drawString(it[i][4],144, rangoYitem[numPartida-1][1]+20);
							// Box 34 takes the origin code before the first '-' of column 5, so
							// every row on the sheet needs a dash there.
							String cri = it[i][5];
							
							g2d.drawString(cri.substring(0,cri.indexOf("-")), 389, rangoYitem[numPartida-1][3]+20); //34

							String peso = it[i][6];
							int dec = peso.length();

							int posi = peso.indexOf(".");
							if (posi > 0){
								String entero = peso.substring(posi+1,posi+(dec-posi));
								peso = peso.substring(0,posi)+"."+entero;
								}
							g2d.drawString(peso, 440, rangoYitem[numPartida-1][3]+20);
							g2d.drawString(it[i][34], 501, rangoYitem[numPartida-1][3]+20); // 36
							// Unlike the first sheet, columns 7, 8 and 9 share one line, placed
							// ten points below the box 34 line.
							g2d.drawString(it[i][7]+"   "+it[i][8]+ "  " + it[i][9], 144, rangoYitem[numPartida-1][3]+10);
							g2d.drawString(it[i][10], 384, rangoYitem[numPartida-1][6]+20);
							g2d.drawString(it[i][11], 408, rangoYitem[numPartida-1][6]+20);
							g2d.drawString(it[i][12], 440, rangoYitem[numPartida-1][6]+20);
							g2d.drawString(it[i][35], 501, rangoYitem[numPartida-1][6]+20); // 39
							g2d.drawString(it[i][13], 144, rangoYitem[numPartida-1][5]+10);
							g2d.drawString(it[i][14],45, rangoYitem[numPartida-1][5]+17);
							g2d.drawString(it[i][27],45, rangoYitem[numPartida-1][5]+23);
							g2d.drawString(it[i][28],44, rangoYitem[numPartida-1][5]+30);
							g2d.drawString(it[i][15],45, rangoYitem[numPartida-1][5]+40);
							g2d.drawString(it[i][16], 384, rangoYitem[numPartida-1][8]+20);
							g2d.drawString(it[i][17],45, rangoYitem[numPartida-1][5]+50);
							g2d.drawString(it[i][18],45, rangoYitem[numPartida-1][5]+65);
							g2d.drawString(it[i][19], 384, rangoYitem[numPartida-1][9]+20);// 41
							g2d.drawString(it[i][24], 448, rangoYitem[numPartida-1][9]+20);
							g2d.drawString(it[i][26]+"  "+it[i][31]+"  "+it[i][32], 103, rangoYitem[numPartida-1][11]+10);
							g2d.drawString(it[i][21],45, rangoYitem[numPartida-1][11]+20);
							g2d.drawString(it[i][33],70, rangoYitem[numPartida-1][11]+30);
							g2d.drawString(it[i][22], 487, rangoYitem[numPartida-1][13]+20);
							g2d.drawString(it[i][23],45, rangoYitem[numPartida-1][18]);
							g2d.drawString(it[i][20], 460, rangoYitem[numPartida-1][16]+20); //46
							g2d.drawString(it[i][29],45, rangoYitem[numPartida-1][18]+10); 
							g2d.drawString(it[i][30], 270, rangoYitem[numPartida-1][18]+10);
							
							
							numPartida++;
							
						}
						
						
						// The local itemInicio shadows the field and steps through the item
						// numbers of the sheet's first, second and third item. posY 673 is the
						// first tax row below the headings at 656.
						int itemActual = 2;
						int itemAProcesar = 0;
						int itemInicio = this.itemInicio;
						int posY = 673;
						int multiplicador = 0;
						int ultimaFila = 0;
						
						
						if (flw.equals("1") || flw.equals("0")) {
							
							System.out.println("Entro 19");
							
							// impuestos depends on the sheet's first item alone. The second and
							// third tax tables, all three totals and the summary are drawn only
							// when that first table is non-empty.
							impuestos = getPagaImpuestos(ob.get(itemInicio-1));
							
							if (impuestos == true ){
								
								System.out.println("Entro 20");
						// ob(itemInicio-1) contiene los impuestos del item itemInicio.
								taxItm = (String[][]) ob.get(itemInicio-1);
								int largo = taxItm.length;
				    	//recuperamos los impuestos por item de la tabla taxItm
								for (int r=0;r<largo;r++){
								
									System.out.println("Entro 21");
					
									// item1 gates every row of the first item, and ultimaFila ends
									// on the last drawn row so the total can take its currency.
									if (item1.equals("S")){
										
										System.out.println("Entro 22");
					
										g2d.drawString(taxItm[r][0], 45, posY);// Tipo impuesto
										g2d.drawString(taxItm[r][1], 96, posY);//Base imponible
										g2d.drawString(taxItm[r][2], 162, posY);//Tasa
										g2d.drawString(taxItm[r][3], 225, posY);//Impuestos
										g2d.drawString(taxItm[r][4], 294, posY);//Moneda
										posY+=10 ;
										ultimaFila = r;
									}
								}
								
							}
							
						}

						
						if (flw.equals("1") || flw.equals("0")) {
							
							System.out.println("Entro 23");
							
							if (impuestos == true ){
								
								System.out.println("Entro 24");
								
								// itemInicio is the 1-based item number here, so row itemInicio-1
								// of it holds that item's total in column 25, prepared by
								// printDecla.
								if (itemInicio <= it.length ){
									
									System.out.println("Entro 25");
								
									g2d.drawString(it[itemInicio-1][25], 225, 751); // Total Items
									// ultimaFila is the last tax row drawn, so each block total carries
									// the currency of that item's last row. Totals sit at y 751
									// (first and second item of the sheet, left and right) and y
									// 862 (third item, left).
									g2d.drawString(taxItm[ultimaFila][4], 294, 751);// Total Items
								}
							}
							
						}
						
						// Moves on to the sheet's second item. When the sheet holds only one item,
						// itemInicio now exceeds proximos and the second item's tax rows are
						// skipped.
						itemInicio++;	
						
						
						if (flw.equals("1") || flw.equals("0")) {
							
							System.out.println("Entro 26");
							
							if (impuestos == true){
								// The second item's rows go in the right-hand columns from y 673.
								// They are drawn only when that item belongs to this sheet.
								if ( itemInicio <= proximos ){
									
									int posY2 = 673;
									
									taxItm = (String[][]) ob.get(itemInicio-1);
									int largo2 = taxItm.length;
				    	//recuperamos los impuestos por item de la tabla taxItm
								for (int r=0;r<largo2;r++){
									
									if (item2.equals("S")) {
										g2d.drawString(taxItm[r][0], 313, posY2);// Tipo impuesto
										g2d.drawString(taxItm[r][1], 340, posY2);//Base imponible
										g2d.drawString(taxItm[r][2], 405, posY2);//Tasa
										g2d.drawString(taxItm[r][3], 466, posY2);//Impuestos
										g2d.drawString(taxItm[r][4], 527, posY2);//Moneda
										posY2+=10 ;
										ultimaFila = r;
									}
								}
									
								}
								
							}
							
						}
						
						if (flw.equals("1") || flw.equals("0")) {

							System.out.println("Entro 29");
							
							if (impuestos == true){
								if ( itemInicio <= it.length ){
									g2d.drawString(it[itemInicio-1][25], 466, 751); // Total Items
									g2d.drawString(taxItm[ultimaFila][4], 527, 751);// Total Items
								}
							}
							
						}
						
						// Moves on to the third item, whose rows and total go in the lower table's
						// left half.
						itemInicio++;
						
						
						if (flw.equals("1") || flw.equals("0")) {

							System.out.println("Entro 30");
							
							if (impuestos == true){
								
								System.out.println("Entro 31");
								
								// The third item's rows start at y 784, below the lower headings
								// at 767, and are drawn only when the item belongs to this sheet.
								if (itemInicio <= proximos){
									
									int posY3 = 784;
									taxItm = (String[][]) ob.get(itemInicio-1);
									int largo3 = taxItm.length;
				    	//recuperamos los impuestos por item de la tabla taxItm
								for (int r=0;r<largo3;r++){
									
									if (item3.equals("S")) {
										g2d.drawString(taxItm[r][0], 45, posY3);// Tipo impuesto
										g2d.drawString(taxItm[r][1], 96, posY3);//Base imponible
										g2d.drawString(taxItm[r][2], 162, posY3);//Tasa
										g2d.drawString(taxItm[r][3], 225, posY3);//Impuestos
										g2d.drawString(taxItm[r][4], 300, posY3);//Moneda
										posY3+=10 ;
										ultimaFila = r;
									}
								
								}
									
								}
								
							}
							
						}
						
						if ((flw.equals("1") || flw.equals("0")) && impuestos == true){
							if ( itemInicio <= it.length ){

								g2d.drawString(it[itemInicio-1][25], 225, 862); // Total Items
								g2d.drawString(taxItm[ultimaFila][4], 294, 862);// Total Items
								
								System.out.println("Entro 31: , El total del tercer articulo: "+ it[itemInicio-1][25] + ", El MP del total tercer articulo: "+ taxItm[ultimaFila][4]);
								
							}
						}
						
						// Only the sheet marked ultimo "S" prints the summary of the whole
						// declaration, in the lower table's right half.
						if ((flw.equals("1") || flw.equals("0")) && impuestos == true){
							
							if (ultimo.equals("S")){
							
									System.out.println("1 tespe: " + tespe);
									// sumaTotalGlobal adds DAI, IVA and tespe, and tespe already
									// holds every other counted code, so each code enters once.
									// For example, DAI 10, IVA 13, GAS 2 and ECE 1 give tespe 3
									// and a total of 26.
									double sumaTotalGlobal = tdai+tiva+tespe;
									System.out.println("2 tespe: " + tespe);
									
									// Each total goes through String.valueOf before BigDecimal, so
									// HALF_UP rounding works on the printed decimal form. For
									// 1.005 this gives 1.01, while new BigDecimal(1.005) sees the
									// binary value just below 1.005 and would round down to 1.00.
									BigDecimal ndai = new BigDecimal(String.valueOf(tdai));
									ndai = ndai.setScale(2, BigDecimal.ROUND_HALF_UP);
									BigDecimal ndiva = new BigDecimal(String.valueOf(tiva));
									ndiva = ndiva.setScale(2, BigDecimal.ROUND_HALF_UP);
									BigDecimal ngas = new BigDecimal(String.valueOf(tgas));
									ngas = ngas.setScale(2, BigDecimal.ROUND_HALF_UP);
									BigDecimal nece = new BigDecimal(String.valueOf(tece));
									nece = nece.setScale(2, BigDecimal.ROUND_HALF_UP);
									BigDecimal naci = new BigDecimal(String.valueOf(taci));
									naci = naci.setScale(2, BigDecimal.ROUND_HALF_UP);
									BigDecimal neci = new BigDecimal(String.valueOf(teci));
									neci = neci.setScale(2, BigDecimal.ROUND_HALF_UP);
									BigDecimal nisa = new BigDecimal(String.valueOf(tisa));
									nisa = nisa.setScale(2, BigDecimal.ROUND_HALF_UP);
									BigDecimal naiv = new BigDecimal(String.valueOf(taiv));
									naiv = naiv.setScale(2, BigDecimal.ROUND_HALF_UP);
									BigDecimal nalc = new BigDecimal(String.valueOf(talc));
									nalc = nalc.setScale(2, BigDecimal.ROUND_HALF_UP);
									BigDecimal nema = new BigDecimal(String.valueOf(tema));
									nema = nema.setScale(2, BigDecimal.ROUND_HALF_UP);
									BigDecimal nppi = new BigDecimal(String.valueOf(tppi));
									nppi = nppi.setScale(2, BigDecimal.ROUND_HALF_UP);
									BigDecimal notr = new BigDecimal(String.valueOf(totrNew));
									notr = notr.setScale(2, BigDecimal.ROUND_HALF_UP);
									BigDecimal nsuma = new BigDecimal(String.valueOf(sumaTotalGlobal));
									nsuma = nsuma.setScale(2, BigDecimal.ROUND_HALF_UP);
									BigDecimal nelc = new BigDecimal(String.valueOf(telc));
									nelc = nelc.setScale(2, BigDecimal.ROUND_HALF_UP);
									BigDecimal nace = new BigDecimal(String.valueOf(tace));
									nace = nace.setScale(2, BigDecimal.ROUND_HALF_UP);
									BigDecimal nebe = new BigDecimal(String.valueOf(tebe));
									nebe = nebe.setScale(2, BigDecimal.ROUND_HALF_UP);
									BigDecimal nabe = new BigDecimal(String.valueOf(tabe));
									nabe = nabe.setScale(2, BigDecimal.ROUND_HALF_UP);
									BigDecimal napm = new BigDecimal(String.valueOf(tapm));
									napm = napm.setScale(2, BigDecimal.ROUND_HALF_UP);
									BigDecimal nopm = new BigDecimal(String.valueOf(topm));
									nopm = nopm.setScale(2, BigDecimal.ROUND_HALF_UP);
									
									BigDecimal nvts = new BigDecimal(String.valueOf(tvts));
									nvts = nvts.setScale(2, BigDecimal.ROUND_HALF_UP);
									BigDecimal nits = new BigDecimal(String.valueOf(tits));
									nits = nits.setScale(2, BigDecimal.ROUND_HALF_UP);
										
						
									String dai = ndai.toString();
									String iva = ndiva.toString();
									String gas = ngas.toString();
									String ece = nece.toString();
									String aci = naci.toString();
									String eci = neci.toString();
									String isa = nisa.toString();
									String aiv = naiv.toString();
									String alc = nalc.toString();
									String ema = nema.toString();
									String ppi = nppi.toString();
									String otr = notr.toString();
									
									String sMonedaNacional = nsuma.toString();
									
									String elc = nelc.toString();
									String ace = nace.toString();
									String ebe = nebe.toString();
									String abe = nabe.toString();
									String apm = napm.toString();
									String opm = nopm.toString();
								
									String vts= nvts.toString();
									String its= nits.toString();
									
									// posY restarts at 784. Each code with a positive total takes
									// the next row ten points down, so codes with a zero total
									// leave no gap, and the MP column is the fixed text 1 on every
									// summary row.
									posY = 784;
									
									// sad_itm_total exceeds 1 on every continuation sheet that
									// printDecla builds, because a single item yields only the
									// first page.
									if (sad_itm_total >1 && tdai > 0){
										g2d.drawString("DAI", 313, posY);// Tipo impuesto
										g2d.drawString(dai, 340, posY);//Importe
										g2d.drawString("1", 419, posY);//MP
										posY+=10;
									}
									
									if (sad_itm_total >1 && tiva > 0){
										g2d.drawString("IVA", 313, posY);// Tipo impuesto
										g2d.drawString(iva, 340, posY);//Importe
										g2d.drawString("1", 419, posY);//MP
										posY+=10;
									}
									
									if (sad_itm_total >1 && tgas > 0){
										g2d.drawString("GAS", 313, posY);// Tipo impuesto
										g2d.drawString(gas, 340, posY);//Importe
										g2d.drawString("1", 419, posY);//MP
										posY+=10;
									}
									
									if (sad_itm_total >1 && tece > 0){
										g2d.drawString("ECE", 313, posY);// Tipo impuesto
										g2d.drawString(ece, 340, posY);//Importe
										g2d.drawString("1", 419, posY);//MP
										posY+=10;
									}
									
									if (sad_itm_total >1 && taci > 0){
										g2d.drawString("ACI", 313, posY);// Tipo impuesto
										g2d.drawString(aci, 340, posY);//Importe
										g2d.drawString("1", 419, posY);//MP
										posY+=10;
									}
									
									if (sad_itm_total >1 && teci > 0){
										g2d.drawString("ECI", 313, posY);// Tipo impuesto
										g2d.drawString(eci, 340, posY);//Importe
										g2d.drawString("1", 419, posY);//MP
										posY+=10;
									}
									
									if (sad_itm_total >1 && tisa > 0){
										g2d.drawString("ISA", 313, posY);// Tipo impuesto
										g2d.drawString(isa, 340, posY);//Importe
										g2d.drawString("1", 419, posY);//MP
										posY+=10;
									}
					
									if (sad_itm_total >1 && taiv > 0){
										g2d.drawString("AIV", 313, posY);// Tipo impuesto
										g2d.drawString(aiv, 340, posY);//Importe
										g2d.drawString("1", 419, posY);//MP
										posY+=10;
									}
					
									if (sad_itm_total >1 && talc > 0){
										g2d.drawString("ALC", 313, posY);// Tipo impuesto
										g2d.drawString(alc, 340, posY);//Importe
										g2d.drawString("1", 419, posY);//MP
										posY+=10;
									}
									
									if (sad_itm_total >1 && tema > 0){
										g2d.drawString("EMA", 313, posY);// Tipo impuesto
										g2d.drawString(ema, 340, posY);//Importe
										g2d.drawString("1", 419, posY);//MP
										posY+=10;
									}
									
									if (sad_itm_total >1 && tppi > 0){
										g2d.drawString("PPI", 313, posY);// Tipo impuesto
										g2d.drawString(ppi, 340, posY);//Importe
										g2d.drawString("1", 419, posY);//MP
										posY+=10;
									}
									
									if (sad_itm_total >1 && totrNew > 0){
										g2d.drawString("OTR", 313, posY);// Tipo impuesto
										g2d.drawString(otr, 340, posY);//Importe
										g2d.drawString("1", 419, posY);//MP
										posY+=10;
									}
									
									if (sad_itm_total >1 && telc > 0){
										g2d.drawString("ELC", 313, posY);// Tipo impuesto
										g2d.drawString(elc, 340, posY);//Importe
										g2d.drawString("1", 419, posY);//MP
										posY+=10;
									}
									
									if (sad_itm_total >1 && tace > 0){
										g2d.drawString("ACE", 313, posY);// Tipo impuesto
										g2d.drawString(ace, 340, posY);//Importe
										g2d.drawString("1", 419, posY);//MP
										posY+=10;
									}
									
									if (sad_itm_total >1 && tebe > 0){
										g2d.drawString("EBE", 313, posY);// Tipo impuesto
										g2d.drawString(ebe, 340, posY);//Importe
										g2d.drawString("1", 419, posY);//MP
										posY+=10;
									}
									
									if (sad_itm_total >1 && tabe > 0){
										g2d.drawString("ABE", 313, posY);// Tipo impuesto
										g2d.drawString(abe, 340, posY);//Importe
										g2d.drawString("1", 419, posY);//MP
										posY+=10;
									}
			
									if (sad_itm_total >1 && tapm > 0){
									g2d.drawString("APM", 313, posY);// Tipo impuesto
									g2d.drawString(apm, 340, posY);//Importe
									g2d.drawString("1", 419, posY);//MP
									posY+=10;
									}
									
									if (sad_itm_total >1 && topm > 0){
										g2d.drawString("OPM", 313, posY);// Tipo impuesto
										g2d.drawString(opm, 340, posY);//Importe
										g2d.drawString("1", 419, posY);//MP
										posY+=10;
									}
		
									if (sad_itm_total >1 && tvts > 0){
										g2d.drawString("VTS", 313, posY);// Tipo impuesto
										g2d.drawString(vts, 340, posY);//Importe
										g2d.drawString("1", 419, posY);//MP
										posY+=10;
									}
									
									if (sad_itm_total >1 && tits > 0){
										g2d.drawString("ITS", 313, posY);// Tipo impuesto
										g2d.drawString(its, 340, posY);//Importe
										g2d.drawString("1", 419, posY);//MP
										posY+=10;
									}
									
									// The grand total goes on the summary's total line at y 862,
									// with the same fixed MP text.
									g2d.drawString(sMonedaNacional, 340, 862);// Total Items
									g2d.drawString("1", 419, 862);// Total Items
									
									System.out.println("Total impuestos: "+ sMonedaNacional);
								
							}	
						}
						 
					}
		
			        }
				    else if (!infoAdi) {
						
			    		// Attachment page: a box shifted 90 points right that lists docu rows
			    		// adjInicio to adjProximos-1, one every ten points from y 135. Fifty rows
			    		// end at y 625, inside the box bottom at 645. Exceptions from missing keys
			    		// or short rows are printed, and the page still returns PAGE_EXISTS.
			    		try { 

			    			if (docu != null) {
				    	  
				            int posy = 115;
				    		// desplaz moves every x coordinate of this page 90 points to the
				    		// right.
				    		int desplaz = 90;
				        	
				            g2d.setFont(fuente4);
				    		g1.drawLine(16+desplaz,22,400+desplaz,22);//linea horizontal 1
				            g1.drawLine(16+desplaz,645,400+desplaz,645);//linea horizontal 2
				       		g1.drawLine(16+desplaz,22,16+desplaz,645);
				       		g1.drawLine(400+desplaz,22,400+desplaz,645);
				        	
							  g2d.drawString("Pagina de Documentos Adjuntos",110+desplaz,37);
				       		g1.drawLine(19+desplaz,50,395+desplaz,50);
				       		
				       		
				       		g2d.drawString("Valores de Referencia",20+desplaz, 60);
				       		g2d.drawString("Liquidacion",170+desplaz, 60);
				       		g2d.drawString("Model   Items",240+desplaz, 60);
				       		
				            g2d.setFont(fuente5);
				       		g2d.drawString((String)ht.get("sad_reg_serial")+ "  "+ (String)ht.get("sad_reg_nber"), 20+desplaz, 70);
				            g2d.setFont(fuente4);
				       		fechaRegistro = (String)ht.get("sad_reg_date");
				       		if (fechaRegistro.length() >= 10) fechaRegistro = fechaRegistro.substring(8,10)+"/"+fechaRegistro.substring(5,7)+"/"+fechaRegistro.substring(0,4);
				       		g2d.drawString(fechaRegistro,60+desplaz, 70);
				       		g2d.drawString( (String)ht.get("sad_typ_dec") + "  "+(String)ht.get("sad_typ_proc"),240+desplaz, 70);
				       		g2d.drawString( (String)ht.get("sad_itm_total"),279+desplaz, 70);
				       		g2d.drawString( "Ref. Dec.  "+(String)ht.get("sad_reg_year")+ "  /  "+(String)ht.get("key_nber"),20+desplaz, 80);
				       		g2d.drawString( "Declaran.",180+desplaz, 80);
				       		g2d.drawString( (String)ht.get("key_dec") ,225+desplaz, 80);
				       		g2d.drawString( (String)ht.get("dec_nam") ,225+desplaz, 90);
				            g1.drawLine(19+desplaz,105,395+desplaz,105);
				            
				       		g2d.drawString( "Codigo",43+desplaz, posy);
				       		g2d.drawString( "Referencia",150+desplaz, posy);
				       		g2d.drawString( "Item",300+desplaz, posy);
				       		g2d.drawString( "Fecha",347+desplaz, posy);

				       		String fechaDoc = "";
			        		
			        		posy += 20;
			    			
			    			int d = adjInicio;
							
							for (; d < adjProximos; d++)
							{
								
								g2d.drawString(docu[d][2], 43+desplaz, posy);
								g2d.drawString(docu[d][4], 100+desplaz, posy);
								g2d.drawString(docu[d][0], 300+desplaz, posy);
								
								// Column 5 holds the document date, rewritten like the header
								// dates before it is drawn in the Fecha column.
								fechaDoc = docu[d][5];
								if (fechaDoc.length() >= 10) fechaDoc = fechaDoc.substring(8,10)+"/"+fechaDoc.substring(5,7)+"/"+fechaDoc.substring(0,4);
								
								g2d.drawString(fechaDoc, 347+desplaz, posy);
				    			
								posy += 10;
							}
			    			}
							
			    		}catch (Exception e) {
			    			System.out.println("Error en imprimir documentos adjuntos");
			    			e.printStackTrace();
			    		}
					}
			    else if (adic != null) {
			   		        
			    			// Additional-information page: the same header as the attachment page,
			    			// then one adic line every ten points from y 125. The side and bottom
			    			// borders come after the loop so the box fits the text; for example,
			    			// three lines leave posiciony at 155 and put the bottom rule at 165.
			    			int posiciony = 105;
			        		int desplaz = 90;
			        		
				            g2d.setFont(fuente4);
				    		g1.drawLine(16+desplaz,22,400+desplaz,22);//linea horizontal 1
				        	
				            g2d.drawString("Pagina de Informacion Adicional de la Declaracion",100+desplaz,37);
				       		g1.drawLine(19+desplaz,50,400+desplaz,50);
				       		g2d.drawString("Referencia de Aduana",20+desplaz, 60);
				       		g2d.drawString("Liquidacion",170+desplaz, 60);
				       		g2d.drawString("Model   Items",240+desplaz, 60);
				       		
				           g2d.setFont(fuente5);
				       		g2d.drawString((String)ht.get("sad_reg_serial") + "  "+ (String)ht.get("sad_reg_nber"), 20+desplaz, 70);
				           g2d.setFont(fuente4);
				       		fechaRegistro = (String)ht.get("sad_reg_date");
				       		if (fechaRegistro.length() >= 10) fechaRegistro = fechaRegistro.substring(8,10)+"/"+fechaRegistro.substring(5,7)+"/"+fechaRegistro.substring(0,4);
				       		g2d.drawString(fechaRegistro,60+desplaz, 70);
				       		g2d.drawString( (String)ht.get("sad_typ_dec") + "  "+(String)ht.get("sad_typ_proc"),240+desplaz, 70);
				       		g2d.drawString( (String)ht.get("sad_itm_total"),279+desplaz, 70);
				       		g2d.drawString( "Referen. " + (String)ht.get("sad_reg_year")+ "  /  "+(String)ht.get("key_nber"),20+desplaz, 80);
				       		g2d.drawString( "Declaran.",180+desplaz, 80);
				       		g2d.drawString( (String)ht.get("key_dec") ,225+desplaz, 80);
				       		g2d.drawString( (String)ht.get("dec_nam") ,225+desplaz, 90);
				           g1.drawLine(19+desplaz,105,400+desplaz,105);
			        		
			        		posiciony += 20;
	
				    		for (int d=0; d < adic.length; d++) {
				    			
				    			g2d.drawString(adic[d],20+desplaz, posiciony);
				    			
				    			posiciony += 10;
				    		}
				    		g1.drawLine(16+desplaz,22,16+desplaz,posiciony+10);
				       		g1.drawLine(400+desplaz,22,400+desplaz,posiciony+10);
				        	g1.drawLine(16+desplaz,posiciony+10,400+desplaz,posiciony+10);
			    }
	          
	            // Returned for every layout. When adicionales and infoAdi are set and adic is
	            // null, no branch draws anything and the page comes out blank.
	            return Printable.PAGE_EXISTS;
	        }
	        
	        // Any page index after 0 ends the job after its single page.
	        return Printable.NO_SUCH_PAGE;
	    }
	    
	    
	    
	    /**
	     * Returns true only for a non-null String[][] with at least one row; a non-null object of
	     * any other type makes the cast throw ClassCastException. Both print and printDecla use it
	     * to skip items without tax rows.
	     */
	    private boolean getPagaImpuestos(Object objecto) {
	    	
	    	boolean pagaImp = false;
	    	
	    	if (objecto != null) {
	    		
	    		String[][] temporal = (String[][]) objecto;
	    		
	    		if (temporal != null && temporal.length > 0) {
	    			
	    			pagaImp = true;
	    		}
	    	}
	    	return pagaImp;
	    }
	    
	    /**
	     * Only opens dialogs. It builds an empty instance, requests legal paper with the same
	     * printable area as printDecla, selects the first print service, and shows the page and
	     * print dialogs, logging the outcome. Exceptions are reduced to their message.
	     */
	    public void testPrinter(){

	        try{
	        	ImpresionDeclaracion3 codigo = new ImpresionDeclaracion3();
	        	PrintRequestAttributeSet s =  new HashPrintRequestAttributeSet();
	        	s.add(MediaSizeName.NA_LEGAL);
	        	MediaPrintableArea m = new MediaPrintableArea(10f,10f,195.9f,341.3f,MediaPrintableArea.MM);
	    		s.add(m);
	    		
	        	PrinterJob job = PrinterJob.getPrinterJob();
	            job.setPrintable(codigo);
	    
	            System.out.println("antes del PrintService");
	    
	            PrintService[] service = PrinterJob.lookupPrintServices();
	            if (service.length > 0){
	                System.out.println("selected printer "+service[0].getName());
	    
	            job.setPrintService(service[0]);
	    
	    		job.pageDialog(s);
	    		if (job.printDialog(s)) {
	            	System.out.println("bien chivaso");	
	    		}
	            }
	               	
	        } catch(Exception pe) {
	        	System.out.println("exepcion lleva : "+pe.getMessage());	
	        }

	    }
	    
	    
	    /**
	     * Like testPrinter, but it neither selects a service nor shows the page dialog. Its
	     * printable area is given as 0, 0, 612, 792 in millimetre units.
	     */
	    public void testPrinter2(){
	        try{
	            ImpresionDeclaracion3 codigo = new ImpresionDeclaracion3();

	            PrintRequestAttributeSet s =  new HashPrintRequestAttributeSet();
	            s.add(MediaSizeName.NA_LEGAL);
	            MediaPrintableArea m = new MediaPrintableArea(0,0,612,792,MediaPrintableArea.MM);
	            s.add(m);            
	            
	            //CREATE JOB
	            PrinterJob job = PrinterJob.getPrinterJob();
	            job.setPrintable(codigo);
	            if (job.printDialog(s)){
	                System.out.println("todo chivo ");
	                
	            }
	           	
	        }
	        catch(Exception pe)
	        {
	        	System.out.println("ex lleva : "+pe.getMessage());	
	        }

	    }

	    
	    
	    /**
	     * Prepares the data and prints the pages in order through one PrinterJob on the first
	     * print service found. Nothing prints when CONDATOS is not "S", when no service exists, or
	     * when the print dialog is cancelled. Failures are reported as messages or stack traces,
	     * not rethrown.
	     */
	    public void printDecla(HashMap ht, String[][] it, Vector ob, String letra) throws Exception {
	    	
	    	
	    	//hoja de impresion
	        ImpresionDeclaracion3 codigo = new ImpresionDeclaracion3();
	        // The map, item rows and tax vector are shared by reference, so the writes to
	        // it[x][25] below are also seen by the caller.
	        codigo.ht = ht;
	        codigo.it = it;
	        codigo.ob = ob;
	        // When present, ADJUNTOS must be a String[][], and its length sets adjTotalElem.
	        Object temporal = ht.get("ADJUNTOS");
	        codigo.docu = null;
	        if (temporal != null) {
	        	codigo.docu = (String[][]) temporal;
	        	codigo.adjTotalElem = codigo.docu.length;
	        }
	        codigo.adic = null;
	        codigo.adicionales = false;
	        codigo.infoAdi = false;
	        //datos
	        try {

	        	// CONDATOS must be "S" for anything to print. A null value makes equals throw, and
	        	// the outer catch prints the message.
	        	String conDatos = (String) codigo.ht.get("CONDATOS");
	        	
	        	// maxLargo is the width of an additional-text line, and max tracks the offset in
	        	// txtDecla where the next line starts.
	        	int maxLargo = 77;
	        	int max = maxLargo;
	        	int numFilasPedazos = 0;
	        	int contfil = 0;
		        String txtDecla =  "";
	        	String txtFinal = "";
	        	
	        	if (conDatos.equals("S")) {
	        		
	        		txtDecla = (String)codigo.ht.get("sad_txt");
	        		
		        	// Text of one character or less produces no adic array, and so no
		        	// additional-information page.
		        	if ( txtDecla != null && txtDecla.length() >1 ) {
		        		
		            	// Informacion adicional de la declaracion en lineas de maxLargo caracteres
		        		txtFinal = txtDecla;
		            	
		            	// For 200 characters, numFilasPedazos 2 sizes adic to 3. The loop stores
		            	// characters 0-76 and 77-153, each with '-' appended, and the remaining 46
		            	// go into the last slot after the loop. Text of exactly 154 characters
		            	// leaves an empty last slot, and text of exactly 77 takes the else branch
		            	// as one line.
		            	if ( txtDecla.length() > maxLargo)  {
		            		
		    		        numFilasPedazos = txtDecla.length()/maxLargo; 
		    		        codigo.adic = new String[numFilasPedazos+1];
		    		
		    				while ( numFilasPedazos > 0 ) {
		    					
		    					if ( txtFinal.length() < maxLargo) {
		    						
		    						codigo.adic[contfil] = txtFinal;
		    						break;
		    					
		    					}else {
		    						
		    						codigo.adic[contfil] = txtFinal.substring(0, maxLargo) +"-";
		    						// txtFinal is always cut from txtDecla at offset max, so each
		    						// pass moves exactly 77 characters further.
		    						txtFinal = txtDecla.substring(max);
		    						
		    						contfil += 1;
		    						
		    						max += maxLargo;
		    						numFilasPedazos = txtFinal.length()/maxLargo;
		    					}
		    		        }
		            		
		            		codigo.adic[contfil] = txtFinal;
		        		}
		            	else {
		            		codigo.adic = new String[1];
		            		codigo.adic[0] = txtFinal;
		            	}

		            	// Line breaks become spaces after splitting, so each slice stays one
		            	// printed line, and a CR LF pair leaves two spaces.
		            	for (int w=0;w<codigo.adic.length;w++) {
	            			
	        				String temp = codigo.adic[w];
	        				temp = temp.replace('\n', ' ');
	        				temp = temp.replace('\r', ' ');
	        				codigo.adic[w] = temp;
		            	}
		        	}
		        	
		        	
		        	
		        	String flw = (String) codigo.ht.get("sad_flw");
		        	
		        	String sad_reg = (String) codigo.ht.get("sad_reg_serial");
		        	
		        	// sad_itm_total must parse as an int. Otherwise NumberFormatException reaches
		        	// the outer catch and nothing prints.
		        	codigo.sad_itm_total = Integer.parseInt((String)codigo.ht.get("sad_itm_total"));
		        	
		        	// For flows other than "1" and "0", tama stays 0, so no per-item or per-code
		        	// tax totals are computed.
		        	if (flw.equals("1") || flw.equals("0")) {
		        		codigo.tama = codigo.ob.size();
		        		codigo.taxItm = null;
		        	}
		        	
		        	// Compares each item's origin code (the text before the first '-' of column 5)
		        	// with item 1's, and any difference sets "N". Every row needs a dash, because
		        	// indexOf returning -1 makes substring throw.
		        	String soloMarca = "S";
		        	int posGuion = codigo.it[0][5].indexOf("-");
		        	String marca1 = codigo.it[0][5].substring(0, posGuion);
		        	for (int x = 0; x < codigo.it.length; x++){
		        		posGuion = codigo.it[x][5].indexOf("-");
		        		if (!marca1.equals(codigo.it[x][5].substring(0, posGuion))){ // El pais de origen difiere del primero.
		        			soloMarca = "N";
		        			
		        		}
		        	}
		        		
		        	
		        	codigo.descripOrigen = soloMarca;
		        	
					double parcial = 0;
					double totIs = 0;
		        	
		        	// Per-item total: column 3 of each tax row is summed, skipping single-space
		        	// amounts; for example, 10.50 and 2.25 give 12.75. getTotalImpuestoItem writes
		        	// it as "12.75" into column 25 only when sad_reg_serial is "5" or "7".
		        	for (int x=0;x < codigo.tama;x++){
		        		totIs = 0;
		        		codigo.taxItm = (String[][]) codigo.ob.get(x); // tabla de codigos de impuestos
		        		if (getPagaImpuestos(codigo.ob.get(x))){
		        			for (int l=0;l < codigo.taxItm.length;l++){
		        				if (!codigo.taxItm[l][3].equals(" ")){
		        					totIs += Double.parseDouble(codigo.taxItm[l][3]);
		        				}
		        			}
		        			codigo.it[x][25] = getTotalImpuestoItem(sad_reg,codigo.it[x][25],totIs);
		        		}
		        	}
		        	
	
					// All three item flags are on. ultimo is "S" on the first-page instance, while
					// each continuation instance starts at "N" and only the last one is switched
					// to "S".
					codigo.item1 = "S";
					codigo.item2 = "S";
					codigo.item3 = "S";
					codigo.ultimo = "S";
		        	
					// Hay un solo item entonces solo va a aparecer una pagina.
					if (codigo.sad_itm_total == 1) {// SOLO PASAR A UNA SOLA HOJA.				
						codigo.totalPaginas = 1;
									
					}else {// SON DOS O MAS ITEMS LO QUE SIGNIFICA QUE SON DOS O MAS PAGINAS.
									
						// The first page holds item 1 and each continuation sheet three more, so
						// the count equals 1 + ceil((n-1)/3). For example, n 5 gives 1+2 = 3 pages
						// (items 2-4, then 5), n 6 gives 2+1 = 3, and n 8 gives 2+2 = 4.
						int cociente    = codigo.sad_itm_total / 3; int resto       = codigo.sad_itm_total % 3;
	
						
						if (resto == 0) {
							codigo.totalPaginas = cociente + 1;  //sumamos 1 xq el cociente me dice el numero de paginas 
						}else {
							codigo.totalPaginas = cociente + resto;
						}
					}
		        	
					int totalPaginas = codigo.totalPaginas;
		        	
		        	int cont =  1;
		        			
		        	int totalitems = codigo.sad_itm_total;
		        	codigo.contadorPag = cont;
		        	codigo.proximos = 1;
		
					// Only these three are reset here. The other code totals start at 0 because
					// codigo is a new instance.
					codigo.tdai = 0;
					codigo.tiva = 0;
					codigo.tespe = 0;
					parcial = 0;
					
					// Se acumulan los impuestos de todos los items por codigo de impuesto.
		        	if (flw.equals("1") || flw.equals("0")) {
		        		System.out.println("Entro 32");
						// Each tax row adds its amount to the total for its code. parcial is reset
						// after every row, so a code outside the listed ones adds 0 to tespe; rows
						// DAI 10, IVA 13, GAS 2 and XYZ 5 give tdai 10, tiva 13, tgas 2 and tespe
						// 2. A listed code with an amount that parseDouble rejects ends printDecla
						// through the outer catch.
						for (int n=0;n < codigo.tama;n++){
							System.out.println("Entro 33");
							
							codigo.taxItm = (String[][]) codigo.ob.get(n); // tabla de codigos de impuestos
							if (getPagaImpuestos(codigo.ob.get(n))){
								System.out.println("Entro 34");
									
									for (int l=0;l < codigo.taxItm.length;l++){
										if (codigo.taxItm[l][0].equals("DAI")){ //Se suma el DAI por todos los items en la DIN
											parcial = Double.parseDouble(codigo.taxItm[l][3]);
											codigo.tdai += parcial;
										}
										if (codigo.taxItm[l][0].equals("IVA")){ //Se suma el IVA por todos los items en la DIN
											parcial = Double.parseDouble(codigo.taxItm[l][3]);
											codigo.tiva += parcial;
										}
										if (codigo.taxItm[l][0].equals("GAS")){ //Se suma el GAS por todos los items en la DIN
											parcial = Double.parseDouble(codigo.taxItm[l][3]);
											codigo.tgas += parcial;
										}
										if (codigo.taxItm[l][0].equals("ECE")){ //Se suma el ECE por todos los items en la DIN
											parcial = Double.parseDouble(codigo.taxItm[l][3]);
											codigo.tece += parcial;
										}
										if (codigo.taxItm[l][0].equals("ACI")){ //Se suma el ACI por todos los items en la DIN
											parcial = Double.parseDouble(codigo.taxItm[l][3]);
											codigo.taci += parcial;
										}
										if (codigo.taxItm[l][0].equals("ECI")){ //Se suma el ECI por todos los items en la DIN
											parcial = Double.parseDouble(codigo.taxItm[l][3]);
											codigo.teci += parcial;
										}
										if (codigo.taxItm[l][0].equals("ISA")){ //Se suma el ISA por todos los items en la DIN
											parcial = Double.parseDouble(codigo.taxItm[l][3]);
											codigo.tisa += parcial;
										}
										if (codigo.taxItm[l][0].equals("AIV")){ //Se suma el AIV por todos los items en la DIN
											parcial = Double.parseDouble(codigo.taxItm[l][3]);
											codigo.taiv += parcial;
										}
										if (codigo.taxItm[l][0].equals("ALC")){ //Se suma el ALC por todos los items en la DIN
											parcial = Double.parseDouble(codigo.taxItm[l][3]);
											codigo.talc += parcial;
										}
										if (codigo.taxItm[l][0].equals("EMA")){ //Se suma el EMA por todos los items en la DIN
											parcial = Double.parseDouble(codigo.taxItm[l][3]);
											codigo.tema += parcial;
										}
										if (codigo.taxItm[l][0].equals("PPI")){ //Se suma el PPI por todos los items en la DIN
											parcial = Double.parseDouble(codigo.taxItm[l][3]);
											codigo.tppi += parcial;
										}
										if (codigo.taxItm[l][0].equals("OTR")){ //Se suma el OTR por todos los items en la DIN
											parcial = Double.parseDouble(codigo.taxItm[l][3]);
											codigo.totrNew += parcial;
										}
										
										if (codigo.taxItm[l][0].equals("ELC")) {
											parcial = Double.parseDouble(codigo.taxItm[l][3]);
											codigo.telc += parcial;
										}
										if (codigo.taxItm[l][0].equals("ACE")) {
											parcial = Double.parseDouble(codigo.taxItm[l][3]);
											codigo.tace += parcial;
										}
										if (codigo.taxItm[l][0].equals("EBE")) {
											parcial = Double.parseDouble(codigo.taxItm[l][3]);
											codigo.tebe +=  parcial;
										}
										if (codigo.taxItm[l][0].equals("ABE")) {
											parcial = Double.parseDouble(codigo.taxItm[l][3]);
											codigo.tabe += parcial;
										}
										
										if (codigo.taxItm[l][0].equals("APM")) {
											parcial = Double.parseDouble(codigo.taxItm[l][3]);
											codigo.tapm +=parcial;
										}
										if (codigo.taxItm[l][0].equals("OPM")) {
											parcial = Double.parseDouble(codigo.taxItm[l][3]);
											codigo.topm +=parcial;
										}
										
										//VTS
										if (codigo.taxItm[l][0].equals("VTS")) {
											parcial = Double.parseDouble(codigo.taxItm[l][3]);
											codigo.tvts +=parcial;
										}
										if (codigo.taxItm[l][0].equals("ITS")) {
											parcial = Double.parseDouble(codigo.taxItm[l][3]);
											codigo.tits +=parcial;
										}
										
										System.out.println("Entro 35a, Codigo Impuesto: "+ codigo.taxItm[l][0]  + ", Valor impuesto: "+ codigo.taxItm[l][3] );
										
										// DAI and IVA stay out of tespe, and every other matched
										// code is added to it a second time.
										if (codigo.taxItm[l][0].equals("DAI") || codigo.taxItm[l][0].equals("IVA")) {
											
										}
										else {
											System.out.println("3 tespe: " + codigo.tespe + ", parcial: "+ parcial);
											codigo.tespe += parcial;
											System.out.println("4 tespe: " + codigo.tespe + ", parcial: "+ parcial);
										}

										parcial = 0;
										
									}
								}
							}
					}
						
						codigo.totr = 0;
						// An otros value of a single space leaves totr at 0, and any other value
						// must parse as a double. totr is then copied to the continuation sheets.
						if (!((String)codigo.ht.get("otros")).equals(" ")){
						  codigo.totr = Double.parseDouble((String)codigo.ht.get("otros"));
						}

		        		// Legal paper is requested, and the same attribute set goes to the page
		        		// dialog, the print dialog and every print call below.
		        		PrintRequestAttributeSet s =  new HashPrintRequestAttributeSet();
		        		s.add(MediaSizeName.NA_LEGAL);            
		        		// Printable area in millimetres (MediaPrintableArea.MM): 10
		        		// mm margins and 195.9 × 341.3 mm on legal paper (215.9 × 355.6 mm). That
		        		// is about 555 × 967 points, enough for a layout whose rules reach x 549
		        		// and y 875.
		        		s.add(new MediaPrintableArea(10f,10f,195.9f,341.3f,MediaPrintableArea.MM));
		        		// One instance for each main-form page. Index 0 is not used, because
		        		// codigo prints the first page.
		        		ImpresionDeclaracion3[] codigo_ha =  new ImpresionDeclaracion3[totalPaginas];
		              
		        		for ( int i = 0; i < codigo_ha.length ; i++ )
		        			codigo_ha[i] = new ImpresionDeclaracion3();
		        		PrinterJob job = PrinterJob.getPrinterJob();
		        	            
		            job.setPrintable(codigo);
		            PrintService[] service = PrinterJob.lookupPrintServices();
		            
		            // Without any print service, nothing is printed and no message appears.
		            if ( service.length > 0) {
		
		        		try { 	
		                	job.setPrintService( service[0] );
		                	job.pageDialog(s);
		            
			                // codigo prints the first sheet. LETRA must be set before printing,
			                // because print builds its fonts from it.
			                codigo.pagina = 0;
			                
							codigo.LETRA = letra;
			                	
		     		        // A cancelled print dialog skips every page, including the attachment
		     		        // and additional-information pages.
		     		        if (job.printDialog(s)) {

							    job.print(s);

			                	// 2da pagina
			                	if (totalPaginas > 1) {
				                	codigo_ha[1].pagina = 1;
				            
				                	int inicio = 2;
				                	int add = 2;
				                	// Sheet y gets item numbers inicio to inicio+2, clamped to the
				                	// item count, and the sheet that reaches the count is marked
				                	// ultimo "S". With 5 items, sheet 1 takes items 2-4 and sheet
				                	// 2 takes item 5 with the summary.
				                	for(int y = 1; y < totalPaginas ; y++) {
				                	
				                		// Estas paginas se sigue imprimiendo el contador.
				                		cont++;
				                		codigo_ha[y].contadorPag = cont;
				                		codigo_ha[y].totalPaginas = totalPaginas;
				                		// The shared map, item rows and tax vector are copied by
				                		// reference. The per-code totals are copied by value for
				                		// the last sheet's summary.
				                		codigo_ha[y].ht = codigo.ht;
				                		codigo_ha[y].it = codigo.it;
						        		codigo_ha[y].taxItm = codigo.taxItm;
		                		codigo_ha[y].ob = codigo.ob;
						        		codigo_ha[y].item1 = codigo.item1;
						        		codigo_ha[y].item2 = codigo.item2;
						        		codigo_ha[y].item3 = codigo.item3;
						        		codigo_ha[y].ultimo = "N";
						        		codigo_ha[y].descripOrigen = codigo.descripOrigen;
						        		codigo_ha[y].tdai = codigo.tdai;
						        		codigo_ha[y].tiva = codigo.tiva;
						        		codigo_ha[y].tespe = codigo.tespe;
						        		codigo_ha[y].tgas = codigo.tgas;
						        		codigo_ha[y].tece = codigo.tece;
						        		codigo_ha[y].taci = codigo.taci;
						        		codigo_ha[y].teci = codigo.teci;
						        		codigo_ha[y].tisa = codigo.tisa;
						        		codigo_ha[y].taiv = codigo.taiv;
						        		codigo_ha[y].talc = codigo.talc;
						        		codigo_ha[y].tema = codigo.tema;
						        		codigo_ha[y].tppi = codigo.tppi;
						        		codigo_ha[y].totr = codigo.totr;
						        		codigo_ha[y].totrNew = codigo.totrNew;
						        		
						        		codigo_ha[y].itemInicio = inicio;
						        		codigo_ha[y].sad_itm_total = codigo.sad_itm_total;

						        		codigo_ha[y].telc = codigo.telc;
						        		codigo_ha[y].tace = codigo.tace;
						        		codigo_ha[y].tebe = codigo.tebe;
						        		codigo_ha[y].tabe = codigo.tabe;
						        		codigo_ha[y].tapm = codigo.tapm;
						        		codigo_ha[y].topm = codigo.topm;
						        		codigo_ha[y].tvts = codigo.tvts;
						        		codigo_ha[y].tits = codigo.tits;
						        		
						        		add = inicio+2;
						        		
						        		if (add >= totalitems) {
						        			add = totalitems;
						        			codigo_ha[y].ultimo = "S";
						        		}
						        		
						        		// El ultimo item que se esta imprimiendo.
						        		codigo_ha[y].proximos = add;
						        		
										// The next sheet starts right after the last item of this
										// one.
										inicio = add + 1;
										
				                		codigo_ha[y].pagina = 1;
				                		
				                		codigo_ha[y].LETRA = codigo.LETRA;
	
		                				// Each page instance goes through its own job.print call
		                				// on the same job and attribute set.
		                				job.setPrintable(codigo_ha[y]);
						                job.print(s);
	
				                	}
			                	}
			                	
			                	// Attachment pages. codigo's adicionales flag is set here as well
			                	// and stays set for the additional-information print.
			                	if (codigo.docu != null) {
					                	
			        				codigo.adicionales = true;

			        				// Validar cantidad de paginas para los documentos adjuntos
			        				
			        				if (codigo.adjTotalElem <= 50) {
			        					codigo.totalPaginasAdj = 1;
			        				}else {
			                			int cociente =  codigo.adjTotalElem / 50;
			                			int resto = codigo.adjTotalElem % 50;
			        					if (resto == 0) {
			        						codigo.totalPaginasAdj = cociente;
			        					}else {
				        					codigo.totalPaginasAdj = cociente + 1;
			        					}
			        					
			        				}			        				
			        				
			        				int totalAdj = codigo.totalPaginasAdj;
					    			ImpresionDeclaracion3[] codigo_ha_adj =  new ImpresionDeclaracion3[totalAdj];
					    			
					    			// Inicializar las paginas de los documentos adjuntos.
					    			for ( int i = 0; i < codigo_ha_adj.length ; i++ )
					    				codigo_ha_adj[i] = new ImpresionDeclaracion3();
			        				
				        			int contd = 0;
				        			int hasta = 50;
				        			
				        			for (int z=0;z < totalAdj;z++) { 
				        				
				        				codigo_ha_adj[z].adicionales = true;
				        				codigo_ha_adj[z].docu = codigo.docu;
				        				codigo_ha_adj[z].ht = codigo.ht;
				        				codigo_ha_adj[z].LETRA = codigo.LETRA;
				        				
				        				// Each page takes rows contd to hasta-1, and hasta is
				        				// clamped to the total so the last page stops at the final
				        				// row.
				        				codigo_ha_adj[z].adjInicio = contd;
				        				
					            		hasta = contd+50;
					            		if (hasta >= codigo.adjTotalElem) {
					            			hasta = codigo.adjTotalElem;
					            		}
					            		
				        				codigo_ha_adj[z].adjProximos = hasta;								    
				        				
				        				contd = hasta;
				        				
						            	job.setPrintable(codigo_ha_adj[z]);	
						            	job.print(s);
				        				
				        			}
			                	}
		
			                	
			                	// codigo prints again with adicionales and infoAdi set; print picks
			                	// its branch by testing adicionales, then infoAdi, then adic, so
			                	// adicionales is set here too for a declaration without attachments.
			                	if (codigo.adic != null) {
			                		codigo.adicionales = true;
			                		codigo.infoAdi = true;
			                		job.setPrintable(codigo);
					                job.print(s);
			                	}
			                	
		                	}
      
		                } catch(Exception ex ) {
		                	// Printer or drawing failures after the dialogs are only printed as a
		                	// stack trace, and printDecla returns normally.
		                	ex.printStackTrace();		                	
		                }
		    	        	
		            }

	        	}else {
	        		// When CONDATOS is not "S", nothing is prepared or printed.
	        		System.out.println("SIN DATOS QUE IMPRIMIR");
	        	}
	        	
	        } catch(Exception exc) {
	        	// Failures while preparing data (missing keys, numbers that do not parse, origin
	        	// codes without a dash) end here with only the message on stderr.
	        	System.err.println(exc.getMessage());
	        }
	        
	    }
	    
	    
	    /**
	     *  Crea los atributos de impresion
	     */

	    private PrintRequestAttributeSet createAttributes() {
	        // A print request attribute set holds one value per category, so the second PORTRAIT
	        // add leaves the set unchanged.
	        PrintRequestAttributeSet attributes = new HashPrintRequestAttributeSet();
	        attributes.add(OrientationRequested.PORTRAIT);
	        attributes.add(OrientationRequested.PORTRAIT);
	        return attributes;

	    }


		/**
		 * Returns superTotal formatted with two decimals when ref_fact is "5" or "7", and
		 * otherwise returns impuestoItem unchanged. With ref_fact "5" and 12.75 the result is
		 * "12.75"; with "4" the item's own column 25 value comes back. ref_fact must be non-null,
		 * since equals is called on it.
		 */
		private String getTotalImpuestoItem(String ref_fact,
				String impuestoItem, double superTotal) {
			
			String tmp = impuestoItem;
			
			DecimalFormat format = new DecimalFormat("#0.00");
			FieldPosition posField = new FieldPosition(0);
			StringBuffer totalImpuestos = new StringBuffer();
			
			format.format(superTotal, totalImpuestos, posField);
			
			if (ref_fact.equals("5") || ref_fact.equals("7")) {
				tmp = totalImpuestos.toString();
			}
			
			return tmp;
			
		}

}
