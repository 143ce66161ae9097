/*
 * Click handler for the email button: logs "clicked_email" under the fragment's current screen id,
 * then switches the fragment to email entry.
 */
package com.meldelix.words2.ui.auth;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

class EmailButtonClickListener implements View.OnClickListener
{
    private final Words2AuthFragment mFragment;

    EmailButtonClickListener(Words2AuthFragment fragment)
    {
        mFragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, mFragment.analyticsScreenId, "clicked_email", null);
        // The event is sent first, with the screen id the fragment holds before showEmailEntry
        // runs.
        mFragment.showEmailEntry();
    }
}
