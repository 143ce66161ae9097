/*
 * Opens the Helpshift support UI on the current activity, showing either a conversation or the FAQ
 * list. Before that, it starts push-token registration, attaches the cached user metadata and sets
 * the SDK language to the device language.
 */
package com.meldelix.words2.helpshift.ui;

import com.helpshift.Core;
import com.helpshift.support.ApiConfig;
import com.helpshift.support.Support;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;

import java.util.Locale;

import javax.inject.Inject;

public class HelpNavigator extends BaseNavigator<Boolean> {

    private HelpshiftManager helpshiftManager;


    @Inject
    public HelpNavigator(final Words2UXBaseActivity activity,
                         final HelpshiftManager helpshiftManager) {
        super(activity);
        this.helpshiftManager = helpshiftManager;
    }

    @Override
    public void execute(final Boolean showConversation) {
        Words2UXBaseActivity activity = getActivity();
        // With no activity, neither registration nor any UI call happens.
        if (activity != null) {
            helpshiftManager.startHelpShift();

            ApiConfig.Builder builder = new ApiConfig.Builder().setCustomMetadata(helpshiftManager.getMetaData());

            //Below method invoked to set Helpshift language to the device language
            Core.setSDKLanguage(Locale.getDefault().getLanguage());

            // An email is required before a conversation can be sent. showConversation picks a
            // conversation over FAQs; because it is a Boolean, a null value throws when it is
            // unboxed here.
            builder.setRequireEmail(true);
            if (showConversation) {
                Support.showConversation(activity, builder.build());
            } else {
                Support.showFAQs(activity, builder.build());
            }
        }
    }
}
