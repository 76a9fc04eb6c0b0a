package servidoraduana;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import localhost.WMDeclServer1_18.services.DatosSidu.DatosSidu;

/**
 * Stand-in for the customs server (WMDeclServer1_18), not the real service: answers the three
 * DatosSidu operations from the declaration files in stubs/declaraciones (format in README.md).
 * Every file is read again on each call, so a declaration added there is answered at once.
 * Axis reads this class's bytecode for parameter names and stops at the constant pool entries
 * that string concatenation with '+' brings since Java 9, so this class concatenates none.
 */
public class DatosSiduImpl implements DatosSidu
{
  static File carpeta = new File("stubs/declaraciones");

  /**
   * One declaration file: its header fields, and its ITEM, IMPUESTO and ADJUNTO rows.
   */
  static class Declaracion
  {
    HashMap campos = new HashMap();
    ArrayList items = new ArrayList();
    ArrayList impuestos = new ArrayList();
    ArrayList adjuntos = new ArrayList();

    String campo(String nombre)
    {
      return (String) campos.get(nombre);
    }
  }

  static Declaracion leer(File archivo) throws IOException
  {
    Declaracion decl = new Declaracion();
    BufferedReader lector = new BufferedReader(new InputStreamReader(new FileInputStream(archivo), "UTF-8"));
    try
    {
      String linea;
      while ((linea = lector.readLine()) != null)
      {
        int igual = linea.indexOf('=');
        if (linea.startsWith("#") || igual < 0)
          continue;
        String nombre = linea.substring(0, igual).trim();
        String valor = linea.substring(igual + 1);
        if (nombre.equals("ITEM"))
          decl.items.add(valor.split("\\|", -1));
        else if (nombre.equals("IMPUESTO"))
          decl.impuestos.add(valor.split("\\|", -1));
        else if (nombre.equals("ADJUNTO"))
          decl.adjuntos.add(valor.split("\\|", -1));
        else
          decl.campos.put(nombre, valor);
      }
    }
    finally
    {
      lector.close();
    }
    return decl;
  }

  static ArrayList leerDeclaraciones() throws RemoteException
  {
    ArrayList declaraciones = new ArrayList();
    File[] archivos = carpeta.listFiles();
    if (archivos == null)
      throw new RemoteException("No existe la carpeta de declaraciones", new FileNotFoundException(carpeta.getAbsolutePath()));
    try
    {
      for (int i = 0; i < archivos.length; i++)
      {
        if (archivos[i].getName().endsWith(".txt"))
          declaraciones.add(leer(archivos[i]));
      }
    }
    catch (IOException e)
    {
      throw new RemoteException("No se pudo leer la carpeta de declaraciones", e);
    }
    return declaraciones;
  }

  /**
   * The declaration with that year, customs office, declarant code and reference number.
   */
  static Declaracion buscar(String anio, String aduana, String key_dec, String key_nber) throws RemoteException
  {
    ArrayList declaraciones = leerDeclaraciones();
    for (int i = 0; i < declaraciones.size(); i++)
    {
      Declaracion decl = (Declaracion) declaraciones.get(i);
      if (anio.equals(decl.campo("key_year")) && aduana.equals(decl.campo("key_cuo"))
          && key_dec.equals(decl.campo("key_dec")) && key_nber.equals(decl.campo("key_nber")))
        return decl;
    }
    return null;
  }

  public HashMap getDatosSidu(String anio, String aduana, String serial, int nber, String numeroNit, String key_dec) throws RemoteException
  {
    ArrayList declaraciones = leerDeclaraciones();
    for (int i = 0; i < declaraciones.size(); i++)
    {
      Declaracion decl = (Declaracion) declaraciones.get(i);
      if (anio.equals(decl.campo("sad_reg_year")) && aduana.equals(decl.campo("key_cuo"))
          && serial.equals(decl.campo("sad_reg_serial")) && String.valueOf(nber).equals(decl.campo("sad_reg_nber")))
      {
        HashMap ht = new HashMap(decl.campos);
        ht.put("CONDATOS", "S");
        if (!decl.adjuntos.isEmpty())
          ht.put("ADJUNTOS", (String[][]) decl.adjuntos.toArray(new String[0][]));
        return ht;
      }
    }
    HashMap ht = new HashMap();
    ht.put("CONDATOS", "N");
    return ht;
  }

  public String[][] getItemsSidu(String anio, String aduana, String key_dec, String key_nber, int sad_itm_total, String sad_flw) throws RemoteException
  {
    Declaracion decl = buscar(anio, aduana, key_dec, key_nber);
    if (decl == null)
      return new String[0][];
    return (String[][]) decl.items.toArray(new String[0][]);
  }

  /**
   * For each item, its IMPUESTO rows (item number first, then type, base, rate, amount and
   * currency) without the item number.
   */
  public Vector getImpuestosItemsSidu(String anio, String aduana, String key_dec, String key_nber, int sad_itm_total) throws RemoteException
  {
    Vector ob = new Vector();
    Declaracion decl = buscar(anio, aduana, key_dec, key_nber);
    if (decl == null)
      return ob;
    for (int item = 1; item <= decl.items.size(); item++)
    {
      ArrayList filas = new ArrayList();
      for (int i = 0; i < decl.impuestos.size(); i++)
      {
        String[] fila = (String[]) decl.impuestos.get(i);
        if (fila[0].equals(String.valueOf(item)))
        {
          String[] impuesto = new String[fila.length - 1];
          System.arraycopy(fila, 1, impuesto, 0, impuesto.length);
          filas.add(impuesto);
        }
      }
      ob.add(filas.toArray(new String[0][]));
    }
    return ob;
  }
}
