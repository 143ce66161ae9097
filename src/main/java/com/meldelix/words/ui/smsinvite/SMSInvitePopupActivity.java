/*
 * Hosts the invite popup: it attaches the fragment from AppStateProvider, logs the display and
 * records the popup as shown. The fragment's close and invite actions come back as onIgnore and
 * onAccept, which set RESULT_CANCELED or RESULT_OK and then finish.
 */
package com.meldelix.words.ui.smsinvite;

import android.os.Bundle;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.AppStateProvider;

public class SMSInvitePopupActivity extends BaseActivity implements PopupActionListener
{    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayoutId());

        // The label depends on whether a reward was already redeemed, and the same choice labels
        // all three popup events.
        ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "load_popup", "displayed", StatsItem.getInstance().hasRedeemed() ? "welcome_back" : "incentive", "1", null);

        attachFragment();

        StatsItem.getInstance().markPopupShown();
    }

    /** {@inheritDoc} */
    @Override
    protected final BaseFragment createFragment()
    {
        AppStateProvider.getInstance();
        return AppStateProvider.createSmsInvitePopupFragment(); // create fragment instance for the SMS Invite Popup Fragment
    }
    
    /**
     * A static check callers can run before starting this activity; StatsItem makes the decision.
     */
    public static boolean canShowPopup()
    {
        return StatsItem.getInstance().shouldShowPopup();
    }

    @Override
    public final void onIgnore()
    {
        setResult(RESULT_CANCELED);
        ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "load_popup", "ignored", StatsItem.getInstance().hasRedeemed() ? "welcome_back" : "incentive", "1", null);
        finish();
    }

    @Override
    public final void onAccept()
    {
        ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "load_popup", "clicked", StatsItem.getInstance().hasRedeemed() ? "welcome_back" : "incentive", "1", null);
        setResult(RESULT_OK);
        finish();
    }
}
