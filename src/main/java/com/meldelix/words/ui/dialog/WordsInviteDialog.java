/*
 * Shows a modal dialog that asks the user to accept or decline a game from another player, and
 * reports the answer. newInstance puts the dialog id and opponent id in the fragment arguments,
 * and onCreateDialog reads them back and looks up the opponent's profile. From the opponent's
 * Facebook standing it chooses the analytics flow source, the icon, the title, the message, and
 * whether the trait and the tooltip appear. Accept, decline and cancel each log an event under the
 * same flow source and detail, then notify the attached GameActionListener if there is one.
 * Facebook pictures, whether returned at once or delivered later through bitmapCallback, pass
 * through applyFriendBadge before they are shown.
 */
package com.meldelix.words.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.facebook.FacebookContact;
import com.meldelix.toybox.facebook.FriendsList;
import com.meldelix.toybox.facebook.listeners.BitmapCallback;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.DialogButtonType;
import com.meldelix.wfframework.model.PlayerProfile;
import com.meldelix.wfframework.ui.dialog.WFDialogFragment;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;
import com.meldelix.words.AppLifecycleManager;
import com.meldelix.words.common.LeaderboardModule;
import com.meldelix.words.common.WordsConfig;
import com.meldelix.words.social.FacebookFriend;
import com.meldelix.words.game.Letter;

public class WordsInviteDialog extends WFDialogFragment {
    /**
     * Read from the "opponent_id" argument in onCreateDialog, not from newInstance directly, so it
     * is restored when the fragment is re-created.
     */
    private long opponentId;
    /**
     * Set once in onCreateDialog and reused by the open, accept and decline analytics events, so
     * all events of one dialog carry the same source and detail tags.
     */
    String flowSource;
    String flowDetail;
    /**
     * The attached activity when it implements GameActionListener, otherwise null, so every caller
     * checks it before use.
     */
    GameActionListener gameActionListener;
    /**
     * While false, the key listener consumes the back key and the dialog cannot be left with back.
     */
    boolean backAllowed;

    private TextView titleView;
    private TextView messageView;
    private TextView traitView;
    private View tooltipView;
    /**
     * Package-visible and read by bitmapCallback, which may run after the dialog's views are gone.
     */
    ImageView iconView;
    private Button cancelButton;
    private Button okButton;

