package com.meldelix.wwf2.free;

import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.eventchallenge.EventChallengeController;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper;

/**
 * Click on an event challenge inline notification: the click is tracked under the notification's
 * type.
 */
public class InlineNotificationClickHandler implements View.OnClickListener {
    private final EventChallengeTaxonomyHelper taxonomyHelper;
    private final String type;

    public InlineNotificationClickHandler(EventChallengeManager manager, Words2Application app,
                                          EventChallengeController challenge,
                                          EventChallengeTaxonomyHelper taxonomyHelper, String type) {
        this.taxonomyHelper = taxonomyHelper;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        taxonomyHelper.trackInlineNotifClicked(type);
    }
}
