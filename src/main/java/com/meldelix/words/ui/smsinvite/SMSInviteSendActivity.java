/*
 * An activity that hosts the invite-message fragment and finishes with a result. On send it
 * returns RESULT_OK with the message under "send_sms_msg"; on cancel it returns RESULT_CANCELED.
 * It logs tracker events for display, go-back and send.
 */
package com.meldelix.words.ui.smsinvite;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.words.AppStateProvider;
import com.meldelix.words.R;
import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.BaseFragment;

public class SMSInviteSendActivity extends BaseActivity implements FooterItem {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(createContentView());
    
    ToyboxServices.getTracker().trackEvent("flows", "sms_invite", "edit_text", "displayed", null, "1", null);
    
    setUpViews();
  }
  
  @Override
  protected final BaseFragment createFragment() {
    AppStateProvider.prepare();
    return AppStateProvider.createSmsInviteFragment();
  }

  @Override
  public final void onCancel() {
    setResult(RESULT_CANCELED);
    ToyboxServices.getTracker().trackEvent("flows", "sms_invite", "edit_text", "go_back", null, "1", null);
    finish();
  }

  @Override
  public final void onSend(String msg) {
    Intent intent = new Intent();
    // This is the extra key under which the edited message text is handed back in the result
    // intent.
    intent.putExtra("send_sms_msg", msg);
    setResult(RESULT_OK, intent);
    // The message is compared with the same default string that SMSInviteSendView pre-fills, built
    // with the current invite link; any change at all, even whitespace, is logged as "edit".
    ToyboxServices.getTracker().trackEvent("flows", "sms_invite", "edit_text", "send_clicked", (msg.equals(getResources().getString(R.string.txt_sms_invite_default_message_a, StatsItem.getInstance().getInviteLink())) ? "no_edit" : "edit"), "1", null);
    finish();
  }

}
