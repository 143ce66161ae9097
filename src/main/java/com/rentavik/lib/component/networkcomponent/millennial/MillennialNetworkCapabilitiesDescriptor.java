/*
 * Tells the component framework that Millennial interstitials cannot be precached. Each call
 * answers false and, when logging is enabled, logs a warning.
 */
package com.rentavik.lib.component.networkcomponent.millennial;

import com.rentavik.lib.component.networkcomponent.INetworkCapabilitiesDescriptor;
import com.rentavik.lib.util.Logger;

/**
 * {@link INetworkCapabilitiesDescriptor} that describes 
 * network capabilities that Millennial SDK supports.
 *
 */
final class MillennialNetworkCapabilitiesDescriptor implements INetworkCapabilitiesDescriptor {

    @Override
    public boolean isInterstitialsPrecacheSupported() {
        final Logger log = Logger.getInstance();
        if (log.isLoggable()) {
            log.logWarning("Millennial", "Currently Millennial does not support interstitial precaching.");
        }
        // MillennialViewComponentImpl calls this only for the warning, when an overlay launches
        // during a prefetch.
        return false;
    }
}
