/*
 * Prints one declaration by creating a new ImpresionDeclaracion3 per call, and reports the outcome
 * as "S" for success or "N" when printing throws any Exception.
 */
package mellatia;

import java.util.HashMap;
import java.util.Vector;

public class ImpresionDeclControler  
{
  
  
  public  ImpresionDeclControler()
  {
  }


  
  public String analizarOperacion  ( HashMap ht     , String[][] it  , Vector  ob  , String LETRA) 
  {
    try
    {
      
       ImpresionDeclaracion3 id3 = new ImpresionDeclaracion3();
    
       id3.printDecla(ht , it , ob, LETRA);
    
    
       return "S";
    }
    catch(Exception ex)
    {
      return "N";
    }
  }
  
  
   
 
}
