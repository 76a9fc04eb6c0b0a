/*
 * Remote interface of the DatosSidu web service. One call returns a declaration's header as a map.
 * Two more calls, keyed by values taken from that header, return its items as a string grid and
 * its taxes as a Vector.
 */
package localhost.WMDeclServer1_18.services.DatosSidu;

public interface DatosSidu extends java.rmi.Remote {
    public java.util.HashMap getDatosSidu(java.lang.String anio, java.lang.String aduana, java.lang.String serial, int nber, java.lang.String numeroNit, java.lang.String key_dec) throws java.rmi.RemoteException;
    public java.util.Vector getImpuestosItemsSidu(java.lang.String anio, java.lang.String aduana, java.lang.String key_dec, java.lang.String key_nber, int sad_itm_total) throws java.rmi.RemoteException;
    public java.lang.String[][] getItemsSidu(java.lang.String anio, java.lang.String aduana, java.lang.String key_dec, java.lang.String key_nber, int sad_itm_total, java.lang.String sad_flw) throws java.rmi.RemoteException;
}
