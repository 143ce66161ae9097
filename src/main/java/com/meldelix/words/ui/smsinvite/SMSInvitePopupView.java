/*
 * A popup view with a close button and an invite button, both of which forward to a
 * StoreSuccessHost supplied from outside. When it is built, it picks one of two layouts depending
 * on whether StatsItem reports incentives as disabled. In the incentive case it then fills in the
 * title and description with the incentive count and the reward text. setSuccessHost must be
 * called before either button is clicked, because both click handlers call the host without a null
 * check.
 */
package com.meldelix.words.ui.smsinvite;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;

public class SMSInvitePopupView extends RelativeLayout {
  public SMSInvitePopupView(Context context) {
    super(context);
    initView();
  }
  
  public SMSInvitePopupView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }
  
  public SMSInvitePopupView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }
  
  private void initView() {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    // Incentives disabled gives the plain layout; otherwise the incentive layout is used, and the
    // block below fills in its text.
    inflater.inflate(StatsItem.getInstance().isIncentiveDisabled() ? R.layout.wwf_sms_invite_popup : R.layout.wwf_sms_invite_popup_incentive, this);
    
    // closeListener and inviteListener are field initializers, and Java runs those after the super
    // constructor and before this constructor body, so both are non-null when initView attaches
    // them here.
    closeButton = (Button) findViewById(R.id.default_close_button);
    closeButton.setOnClickListener(closeListener);

    inviteButton = (Button) findViewById(R.id.sms_popup_invite_button);
    inviteButton.setOnClickListener(inviteListener);
    
    if (!StatsItem.getInstance().isIncentiveDisabled()) {
      int incentiveCount = StatsItem.getInstance().getIncentiveCount();
      TextView tv = (TextView) findViewById(R.id.sms_invite_popup_description_text);
      Resources res = getResources();
      // When force-all invites is on, a different description string is used with the same format
      // arguments.
      int resid = WordsConfig.isForceAllInvites() ? R.string.txt_sms_invite_popup_description_text_incentive_forceall : R.string.txt_sms_invite_popup_description_text_incentive;
      // The format arguments are the count, a noun phrase and the reward text; a count of 1 gives
      // "friend", and a count of 3 gives "different friends".
      tv.setText(res.getString(resid, incentiveCount, incentiveCount == 1 ? "friend" : "different friends", StatsItem.getInstance().getRewardText()));
      
      tv = (TextView) findViewById(R.id.sms_invite_popup_title_text);
      res = getResources();
      tv.setText(res.getString(R.string.txt_sms_invite_popup_heading_incentive, StatsItem.getInstance().getRewardText()));
    }
  }
  
  public final void setSuccessHost(StoreSuccessHost h) {
    this.successHost = h;
  }
  
  public final StoreSuccessHost getSuccessHost() {
    return this.successHost;
  }
  
  public final void setCallback(PopupCallback callback) {
    this.callback = callback;
  }
  
  private PopupCallback callback;
  private StoreSuccessHost successHost;
  private Button closeButton;
  private Button inviteButton;
  
  private OnClickListener closeListener = new OnClickListener() {
    public final void onClick(View v) {
      // This throws if no success host has been set yet.
      getSuccessHost().onClose();
    }
  };
  
  private OnClickListener inviteListener = new OnClickListener() {
    public final void onClick(View v) {
      getSuccessHost().onInvite();
    }
  };
}
