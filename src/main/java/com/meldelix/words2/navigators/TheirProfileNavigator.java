/*
 * Opens another player's profile screen. execute() proceeds only when the activity is alive and
 * Words2Config allows showing that user's profile. It loads the user, stops if that user is the
 * current one, and otherwise starts W2UXTheirProfileActivity with the game and user ids as extras.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.theirprofile.ui.W2UXTheirProfileActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class TheirProfileNavigator extends BaseNavigator<TheirProfileData> {

    @Inject
    public TheirProfileNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }


    @Override
    public void execute(TheirProfileData data) {

        Activity activity = getActivity();
        if (activity != null) {
            if (Words2Config.canShowProfile(data.userId())) {
                try {
                    // getUser can throw UserNotFoundException; the catch below only prints the
                    // stack trace, so an unknown id opens nothing.
                    User user = Words2Application.getInstance().getUserCenter().getUser(data.userId());
                    // Ensure we don't accidentally open up your own profile.
                    if (user != null && user.getUserId() != Words2Application.getInstance().getUserCenter().getUserId()) {
                        Intent intent = new Intent(activity, W2UXTheirProfileActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The extras keys GAME_ID and USER_ID carry the ids as longs.
                        intent.putExtra("GAME_ID", data.gameId());
                        intent.putExtra("USER_ID", data.userId());
                        activity.startActivity(intent);
                        // The profile slides up from the bottom while the current screen holds
                        // still.
                        activity.overridePendingTransition(R.anim.pull_up_from_bottom, R.anim.hold);
                    }
                } catch (UserNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
