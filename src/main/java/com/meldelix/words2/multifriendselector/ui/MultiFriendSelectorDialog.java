/*
 * Shows a pop-up where the user picks Facebook friends and sends them invites. The constructor
 * wires up the header and buttons. It then does one of two things: asks for the friends permission
 * and, once granted, fetches inviteable friends while passing the selector manager's excluded IDs,
 * or builds the list at once from the current user's stored friends. populateFriendList splits the
 * friends into sections of an FTUEV3FriendsListAdapter, and the adapter reports selection changes
 * back through OnInviteAnyCheckedChanged, which drives the check-all and send buttons. sendInvites
 * sends the checked tokens and, on success, adds them to the same excluded-ID list that the next
 * fetch receives.
 */
package com.meldelix.words2.multifriendselector.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.domain.FacebookPermissionListener;
import com.meldelix.words2.ui.ftuev3.FTUEV3FriendsListAdapter;
import com.meldelix.words2.ftuev3.ui.Words2Contact;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's listener interface: populateFriendList registers this dialog, and from
 * then on selection changes arrive through OnInviteAnyCheckedChanged.
 */
public class MultiFriendSelectorDialog extends Dialog implements FTUEV3FriendsListAdapter.FriendsListAdapterListener {
    private TextView doneView;
    private Button checkAllButton;
    private Button sendButton;
    private FacebookManager facebookManager;
    private ProgressBar progressBar;
    private ListView listView;
    private FTUEV3FriendsListAdapter adapter;
    /**
     * Says which screen opened the dialog; getSourceName turns it into the analytics label, and
     * value 0 also makes an empty friend list close the dialog instead of opening a share sheet.
     */
    private int sourceType;

