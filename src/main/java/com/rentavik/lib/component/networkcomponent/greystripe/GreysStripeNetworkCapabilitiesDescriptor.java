/*
 * Tells the component framework that Greystripe interstitials cannot be precached. Each call
 * answers false and, when logging is enabled, logs a warning.
 */
package com.rentavik.lib.component.networkcomponent.greystripe;

import com.rentavik.lib.component.networkcomponent.INetworkCapabilitiesDescriptor;
import com.rentavik.lib.util.Logger;

/**
 * {@link INetworkCapabilitiesDescriptor} that describes 
 * network capabilities that Greystripe SDK supports.
 *
 */
final class GreysStripeNetworkCapabilitiesDescriptor implements INetworkCapabilitiesDescriptor {

    @Override
    public boolean isInterstitialsPrecacheSupported() {
        final Logger log = Logger.getInstance();
        if (log.isLoggable()) {
            log.logWarning("GreyStripeDescriptor",
                           "Currently GreyStripe does not support interstitial precaching.");
        }
        // GreystripeViewComponentImpl calls this when checking an interstitial prefetch, so the
        // false result rejects that request.
        return false;
    }
}
