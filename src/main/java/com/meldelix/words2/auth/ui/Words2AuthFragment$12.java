/*
 * Click handler that records a "clicked_email" auth and FTUE flow event for the fragment's current
 * screen id, then starts the fragment's email account flow.
 */
package com.meldelix.words2.auth.ui;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

// Starts the email account flow when clicked
final class Words2AuthFragment$12
    implements android.view.View.OnClickListener
{

    final Words2AuthFragment fragment;

    Words2AuthFragment$12(Words2AuthFragment words2authfragment)
    {
        fragment = words2authfragment;
    }

    @Override
    public final void onClick(View view)
    {
        // The event is counted before the flow starts, so the click is recorded whatever the flow
        // then does.
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, fragment.screenId, "clicked_email", null);
        fragment.startEmailAccountFlow();
    }
}
