/*
 * A fragment that inflates the send layout and registers itself as the send view's item type and
 * provider, so the view's OK and cancel clicks come back here. It reads the selected contact
 * names, the numbers and a random-search flag from the hosting activity's intent extras. It then
 * forwards send and cancel to the host, cast to FooterItem.
 */
package com.meldelix.words.ui.smsinvite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;
import com.meldelix.wfframework.ui.base.BaseFragment;

public class SMSInviteSendFragment extends BaseFragment implements StatsItemType, StatsProvider {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.wwf_sms_invite_send_fragment, container, false);
    this.sendView = (SMSInviteSendView)view.findViewById(R.id.sms_invite_send_view);
    this.sendView.setItemType(this);
    this.sendView.setProvider(this);
    
    // The intent must carry extras and a non-null names array, because setContactNames reads
    // contactNames.length.
    this.contactNames = getActivity().getIntent().getExtras().getStringArray("selected_contact_names");
    this.contactNumbers = getActivity().getIntent().getExtras().getStringArray("selected_contact_numbers");
    this.randomSearch = getActivity().getIntent().getExtras().getBoolean("is_random_search", false);
    this.sendView.setContactNames(contactNames);
    // The random-search banner is shown only when the intent flag and force-all invites are both
    // set; it replaces the description that setContactNames just filled in.
    if (randomSearch && WordsConfig.isForceAllInvites()) {
      this.sendView.showRandomSearch(contactNames.length);
    }
    
    return view;
  }
  
  private boolean randomSearch;
  private String[] contactNames;
  private String[] contactNumbers;
  private SMSInviteSendView sendView;
  
  @Override
  public final void onCancel() {
    // Cancel is silently skipped when no host is attached; onSend below casts and calls without
    // that check, so it needs a host.
    if ((FooterItem) getHost() != null) ((FooterItem) getHost()).onCancel();
  }

  @Override
  public final void onSend(String msg) {
    ((FooterItem) getHost()).onSend(msg);
  }

}
