/* Stand-in for the Mobclix SDK (not served): lets the project's code run; loads and shows no ads. */
package com.mobclix.android.sdk;

public interface MobclixFullScreenAdViewListener {

    String keywords();

    String query();

    void onFinishLoad(MobclixFullScreenAdView view);

    void onFailedLoad(MobclixFullScreenAdView view, int errorCode);

    void onPresentAd(MobclixFullScreenAdView view);

    void onDismissAd(MobclixFullScreenAdView view);
}