    /**
     * When context is not an Activity, no owner activity is set, so getOwnerActivity returns null
     * for the permission request and for the invite call.
     */
    public MultiFriendSelectorDialog(Context context, boolean requestFriendsPermission, int sourceType, DialogInterface.OnDismissListener onDismissListener) {
        super(context, R.style.Theme_PopUp);
        this.facebookManager = W2ComponentProvider.get().provideFacebookManager();
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        // The content view must be set before any findViewById below, or every lookup would return
        // null.
        setContentView(R.layout.multi_friend_selector_dialog);
        this.sourceType = sourceType;
        // Tablets get a fixed window size from dimension resources; phones keep the size that the
        // theme gives.
        if (Words2Application.getInstance().isTablet()) {
            getWindow().setLayout(context.getResources().getDimensionPixelSize(R.dimen.tablet_mfs_width), context.getResources().getDimensionPixelSize(R.dimen.tablet_mfs_height));
        }
        this.listView = (ListView) findViewById(R.id.listview_mfs);
        this.doneView = (TextView) findViewById(R.id.text_header_mfs_done);
        this.doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the tap with the checked flag fixed to true and a count of 0, whatever is
                // selected, then closes.
                Words2ZTrackHelper.getInstance().countMFSClient(true, MultiFriendSelectorDialog.this.getSourceName(), "clicked_done", 0);
                MultiFriendSelectorDialog.this.dismiss();
            }
        });
        this.checkAllButton = (Button) findViewById(R.id.button_checkall);
        this.checkAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is null until populateFriendList runs, for example while the
                // permission request is still pending, so taps before that do nothing.
                if (MultiFriendSelectorDialog.this.adapter != null) {
                    MultiFriendSelectorDialog.this.adapter.toggleCheckAll();
                }
            }
        });
        this.sendButton = (Button) findViewById(R.id.button_mfs_send);
        // Send starts disabled and half transparent; OnInviteAnyCheckedChanged enables it once at
        // least one friend is checked.
        this.sendButton.setEnabled(false);
        UIUtils.setViewAlpha(this.sendButton, 0.5f);
        this.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MultiFriendSelectorDialog.this.sendInvites();
            }
        });
        this.progressBar = (ProgressBar) findViewById(R.id.progress_mfs);
        // The spinner shows only while the permission
        // request and friend fetch are pending.
        this.progressBar.setVisibility(View.GONE);
        // A grant leads on to the friend fetch; a refusal or an error closes the dialog without
        // showing any list.
        if (requestFriendsPermission) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.facebookManager.requestPermission(getOwnerActivity(), "user_friends", new FacebookPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    MultiFriendSelectorDialog.this.loadInviteableFriends();
                }

                @Override
                public void onPermissionRefused() {
                    MultiFriendSelectorDialog.this.dismiss();
                }

                @Override
                public void onError(String message) {
                    MultiFriendSelectorDialog.this.dismiss();
                }
            });
        } else {
            // With no permission request, the list is built straight away from the friends already
            // held on the current Facebook user.
            populateFriendList();
        }
        if (onDismissListener != null) {
            setOnDismissListener(onDismissListener);
        }
    }

    /**
     * Works only with a valid session and closes the dialog otherwise. On success it hides the
     * spinner and builds the list; on failure it only hides the spinner, which leaves the dialog
     * open with no adapter.
     */
    private void loadInviteableFriends() {
        if (this.facebookManager.isSessionValid()) {
            this.facebookManager.getInviteableFriends(new FacebookListener() {
                @Override
                public void onSuccess() {
                    if (MultiFriendSelectorDialog.this.progressBar != null) {
                        MultiFriendSelectorDialog.this.progressBar.setVisibility(View.GONE);
                    }
                    MultiFriendSelectorDialog.this.populateFriendList();
                }

                @Override
                public void onFailure() {
                    if (MultiFriendSelectorDialog.this.progressBar != null) {
                        MultiFriendSelectorDialog.this.progressBar.setVisibility(View.GONE);
                    }
                }
            }, Words2Application.getInstance().getMultiFriendSelectorManager().getExcludedIDs());
            // Returning here keeps the dismiss below for the invalid-session case only.
            return;
        }
        dismiss();
    }

    private void populateFriendList() {
        List<FacebookFriend> facebookFriends = this.facebookManager.getCurrentFacebookUser().getFacebookFriends();
        // The size is taken before the limit is applied, so the "viewed" event below reports the
        // full friend count.
        int size = facebookFriends.size();
        if (size == 0) {
            // With no friends, every source except 0 opens a share chooser whose text is filled
            // with the username and the share URL; source 0 closes the dialog.
            if (this.sourceType != 0) {
                try {
                    SharingUtils.showSocialShareChooser(getContext(), getContext().getResources().getString(R.string.persistent_invite_share, new Object[]{Words2Application.getInstance().getUserCenter().getUser().getUsername(), Words2Config.getSocialShareUrl()}), BitmapFactory.decodeResource(getContext().getResources(), R.drawable.icon), "friends_list", null, null, null);
                } catch (UserNotFoundException e) {
                    // If there is no user, the exception is reported and no share sheet opens.
                    Words2Application.getInstance().caughtException(e);
                }
            } else {
                dismiss();
            }
        }
        if (size > Words2Config.getMFSFriendLimit()) {
            // Keeps only the first N friends; subList is a view over the original list, not a
            // copy.
            facebookFriends = facebookFriends.subList(0, Words2Config.getMFSFriendLimit());
        }
        List<Words2Contact> otherContacts = new ArrayList<>();
        List<Words2Contact> suggestedContacts = new ArrayList<>();
        List<Words2Contact> moreFriendsContacts = new ArrayList<>();
        int mFSNoOfSuggested = Words2Config.getMFSNoOfSuggested();
        int i = 0;
        // The first friends go to the suggested section, the next one to the "more friends" section, the rest to the main list.
        for (FacebookFriend friend : facebookFriends) {
            Words2Contact contact = new Words2Contact(friend, false);
            // Example with mFSNoOfSuggested = 3 and 10 friends: indexes 0-2 are suggested, index 3
            // is "more friends", and indexes 4-9 are others. With 4 friends or fewer (size <= 3 +
            // 1), every friend goes to others.
            if (i < mFSNoOfSuggested && facebookFriends.size() > mFSNoOfSuggested + 1) {
                suggestedContacts.add(contact);
            } else if (i >= mFSNoOfSuggested + 1 || facebookFriends.size() <= mFSNoOfSuggested + 1) {
                otherContacts.add(contact);
            } else {
                moreFriendsContacts.add(contact);
            }
            i++;
        }
        // The unsectioned friends form the adapter's base list; the two labelled sections are
        // added only when they are non-empty.
        this.adapter = new FTUEV3FriendsListAdapter(getContext(), R.layout.multi_friend_selector_item, otherContacts, true, true, null);
        if (moreFriendsContacts.size() > 0) {
            Context context = getContext();
            this.adapter.addSection(FTUEV3FriendsListAdapter.SectionType.LIST, FTUEV3FriendsListAdapter.SectionTag.MORE_FRIENDS, context.getResources().getString(R.string.mfs_more_friends), moreFriendsContacts, true);
        }
        if (suggestedContacts.size() > 0) {
            Context context = getContext();
            this.adapter.addSection(FTUEV3FriendsListAdapter.SectionType.LIST, FTUEV3FriendsListAdapter.SectionTag.SUGGESTED, context.getResources().getString(R.string.mfs_suggested), suggestedContacts, true);
        }
        // The listener is registered before the launch-time toggleCheckAll below, so that toggle
        // happens with this dialog already listening.
        this.adapter.setListener(this);
        this.adapter.notifyDataSetChanged();
        if (this.listView != null) {
            this.listView.setAdapter(this.adapter);
        }
        boolean mFSAllCheckedOnLaunch = Words2Config.getMFSAllCheckedOnLaunch();
        Words2ZTrackHelper.getInstance().countMFSClient(mFSAllCheckedOnLaunch, getSourceName(), "viewed", size);
        // Each time the list is built, the seen count goes up; a failed invite in sendInvites
        // takes it back down.
        Words2Application.getInstance().getMultiFriendSelectorManager().incrementMFSSeenCount();
        if (mFSAllCheckedOnLaunch) {
            this.adapter.toggleCheckAll();
        }
    }

    @Override
    public void OnInviteAnyCheckedChanged(boolean anyChecked, boolean allChecked, int numChecked) {
        int textResId;
        if (this.checkAllButton != null) {
            Button button = this.checkAllButton;
            Resources resources = getContext().getResources();
            if (allChecked) {
                textResId = R.string.mfs_uncheck_all;
            } else {
                textResId = R.string.mfs_check_all;
            }
            button.setText(resources.getString(textResId));
        }
        if (this.sendButton != null) {
            if (!anyChecked) {
                this.sendButton.setEnabled(false);
                UIUtils.setViewAlpha(this.sendButton, 0.5f);
                this.sendButton.setText(getContext().getResources().getString(R.string.mfs_choose_friends));
                return;
            } else {
                this.sendButton.setEnabled(true);
                UIUtils.setViewAlpha(this.sendButton, 1.0f);
                if (allChecked) {
                    this.sendButton.setText(getContext().getResources().getString(R.string.mfs_send_all));
                } else {
                    this.sendButton.setText(String.format(getContext().getResources().getString(R.string.mfs_send_to_x), new Object[]{Integer.valueOf(numChecked)}));
                }
            }
        }
    }

    /**
     * Does nothing when no tokens are checked. A successful invite stores the tokens as excluded
     * and logs the count. A failure logs the count and decrements the seen count that
     * populateFriendList raised.
     */
    private void sendInvites() {
        List checkedFriendsTokens = this.adapter.getCheckedFriendsTokens();
        FacebookListener listener = new FacebookListener() {
            public void onSuccess() {
                Words2Application.getInstance().getMultiFriendSelectorManager().addExcludedIDsToList(checkedFriendsTokens);
                Words2ZTrackHelper.getInstance().countMFSDialog(true, MultiFriendSelectorDialog.this.adapter.getNumChecked());
            }

            public void onFailure() {
                Words2ZTrackHelper.getInstance().countMFSDialog(false, MultiFriendSelectorDialog.this.adapter.getNumChecked());
                Words2Application.getInstance().getMultiFriendSelectorManager().decrementMFSSeenCount();
            }
        };
        if (this.adapter != null && !ListUtils.isEmpty(checkedFriendsTokens)) {
            // The invite title is the application name, and the same name is filled into the
            // invite message.
            this.facebookManager.inviteFriends(getOwnerActivity(), checkedFriendsTokens, Words2Application.getInstance().getApplicationName(), String.format(getContext().getString(R.string.invite_FB_message), new Object[]{Words2Application.getInstance().getApplicationName()}), listener);
            // Logged right after the request is issued, independent of its outcome.
            Words2ZTrackHelper.getInstance().countMFSClient(this.adapter.isAllChecked(), getSourceName(), "clicked_invite", this.adapter.getNumChecked());
        }
    }

    /**
     * Maps source types 0 to 3 to analytics labels; any other value gives null.
     */
    private String getSourceName() {
        switch (this.sourceType) {
            case 0:
                return "on_load";
            case 1:
                return "moves_list";
            case 2:
                return "gamecreate_screen";
            case 3:
                return "friends_flow";
            default:
                return null;
        }
    }

    /**
     * Avatar taps are ignored in this dialog.
     */
    @Override
    public void onAvatarClicked(long id) {
    }
}
