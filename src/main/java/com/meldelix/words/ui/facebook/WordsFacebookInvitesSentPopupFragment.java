/*
 * Popup confirming how many Facebook invites were sent and naming the reward currency. It hides
 * the shared layout's "no thanks" button, and its own close button logs the count and finishes a
 * popup activity host.
 */
package com.meldelix.words.ui.facebook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;

public class WordsFacebookInvitesSentPopupFragment extends BaseFragment {
    /**
     * Key for the invite count that callers put into this fragment's arguments.
     */
    public static String numInvitesSentKey = "num_invites_sent";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
        // A missing count reads as 0.
        final int inviteCount = getArguments().getInt(numInvitesSentKey, 0);

        View v = inflater.inflate(R.layout.wwf_fb_invites_sent_popup, parent, false);

        TextView title = (TextView) v.findViewById(R.id.txt_fb_invites_sent_title);
        // The count picks the plural form and also fills it in. For example, 3 gives the "other"
        // invites phrase with 3 inside, which is then wrapped by the title format.
        title.setText(getHostContext().getString(R.string.fb_invites_sent_popup_title_format,
                getHostContext().getResources().getQuantityString(R.plurals.fb_invites_invite, inviteCount, inviteCount)));

        TextView body = (TextView) v.findViewById(R.id.txt_fb_invites_sent_body);
        // Always asks for the plural reward name, whatever the count.
        final String coins = WordsConfig.getInviteIncentiveName(true);
        body.setText(getHostContext().getString(R.string.fb_invites_sent_popup_body_format, coins));

        int incentiveIcon = WordsConfig.getInviteIncentiveIconResId();
        ((ImageView)v.findViewById(R.id.img_incentive_icon)).setImageResource(incentiveIcon);

        // Hide unnecessary default UI
        Button noThanks = ((Button)v.findViewById(R.id.btn_close));
        // This layout's own close button below takes over the closing role.
        noThanks.setVisibility(View.GONE);

        Button close = (Button)v.findViewById(R.id.btn_fb_invites_sent_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The invite count is logged as the event value.
                AnalyticsTracker.getInstance().logEventWithValue("fb_friend_list", "incentivized_fb", "invites_sent_popup", "clicked", inviteCount);
                if (getActivity() instanceof WordsFacebookInvitesPopupActivity) {
                    getActivity().finish();
                }
            }
        });

        return v;
    }
}
