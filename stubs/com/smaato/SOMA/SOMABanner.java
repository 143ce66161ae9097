/* Stand-in for the Smaato SOMA SDK (not served): lets the project's code run; loads and shows no ads. */
package com.smaato.SOMA;

import android.content.Context;
import android.widget.RelativeLayout;

public class SOMABanner extends RelativeLayout {

    public interface AdListener {

        void onReceiveAd(SOMABanner banner);

        void onFailedToReceiveAd(SOMABanner banner);
    }

    public SOMABanner(Context context) {
        super(context);
    }

    public static void setPubID(String pubId) {
    }

    public static void setAdID(String adSpaceId) {
    }

    public void setListener(AdListener listener) {
    }

    public void fetchDrawableOnThread() {
    }

    public void setAutoRefresh(boolean autoRefresh) {
    }

    public void setFontColor(int color) {
    }

    public void setAnimationOn(boolean animationOn) {
    }

    public void setHideWhenError(boolean hideWhenError) {
    }
}
