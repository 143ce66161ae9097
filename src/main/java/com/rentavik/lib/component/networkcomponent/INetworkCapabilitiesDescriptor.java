package com.rentavik.lib.component.networkcomponent;

/**
 * This interface is decimate 3rd party mObject (or network) capabilities in execute environment.   
 */
public interface INetworkCapabilitiesDescriptor {
    /**
     * Return <code>true</code> in case if network supports precached interstitials and
     * <code>false</code> otherwise. 
     * @return <code>true</code> if interstitial precache is supported and 
     * <code>false</code> otherwise 
     */
    boolean isInterstitialsPrecacheSupported();
}
