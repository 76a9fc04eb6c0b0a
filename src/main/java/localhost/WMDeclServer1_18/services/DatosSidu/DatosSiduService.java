/*
 * JAX-RPC service contract that hands out DatosSidu stubs, either for its default address or for a
 * URL the caller supplies.
 */
package localhost.WMDeclServer1_18.services.DatosSidu;

public interface DatosSiduService extends javax.xml.rpc.Service {
    public java.lang.String getDatosSiduAddress();

    public DatosSidu getDatosSidu() throws javax.xml.rpc.ServiceException;

    public DatosSidu getDatosSidu(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
