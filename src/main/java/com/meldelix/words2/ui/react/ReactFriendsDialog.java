/*
 * Shows a full-screen dialog of suggested friends, each with an avatar, a shortened name, a trait
 * or played-games line and a checkbox, plus an optional smart match cell, and starts one game for
 * each checked entry on confirm. The entry point value picks the tracking and manager calls: 0 and
 * 2 use the react friends tracking, 1 uses the no-turn UX manager and native callbacks. Game
 * creation is chained: createNextGame polls one selection and starts one request with this dialog
 * as callback, and onComplete and onError call createNextGame again until the queue is empty. Then
 * the first created game goes to the caller's callback and the dialog dismisses. A static flag,
 * set in the constructor and cleared on dismiss, reports whether a dialog is up, and an event bus
 * handler dismisses the dialog on disconnect.
 */
package com.meldelix.words2.ui.react;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.ui.common.AvatarViewLoader;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Acts as its own click listener for both buttons, its own event bus handler and its own game
 * creation callback, so every game request in the chain reports back to this instance.
 */
public class ReactFriendsDialog extends Dialog implements View.OnClickListener, IEventHandler, AppModelCallback<Game>
{
    /**
     * List order sets the cell order and the 1-based position sent with checkbox tracking events.
     */
    List<ReactNoTurnSuggestedFriend> friends;

    // Checkboxes keyed by friend gwfId; the smart match cell uses key 0
    Map<Long, CheckBox> friendCheckBoxes = new HashMap<Long, CheckBox>(3);
    /**
     * Rebuilt on each confirm and drained one entry per createNextGame call; a smart match
     * selection is held as a placeholder friend whose gwfId is 0.
     */
    private Queue<ReactNoTurnSuggestedFriend> selectedFriends = new ConcurrentLinkedQueue<>();

    /**
     * Shared by all instances: it turns true in the constructor, before show(), and false only
     * when a dismiss listener runs.
     */
    static boolean showingDialog = false;

    /**
     * Values 0, 1 and 2 select tracking branches; any other value skips them, and in
     * addFriendCells it falls into the played-games text branch like 1.
     */
    int entryPoint;

    private AppModelCallback<Game> callback;
    /**
     * Holds only the first game reported by onComplete; later games in the same chain are not
     * kept.
     */
    private Game game;
    private int titleResId = 0;
    private int subtitleResId = 0;
    /**
     * When false, neither the smart match cell nor its key-0 checkbox is created or counted.
     */
    boolean showSmartMatch = false;
    private ViewGroup friendsContainer;
    private View negativeButton;
    Button positiveButton;

