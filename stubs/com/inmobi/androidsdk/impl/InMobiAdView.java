/* Stand-in for the InMobi SDK (not served): lets the project's code run; loads and shows no ads. */
package com.inmobi.androidsdk.impl;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.widget.RelativeLayout;

import com.inmobi.androidsdk.InMobiAdDelegate;
import com.inmobi.androidsdk.InMobiAdRenderer;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class InMobiAdView extends RelativeLayout implements InMobiAdRenderer {

    public InMobiAdView(Context context) {
        super(context);
    }

    public void setParentActivity(Activity activity) {
    }

    public void setSDKDelegate(InMobiAdDelegate delegate) {
    }

    public void setAppContext(Context context) {
    }

    public void setDefaultDisplay(Display display) {
    }

    public void addInMobiBGTag() {
    }

    public void startBackgroundWorkers() {
    }

    /** No ad is ever received: the returned future is already done, with false. */
    @Override
    public Future<Boolean> loadNewAd() {
        FutureTask<Boolean> task = new FutureTask<>(() -> false);
        task.run();
        return task;
    }
}
