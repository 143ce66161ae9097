/*
 * Shows a popup with a horizontal, snapping, circular carousel of discover profile cards, opened
 * on the card of a chosen user. The constructor loads the current user set from DiscoverManager
 * and wraps each user in a DiscoverProfileCardCell whose interactor is this dialog. It then
 * scrolls to the chosen card. Card actions come back through the Interactor methods, which show
 * the avatar dialog, open a profile activity or ask the Listener to start a game, recording
 * tracking counts as they go. Each close path ends in dismiss(), which drops event bus
 * subscriptions, notifies the listener once and records the close.
 */
package com.meldelix.words2.ui.discover;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandlerWithArgs;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.words.R;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.ui.common.dialog.AvatarDialog;
import com.meldelix.words2.ui.discover.celldata.DiscoverProfileCardCell;
import com.meldelix.words2.ui.discover.celldata.DiscoverProfileCardCell.Interactor;
import com.meldelix.wfframework.datamodel.DiscoverUser.SourceSetType;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.theirprofile.ui.W2UXTheirProfileActivity;
import com.meldelix.wwf2.free.R.anim;
import com.meldelix.wwf2.free.R.layout;
import com.meldelix.wwf2.free.R.style;

import java.util.ArrayList;
import java.util.List;

public class DiscoverProfileCardBrowserDialog extends Dialog
implements IEventHandler, IEventHandlerWithArgs, SnappingRecyclerView.CenteringRecyclerViewListener, Interactor {

    /**
     * Package-visible so subclasses can call it. It is null when none was passed, and dismiss()
     * sets it to null so the dismissed callback fires at most once.
     */
    Listener listener;
    private String lastUserId;
    protected Words2ZTrackHelper trackHelper;

    @BindView(R.id.profile_browser_recyclerview)
    SnappingRecyclerView mRecyclerView;
	AvatarDialog avatarDialog;
	/**
	 * Holds one DiscoverProfileCardCell per user; onSwiped and dismiss cast its presenters to that
	 * type.
	 */
	RecyclerViewAdapter adapter;

	public DiscoverProfileCardBrowserDialog(Context context, DiscoverUser user, Listener listener) {
		super(context, style.Theme_PopUp);

		// Only an Activity context gives an owner activity. Without one, the profile and game
		// actions below skip their work because they check getOwnerActivity().
		if ((context instanceof Activity)) {
			setOwnerActivity((Activity) context);
        }

        if(listener != null) {
            this.listener = listener;
        }

		// Closes the dialog if the app disconnects; dismiss() removes this registration.
		EventBus.getInstance().registerEvent(Event.Type.APP_DISCONNECTED, this);
		trackHelper = Words2ZTrackHelper.getInstance();
        lastUserId = String.valueOf(user.getUser().getUserId());

        // The layout must be set before ButterKnife.bind, which fills mRecyclerView, and that
        // field is used right after.
        setContentView(layout.discover_profilecard_browser_temp);

		ButterKnife.bind(this);

		// horizontal layout manager for the card browser
		CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setListener(this);

		// create the RecyclerView Adapter as circular for "infinite scrolling", set it on the RecyclerView
		adapter = new RecyclerViewAdapter();
		adapter.setCircular(true);
		mRecyclerView.setAdapter(adapter);

        List<DiscoverUser> savedUsers = DiscoverManager.getInstance().getCurrentSetOfUsers();
        setupRecyclerViewWithUsers(savedUsers, user);
    }

	/**
	 * Users keep their list order and null entries are skipped. The start card is found by object
	 * identity, so the selected user must be the very instance held in the list, or the browser
	 * starts at index 0. An empty list leaves the adapter and scroll position untouched.
	 */
	public void setupRecyclerViewWithUsers(List<DiscoverUser> users, DiscoverUser selectedDiscoverUser) {
        int index = 0;

        // start on the card of the selected user
        if(!ListUtils.isEmpty(users)) {
            List presenters = new ArrayList<>();
            DiscoverProfileCardCell startingCell  = null;
            DiscoverUser user;

            index = 0;
            while(index < users.size()) {
                user = index < users.size() ? users.get(index) : null;
                if(user != null) {
                    DiscoverProfileCardCell cell = new DiscoverProfileCardCell();

                    cell.setDiscoverUser(user);
                    cell.setInteractor(this);
                    presenters.add(cell);

                    // remember the cell of the selected discover user
                    if(user == selectedDiscoverUser) {
                        startingCell = cell;
                    }
                }
                index++;
            }

            adapter.setPresenters(presenters);
            // Example: if getMiddle() returns 1000 and the selected card sits at index 2, the
            // scroll goes to position 1002. With no match it goes to the middle itself.
            index = startingCell != null ? adapter.getIndexOfPresenter(startingCell) : 0;

            // scroll to index of card corresponding to selected player
            mRecyclerView.getLayoutManager().scrollToPosition(adapter.getMiddle() + index);
        }
    }

	// ---------------------------------------------------------------------------------------------------------
	// Overrides from SnappingRecyclerView's CenteringRecyclerViewListener
	@Override
	public void onSwiped(int cellIndex) {
		// Records the swipe and the now-current user. The cast holds because only
		// DiscoverProfileCardCell presenters are added here.
		if(adapter != null) {
			DiscoverProfileCardCell profileCell = (DiscoverProfileCardCell) adapter.getPresenter(cellIndex);

			if(profileCell != null) {
				DiscoverUser discoverUser = profileCell.getDiscoverUser();

				if(discoverUser != null && discoverUser.getUser() != null) {
	                lastUserId = String.valueOf(discoverUser.getUser().getUserId());
					trackHelper.countFlowsDiscoverProfileCard("swiped", discoverUser.getSourceSetType().getTrackingKey(), lastUserId);
				}
			}
		}
	}

    @Override
	public void onDiscoverProfileCardAvatarSelected(DiscoverUser discoverUser) {
		if(discoverUser != null && discoverUser.getUser() != null) {
			// Only one avatar dialog exists at a time: a new one replaces the old only after the
			// old is no longer showing, so repeated taps are ignored.
			if(avatarDialog == null || !avatarDialog.isShowing()) {
				avatarDialog = new AvatarDialog(getContext(), discoverUser.getUser());
				avatarDialog.show();
				trackHelper.countFlowsDiscoverProfileCard("large_avatar_click", discoverUser.getSourceSetType().getTrackingKey(), String.valueOf(discoverUser.getUser().getUserId()));
			}
		}
	}

	@Override
	public void onDiscoverProfileCardCTASelected(DiscoverUser discoverUser) {
		// The listener is asked to start the game before the tracking count, then told it started.
		// dismiss() runs whether or not this guard passes, and it sends the dismissed callback
		// after these two.
		if(getOwnerActivity() != null && listener != null && discoverUser != null && discoverUser.getUser() != null) {
			listener.onDiscoverProfileCardStartGameRequested(discoverUser.getUser().getUserId(), discoverUser.getSourceSetType());
			trackHelper.countFlowsDiscoverProfileCard("create_game", discoverUser.getSourceSetType().getTrackingKey(), String.valueOf(discoverUser.getUser().getUserId()));
            listener.onDiscoverProfileCardGameStarted();
		}
        dismiss();
	}

	@Override
	public void onDiscoverProfileCardViewProfileSelected(DiscoverUser discoverUser) {
		if(getOwnerActivity() != null && discoverUser != null && discoverUser.getUser() != null) {
			Intent intent = new Intent(getOwnerActivity(), W2UXTheirProfileActivity.class);
			// CLEAR_TOP with SINGLE_TOP reuses a profile activity already on the stack instead of
			// stacking another copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("USER_ID", discoverUser.getUser().getUserId());
			getOwnerActivity().startActivity(intent);
			getOwnerActivity().overridePendingTransition(anim.discover_grow_in, anim.discover_shrink_out);
			trackHelper.countFlowsDiscoverProfileCard("full_profile_click", discoverUser.getSourceSetType().getTrackingKey(), String.valueOf(discoverUser.getUser().getUserId()));

			// These subscriptions outlive the profile screen launch. A DIALOG_DISMISSED event
			// drops them, while a LOC_LANGUAGE_SELECTED event drops them and also closes this
			// dialog.
			EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, discoverUser.getUser().getUserId(), 14);
			EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);
		}
	}

	@Override
	public void onDiscoverProfileCardMutualFriendSelected(long userId, long mutualFriendId) {
		// A mutual friend id of zero skips both navigation and tracking.
		if(getOwnerActivity() != null && mutualFriendId != 0) {
			Intent intent = new Intent(getOwnerActivity(), W2UXTheirProfileActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("USER_ID", mutualFriendId);

			getOwnerActivity().startActivity(intent);
			getOwnerActivity().overridePendingTransition(anim.discover_grow_in, anim.discover_shrink_out);
			trackHelper.countFlowsDiscoverMutual(String.valueOf(mutualFriendId), String.valueOf(userId));
		}
	}

	@OnClick(R.id.image_x)
	public void closeDialog() {
        dismiss();
	}

	@OnClick(R.id.layout_discover_profile_card)
	public void tapOutsideProfileCard() {
		dismiss();
	}

	@Override
	public void dismiss() {
		// Removing every subscription first stops further bus events from reaching a dialog being
		// torn down, including the ones added for the profile screen.
		EventBus.getInstance().deregisterHandler(this);

		if(listener != null) {
            listener.onDiscoverProfileCardDismissed();
            listener = null;
        }
		if(avatarDialog != null) {
			if(avatarDialog.isShowing()) {
				avatarDialog.dismiss();
			}
		}

        // The close is reported for the card at getFirstCellIndex(); a value of -1 skips the
        // report.
        if(this.mRecyclerView != null && mRecyclerView.getFirstCellIndex() != -1) {
            DiscoverProfileCardCell presenter = (DiscoverProfileCardCell) adapter.getPresenter(mRecyclerView.getFirstCellIndex());

            // report the close with the user of the first visible card
            if(presenter != null && presenter.getDiscoverUser() != null && presenter.getDiscoverUser().getUser() != null) {
                trackHelper.countFlowsDiscoverProfileCard("closed", presenter.getDiscoverUser().getSourceSetType().getTrackingKey(), String.valueOf(presenter.getDiscoverUser().getUser().getUserId()));
            }
        }
		// Called last so the teardown above runs before the window closes, and subclasses that
		// call dismiss() get all of it.
		super.dismiss();
    }

	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// IEventHandler

	@Override
	public void onEventDispatched(Event event) {
		// Both bus cases below end the language and dialog subscriptions; only a language
		// selection or a disconnect closes this dialog.
		switch(event.getEventType()) {
		case APP_DISCONNECTED:
			dismiss();
			break;
		case DIALOG_DISMISSED:
			EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
			EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
			break;
		}
	}

	@Override
	public void onEventDispatchedWithArgs(Event e, Object[] args) {
		switch(e.getEventType()) {
		case LOC_LANGUAGE_SELECTED:
			// Only a LocalizationEvent instance closes the dialog; other events of this type are
			// ignored.
			if(e instanceof LocalizationEvent) {
				LocalizationEvent event = (LocalizationEvent) e;
				switch(event.getEventType()) {
				case LOC_LANGUAGE_SELECTED:
					EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
					EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
					dismiss();
					break;
				}
			}
			break;
		}
	}

    /**
     * Implemented by whoever opens the dialog. Every call to it from this class is guarded by a
     * null check on the listener.
     */
    public interface Listener {
        void onDiscoverProfileCardStartGameRequested(long userId, SourceSetType sourceSet);
        void onDiscoverProfileCardGameStarted();
        void onDiscoverProfileCardDismissed();
    }
}
