/*
 * execute() unpacks a SecurityMenuDialogData into the presenter factory's arguments, adds the
 * activity navigator this navigator holds, and shows the new presenter on the activity. The
 * argument order in the create call must match the factory's parameter order. Several neighbouring
 * parameters are booleans, so swapping two of them would still compile and would quietly exchange
 * menu options.
 */
package com.meldelix.words2.securitymenu.ui;

import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
 * Shows the security menu (clear conversation, mute, report, block) for one opponent on the
 * activity given at injection.
 */
public class SecurityMenuDialogNavigator extends BaseNavigator<SecurityMenuDialogData> {

    private final SecurityMenuDialogPresenterFactory presenterFactory;
    /**
     * Not taken from the data; it is handed to every presenter this navigator creates.
     */
    private final Words2UXActivityNavigator activityNavigator;

    @Inject
    public SecurityMenuDialogNavigator(Words2UXBaseActivity activity,
                                       SecurityMenuDialogPresenterFactory presenterFactory,
                                       Words2UXActivityNavigator activityNavigator) {
        super(activity);
        this.presenterFactory = presenterFactory;
        this.activityNavigator = activityNavigator;
    }

    @Override
    public void execute(SecurityMenuDialogData data) {
        // Without a live activity nothing is shown.
        Words2UXBaseActivity activity = getActivity();
        // The activity is taken from the base navigator at call time, so a navigator that outlives
        // its activity does nothing.
        if (activity == null) {
            return;
        }

        // A new presenter is created on every execute, so each call shows a fresh menu.
        SecurityMenuDialogPresenter presenter = presenterFactory.create(
                data.fromChat(),
                data.opponentName(),
                data.opponentId(),
                data.showClearConversation(),
                data.disableClearConversation(),
                data.disableReportUser(),
                data.disableBlockUser(),
                data.showBlockUserOnly(),
                data.showChatMute(),
                data.titleText(),
                activityNavigator,
                data.callback());
        presenter.show(activity);
    }
}
