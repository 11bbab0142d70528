/*
 * Holds a shared default instance and a case-insensitive test for "CMWAP" in an APN name.
 */
package sdk.meizu.auth.net;

public class CmwapProxy {
	
	public static final CmwapProxy DEFAULT = new CmwapProxy("10.0.0.172", 80);
	
	private CmwapProxy(String host, int port)
	{
		
	}
	
	private static final boolean isCmwapApn(String apn){
		// A null APN counts as not CMWAP.
		return apn != null && apn.toUpperCase().contains("CMWAP");
	}
	
	public static final void checkCmwapProxy(String apn){
		isCmwapApn(apn);
	}
}
