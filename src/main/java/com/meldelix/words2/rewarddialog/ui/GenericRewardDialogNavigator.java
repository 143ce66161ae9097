/*
 * Opens a plain GenericRewardDialog for the given data from the navigator's activity, passing
 * along the application and user center it was injected with.
 */
package com.meldelix.words2.rewarddialog.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;

public class GenericRewardDialogNavigator extends BaseNavigator<GenericRewardDialogData> {
    private final Words2Application application;
    private final Words2UserCenter userCenter;

    @Inject
    public GenericRewardDialogNavigator(Words2UXBaseActivity activity,
            Words2Application application,
            Words2UserCenter userCenter) {
        super(activity);
        this.application = application;
        this.userCenter = userCenter;
    }

    @Override
    public void execute(GenericRewardDialogData data) {
        Words2UXBaseActivity activity = getActivity();
        // When getActivity returns null, nothing is shown and the data goes unused.
        if (activity == null) {
            return;
        }

        // This is always the generic dialog, never the event variant. All configuration happens in
        // its constructor, before show.
        GenericRewardDialog genericRewardDialog = new GenericRewardDialog(activity, application, userCenter, data);
        genericRewardDialog.show();
    }
}
