/*
 * Presents the Facebook button cell in a recycler list. When there is no valid session, the button
 * connects Facebook through AuthWidgetFacebookAttachButton. Otherwise it acts as a persistent
 * invite button and only counts the click. The title field is recalculated from the session state
 * on creation and on each attach, disconnect or cancel callback. Each of those callbacks then
 * redraws the cell with updateCellSafe. While attaching, an interim title is shown.
 */
package com.meldelix.words2.facebook.ui;

import android.app.Activity;
import android.content.res.Resources;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton.FacebookButtonListener;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class FacebookButtonPresenter extends RecyclerViewPresenter<Void> implements FacebookButtonListener, FacebookButtonViewHolder.Presenter {
    /**
     * Held weakly so that the presenter does not keep the activity alive. get() may return null
     * once the activity is gone.
     */
    private WeakReference<Words2UXBaseActivity> activityRef;
    private FacebookManager facebookManager;
    private Words2ZTrackHelper trackHelper;

    /**
     * The text shown on the button. The view holder reads it when it binds.
     */
    private String title;

    @Inject
    public FacebookButtonPresenter(FacebookManager facebookManager, Words2UXBaseActivity activity, Words2ZTrackHelper trackHelper) {
        super(FacebookButtonViewHolder.class);

        this.facebookManager = facebookManager;
        this.activityRef = new WeakReference<>(activity);
        this.trackHelper = trackHelper;

        notifyAdapterDataChanged();
    }

    /**
     * The cell is meant to be shown only while no Facebook session is valid.
     */
    public boolean shouldShow() {
        return !facebookManager.isSessionValid();
    }

    /**
     * Only recalculates the title from session validity. The redraw comes from the updateCellSafe
     * calls that follow it in the callbacks.
     */
    private void notifyAdapterDataChanged() {
        // Set the title string
        Resources resources = Words2Application.getInstance().getResources();

        if (!facebookManager.isSessionValid()) {
            title = resources.getString(R.string.settings_connect_facebook);
        } else {
            title = resources.getString(R.string.persistent_invite_general);
        }
    }

    @Override
    public String getTitleString() {
        return title;
    }

    @Override
    public void onFacebookButtonClicked() {
        if (!facebookManager.isSessionValid()) {
            // The widget is created on each click. Registering this presenter as its finish
            // listener routes the attach, cancel and disconnect outcomes back into the title
            // updates below.
            AuthWidgetFacebookAttachButton widget = new AuthWidgetFacebookAttachButton(activityRef.get());
            widget.setZTrackScreen("create_game");
            widget.setZTrackType("create_game_button");
            widget.setOnFinishListener(this);
            // Starts the widget's connect flow directly, as if it had been clicked, with no view
            // passed.
            widget.onClick(null);
        } else {
            // When the session is already valid, the click is counted for the game-create screen.
            trackHelper.countPersistentInviteButtonClicks("gamecreate_screen");
        }
    }

    @Override
    public void onFacebookInitialConnect() {
        // Shown until attach, cancel or disconnect resets the title from the session state.
        title = Words2Application.getInstance().getString(R.string.auth_attaching);
        updateCellSafe();
    }

    @Override
    public void onFacebookAttached() {
        notifyAdapterDataChanged();
        updateCellSafe();
    }

    @Override
    public void onFacebookDisconnected() {
        notifyAdapterDataChanged();
        updateCellSafe();
    }

    @Override
    public void onFacebookFriendsUpdated() {
        // not implemented
    }

    @Override
    public void onFacebookCancel() {
        notifyAdapterDataChanged();
        updateCellSafe();
    }

    @Override
    public void onFacebookClick(boolean success, boolean attached) {
    }

    @Override
    public Activity getActivity() {
        return activityRef.get();
    }

    /**
     * Returning false tells the widget not to offer a Facebook disconnect from this cell.
     */
    @Override
    public boolean offerFBDisconnect() {
        return false;
    }

    /**
     * Returning false tells the widget not to offer importing friends from this cell.
     */
    @Override
    public boolean offerImportFriends() {
        return false;
    }
}
