/*
 * Sends a Facebook game invite to a single friend, using that friend's invite token. The outcome
 * is tracked as a create-game invite flow, and on success a confirmation toast is shown. If the
 * activity is gone or the friend has no token, nothing is sent.
 */
package com.meldelix.words2.facebook.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FacebookInviteFriendNavigator extends BaseNavigator<FacebookFriend> {

    /**
     * Injected with the activity. It performs the actual invite request.
     */
    private final FacebookManager facebookManager;

    @Inject
    public FacebookInviteFriendNavigator(Words2UXBaseActivity activity, FacebookManager facebookManager) {
        super(activity);
        this.facebookManager = facebookManager;
    }

    @Override
    public void execute(FacebookFriend facebookFriend) {
        final Activity activity = getActivity();

        // If no activity is available, the method returns before any listener is created or
        // request sent.
        if (activity == null) {
            return;
        }

        FacebookListener listener = new FacebookListener() {
            @Override
            public final void onSuccess() {
                // The activity is looked up again because the callback may arrive after the
                // activity has gone. A null activity then skips both the tracking and the toast.
                final Activity activity = getActivity();
                if (activity != null) {
                    Words2ZTrackHelper.getInstance().countFlowsCreateGame("invite", "result", "success", "facebook", null, null);
                    // The toast is posted to the UI thread because the thread on which the
                    // callback runs is not fixed here.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, R.string.facebook_contact_list_user_facebook_invite_success, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public final void onFailure() {
                // A failure is tracked even when the activity is gone. No message is shown.
                Words2ZTrackHelper.getInstance().countFlowsCreateGame("invite", "result", "fail", "facebook", null, null);
            }
        };

        String token = facebookFriend.getInviteToken();
        // A null or empty token means the friend is not invitable. No request is made and the
        // listener is never called.
        if (!TextUtils.isEmpty(token)) {
            List<String> invites = new ArrayList<>();
            invites.add(token);
            // The app name is used as the request title and is also formatted into the invite
            // message template.
            facebookManager.inviteFriends(getActivity(), invites, Words2Application.getInstance().getApplicationName(), String.format(activity.getString(R.string.invite_FB_message), Words2Application.getInstance().getApplicationName()), listener);
        }
    }
}
