/* Stand-in for the Rentavik (Burstly) ad SDK's ad view (not served): keeps its settings, reaches no ad server;
   every request ends in failedToDisplayAds, so no ad ever fills. */
package com.rentavik.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RentavikView extends FrameLayout {

    private static int sLogLevel;

    private String mPublisherId;
    private String mZoneId;
    private String mViewId;
    private String mCrParms;
    private String mPubTargetingParams;
    private IRentavikAdListener mListener;
    private boolean mDestroyed;

    public RentavikView(Context context) {
        super(context);
    }

    public RentavikView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setLogLevel(int level) {
        sLogLevel = level;
    }

    public void setPublisherId(String publisherId) {
        mPublisherId = publisherId;
    }

    public void setZoneId(String zoneId) {
        mZoneId = zoneId;
    }

    public void setRentavikViewId(String viewId) {
        mViewId = viewId;
    }

    public void setCrParms(String crParms) {
        mCrParms = crParms;
    }

    public void setPubTargetingParams(String pubTargetingParams) {
        mPubTargetingParams = pubTargetingParams;
    }

    public void setRentavikAdListener(IRentavikAdListener listener) {
        mListener = listener;
    }

    /** The answer comes later, as from a server: no ad network is there, so nothing is displayed. */
    public void sendRequestForAd() {
        post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null && !mDestroyed) {
                    mListener.failedToDisplayAds();
                }
            }
        });
    }

    public void onHideActivity() {
    }

    public void onShowActivity() {
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
    }
}
