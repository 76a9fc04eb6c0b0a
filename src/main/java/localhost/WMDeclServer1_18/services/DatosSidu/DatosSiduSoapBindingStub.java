/*
 * Client side of the three DatosSidu operations. Each public method boxes its int argument and
 * packs all arguments into an array in the declared parameter order. It then passes that array and
 * the operation name to invocar, which builds a new Axis Call for every request. The constructor
 * only stores the endpoint and the service that later calls draw on. Every operation is sent under
 * the same NAMESPACE, so the operation names must match the server's exactly.
 */
package localhost.WMDeclServer1_18.services.DatosSidu;

/**
 * Axis client stub of the DatosSidu port: each operation is one rpc/encoded SOAP call to the
 * stub's endpoint, with the stub's timeout.
 */
public class DatosSiduSoapBindingStub extends org.apache.axis.client.Stub implements DatosSidu {

    private static final java.lang.String NAMESPACE = "http://localhost:8080/WMDeclServer1_18/services/DatosSidu";

    public DatosSiduSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super.service = service;
        super.cachedEndpoint = endpointURL;
    }

    /**
     * Sends one operation with its arguments in order and returns the answer converted to the
     * declared type. A connection error or a SOAP fault comes back as AxisFault.
     */
    private java.lang.Object invocar(java.lang.String operacion, java.lang.Object[] argumentos, java.lang.Class tipo) throws java.rmi.RemoteException {
        org.apache.axis.client.Call _call;
        try {
            // _createCall draws the Call from the stored service and applies the stub's
            // properties. A ServiceException there is rewrapped as AxisFault, a RemoteException,
            // so callers handle only one kind of error.
            _call = _createCall();
        }
        catch (javax.xml.rpc.ServiceException e) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", e);
        }
        _call.setTargetEndpointAddress(cachedEndpoint);
        // Null means the stub never had a timeout set, so the Call keeps its own default.
        if (cachedTimeout != null) {
            _call.setTimeout(cachedTimeout);
        }
        _call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
        _call.setOperationStyle(org.apache.axis.constants.Style.RPC);
        _call.setOperationName(new javax.xml.namespace.QName(NAMESPACE, operacion));
        // Arguments travel by position, not by name, so the array order must match the server's
        // parameter order. JavaUtils.convert adapts the deserialized result to tipo before the
        // caller's cast.
        return org.apache.axis.utils.JavaUtils.convert(_call.invoke(argumentos), tipo);
    }

    public java.util.HashMap getDatosSidu(java.lang.String anio, java.lang.String aduana, java.lang.String serial, int nber, java.lang.String numeroNit, java.lang.String key_dec) throws java.rmi.RemoteException {
        // nber is the only argument that is not a string, so it is sent as an Integer.
        return (java.util.HashMap) invocar("getDatosSidu", new java.lang.Object[] {anio, aduana, serial, java.lang.Integer.valueOf(nber), numeroNit, key_dec}, java.util.HashMap.class);
    }

    public java.util.Vector getImpuestosItemsSidu(java.lang.String anio, java.lang.String aduana, java.lang.String key_dec, java.lang.String key_nber, int sad_itm_total) throws java.rmi.RemoteException {
        return (java.util.Vector) invocar("getImpuestosItemsSidu", new java.lang.Object[] {anio, aduana, key_dec, key_nber, java.lang.Integer.valueOf(sad_itm_total)}, java.util.Vector.class);
    }

    public java.lang.String[][] getItemsSidu(java.lang.String anio, java.lang.String aduana, java.lang.String key_dec, java.lang.String key_nber, int sad_itm_total, java.lang.String sad_flw) throws java.rmi.RemoteException {
        return (java.lang.String[][]) invocar("getItemsSidu", new java.lang.Object[] {anio, aduana, key_dec, key_nber, java.lang.Integer.valueOf(sad_itm_total), sad_flw}, java.lang.String[][].class);
    }

}
