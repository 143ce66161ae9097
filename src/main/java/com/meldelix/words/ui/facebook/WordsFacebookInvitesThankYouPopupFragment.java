/*
 * Shows a thank-you popup after Facebook invites, naming the first referred friend and the invite
 * reward, and offers to open a game with that friend. onCreateView reads recipient ids from the
 * arguments and looks them up as friends through the user manager. It then fills the body text and
 * button label from the first friend and wires both buttons. The play button either closes the
 * popup or loads an existing game against that friend. When the load finishes, dataListener opens
 * or signals the game screen and then closes the popup.
 */
package com.meldelix.words.ui.facebook;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.UserDataEvent;
import com.meldelix.wfframework.model.FacebookFriend;
import com.meldelix.wfframework.model.GameCreateResult;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;

import java.util.ArrayList;
import java.util.List;

public class WordsFacebookInvitesThankYouPopupFragment extends BaseFragment
{
    /**
     * Argument key under which callers pass the referred users' ids as a long array.
     */
    public static String recipientsKey = "recipients";
    /**
     * Filled from the recipients argument and passed to getUsers to resolve the friends.
     */
    private final List<Long> selectedIds = new ArrayList<Long>();
    /**
     * Starts empty, so getFirstFriend returns null when no recipients argument was given.
     */
    private List<FacebookFriend> friends = new ArrayList<FacebookFriend>();

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle)
    {
        final View view = inflater.inflate(R.layout.wwf_fb_invites_thanks_for_referring, container, false);
        final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        final Bundle arguments = this.getArguments();
        if (arguments != null && arguments.containsKey(WordsFacebookInvitesThankYouPopupFragment.recipientsKey))
        {
            final long[] longArray = arguments.getLongArray(WordsFacebookInvitesThankYouPopupFragment.recipientsKey);
            for (int i = 0; i < longArray.length; ++i)
            {
                this.selectedIds.add(longArray[i]);
            }
            this.friends = AppContext.getUserManager().getUsers(this.selectedIds);
        }
        final TextView textView = (TextView)view.findViewById(R.id.txt_fb_invites_thank_you_body);
        // An empty name is used when no friend was resolved, for example when the argument is
        // absent or getUsers returns no users.
        final String name = (this.getFirstFriend() != null) ? this.getFirstFriend().getName() : "";
        final String rewardName = WordsConfig.getInviteIncentiveName(true);
        textView.setText(this.getHostContext().getString(R.string.fb_invites_thanks_for_referring_body_format, new Object[] { name, rewardName }));
        final Button button = (Button)view.findViewById(R.id.btn_play_with);
        final String name2 = (this.getFirstFriend() != null) ? this.getFirstFriend().getName() : "";
        button.setText(this.getHostContext().getString(R.string.fb_invites_thanks_for_referring_btn_txt, new Object[] { name2 }));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                tracker.trackEvent("fb_friend_list", "incentivized_fb", "redemption_popup", "clicked");
                final FacebookFriend currentUser = AppContext.getUserManager().getCurrentUser();
                // Without a current user the active game count is treated as zero, so only the
                // friend check can block the load.
                int gameCount;
                if (currentUser == null) {
                    gameCount = 0;
                }
                else {
                    gameCount = AppContext.getGameManager().getActiveGames().size();
                }
                final FacebookFriend firstFriend = WordsFacebookInvitesThankYouPopupFragment.this.getFirstFriend();
                // Example: with a limit of 20 and 20 active games, the popup closes without
                // loading anything.
                if (gameCount >= Config.getMaxGameCreates() || firstFriend == null) {
                    WordsFacebookInvitesThankYouPopupFragment.this.dismissActivity();
                    return;
                }
                // Open the existing game with the referred friend, if there is one
                for (final GameCreateResult gameCreateResult : AppContext.getGameManager().getGames(-1)) {
                    // The first game whose opponent matches wins, and the method returns so that
                    // dataListener, not this handler, closes the popup after the load.
                    if (gameCreateResult.getOpponentId() == firstFriend.getUserId()) {
                        AppContext.getGameManager().loadGame(gameCreateResult.getGameId(), WordsFacebookInvitesThankYouPopupFragment.this.dataListener);
                        return;
                    }
                }
                // No existing game against the friend, so the popup just closes.
                WordsFacebookInvitesThankYouPopupFragment.this.dismissActivity();
            }
        });
        ((Button)view.findViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                tracker.trackEvent("fb_friend_list", "incentivized_fb", "redemption_popup", "ignored");
                WordsFacebookInvitesThankYouPopupFragment.this.dismissActivity();
            }
        });
        return view;
    }

    /**
     * Returns null rather than failing on an empty list; every caller here checks for null.
     */
    protected final FacebookFriend getFirstFriend() {
        if (this.friends.size() > 0) {
            return this.friends.get(0);
        }
        return null;
    }

    final void dismissActivity() {
        // Only finishes a WordsFacebookInvitesPopupActivity host; under any other activity this
        // does nothing and the fragment stays shown.
        if (this.getActivity() instanceof WordsFacebookInvitesPopupActivity) {
            this.getActivity().finish();
        }
    }

    /**
     * Passed to loadGame and runs once the game load succeeds or fails.
     */
    final AppModelCallback<UserDataEvent> dataListener = new AppModelCallback<UserDataEvent>() {
        @Override
        public final void onComplete(final UserDataEvent userDataEvent) {
            // Phones start the game activity from ActivityRouter, while tablets only set result
            // code 2 on the host activity; both paths then close the popup.
            if (!AppContext.isTablet()) {
                WordsFacebookInvitesThankYouPopupFragment.this.startActivity(new Intent(WordsFacebookInvitesThankYouPopupFragment.this.getHostContext(), ActivityRouter.getInstance().getGameActivityClass()));
            }
            else {
                WordsFacebookInvitesThankYouPopupFragment.this.getActivity().setResult(2);
            }
            WordsFacebookInvitesThankYouPopupFragment.this.dismissActivity();
        }

        @Override
        public final void onError(final AppModelErrorCode error, final String message) {
            // Shows a short toast and leaves the popup open.
            Toast.makeText(WordsFacebookInvitesThankYouPopupFragment.this.getHostContext(), message, Toast.LENGTH_SHORT).show();
        }
    };
}
