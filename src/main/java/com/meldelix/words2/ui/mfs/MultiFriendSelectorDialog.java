/*
 * Shows a pop-up where the user picks Facebook friends and sends them a single invite. The
 * constructor builds the views and then either requests the friends permission and fetches
 * inviteable friends before calling loadFriends, or calls loadFriends at once. loadFriends splits
 * the friends into suggested, pre-selected and remaining sections for the adapter. The adapter
 * reports check changes through OnInviteAnyCheckedChanged, which keeps the check-all and send
 * buttons in step. Send passes the checked tokens to the Facebook manager and records them as
 * excluded on success.
 */
package com.meldelix.words2.ui.mfs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.model.GraphObjectList;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.toybox.facebook.listeners.FacebookGraphObjectListListener;
import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.toybox.facebook.listeners.FacebookPermissionListener;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.ui.ftuev3.FTUEV3FriendsListAdapter;
import com.meldelix.words2.ftuev3.ui.Words2Contact;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class MultiFriendSelectorDialog extends Dialog implements FTUEV3FriendsListAdapter.FriendsListAdapterListener {
    ProgressBar progressBar;
    private TextView doneButton;
    /**
     * Stays null until loadFriends builds it, and both the check-all and send handlers call into
     * it.
     */
    FTUEV3FriendsListAdapter friendsAdapter;
    private ListView listView;
    private Button checkAllButton;
    /**
     * Chooses the analytics label in sourceName (0 to 3). In loadFriends it also decides whether
     * an empty friend list opens a share chooser (non-zero) or closes the dialog (0).
     */
    private int source;
    private Button sendButton;

    public MultiFriendSelectorDialog(Context context, boolean bRequestPermissions, int source, DialogInterface.OnDismissListener listener) {
        super(context, R.style.Theme_PopUp);

        // The owner activity is what the permission request and the invite call receive, and it is
        // set only when the context is an Activity.
        if (context instanceof Activity) {
            this.setOwnerActivity((Activity) context);
        }

        setContentView(R.layout.multi_friend_selector_dialog);

        this.source = source;

        // On tablets the window gets a fixed width and height from dimension resources; on phones
        // it keeps the size from the layout.
        if (Words2Application.getInstance().isTablet()) {
            getWindow().setLayout(context.getResources().getDimensionPixelSize(R.dimen.tablet_mfs_width),
                    context.getResources().getDimensionPixelSize(R.dimen.tablet_mfs_height));
        }

        listView = (ListView) this.findViewById(R.id.listview_mfs);

        doneButton = (TextView) this.findViewById(R.id.text_header_mfs_done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The done click is logged with a count of zero; dismiss then also notifies any
                // dismiss listener attached at the end of the constructor.
                Words2ZTrackHelper.getInstance().countMFSClient(true, sourceName(), "clicked_done", 0);
                MultiFriendSelectorDialog.this.dismiss();
            }
        });
        checkAllButton = (Button) this.findViewById(R.id.button_checkall);
        checkAllButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                friendsAdapter.toggleCheckAll();
            }
        });

        sendButton = (Button) this.findViewById(R.id.button_mfs_send);
        // Send starts disabled and half transparent; OnInviteAnyCheckedChanged enables it once at
        // least one friend is checked.
        sendButton.setEnabled(false);
        UIUtils.setViewAlpha(sendButton, 0.5f);
        sendButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Invited friends are added to the exclude list once the invite succeeds
                final List<String> checkedFriendsTokens = friendsAdapter.getCheckedFriendsTokens();

                // The listener captures the token list taken at click time, so checks changed
                // later do not alter what gets excluded on success. On failure the seen count is
                // decremented, offsetting the increment that loadFriends made when the list was
                // shown.
                FacebookListener listener = new FacebookListener() {
                    public final void onSuccess() {
                        Words2Application.getInstance().getMultiFriendSelectorManager().addExcludedIDsToList(checkedFriendsTokens);
                        Words2ZTrackHelper.getInstance().countMFSDialog(true, friendsAdapter.getNumChecked());
                    }

                    public final void onFailure() {
                        Words2ZTrackHelper.getInstance().countMFSDialog(false, friendsAdapter.getNumChecked());
                        Words2Application.getInstance().getMultiFriendSelectorManager().decrementMFSSeenCount();
                    }
                };
                if (friendsAdapter != null && checkedFriendsTokens != null && !checkedFriendsTokens.isEmpty()) {
                    // The tokens go out as one comma-separated string; for example, tokens a and b
                    // become "a,b".
                    String tokens = TextUtils.join(",", checkedFriendsTokens);
                    if (tokens != null && !tokens.isEmpty()) {
                        // The invite text is a format string filled in with the application name.
                        String message = String.format(getContext().getString(R.string.invite_FB_message), Words2Application.getInstance().getApplicationName());
                        Toybox.getFacebookManager().inviteFriend(MultiFriendSelectorDialog.this.getOwnerActivity(), tokens, message, listener);
                        // The invite click is logged as soon as inviteFriend returns, not when the
                        // listener later reports success or failure.
                        Words2ZTrackHelper.getInstance().countMFSClient(friendsAdapter.isAllChecked(), sourceName(), "clicked_invite", friendsAdapter.getNumChecked());
                    }
                }
            }
        });
        progressBar = (ProgressBar) this.findViewById(R.id.progress_mfs);
        progressBar.setVisibility(View.GONE);
        // While the permission request and friend fetch are pending the spinner shows. Each
        // callback below either hides it or dismisses the dialog.
        if (bRequestPermissions) {
            progressBar.setVisibility(View.VISIBLE);
            Toybox.getFacebookManager().requestPermission(getOwnerActivity(), "user_friends", new FacebookPermissionListener() {
                public final void onPermissionGranted() {
                    // A granted permission is not enough on its own: without a valid session the
                    // fetch is skipped and the dialog closes.
                    if (Toybox.getFacebookManager().isSessionValid()) {
                        // The fetched list itself is not read; on success loadFriends takes the
                        // friends from the current Facebook user instead. The manager's excluded
                        // IDs are passed along with the request.
                        Toybox.getFacebookManager().getInviteableFriends(new FacebookGraphObjectListListener() {
                            public final void onSuccess(GraphObjectList graphObjectList) {
                                progressBar.setVisibility(View.GONE);
                                MultiFriendSelectorDialog.this.loadFriends();
                            }

                            public final void onError(FacebookException error) {
                                progressBar.setVisibility(View.GONE);
                                MultiFriendSelectorDialog.this.dismiss();
                            }

                            public final void onAuthError(FacebookException error) {
                                progressBar.setVisibility(View.GONE);
                                MultiFriendSelectorDialog.this.dismiss();
                            }
                        }, Words2Application.getInstance().getMultiFriendSelectorManager().getExcludedIDs());
                    } else {
                        MultiFriendSelectorDialog.this.dismiss();
                    }
                }

                public final void onPermissionRefused() {
                    MultiFriendSelectorDialog.this.dismiss();
                }

                public final void onError(String message) {
                    MultiFriendSelectorDialog.this.dismiss();
                }
            });
        } else {
            loadFriends();
        }

        if (null != listener)
            this.setOnDismissListener(listener);

    }

    /**
     * Builds the adapter from the current Facebook user's friends, logs the view and raises the
     * seen count. An empty list opens a share chooser when source is non-zero or dismisses the
     * dialog when source is 0. Either way, execution goes on and still builds an empty adapter.
     */
    final void loadFriends() {
        List<FacebookFriend> facebookFriendList = Toybox.getFacebookManager().getCurrentFacebookUser().getFacebookFriends();
        int listSize = facebookFriendList.size();
        if (listSize == 0) {
            // Without braces the try statement is the whole if body, so the else below belongs to
            // this source check.
            if (source != 0)
                try {
                    SharingUtils.showSocialShareChooser(getContext(),
                            getContext().getResources().getString(R.string.persistent_invite_share,
                                    Words2Application.getInstance().getUserCenter().getUser().getUsername(), "http://invite.example/p05yv"),
                            BitmapFactory.decodeResource(getContext().getResources(), R.drawable.icon),
                            "friends_list",
                            null, null, null);
                } catch (UserNotFoundException e) {
                    Words2Application.getInstance().caughtException(e);
                }
            else
                MultiFriendSelectorDialog.this.dismiss();
        }

        // The list is cut to the configured limit; for example, 120 friends with a limit of 100
        // keeps the first 100. listSize keeps the uncut count, which goes to the viewed event
        // below.
        if (listSize > Words2Config.getMFSFriendLimit()) {
            facebookFriendList = facebookFriendList.subList(0, Words2Config.getMFSFriendLimit());
        }
        List<Words2Contact> unselectedSection = new ArrayList<Words2Contact>();
        List<Words2Contact> suggestedSection = new ArrayList<Words2Contact>();
        List<Words2Contact> selectedSection = new ArrayList<Words2Contact>();

        int index = 0;
        int numSuggested = Words2Config.getMFSNoOfSuggested();
        // The trimmed size is used here. With numSuggested 3 and five or more friends, indexes 0
        // to 2 become suggested, index 3 becomes selected and the rest unselected. With four or
        // fewer friends everything is unselected.
        for (FacebookFriend facebookFriend : facebookFriendList) {
            Words2Contact contact = new Words2Contact(facebookFriend, false);
            if (index < numSuggested && facebookFriendList.size() > numSuggested+1)
                suggestedSection.add(contact);
            else if (index < numSuggested + 1 && facebookFriendList.size() > numSuggested+1)
                selectedSection.add(contact);
            else
                unselectedSection.add(contact);
            index++;
        }
        // The unselected friends form the adapter's base list, and the other two groups are added
        // as named sections only when non-empty.
        friendsAdapter = new FTUEV3FriendsListAdapter(this.getContext(), R.layout.multi_friend_selector_item, unselectedSection, true, true, null);

        if (selectedSection.size() > 0)
            friendsAdapter.addSection(FTUEV3FriendsListAdapter.SectionType.SECTION_TYPE_NORMAL, FTUEV3FriendsListAdapter.SectionTag.SECTION_MORE_FRIENDS, this.getContext().getResources().getString(R.string.mfs_more_friends), selectedSection, true);
        if (suggestedSection.size() > 0)
            friendsAdapter.addSection(FTUEV3FriendsListAdapter.SectionType.SECTION_TYPE_NORMAL, FTUEV3FriendsListAdapter.SectionTag.SECTION_SUGGESTED, this.getContext().getResources().getString(R.string.mfs_suggested), suggestedSection, true);

        // The listener is registered before the optional check-all below, so the check changes the
        // adapter reports from then on reach OnInviteAnyCheckedChanged.
        friendsAdapter.setListener(this);
        friendsAdapter.notifyDataSetChanged();
        if (listView != null)
            listView.setAdapter(friendsAdapter);

        boolean checkAll = Words2Config.getMFSAllCheckedOnLaunch();
        Words2ZTrackHelper.getInstance().countMFSClient(checkAll, sourceName(), "viewed", listSize);
        Words2Application.getInstance().getMultiFriendSelectorManager().incrementMFSSeenCount();

        if (checkAll)
            friendsAdapter.toggleCheckAll();
    }


    /**
     * Required by the adapter listener interface; avatar clicks have no effect in this dialog.
     */
    public void onAvatarClicked(long avatarId) {
    }

    /**
     * anyChecked sets the send button's enabled state and fade. fAllChecked picks both the
     * check-all label and the send-all text. Otherwise noOfChecked fills the send-to-x format; for
     * example, 3 checked of 10 puts 3 into that string.
     */
    public void OnInviteAnyCheckedChanged(boolean anyChecked, boolean fAllChecked, int noOfChecked) {
        if (checkAllButton != null) {
            String checkAllString = fAllChecked ? getContext().getResources().getString(R.string.mfs_uncheck_all) : getContext().getResources().getString(R.string.mfs_check_all);
            checkAllButton.setText(checkAllString);
        }
        if (sendButton != null) {
            String buttonText;
            if (!anyChecked) {
                sendButton.setEnabled(false);
                UIUtils.setViewAlpha(sendButton, 0.5f);
                buttonText = getContext().getResources().getString(R.string.mfs_choose_friends);
            } else {
                sendButton.setEnabled(true);
                UIUtils.setViewAlpha(sendButton, 1f);
                buttonText = fAllChecked ? getContext().getResources().getString(R.string.mfs_send_all) : String.format(getContext().getResources().getString(R.string.mfs_send_to_x), noOfChecked);
            }
            sendButton.setText(buttonText);
        }
    }

    /**
     * Turns the source code into the label used by every countMFSClient call here; any value
     * outside 0 to 3 returns null.
     */
    final String sourceName() {
        switch (this.source) {
            case 0:
                return "on_load";
            case 1:
                return "moves_list";
            case 2:
                return "gamecreate_screen";
            case 3:
                return "friends_flow";
        }
        return null;
    }

}