    /**
     * Keeps both ids in the argument Bundle instead of fields, because Android keeps a fragment's
     * arguments across re-creation.
     */
    public static WordsInviteDialog newInstance(int id, long opponentId) {
        WordsInviteDialog instance = new WordsInviteDialog();

        Bundle args = new Bundle();
        args.putInt("dialog_id", id);
        args.putLong("opponent_id", opponentId);
        instance.setArguments(args);

        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater li = (LayoutInflater)getActivity().getSystemService("layout_inflater");
        // Inflated without a parent because the view becomes the dialog's content below.
        View view = li.inflate(R.layout.wwf_invite_dialog_fragment, null);
        this.setDialogId(this.getArguments().getInt("dialog_id"));
        this.opponentId = this.getArguments().getLong("opponent_id");
        final PlayerProfile opponent = AppServices.getPlayerManager().getPlayer(this.opponentId);
        FriendsList friendsList = ToyboxServices.getFacebook().getFriendsList();
        // 0 = found by user search, 1 = Facebook friend, 2 = someone new
        int friendType = 0;
        // When there is no friends list, or the opponent has no positive Facebook id, friendType
        // stays 0.
        if(friendsList != null && opponent.getFacebookId() > 0L) {
            if(friendsList.findFriend(opponent.getFacebookId()) != null) {
                friendType = 1;
            } else {
                friendType = 2;
            }
        }

        View wrapper = view.findViewById(R.id.dialog_wrapper_background);
        AssetViewBinder.applyBackground(this.getActivity().getApplicationContext(), wrapper, DialogButtonType.DialogBackground, -1);
        this.titleView = (TextView)view.findViewById(R.id.text_title);
        this.messageView = (TextView)view.findViewById(R.id.text_message);
        this.traitView = (TextView)view.findViewById(R.id.text_trait);
        this.tooltipView = view.findViewById(R.id.tooltip_find_someone_new_invite);
        this.iconView = (ImageView)view.findViewById(R.id.icon);
        this.cancelButton = (Button)view.findViewById(R.id.button_cancel);
        this.okButton = (Button)view.findViewById(R.id.button_ok);

        Dialog dialog = new Dialog(this.getActivity(), R.style.wffwk_alert_dialog_theme);
        dialog.setContentView(view);
        // The dialog cannot be cancelled by a touch outside it, and the key listener decides what
        // happens to back.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Swallows the search key, and the back key unless going back is allowed
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the key.
                return keyCode == KeyEvent.KEYCODE_SEARCH?true:keyCode == KeyEvent.KEYCODE_BACK?!WordsInviteDialog.this.backAllowed:false;
            }
        });
        // Types 0 and 1 keep "facebook"; only type 2 is split by how the suggestion was made.
        this.flowSource = "facebook";
        this.flowDetail = null;
        if(friendType == 2) {
            FacebookFriend suggestedFriend = AppLifecycleManager.getSuggestedFriends().getSuggestion(opponent.getFacebookId());
            // A suggestion of type 1 is tagged as mutual friends, and any other type, or no
            // suggestion at all, as the other find-someone-new source.
            if(suggestedFriend != null && suggestedFriend.getSuggestionType() == 1) {
                this.flowSource = "find_someone_new_mutualfriends";
            } else {
                this.flowSource = "find_someone_new_gwf";
            }

            // flowDetail stays null when the suggestion list has no entry for this opponent.
            if(suggestedFriend != null) {
                this.flowDetail = suggestedFriend.getTrackingData();
            }
        }

        // Logged once per dialog creation, before any view text is set.
        ToyboxServices.getAnalytics().logEvent("flows", "game_accept_flow", "open", this.flowSource, this.flowDetail, (String)null, (String)null);
        Bitmap picture;
        // A Facebook picture is used for a friend, or for someone new when the config allows
        // suggested-friend pictures; in every other case a letter tile is made from the first
        // character of the username.
        if(friendType != 1 && (friendType != 2 || !WordsConfig.showSuggestedFriendPictures())) {
            AppServices.getLeaderboardModule();
            this.iconView.setImageBitmap(LeaderboardModule.getLetterBitmap(this.getResources(), Letter.fromChar(opponent.getUsername().charAt(0))));
            AssetViewBinder.applyFont(this.titleView, ButtonStyle.DefaultBold);
            this.titleView.setText(this.getString(R.string.txt_invite_title, new Object[]{opponent.getDisplayName()}));
        } else {
            // A config flag decides whether loading the picture also refreshes the friends list.
            boolean refreshFriends = ToyboxServices.getConfig().getBoolean("fb-refresh-friends-on-load");
            // loadPicture may return a bitmap right away; whether or not it does, bitmapCallback
            // may set the picture later.
            picture = ToyboxServices.getFacebook().loadPicture(this.getActivity(), opponent.getFacebookId(), refreshFriends, false, this.bitmapCallback);
            this.iconView.setBackgroundResource(R.drawable.default_finishedgame_shadow);
            // When nothing is returned now, the icon keeps only the shadow background until the
            // callback delivers a picture.
            if(picture != null) {
                this.iconView.setImageBitmap(this.applyFriendBadge(picture, opponent.getFacebookId()));
            }

            AssetViewBinder.applyFont(this.titleView, ButtonStyle.DefaultBold);
            // The Facebook path titles with the social name, while the letter path above uses the
            // display name.
            this.titleView.setText(this.getString(R.string.txt_invite_title, new Object[]{FacebookContact.toDisplayName(opponent.getSocialName())}));
        }

        AssetViewBinder.applyFont(this.messageView, ButtonStyle.DefaultBold);
        if(friendType == 1) {
            this.messageView.setText(this.getString(R.string.txt_invite_description_fb_friend));
        } else if(friendType == 2) {
            this.messageView.setText(this.getString(R.string.txt_invite_description_someone_new));
        } else {
            this.messageView.setText(this.getString(R.string.txt_invite_description_user_search));
        }

        if(friendType == 2) {
            // The trait shows only when trait display is on and the opponent has one. It is
            // hidden with View.GONE, so a hidden row takes no space.
            if(AppLifecycleManager.getFriendInfo().isTraitDisplayEnabled() && opponent.getTrait() != null) {
                this.traitView.setText(opponent.getTrait());
                AssetViewBinder.applyFont(this.traitView, ButtonStyle.DefaultBold);
            } else {
                this.traitView.setVisibility(View.GONE);
            }

            // Captured as final locals so the click listener can use them.
            final String tooltipTitle = this.getString(R.string.txt_invite_tool_tip_someone_new_title);
            final String tooltipDescription = this.getString(R.string.txt_invite_tool_tip_someone_new_description);
            this.tooltipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    AssetViewBinder.showTooltip(WordsInviteDialog.this.getActivity(), v, tooltipTitle, tooltipDescription, 3);
                }
            });
        } else {
            this.traitView.setVisibility(View.GONE);
            this.tooltipView.setVisibility(View.GONE);
        }

        // Both buttons get their background and font from AssetViewBinder by button type, so their
        // look follows the current asset theme.
        AssetViewBinder.applyBackground(this.getActivity(), this.cancelButton, DialogButtonType.CancelButton, -1);
        AssetViewBinder.applyFont(this.cancelButton, ButtonStyle.DefaultLight);
        this.cancelButton.setText(this.getString(R.string.btn_decline));
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Decline logs before notifying the listener and dismissing, the same order as
                // accept.
                ToyboxServices.getAnalytics().logEvent("flows", "game_accept_flow", "confirm_decline", WordsInviteDialog.this.flowSource, WordsInviteDialog.this.flowDetail, (String)null, (String)null);
                if(WordsInviteDialog.this.gameActionListener != null) {
                    WordsInviteDialog.this.gameActionListener.onDecline();
                }

                WordsInviteDialog.this.dismissDialog();
            }
        });
        AssetViewBinder.applyBackground(this.getActivity(), this.okButton, DialogButtonType.OkButton, -1);
        AssetViewBinder.applyFont(this.okButton, ButtonStyle.DefaultBold);
        this.okButton.setText(this.getString(R.string.btn_accept));
        this.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ToyboxServices.getAnalytics().logEvent("flows", "game_accept_flow", "confirm_accept", WordsInviteDialog.this.flowSource, WordsInviteDialog.this.flowDetail, (String)null, (String)null);
                if(WordsInviteDialog.this.gameActionListener != null) {
                    WordsInviteDialog.this.gameActionListener.onAccept();
                }

                WordsInviteDialog.this.dismissDialog();
            }
        });
        return dialog;
    }

    /**
     * The method is not run on a known thread, so onBitmapLoaded posts its work to the main
     * looper, where Android requires view changes to happen.
     */
    private final BitmapCallback bitmapCallback = new BitmapCallback() {
        @Override
        public final void onBitmapNotLoaded(long taskID) {
        }

        @Override
        public final void onBitmapLoaded(final long socialNetworkUserId, final Bitmap friendPicture) {
            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                @Override
                public final void run() {
                    // By the time the post runs, the fragment may be detached; applyFriendBadge
                    // calls getActivity(), so the badge is skipped when the activity is null.
                    if(WordsInviteDialog.this.iconView != null && WordsInviteDialog.this.getActivity() != null) {
                        WordsInviteDialog.this.iconView.setImageBitmap(WordsInviteDialog.this.applyFriendBadge(friendPicture, socialNetworkUserId));
                    }

                }
            });
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof GameActionListener) {
            this.gameActionListener = (GameActionListener)activity;
        }

    }

    @Override
    public void onDetach() {
        // Clearing the listener on detach keeps the dialog from holding the old activity.
        super.onDetach();
        this.gameActionListener = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ToyboxServices.getAnalytics().logEvent("flows", "game_accept_flow", "confirm_decline", this.flowSource, this.flowDetail, (String)null, (String)null);
        if(this.gameActionListener != null) {
            this.gameActionListener.onDecline();
        }

    }

    /**
     * Prepares the picture and puts the user's badge, when there is one, in its bottom-right
     * corner. Each bitmap step is tried twice, clearing the Facebook picture cache between tries
     * to free memory. If both tries fail, the step is skipped and the last good bitmap is kept.
     */
    private Bitmap applyFriendBadge(Bitmap friendPicture, long facebookUserId) {
        // Starts as the input, so if preparing fails twice the unprepared picture is still
        // returned.
        Object result = friendPicture;

        try {
            result = com.meldelix.toybox.utils.BitmapUtils.prepareBitmap(friendPicture, true);
        } catch (OutOfMemoryError firstError) {
            ToyboxServices.getFacebook().clearPictureCache();

            try {
                result = com.meldelix.toybox.utils.BitmapUtils.prepareBitmap(friendPicture, true);
            } catch (OutOfMemoryError retryError) {
                ;
            }
        }

        // With no badge for this user, the prepared picture is returned without an overlay.
        Bitmap badgePicture = AppLifecycleManager.getFriendInfo().getBadgeBitmap(facebookUserId);
        if (badgePicture != null) {
            Rect badgeRect = new Rect(0, 0, badgePicture.getWidth(), badgePicture.getHeight());
            // The badge is scaled to a quarter of the picture's size; the badge's own width and
            // height set above are overwritten, and the shift floors, e.g. 201 becomes 50.
            badgeRect.right = ((Bitmap)result).getWidth() >> 2;
            badgeRect.bottom = ((Bitmap)result).getHeight() >> 2;
            // This is 4dp in pixels, e.g. 8px at density 2.0.
            float paddingInSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F, this.getActivity().getApplicationContext().getResources().getDisplayMetrics());
            // Moves the badge to the bottom-right corner, inset by the padding: for a 200x200
            // picture with 8px padding the rect is 50x50, offset by 200-50-8 = 142, giving
            // (142,142)-(192,192).
            badgeRect.offset(((Bitmap)result).getWidth() - badgeRect.width() - (int)paddingInSpace, ((Bitmap)result).getHeight() - badgeRect.height() - (int)paddingInSpace);

            try {
                // If both overlay tries fail, result keeps the prepared picture without the badge.
                result = com.meldelix.toybox.utils.BitmapUtils.overlay((Bitmap)result, badgePicture, badgeRect);
            } catch (OutOfMemoryError firstError) {
                ToyboxServices.getFacebook().clearPictureCache();

                try {
                    result = com.meldelix.toybox.utils.BitmapUtils.overlay((Bitmap)result, badgePicture, badgeRect);
                } catch (OutOfMemoryError retryError) {
                    ;
                }
            }

            // The badge bitmap is recycled whether or not the overlay worked, so it must not be
            // used after this point.
            badgePicture.recycle();
        }

        return (Bitmap)result;
    }
}
