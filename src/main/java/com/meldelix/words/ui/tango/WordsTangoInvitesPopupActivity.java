/*
 * Hosts one of three invite popups, chosen by the integer popup_type extra read as a PopupType
 * ordinal. The optional params_key bundle is handed to the chosen fragment as its arguments.
 * onCreate stores both extras before calling loadFragment, and createFragment reads those fields.
 */
package com.meldelix.words.ui.tango;

import android.os.Bundle;

import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.base.FragmentHostActivity;

public class WordsTangoInvitesPopupActivity extends FragmentHostActivity
{
  private PopupType popupType;
  private Bundle params;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.params = getIntent().getBundleExtra("params_key");
    int popupTypeOrdinal = getIntent().getIntExtra("popup_type", 0);
    // A missing extra defaults to ordinal 0; an ordinal outside the enum's range throws
    // ArrayIndexOutOfBoundsException.
    this.popupType = PopupType.values()[popupTypeOrdinal];
    loadFragment();
  }

  @Override
  protected final BaseFragment createFragment()
  {
    Bundle localBundle = new Bundle();
    // The params are copied into a fresh bundle, so a missing params extra still gives the
    // fragment a non-null, empty argument bundle.
    if (this.params != null) {
      localBundle.putAll(this.params);
    }
    BaseFragment fragment;
    switch (this.popupType)
    {
    case InvitesSent:
      AnalyticsTracker.getInstance().trackEvent("tango_friend_list", "incentivized_fb", "invites_sent_popup", "displayed");
      fragment = new WordsTangoInvitesSentPopupFragment();
      break;
    case ThanksForReferring:
      AnalyticsTracker.getInstance().trackEvent("tango_friend_list", "incentivized_fb", "redemption_popup", "displayed");
      fragment = new WordsTangoInvitesThankYouPopupFragment();
      break;
    // Any other type falls through to the incentive popup, which logs no displayed event here.
    default:
      fragment = new WordsTangoInvitesIncentivePopupFragment();
      break;
    }
    fragment.setArguments(localBundle);
    return fragment;
  }
}
