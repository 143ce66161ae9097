/*
 * Shows a confirmation after invites are sent. The title holds a pluralized invite count taken
 * from the num_invites_sent argument, and the body is built from a plural meter-name string. The
 * standard close button is hidden, and the second close button logs the count with the click
 * before finishing the popup activity.
 */
package com.meldelix.words.ui.tango;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words.R;
import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.ui.base.BaseFragment;

public class WordsTangoInvitesSentPopupFragment
  extends BaseFragment
{
  /**
   * Argument key for the sent count; onCreateView uses 0 when it is absent.
   */
  public static String KEY_NUM_INVITES_SENT = "num_invites_sent";

  private void closePopup()
  {
    if (getActivity() instanceof WordsTangoInvitesPopupActivity) {
      getActivity().finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.wwf_fb_invites_sent_popup, container, false);
    // getArguments is non-null when hosted by WordsTangoInvitesPopupActivity, which always sets a
    // bundle. getQuantityString picks the plural form for the count (in English, 1 uses the one
    // form and 5 the other form), and that phrase fills the title format.
    final int numInvitesSent = getArguments().getInt(KEY_NUM_INVITES_SENT, 0);
    ((TextView)view.findViewById(R.id.txt_fb_invites_sent_title)).setText(getHostContext().getString(R.string.fb_invites_sent_popup_title_format, new Object[] { getHostContext().getResources().getQuantityString(R.plurals.fb_invites_invite, numInvitesSent, new Object[] { Integer.valueOf(numInvitesSent) }) }));
    TextView bodyText = (TextView)view.findViewById(R.id.txt_fb_invites_sent_body);
    String str = getHostContext().getString(R.string.tango_invites_word_o_meter_name_plural);
    bodyText.setText(getHostContext().getString(R.string.fb_invites_sent_popup_body_format, new Object[] { str }));
    ((ImageView)view.findViewById(R.id.img_incentive_icon)).setImageResource(R.drawable.wwf_wom_cell);
    ((Button)view.findViewById(R.id.btn_close)).setVisibility(View.GONE);
    ((Button)view.findViewById(R.id.btn_fb_invites_sent_close)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View clickedView)
      {
        // numInvitesSent is final so the listener can capture it; the same count is sent as the
        // event's value.
        AnalyticsTracker.getInstance().trackEventWithValue("tango_friend_list", "incentivized_fb", "invites_sent_popup", "clicked", numInvitesSent);
        closePopup();
      }
    });
    return view;
  }
}
