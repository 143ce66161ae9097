/* Stand-in for the Transpera video ad SDK (not served): lets the project's code run; loads and shows no ads. */
package com.transpera.sdk.android.videoad;

import android.app.Activity;
import android.content.Context;

public class TransperaAd {

    public interface Listener {

        void onAdDownloaded(int responseCode);
    }

    public static void Initialize(Context context, String parameters) {
    }

    public static void DownloadAd(Listener listener) {
    }

    public static void ShowAd(Activity activity, int requestCode) {
    }
}
