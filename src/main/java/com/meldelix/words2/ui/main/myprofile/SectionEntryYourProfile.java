/*
 * Shows one user's profile card with name, username, a message line, location and gender, college
 * and avatar, filled from a User by initWithUser. initWithUser paints what the User already holds
 * and starts an asynchronous profile fetch when the profile is missing or a refresh is asked. It
 * also registers for account updates that trigger further fetches. Each fetch result is matched by
 * account id, stored on the User and repainted through initWithUser. The setters consult
 * selfProfile, which starts as true, so setSelfProfile must run before initWithUser for another
 * user's card to show view-only texts; onDestroy drops the update registration.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.ui.common.AvatarViewLoader;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.dialog.AvatarDialog;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class SectionEntryYourProfile extends RelativeLayout {

    /**
     * The user last passed to initWithUser; the avatar dialog needs it and does nothing while it
     * is null.
     */
    User user;
    AvatarDialog avatarDialog;

    private ImageView avatarImage;
    private View avatarOverlay;
    private TextView nameView;
    private TextView usernameView;
    private TextView messageView;
    private TextView locationView;
    private TextView collegeView;
    private TextView avatarLetterView;
    private View editButton;
    private boolean selfProfile = true;
    /**
     * The account id whose update listener is currently registered; it is -1 before any
     * registration.
     */
    protected long lastAccountId = -1;
    TextView avatarHint;
    protected Words2ZLMCManager.UserUpdateListener userUpdateListener;

    public SectionEntryYourProfile(Context context) {
        super(context);
        init(context);
    }

    public SectionEntryYourProfile(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SectionEntryYourProfile(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    protected void init(Context context) {
        // The ids below must exist in this layout; avatarHint starts hidden, and only setAvatar
        // shows it.
        LayoutInflater.from(context).inflate(R.layout.profile_section_entry_yourprofile, this);
        avatarImage = (ImageView) findViewById(R.id.imageview_profile_section_yourprofile_avatar);
        avatarOverlay = findViewById(R.id.view_profile_section_yourprofile_avatar_overlay);
        avatarHint = (TextView)findViewById(R.id.textview_profile_avatar_hint);
        avatarHint.setVisibility(GONE);
        nameView = (TextView) findViewById(R.id.textview_profile_section_yourprofile_name);
        usernameView = (TextView) findViewById(R.id.textview_profile_section_yourprofile_username);
        messageView = (TextView) findViewById(R.id.textview_profile_section_yourprofile_message);
        locationView = (TextView) findViewById(R.id.textview_profile_section_yourprofile_location);
        collegeView = (TextView) findViewById(R.id.textview_profile_section_yourprofile_college);
        avatarLetterView = (TextView) findViewById(R.id.textview_profile_section_yourmoves_avatar_letter);
        editButton = findViewById(R.id.imageview_profile_section_edit);
    }

    public void setAvatar(User user) {
        // For the own profile the hint stays visible while the image loads and is hidden only on
        // completion; it stays visible on failure or cancellation.
        if (selfProfile) {
            avatarHint.setVisibility(VISIBLE);
        }
        new AvatarViewLoader(user.getProfilePictureURL(), avatarImage, R.drawable.icon_default_90,
                avatarLetterView, user.getTileDisplayLetterForProfile(), Words2UXMetrics.icon90Width, Words2UXMetrics.icon90Height)
                .setCallback(new AvatarViewLoader.AvatarViewLoaderCallback() {
                    @Override
                    public void onComplete() {
                        avatarHint.setVisibility(GONE);
                    }

                    @Override
                    public void onFailed() {
                    }

                    @Override
                    public void onCancelled() {
                    }
                })
                .load();
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setUsername(String username) {
        usernameView.setText(username);
    }

    public void setMessage(String message) {
        // A null message hides the line but keeps its space. initWithUser later overrides this
        // visibility based on the college text.
        if (message != null) {
            messageView.setText(message);
            messageView.setVisibility(VISIBLE);
        } else {
            messageView.setVisibility(INVISIBLE);
        }
    }

    public void setLocationGender(String location, String gender) {
        // On the own profile each empty part becomes an add prompt; for example, location "Austin"
        // with no gender gives "Austin | " followed by the add-gender text. On another user's
        // profile a missing part shows the unknown text, and with both parts missing the whole
        // line is just that text.
        if (selfProfile || !TextUtils.isEmpty(location) || !TextUtils.isEmpty(gender)) {
            locationView.setText(new StringBuilder().append(TextUtils.isEmpty(location) ?
                                         getResources().getString(selfProfile? R.string.profile_add_location : R.string.profile_unknown) : location)
                                         .append(" | ")
                                         .append(TextUtils.isEmpty(gender) ?
                                                 getResources().getString(selfProfile? R.string.profile_add_gender : R.string.profile_unknown): gender)
                                         );
        } else {
            locationView.setText(getResources().getString(R.string.profile_unknown));
        }
    }

    public void setCollege(String college) {
        // An empty college on another user's card hides the line and clears its text, which makes
        // initWithUser show the message line instead. The own card shows an add prompt.
        if (TextUtils.isEmpty(college)) {
            if (isSelfProfile()) {
                collegeView.setVisibility(VISIBLE);
                collegeView.setText(R.string.profile_add_college);
            } else {
                collegeView.setVisibility(View.GONE);
                collegeView.setText("");
            }
        } else {
            collegeView.setVisibility(VISIBLE);
            collegeView.setText(college);
        }
    }

    public void setSelfProfile(boolean self, View.OnClickListener onClickListener) {
        // On the own profile the whole card takes the given listener, if any, and the edit button
        // shows. On another user's profile only the avatar overlay reacts, opening an AvatarDialog
        // for the stored user unless one from this view is already showing.
        if (self) {
            selfProfile = true;
            if (onClickListener != null) {
                setOnClickListener(onClickListener);
            }
            editButton.setVisibility(View.VISIBLE);
        } else {
            selfProfile = false;
            editButton.setVisibility(View.GONE);
            avatarOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (user != null &&
                            (avatarDialog == null || !avatarDialog.isShowing())) {
                        avatarDialog = new AvatarDialog(getContext(), user);
                        avatarDialog.show();
                    }
                }
            });
        }
    }

    public boolean isSelfProfile() {
        return selfProfile;
    }

    public void initWithUser(final User user, boolean refresh) {
        // The fetch is asynchronous, so the fields below are filled from whatever the User holds
        // now and filled again when the fetch callback calls initWithUser.
        if (user.getProfile() == null || refresh) {
            fetchProfile(user, refresh);
        }

        this.user = user;

        setAvatar(user);

        setName(user.getDisplayName());

        setUsername(user.getUsername());
        setMessage(user.getJoinedMeldelix());
        String userCollege = user.getCollege();
        setCollege(userCollege);
        String gender = user.getGender();
        // Empty gender is passed as null; setLocationGender treats null and empty the same.
        setLocationGender(user.getLocation(), TextUtils.isEmpty(gender)? null : gender);

        // Registers again only when the account changes. The old listener is removed under the old
        // id before the new one is added, so repeated calls for the same user keep one
        // registration. Each update fetches without refresh, for the user object captured here.
        if (user.hasMeldelixAccountId() && lastAccountId != user.getMeldelixAccountId()) {

            if (userUpdateListener != null) {
                Words2Application.getInstance().getZLMCManager().unregisterForUserUpdates(getContext(), lastAccountId, userUpdateListener);
            }
            lastAccountId = user.getMeldelixAccountId();

            userUpdateListener = new Words2ZLMCManager.UserUpdateListener() {
                @Override
                public void onUserUpdated() {
                    fetchProfile(user, false);
                }
            };

            Words2Application.getInstance().getZLMCManager().registerForUserUpdates(getContext(), lastAccountId, userUpdateListener);
        }
        // The message line's final visibility depends only on the college text: shown when the
        // college line is empty, hidden otherwise, whatever setMessage did.
        messageView.setVisibility(TextUtils.isEmpty(collegeView.getText().toString()) ? VISIBLE : GONE);
    }

    protected void fetchProfile(final User user, final boolean refresh) {
        Utils.fetchProfile(user, refresh, new ProfileFetchAsyncTask.IProfileDataConsumer() {
            @Override
            public void onProfileUpdate(List<Profile> list) {
                // Only the profile whose zid, parsed as a number, equals the user's account id is
                // used. A non-numeric zid is reported through caughtException, and the loop moves
                // on.
                for (Profile p : list) {
                    try {
                        if (Long.parseLong(p.getZid()) == user.getMeldelixAccountId()) {
                            user.setProfile(p);
                            // Repaints with refresh false; since the profile is now set,
                            // initWithUser starts no new fetch, which prevents an endless fetch
                            // cycle.
                            initWithUser(user, false);

                            if (Words2Config.isProfileNamePopulateEnabled()) {
                                try {
                                    // Applies only to the signed-in user's own User object,
                                    // compared by reference, and only while Toybox's Facebook
                                    // manager reports a valid session. When the profile has
                                    // neither a first nor a last name, the current Facebook user's
                                    // names are written to it, with the callback on the UI thread.
                                    // A UserNotFoundException from the lookup is reported, not
                                    // thrown.
                                    if (user == Words2Application.getInstance().getUserCenter().getUser() && Toybox.getFacebookManager().isSessionValid()) {
                                        // if there is no first or last name
                                        Profile currentUserProfile = user.getProfile();
                                        if (TextUtils.isEmpty(currentUserProfile.getFirstName()) &&
                                                TextUtils.isEmpty(currentUserProfile.getLastName())) {
                                            // grab the first and last name from FB
                                            ProfilesController.getInstance().setProfileInfo(SNID.GamesWithFriends, currentUserProfile.getZid(),
                                                    new ProfilesDefs.ProfileField[]{ProfilesDefs.ProfileField.FirstName, ProfilesDefs.ProfileField.LastName},
                                                    new Object[]{Toybox.getFacebookManager().getCurrentFacebookUser().getFirstName(),
                                                                 Toybox.getFacebookManager().getCurrentFacebookUser().getLastName()},
                                                    false, null, ThreadMode.BackgroundThreadCallbackToUIThread
                                            );
                                        }
                                    }
                                } catch (UserNotFoundException e){
                                    Words2Application.getInstance().caughtException(e);
                                }
                            }
                        }
                    } catch (NumberFormatException nfe) {
                        Words2Application.getInstance().caughtException(nfe);
                    }
                }
            }
        });
    }

    public void onDestroy() {
        // Unregisters under lastAccountId, the id the current listener was registered with.
        if (userUpdateListener != null) {
            Words2Application.getInstance().getZLMCManager().unregisterForUserUpdates(getContext(), lastAccountId, userUpdateListener);
        }
    }
}
