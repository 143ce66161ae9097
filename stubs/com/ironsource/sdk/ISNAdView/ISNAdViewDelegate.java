/* Stand-in for the ironSource SDK (not served): lets the project's code run; loads and shows no ads. */
package com.ironsource.sdk.ISNAdView;

public interface ISNAdViewDelegate {
}
