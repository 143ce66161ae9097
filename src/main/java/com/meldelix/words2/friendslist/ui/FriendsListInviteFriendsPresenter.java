/*
 * Presenter for a friends-list cell that offers a Facebook connect action, built by Dagger from
 * the activity, tracking helper, Facebook manager and an upper-case flag. onFacebookConnectClicked
 * leads to attachFacebook, which lazily creates an AuthWidgetFacebookAttachButton, registers this
 * presenter as its listener and fires its click. The button reports back through the
 * FacebookButtonListener callbacks, which either log tracking events or switch the cell title
 * between the connect and attaching strings and refresh the cell. Wherever the title is set, it is
 * upper-cased when upperCase is true.
 */
package com.meldelix.words2.friendslist.ui;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;

public class FriendsListInviteFriendsPresenter extends RecyclerViewPresenter<Void> implements AuthWidgetFacebookAttachButton.FacebookButtonListener, FriendsListInviteFriendsViewHolder.Presenter {
    /**
     * Created on the first attach and reused afterwards; the listener and tracking labels are set
     * again on every attach, but the button object stays the same.
     */
    private AuthWidgetFacebookAttachButton facebookAttachButton;
    /**
     * Held weakly so the presenter does not keep the activity alive; get returns null once the
     * activity has been collected.
     */
    private WeakReference<Words2UXBaseActivity> activityRef;
    private FacebookManager facebookManager;
    /**
     * When true, every title passes through toUpperCase, which uses the default locale, so for
     * example "abc" becomes "ABC".
     */
    private boolean upperCase;
    /**
     * Tracking label sent with the Facebook click event; it stays null until setSource is called.
     */
    @Nullable
    private String source;
    private Words2ZTrackHelper trackHelper;

    @Inject
    public FriendsListInviteFriendsPresenter(Words2UXBaseActivity activity, Words2ZTrackHelper trackHelper, FacebookManager facebookManager, @Named("facebook_connect_presenter_upper_case") boolean upperCase) {
        super(FriendsListInviteFriendsViewHolder.class);
        this.upperCase = upperCase;
        this.activityRef = new WeakReference<>(activity);
        // The first title is the connect string, the same one that onFacebookCancel and
        // onFacebookDisconnected restore.
        this.mTitle = Words2Application.getInstance().getString(R.string.settings_connect_facebook);
        if (this.upperCase) {
            this.mTitle = this.mTitle.toUpperCase();
        }
        this.trackHelper = trackHelper;
        this.facebookManager = facebookManager;
    }

    @Override
    public void onFacebookConnectClicked() {
        attachFacebook();
    }

    @Override
    public String getTitle() {
        return this.mTitle;
    }

    @Override
    public boolean shouldShowFacebookConnect() {
        // The connect option shows only while the Facebook manager reports no valid session.
        return !this.facebookManager.isSessionValid();
    }

    private void attachFacebook() {
        // The activity is read from the weak reference only here, on first creation; later
        // attaches reuse the button built with that activity.
        if (this.facebookAttachButton == null) {
            this.facebookAttachButton = new AuthWidgetFacebookAttachButton(this.activityRef.get());
        }
        this.facebookAttachButton.setZTrackScreen("create_game");
        this.facebookAttachButton.setZTrackType("create_game_button");
        this.facebookAttachButton.setOnFinishListener(this);
        // A null view is passed because the click is fired from code rather than from a tap on a
        // view.
        this.facebookAttachButton.onClick(null);
    }

    @Override
    public void onFacebookClick(boolean secondaryClickedOn, boolean primaryClickedOn) {
        // Counts the click with this presenter's source, which may still be null if setSource was
        // never called.
        this.trackHelper.countFlowsCreateGame("friends", "invite", "find_facebook_friends", "clicked", this.source);
    }

    @Override
    public void onFacebookInitialConnect() {
        // Shows the attaching string while the connection is in progress; mTitle is set before
        // updateCellSafe so that call sees the new text.
        this.mTitle = Words2Application.getInstance().getString(R.string.auth_attaching);
        if (this.upperCase) {
            this.mTitle = this.mTitle.toUpperCase();
        }
        updateCellSafe();
    }

    @Override
    public void onFacebookAttached() {
        // Success is tracked as a connect-upsell event and leaves the title unchanged, unlike
        // cancel and disconnect, which restore the connect string.
        this.trackHelper.countFTUEv3("connect_upsell_button", "succeeded", "facebook", null, null, null);
    }

    @Override
    public void onFacebookCancel() {
        this.mTitle = Words2Application.getInstance().getString(R.string.settings_connect_facebook);
        if (this.upperCase) {
            this.mTitle = this.mTitle.toUpperCase();
        }
        updateCellSafe();
    }

    @Override
    public void onFacebookDisconnected() {
        this.mTitle = Words2Application.getInstance().getString(R.string.settings_connect_facebook);
        if (this.upperCase) {
            this.mTitle = this.mTitle.toUpperCase();
        }
        updateCellSafe();
    }

    @Override
    public Activity getActivity() {
        // May return null once the activity has been collected, since only a weak reference is
        // kept.
        return this.activityRef.get();
    }

    @Override
    public boolean offerImportFriends() {
        // Together with offerFBDisconnect, fixed at false, so this presenter offers neither friend
        // import nor Facebook disconnect.
        return false;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public boolean offerFBDisconnect() {
        return false;
    }

    @Override
    public void onFacebookFriendsUpdated() {
    }
}
