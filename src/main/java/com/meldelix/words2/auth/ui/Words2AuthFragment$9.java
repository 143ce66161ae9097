/*
 * Listens for a dialog being cancelled. It records a viewed analytics event for the fragment's
 * screen id and attaches the auth manager's last location.
 */
package com.meldelix.words2.auth.ui;

import android.content.DialogInterface;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

final class Words2AuthFragment$9 implements DialogInterface.OnCancelListener {
    final Words2AuthFragment fragment;

    Words2AuthFragment$9(Words2AuthFragment words2AuthFragment) {
        this.fragment = words2AuthFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, this.fragment.screenId, "viewed", null, Words2Application.getInstance().getAuthManager().getLastLocation());
    }
}