    public ReactFriendsDialog(int pEntryPoint, Context pContext, List<ReactNoTurnSuggestedFriend> pFriends, AppModelCallback<Game> pCallback, int pTitleResId, int pSubtitleResId, boolean pShowSmartMatch)
    {
        super(pContext);
        this.entryPoint = pEntryPoint;
        this.friends = pFriends;
        this.titleResId = pTitleResId;
        this.subtitleResId = pSubtitleResId;
        this.showSmartMatch = pShowSmartMatch;
        this.callback = pCallback;
        // Set here rather than on show, so a dialog that is built but never shown keeps the flag
        // true.
        ReactFriendsDialog.showingDialog = true;

        // Runs for every dismissal: the negative button, back or outside touch, disconnect, the
        // end of the game chain, and the early dismiss of an empty list.
        setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public final void onDismiss(DialogInterface dialog)
            {
                EventBus.getInstance().deregisterEvent(Event.Type.APP_DISCONNECTED, ReactFriendsDialog.this);

                // Entry points 0 and 2 log a close on every dismiss, including the one after games
                // have been started.
                if (ReactFriendsDialog.this.entryPoint == 0 || ReactFriendsDialog.this.entryPoint == 2)
                {
                    Words2ZTrackHelper.getInstance().countReact(ReactFriendsDialog.this.getContext(), ReactFriendsDialog.this.entryPoint, "click", "close", null);
                }
                else if (ReactFriendsDialog.this.entryPoint == 1)
                {
                    // Entry point 1 clears the manager's showing state and notifies the native
                    // side, matching the opened calls in onCreate.
                    NoTurnUXManager.getInstance().setDialogShowing(false);
                    Words2Callbacks.onNoTurnUXDismissed();
                }

                ReactFriendsDialog.showingDialog = false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The rest of the dialog assumes at least one friend, so it returns before any layout or
        // listener is set up. A dismiss during show() is ignored, so it is posted to run after it.
        if (this.friends == null || this.friends.isEmpty())
        {
            // With no friends the dialog never registers for events, so the deregister call in the
            // dismiss listener has nothing to remove.
            getWindow().getDecorView().post(this::dismiss);
            return;
        }

        // Window features must be requested before setContentView adds content, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window fills the screen with a transparent background, so the layout alone decides
        // what is drawn; an outside touch still cancels it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.react_friends_dialog);

        this.friendsContainer = (ViewGroup) this.findViewById(R.id.react_users_container);
        // Only enabled or disabled by the checkbox listeners and onClick; its starting state comes
        // from the layout.
        this.positiveButton = (Button) this.findViewById(R.id.button_confirmation_dialog_positive);
        this.positiveButton.setOnClickListener(this);

        this.negativeButton = this.findViewById(R.id.button_confirmation_dialog_negative);
        // The layout may omit a negative button, so it is looked up as a plain View and
        // null-checked.
        if (this.negativeButton != null)
        {
            this.negativeButton.setOnClickListener(this);
        }

        TextView titleLabel = (TextView) findViewById(R.id.reactux_title);
        // The title and subtitle resource ids from the constructor are used as passed; each must
        // name a string resource.
        titleLabel.setText(getContext().getString(this.titleResId));

        TextView subtitleLabel = (TextView) findViewById(R.id.reactux_subtitle);
        subtitleLabel.setText(getContext().getString(this.subtitleResId));
        addFriendCells();

        // Records the view time for entry points 0 and 2 so the react friends manager can space
        // out later showings, and sends the friend count with the view event.
        if (this.entryPoint == 0 || this.entryPoint == 2)
        {
            // Save the Last time the user viewed this dialog
            Words2Application.getInstance().getReactFriendsManager().saveLastViewedDialog();
            Words2ZTrackHelper.getInstance().countReact(getContext(), this.entryPoint, "view", null, String.valueOf(this.friends.size()));
        }
        else if (this.entryPoint == 1)
        {
            // Entry point 1 records the view, marks the no-turn dialog as showing and tells the
            // native side, undone in the dismiss listener.
            EOSManager.getInstance().sendViewEvent("wwf2_noturn_ux", null, null);
            NoTurnUXManager.getInstance().saveLastViewedDialog();
            NoTurnUXManager.getInstance().setDialogShowing(true);
            Words2Callbacks.onNoTurnUXOpened();

            Words2ZTrackHelper.getInstance().countNoTurnUX(getContext(), "view", null, String.valueOf(this.friends.size()));
        }

        // Registered last, after all views exist, so a disconnect dismisses a fully built dialog;
        // the dismiss listener deregisters it.
        EventBus.getInstance().registerEvent(
                new Event.Type[]{Event.Type.APP_DISCONNECTED},
                ReactFriendsDialog.this);
    }

    private void addFriendCells()
    {
        for (int i = 0; i < this.friends.size(); i++)
        {
            ReactNoTurnSuggestedFriend friend = this.friends.get(i);
            // Inflated with a null parent, so the root layout params in the cell XML are dropped
            // and addView applies the container's defaults.
            View cellContainerView = LayoutInflater.from(getContext()).inflate(R.layout.react_friends_cell, null);
            ViewGroup imageContainer = (ViewGroup) cellContainerView.findViewById(R.id.react_friends_cell_image);

            View presenceIV = imageContainer.findViewById(R.id.imageview_common_section_entry_normal_presence);
            // Presence is looked up per friend at build time and is not refreshed while the dialog
            // stays open.
            boolean isOnline = Words2Application.getInstance().getUserCenter().isCurrentlyOnline(friend.getGwfId());
            presenceIV.setVisibility(isOnline ? View.VISIBLE : View.GONE);

            int pictureWidth = Words2UXMetrics.icon45Width;
            int pictureHeight = Words2UXMetrics.icon45Height;
            int defaultAvatarResId = R.drawable.icon_default_45;
            int avatarLetterSize = R.dimen.avatar_letter_size_45;

            // Tablets get the 70 size for the avatar box, default icon and letter text; other
            // devices keep the 45 values.
            if (Words2Application.getInstance().isTablet())
            {
                pictureWidth = Words2UXMetrics.icon70Width;
                pictureHeight = Words2UXMetrics.icon70Height;
                defaultAvatarResId = R.drawable.icon_default_70;
                avatarLetterSize = R.dimen.avatar_letter_size_70;
            }

            ImageView imageView = (ImageView) imageContainer.findViewById(R.id.imageview_common_section_entry_normal_avatar);
            Drawable drawable = getContext().getResources().getDrawable(defaultAvatarResId);
            imageView.setImageDrawable(drawable);

            //avatar letter handling
            TextView avatarLetterTV = (TextView) imageContainer.findViewById(R.id.textview_common_section_entry_normal_avatar_letter);
            // The initial letter sits over the default avatar and stays unless the picture load
            // completes.
            avatarLetterTV.setText(StringUtils.firstLetterUpper(friend.getName()));
            avatarLetterTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(avatarLetterSize));
            AvatarViewLoader friendLoader = new AvatarViewLoader(
                friend.getProfilePicUrl(),
                imageView,
                defaultAvatarResId,
                null,
                null,
                pictureWidth,
                pictureHeight);
            // Only a successful load hides the letter; failed or cancelled loads leave the letter
            // over the default image.
            friendLoader.setCallback(new AvatarViewLoader.AvatarViewLoaderCallback() {
                @Override
                public void onComplete() {
                    avatarLetterTV.setVisibility(View.GONE);
                }

                @Override
                public void onFailed() {
                }

                @Override
                public void onCancelled() {
                }
            });
            friendLoader.load();

            StringBuilder stringBuilder = new StringBuilder();
            String userName = friend.getName();
            // Names with several words become first word plus last initial, e.g. "Anna Maria Lee"
            // gives "Anna L."; a one-word name is used whole.
            String nameParts[] = userName.split(" ");
            if (nameParts.length > 1)
            {
                String firstName = nameParts[0];
                String lastName = nameParts[nameParts.length - 1];

                stringBuilder.append(firstName);
                stringBuilder.append(' ');
                stringBuilder.append(lastName.charAt(0));
                stringBuilder.append('.');
            }
            else
            {
                stringBuilder.append(userName);
            }

            TextView cellTitle = (TextView) cellContainerView.findViewById(R.id.react_friends_cell_title);
            String titleStr = stringBuilder.toString();

            // Only entry point 0 wraps the short name in the reactux_user_name format string.
            if (this.entryPoint == 0)
            {
                titleStr = getContext().getString(R.string.reactux_user_name, titleStr);
            }

            cellTitle.setText(titleStr);

            String traitStr;

            // Entry points 0 and 2 show the friend's trait; others use the played-games count,
            // e.g. 3 gives the plural string with 3, 1 the singular string, and 0 or less the
            // ready-for string.
            if (this.entryPoint == 0 || this.entryPoint == 2)
            {
                traitStr = friend.getTrait();
            }
            else
            {
                int noTurnPassiveDays = friend.getPlayedGames();
                if (noTurnPassiveDays > 1)
                {
                    traitStr = getContext().getString(R.string.noturn_played_x_games, noTurnPassiveDays);
                }
                else if (noTurnPassiveDays == 1)
                {
                    traitStr = getContext().getString(R.string.noturn_played_1_games);
                }
                else
                {
                    traitStr = getContext().getString(R.string.noturn_ready_for);
                }
            }

            TextView cellDescription = (TextView) cellContainerView.findViewById(R.id.react_friends_cell_description);
            cellDescription.setText(traitStr);

            CheckBox cellCheckbox = (CheckBox) cellContainerView.findViewById(R.id.react_friends_cell_checkbox);
            // Copied into a final local for the listener, which reports it 1-based, so the third
            // cell sends "3".
            final int position = i;
            cellCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    String action = "uncheck";

                    if (isChecked)
                    {
                        action = "check";
                    }

                    // This uses countReact with the dialog's entry point for every entry point,
                    // including 1.
                    Words2ZTrackHelper.getInstance().countReact(ReactFriendsDialog.this.getContext(), ReactFriendsDialog.this.entryPoint, "click", action, String.valueOf(position + 1));

                    // Enable the positive button while at least one cell is checked
                    int numSelectedFriends = 0;
                    // The listener recounts every checkbox rather than tracking a running total,
                    // e.g. two checked and one cleared leaves a count of 1 and the button stays
                    // enabled.
                    for (ReactNoTurnSuggestedFriend friend : friends)
                    {
                        CheckBox checkBox = friendCheckBoxes.get(friend.getGwfId());
                        if (checkBox != null && checkBox.isChecked())
                        {
                            numSelectedFriends++;
                        }
                    }

                    if (showSmartMatch)
                    {
                        CheckBox cb = friendCheckBoxes.get(Long.valueOf(0));
                        if (cb != null && cb.isChecked())
                        {
                            numSelectedFriends++;
                        }
                    }

                    boolean shouldEnabled = numSelectedFriends > 0;

                    positiveButton.setEnabled(shouldEnabled);
                    // A disabled button is also drawn at half opacity so the state is visible.
                    positiveButton.setAlpha(shouldEnabled ? 1f : 0.5f);
                }
            });

            // Keyed by gwfId, so two friends with the same id share one entry and only the later
            // checkbox is counted or read in onClick.
            this.friendCheckBoxes.put(friend.getGwfId(), cellCheckbox);
            this.friendsContainer.addView(cellContainerView);

            // A divider follows every cell except the last, e.g. three friends get two dividers.
            if (i != this.friends.size() - 1)
            {
                // Divider line
                View dividerLineView = new View(getContext());
                // One pixel high, inset on the left by the divider margin dimension.
                LinearLayout.LayoutParams dividerLpms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                dividerLpms.setMargins((int) getContext().getResources().getDimension(R.dimen.react_ux_dialog_divider_left_margin), 0, 0, 0);
                dividerLineView.setLayoutParams(dividerLpms);
                dividerLineView.setBackgroundColor(Color.GRAY);
                this.friendsContainer.addView(dividerLineView);
            }
        }

        // Randomly match cell
        if (this.showSmartMatch && this.friends.size() < 3)
        {
            // Divider line
            View dividerLineView = new View(getContext());
            // Reached only with smart match on and at most two friends, e.g. two friends give
            // three rows; this divider spans the full width with no inset.
            ViewGroup.LayoutParams dividerLpms = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            dividerLineView.setLayoutParams(dividerLpms);
            dividerLineView.setBackgroundColor(getContext().getResources().getColor(R.color.react_friend_divider_color));
            this.friendsContainer.addView(dividerLineView);

            View cellContainerView = LayoutInflater.from(getContext()).inflate(R.layout.react_friends_cell, null);
            ViewGroup imageContainer = (ViewGroup) cellContainerView.findViewById(R.id.react_friends_cell_image);
            ImageView imageView = (ImageView) imageContainer.findViewById(R.id.imageview_common_section_entry_normal_avatar);

            // The icon resource is chosen by the isTablet check as written here.
            int iconResId = R.drawable.icon_create_random_opponent;

            if (!Words2Application.getInstance().isTablet())
            {
                iconResId = R.drawable.icon_create_random_opponent_tablet;
            }

            Drawable drawable = getContext().getResources().getDrawable(iconResId);
            imageView.setImageDrawable(drawable);

            TextView cellTitle = (TextView) cellContainerView.findViewById(R.id.react_friends_cell_title);
            cellTitle.setText(getContext().getString(R.string.create_smart_match));

            TextView cellDescription = (TextView) cellContainerView.findViewById(R.id.react_friends_cell_description);
            cellDescription.setText(getContext().getString(R.string.create_smart_match_msg));

            CheckBox cellCheckbox = (CheckBox) cellContainerView.findViewById(R.id.react_friends_cell_checkbox);

            // Same recount as the friend cells, but checking this cell sends no tracking event.
            cellCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    // Enable the positive button while at least one cell is checked
                    int numSelectedFriends = 0;
                    for (ReactNoTurnSuggestedFriend friend : friends)
                    {
                        CheckBox checkBox = friendCheckBoxes.get(friend.getGwfId());
                        if (checkBox != null && checkBox.isChecked())
                        {
                            numSelectedFriends++;
                        }
                    }

                    if (showSmartMatch)
                    {
                        CheckBox cb = friendCheckBoxes.get(Long.valueOf(0));
                        if (cb != null && cb.isChecked())
                        {
                            numSelectedFriends++;
                        }
                    }

                    boolean shouldEnabled = numSelectedFriends > 0;

                    positiveButton.setEnabled(shouldEnabled);
                    positiveButton.setAlpha(shouldEnabled ? 1f : 0.5f);
                }
            });

            // Key 0 is what the listeners and onClick look up to find the smart match checkbox.
            this.friendCheckBoxes.put(Long.valueOf(0), cellCheckbox);
            this.friendsContainer.addView(cellContainerView);
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v == this.positiveButton)
        {
            // Disabled at once so repeated taps cannot start a second chain; it is enabled again
            // on an empty selection or when the chain ends.
            this.positiveButton.setEnabled(false);

            // Cleared first so a second confirm does not reuse entries left from an earlier one.
            this.selectedFriends.clear();

            // Friends are queued in list order, so games are requested in the order the cells are
            // shown.
            for (ReactNoTurnSuggestedFriend friend : this.friends)
            {
                CheckBox checkBox = this.friendCheckBoxes.get(friend.getGwfId());
                if (checkBox != null && checkBox.isChecked())
                {
                    this.selectedFriends.add(friend);
                }
            }

            if (this.showSmartMatch)
            {
                CheckBox checkBox = this.friendCheckBoxes.get(Long.valueOf(0));
                if (checkBox != null && checkBox.isChecked())
                {
                    // The placeholder has gwfId 0, which createNextGame reads as a smart match
                    // request.
                    this.selectedFriends.add(new ReactNoTurnSuggestedFriend(0, 0, null, null, null));
                }
            }

            // Nothing checked: the button is re-enabled and no tracking or game request is made.
            if (this.selectedFriends.size() == 0)
            {
                positiveButton.setEnabled(true);
                return;
            }

            if (this.entryPoint == 0 || this.entryPoint == 2)
            {
                Words2ZTrackHelper.getInstance().countReact(this.getContext(), this.entryPoint, "click", "start_game", String.valueOf(this.selectedFriends.size()));
            }
            else if (this.entryPoint == 1)
            {
                // Entry point 1 sends the result event and resets the zero-interaction count
                // before the games start.
                EOSManager.getInstance().sendResultEvent("wwf2_noturn_ux", null, null);
                NoTurnUXManager.getInstance().resetZeroInteraction();
                Words2ZTrackHelper.getInstance().countNoTurnUX(getContext(), "click",
                        "start_game", String.valueOf(this.selectedFriends.size()));
            }

            // Starts the chain; later steps come from onComplete and onError through this dialog
            // as the callback.
            createNextGame();
        }
        else if (v == this.negativeButton)
        {
            // Only entry point 1 logs the close and a zero interaction here; entry points 0 and 2
            // log their close in the dismiss listener.
            if (this.entryPoint == 1)
            {
                Words2ZTrackHelper.getInstance().countNoTurnUX(getContext(), "click", "close", null);
                NoTurnUXManager.getInstance().logZeroInteraction();
            }
            dismiss();
        }
    }

    private void createNextGame()
    {
        // poll removes the head, so each selection is requested once and a null result marks the
        // end of the chain.
        ReactNoTurnSuggestedFriend friend = this.selectedFriends.poll();
        if (friend != null)
        {
            try
            {
                // Only a gwfId of 0 with smart match enabled counts as a smart match; with
                // showSmartMatch false such an entry goes to createGameAgainstUser.
                if (this.showSmartMatch && friend.getGwfId() == 0)
                {
                    // Smart match
                    Words2Application.getInstance().getGameCenter().createRandomGame(
                                    this,
                                    this.entryPoint == 0 ? Game.CreateType.LapserUx : Game.CreateType.NoTurnUXGameslistSmartMatch,
                                    Game.SubCreateType.ImmediateMatchOrFail,
                                    ThreadMode.BackgroundThreadCallbackToUI,
                                    LocalizationManager.getDefaultLanguageForLocalUser());

                    if (this.entryPoint == 1)
                    {
                        Words2ZTrackHelper.getInstance().countNoTurnUX(getContext(), "smart_match", null, null);
                    }
                }
                else
                {
                    // Entry point 0 creates LapserUx games and others NoTurnUXGameslist, with the
                    // local user's default language.
                    Words2Application.getInstance().getGameCenter().createGameAgainstUser(
                            friend.getGwfId(),
                            this.entryPoint == 0 ? Game.CreateType.LapserUx : Game.CreateType.NoTurnUXGameslist,
                                    this,
                                    ThreadMode.BackgroundThreadCallbackToUI,
                            LocalizationManager.getDefaultLanguageForLocalUser());

                    if (this.entryPoint == 1)
                    {
                        // Entry point 1 tracks each friend game with that friend's played-games
                        // count.
                        Words2ZTrackHelper.getInstance().countNoTurnUX(getContext(), "friends", null, String.valueOf(friend.getPlayedGames()));
                    }
                }
            }
            catch (UserNotFoundException e)
            {
                // Skip this friend and continue with the next one
                createNextGame();
                // The exception is reported after the rest of the chain has been started.
                Words2Application.getInstance().caughtException(e);
            }
        }
        else
        {
            // If every request failed, game is still null and the caller's callback is not called.
            if (this.callback != null && this.game != null)
            {
                // Only the first created game is passed on, even when several were started.
                this.callback.onComplete(this.game);
            }
            this.positiveButton.setEnabled(true);
            dismiss();
        }
    }


    // Game creation callback for multiple games

    @Override
    public void onComplete(Game response)
    {
        // Later responses do not replace the first game.
        if (this.game == null)
        {
            this.game = response;
        }
        // Each completion moves the chain on to the next selection.
        createNextGame();
    }

    @Override
    public void onError(AppModelErrorCode appModelErrorCode, String s) {
        // A failed creation is skipped and the chain carries on with the next selection.
        createNextGame();
    }

    // EventBus handler

    @Override
    public void onEventDispatched(Event event)
    {
        switch (event.getEventType())
        {
            case APP_DISCONNECTED:
                // On disconnect the dialog dismisses, which runs the dismiss listener and
                // deregisters this handler.
                this.dismiss();
                break;
            default:
                break;
        }
    }

    // Checks if the dialog is currently showing
    public static boolean isShowingDialog()
    {
        // Reads the static flag, so it reflects any instance built and not yet dismissed.
        return ReactFriendsDialog.showingDialog;
    }
}
