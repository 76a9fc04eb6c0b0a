/*
 * Apache Axis client service that builds DatosSiduSoapBindingStub instances for the DatosSidu
 * operations. The no-argument getDatosSidu targets the built-in default address, and the URL
 * overload targets any endpoint the caller chooses. Both getPort variants pick a stub by interface
 * or by port name. Each stub gets the current WSDD service name as its port name, which
 * setDatosSiduWSDDServiceName can change for stubs built afterwards.
 */
package localhost.WMDeclServer1_18.services.DatosSidu;

public class DatosSiduServiceLocator extends org.apache.axis.client.Service implements DatosSiduService {

    public DatosSiduServiceLocator() {
    }

    /**
     * Default endpoint used by getDatosSidu() and getPort(Class); the form passes its own URLs to
     * the overload instead.
     */
    private final java.lang.String DatosSidu_address = "http://localhost:8080/WMDeclServer1_18/services/DatosSidu";

    public java.lang.String getDatosSiduAddress() {
        return DatosSidu_address;
    }

    /**
     * Mutable port name, read each time a stub is created, so a change affects only stubs built
     * later.
     */
    private java.lang.String DatosSiduWSDDServiceName = "DatosSidu";

    public java.lang.String getDatosSiduWSDDServiceName() {
        return DatosSiduWSDDServiceName;
    }

    public void setDatosSiduWSDDServiceName(java.lang.String name) {
        DatosSiduWSDDServiceName = name;
    }

    public DatosSidu getDatosSidu() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(DatosSidu_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getDatosSidu(endpoint);
    }

    /**
     * Returns the stub typed as DatosSidu; callers that need setTimeout cast it back to
     * DatosSiduSoapBindingStub.
     */
    public DatosSidu getDatosSidu(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            DatosSiduSoapBindingStub _stub = new DatosSiduSoapBindingStub(portAddress, this);
            _stub.setPortName(getDatosSiduWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault while building the stub yields null instead of an exception, so callers
            // get null back.
            return null;
        }
    }

    /**
     * Any Throwable from URL parsing or stub creation becomes a ServiceException. A null interface
     * also ends up here, because isAssignableFrom(null) throws NullPointerException. An interface
     * that is not a DatosSidu type falls through to the final throw.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            if (DatosSidu.class.isAssignableFrom(serviceEndpointInterface)) {
                DatosSiduSoapBindingStub _stub = new DatosSiduSoapBindingStub(new java.net.URL(DatosSidu_address), this);
                _stub.setPortName(getDatosSiduWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // The local part "DatosSidu" returns a default-address stub whatever interface was
        // requested.
        if ("DatosSidu".equals(inputPortName)) {
            return getDatosSidu();
        }
        else  {
            // Other names build the stub by interface and then rename its port to the full QName
            // given.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://localhost:8080/WMDeclServer1_18/services/DatosSidu", "DatosSiduService");
    }

    /**
     * Filled lazily on the first getPorts call with the single port name "DatosSidu".
     */
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("DatosSidu"));
        }
        return ports.iterator();
    }

}
