/*
 * A view for editing the invite SMS before it is sent. It inflates a force-all or a normal layout
 * and pre-fills the message with the default text, which includes the invite link. It keeps OK
 * disabled while the message is empty, and its OK and cancel buttons forward to the StatsProvider
 * set through setProvider, which must happen before any click. setContactNames builds the
 * description, either as a count (force-all) or as a short list of names.
 */
package com.meldelix.words.ui.smsinvite;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;

public class SMSInviteSendView extends RelativeLayout {
  public SMSInviteSendView(Context context) {
    super(context);
    initViews();
  }
  
  public SMSInviteSendView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }
  
  public SMSInviteSendView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  private void initViews() {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    inflater.inflate(WordsConfig.isForceAllInvites() ? R.layout.wwf_sms_invite_send_force_all : R.layout.wwf_sms_invite_send, this);
    
    descriptionText = (TextView)findViewById(R.id.sms_invite_send_description_text);
    
    messageEdit = (EditText) findViewById(R.id.edit_msg);
    // SMSInviteSendActivity compares the sent text with this same string to tell an edited message
    // from an unedited one.
    messageEdit.setText(getResources().getString(R.string.txt_sms_invite_default_message_a, StatsItem.getInstance().getInviteLink()));
    
    okButton = (Button)findViewById(R.id.button_ok);
    // okListener and cancelListener are field initializers, which have already run by the time the
    // constructor body calls initViews.
    okButton.setOnClickListener(okListener);
    
    cancelButton = (Button)findViewById(R.id.button_cancel);
    cancelButton.setOnClickListener(cancelListener);
    
    // The watcher is added after setText, so the pre-fill does not trigger it; OK keeps whatever
    // enabled state the layout gives it until the first edit.
    messageEdit.addTextChangedListener(messageWatcher);
  }
  
  private TextWatcher messageWatcher = new TextWatcher() {
    public void afterTextChanged(Editable s) {}

    public void beforeTextChanged(CharSequence s, int start, int count, int after){}

    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Only a fully empty message disables OK; text made up of nothing but spaces still enables
      // it.
      if (s.toString().equals("")) {
        okButton.setEnabled(false);
      }
      else {
        okButton.setEnabled(true);
      }
    }
  };
  
  public final void setContactNames(String[] contactNames) {
    if (WordsConfig.isForceAllInvites()) {
      // In force-all mode the selected count is stored on StatsItem, and the description shows
      // that count, with the redeem text appended when incentives are enabled.
      StatsItem.getInstance().setSelectedCount(contactNames.length);
      
      StringBuilder sb = new StringBuilder(getResources().getString(R.string.txt_sms_invite_send_description_forceall, contactNames.length));
    
      if (!StatsItem.getInstance().isIncentiveDisabled()) {
        sb.append(getResources().getString(R.string.txt_sms_invite_send_description_forceall_redeemtext, StatsItem.getInstance().getRewardText()));
      }
    
      descriptionText.setText(sb.toString());
    } else {
      StringBuilder sb = new StringBuilder();
      // At most three names are listed, and the rest are summarized as a count. For example,
      // ["A","B"] gives "A and B.", ["A","B","C"] gives "A, B and C.", five names give "A, B, C"
      // plus the and-more text for 2 and then ".", and an empty array gives just ".".
      int maxNames = (contactNames.length < 3 ? contactNames.length : 3);
      int remaining = contactNames.length - maxNames;
      for (int i = 0; i < maxNames; i++) {
        sb.append(contactNames[i]);
        // " and " goes before the last name only when every name fits; with overflow, the names
        // are joined by commas instead.
        if (i == maxNames - 2 && remaining == 0) {
          sb.append(" and ");
        } else if (i == maxNames - 1) {
          // pass
        } else {
          sb.append(", ");
        }
      }
      if (remaining > 0) {
        sb.append(" ").append(getResources().getString(R.string.txt_sms_invite_send_description_text_and_more, remaining));
      }
      String inviteText = sb.append(".").toString();
      descriptionText.setText(getResources().getString(R.string.txt_sms_invite_send_description_text, inviteText));
    }
  }

  public final void showRandomSearch(int numFriends) {
    // The random-search wrapper takes the place of the description text, and the title shows the
    // number of friends.
    findViewById(R.id.random_search_wrapper).setVisibility(View.VISIBLE);
    descriptionText.setVisibility(View.GONE);
    TextView tv = (TextView)findViewById(R.id.sms_invite_popup_title_text);
    tv.setText(getResources().getString(R.string.txt_sms_invite_button_forceall_randomsearch, numFriends));
  }
  
  public final void setProvider(StatsProvider provider) {
    this.provider = provider;
  }
  
  public final StatsProvider getProvider() {
    return this.provider;
  }
  
  public final void setItemType(StatsItemType itemType) {
    this.itemType = itemType;
  }

  private TextView descriptionText;
  private StatsItemType itemType;
  private StatsProvider provider;
  EditText messageEdit;
  Button okButton;
  private Button cancelButton;
  
  private OnClickListener closeListener = new OnClickListener() {
    public final void onClick(View v) {
      getProvider().onCancel();
    }
  };

  private OnClickListener okListener = new OnClickListener() {
    public final void onClick(View v) {
      // The text sent is whatever is in the edit box when OK is clicked; getProvider must be
      // non-null by then.
      getProvider().onSend(messageEdit.getText().toString());
    }
  };
  
  private OnClickListener cancelListener = new OnClickListener() {
    public final void onClick(View v) {
      getProvider().onCancel();
    }
  };
}
