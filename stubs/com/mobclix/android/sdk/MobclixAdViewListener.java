/* Stand-in for the Mobclix SDK (not served): lets the project's code run; loads and shows no ads. */
package com.mobclix.android.sdk;

public interface MobclixAdViewListener {

    String keywords();

    String query();

    void onSuccessfulLoad(MobclixAdView view);

    void onFailedLoad(MobclixAdView view, int errorCode);

    void onAdClick(MobclixAdView view);

    boolean onOpenAllocationLoad(MobclixAdView view, int openAllocationCode);

    void onCustomAdTouchThrough(MobclixAdView view, String string);
}
