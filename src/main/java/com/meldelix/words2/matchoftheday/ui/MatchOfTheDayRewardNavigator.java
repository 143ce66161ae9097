/*
 * Shows the match-of-the-day reward dialog when executed. Each call builds a fresh dialog from the
 * injected application, config and taxonomy helper, and shows it with the base navigator's
 * activity as its context.
 */
package com.meldelix.words2.matchoftheday.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;

import javax.inject.Inject;
import com.meldelix.words2.ui.matchoftheday.MatchOfTheDayRewardDialog;

public class MatchOfTheDayRewardNavigator extends BaseNavigator<Void> {

    private final Words2Application application;
    private final MatchOfTheDayEOSConfig eosConfig;
    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private final MatchOfTheDayManager manager;

    @Inject
    public MatchOfTheDayRewardNavigator(Words2UXBaseActivity activity, Words2Application application, MatchOfTheDayEOSConfig eosConfig,
                                        MatchOfTheDayTaxonomyHelper taxonomyHelper, MatchOfTheDayManager manager) {
        super(activity);
        this.application = application;
        this.eosConfig = eosConfig;
        this.taxonomyHelper = taxonomyHelper;
        this.manager = manager;
    }

    @Override
    public void execute(Void params) {
        final Words2UXBaseActivity activity = getActivity();
        // With no activity there is nothing to attach a dialog to, so execute returns without
        // showing anything.
        if (activity == null) {
            return;
        }

        // A new dialog is created on every call, so two executes in a row put up two dialogs.
        MatchOfTheDayRewardDialog rewardDialog = new MatchOfTheDayRewardDialog(activity, application,
                eosConfig, taxonomyHelper);
        rewardDialog.show();
    }
}
