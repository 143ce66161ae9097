/*
 * Shows the Google Play services error dialog for the captured error code over the activity, with
 * request code 0, unless the device brand is exactly "generic".
 */
package com.meldelix.words2.ui.main;

import android.os.Build;

import com.google.android.gms.common.GooglePlayServicesUtil;

final class Words2UXActivity$22$1 implements Runnable {
    final int errorCode;
    final Words2UXActivity$22 delegate;

    Words2UXActivity$22$1(Words2UXActivity$22 delegate, int errorCode) {
        this.delegate = delegate;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        if (!Build.BRAND.equals("generic")) {
            GooglePlayServicesUtil.getErrorDialog(this.errorCode, this.delegate.activity, 0).show();
        }
    }
}
