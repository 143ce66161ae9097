/*
 * Reports that AdMob interstitials can be prefetched, which lets prefetch requests pass
 * validation.
 */
package com.rentavik.lib.component.networkcomponent.admob;

import com.rentavik.lib.component.networkcomponent.INetworkCapabilitiesDescriptor;

final class AdmobNetworkCapabilitiesDescriptor implements INetworkCapabilitiesDescriptor {

	@Override
	public boolean isInterstitialsPrecacheSupported() {
		return true;
	}

}
