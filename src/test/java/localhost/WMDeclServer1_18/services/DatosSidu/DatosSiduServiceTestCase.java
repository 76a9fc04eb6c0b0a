/*
 * JUnit tests that each get a stub for the locator's default address, allow calls sixty seconds,
 * and invoke one remote operation with empty strings and zero. None of them checks the returned
 * value, so a test passes whenever the call returns without throwing and fails on a
 * ServiceException, a RemoteException or a null binding.
 */
package localhost.WMDeclServer1_18.services.DatosSidu;

import junit.framework.TestCase;

public class DatosSiduServiceTestCase extends TestCase {
    public DatosSiduServiceTestCase(java.lang.String name) {
        super(name);
    }

    /**
     * Exercises the header query; the returned map is assigned but not asserted.
     */
    public void test1DatosSiduGetDatosSidu() throws Exception {
        DatosSiduSoapBindingStub binding;
        try {
            binding = (DatosSiduSoapBindingStub)
                new DatosSiduServiceLocator().getDatosSidu();
        }
        catch (javax.xml.rpc.ServiceException jre) {
            // The linked cause is printed first, because the assertion message shows only the
            // wrapping exception.
            if(jre.getLinkedCause()!=null)
                jre.getLinkedCause().printStackTrace();
            throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
        }
        assertTrue("binding is null", binding != null);

        binding.setTimeout(60000);

        java.util.HashMap value = null;
        value = binding.getDatosSidu(new java.lang.String(), new java.lang.String(), new java.lang.String(), 0, new java.lang.String(), new java.lang.String());
    }

    /**
     * Exercises the tax query with zero items; the Vector result is not inspected.
     */
    public void test2DatosSiduGetImpuestosItemsSidu() throws Exception {
        DatosSiduSoapBindingStub binding;
        try {
            binding = (DatosSiduSoapBindingStub)
                new DatosSiduServiceLocator().getDatosSidu();
        }
        catch (javax.xml.rpc.ServiceException jre) {
            if(jre.getLinkedCause()!=null)
                jre.getLinkedCause().printStackTrace();
            throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
        }
        assertTrue("binding is null", binding != null);

        binding.setTimeout(60000);

        java.util.Vector value = null;
        value = binding.getImpuestosItemsSidu(new java.lang.String(), new java.lang.String(), new java.lang.String(), new java.lang.String(), 0);
    }

    /**
     * Exercises the item query with zero items and an empty flow value; the grid result is not
     * inspected.
     */
    public void test3DatosSiduGetItemsSidu() throws Exception {
        DatosSiduSoapBindingStub binding;
        try {
            binding = (DatosSiduSoapBindingStub)
                new DatosSiduServiceLocator().getDatosSidu();
        }
        catch (javax.xml.rpc.ServiceException jre) {
            if(jre.getLinkedCause()!=null)
                jre.getLinkedCause().printStackTrace();
            throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
        }
        assertTrue("binding is null", binding != null);

        binding.setTimeout(60000);

        java.lang.String[][] value = null;
        value = binding.getItemsSidu(new java.lang.String(), new java.lang.String(), new java.lang.String(), new java.lang.String(), 0, new java.lang.String());
    }

}
