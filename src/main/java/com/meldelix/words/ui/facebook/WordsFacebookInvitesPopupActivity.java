/*
 * Activity that shows one of three Facebook invite popups chosen by an integer intent extra,
 * handing along an optional argument bundle.
 */
package com.meldelix.words.ui.facebook;

import android.os.Bundle;

import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.base.FragmentHostActivity;

public class WordsFacebookInvitesPopupActivity extends FragmentHostActivity {
    private PopupType popupType;
    private Bundle params;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null; createFragment then gives the fragment an empty bundle.
        this.params = getIntent().getBundleExtra("params_key");

        int ordinal = getIntent().getIntExtra("popup_type", 0);
        // A missing extra selects ordinal 0. An ordinal outside PopupType's range throws
        // ArrayIndexOutOfBoundsException here.
        this.popupType = PopupType.values()[ordinal];

        showFragment();
    }

    @Override
    protected final BaseFragment createFragment() {
        Bundle b = new Bundle();
        // Copied into a fresh bundle rather than handed over as is.
        if (this.params != null) {
            b.putAll(this.params);
        }

        BaseFragment fragment;

        // The two named types each log a displayed event before creating their fragment. Any other
        // value gets the incentive popup without a log.
        switch (popupType) {
            case InvitesSent:
                AnalyticsTracker.getInstance().logEvent("fb_friend_list", "incentivized_fb", "invites_sent_popup", "displayed");
                fragment = new WordsFacebookInvitesSentPopupFragment();
                break;
            case ThanksForReferring:
                AnalyticsTracker.getInstance().logEvent("fb_friend_list", "incentivized_fb", "redemption_popup", "displayed");
                fragment = new WordsFacebookInvitesThankYouPopupFragment();
                break;
            default:
                fragment = new WordsFacebookInvitesIncentivePopupFragment();
                break;
        }

        fragment.setArguments(b);
        return fragment;
    }
}
