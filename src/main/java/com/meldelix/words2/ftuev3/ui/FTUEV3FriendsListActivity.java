/*
 * Hosts a first-run friends list screen and turns the user's choice of opponent into a
 * game-creation result that is handed back to the caller through setResult. The embedded fragment
 * reports each pick through listener callbacks. Each callback maps where the pick came from to a
 * create-type code. It then either finishes at once in the local user's default language on a
 * classic board, or runs a dialog chain: an optional fast-mode warning, then a language grid. The
 * grid's selection arrives over the event bus with the create type and user id attached as
 * arguments. The confirmationDialogShowing flag keeps confirmation popups to one at a time.
 */
package com.meldelix.words2.ftuev3.ui;

import com.meldelix.words2.ui.ftuev3.FTUEV3FriendsListAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.ui.FBConfirmationDialogData;
import com.meldelix.words2.fastmode.ui.FastModeUserCompatibility;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.io.Serializable;

import javax.inject.Inject;

/**
 * Acts both as the fragment's listener and as an event-bus handler, so grid results and fragment
 * picks all end in the same finishWithGameResult path.
 */
public class FTUEV3FriendsListActivity extends Words2UXBaseActivity implements EventBus.IEventHandlerWithArgs,
    FTUEV3FriendsListFragment.FriendsListFragmentListener {

    /**
     * Injected in performOnCreate, so it stays null until then; onActivityResult relies on it for
     * Facebook request codes.
     */
    @Inject
    FacebookManager facebookManager;

    /**
     * Not created here: it is looked up by id after setContentView, which is why newFragment
     * returns null.
     */
    private FTUEV3FriendsListFragment friendsListFragment;
    /**
     * Read from the OVERRIDE_CREATE_TYPE extra with a default of -1. It matters only in
     * finishWithGameResult, where the value 17 replaces the create type of a FAST-board game.
     */
    private int overrideCreateType;
    /**
     * Read from the DEFAULT_FAST_MODE extra. It is passed as checkForFastMode, which enables the
     * fast-mode warning step, and it is also passed to the language grid.
     */
    private boolean defaultFastMode;

    /**
     * Set to true right after a confirmation dialog is shown, and cleared by that dialog's buttons
     * or by its dismiss listener when it is cancellable. Both showConfirmationDialog and
     * showGameSelectDialogHelper return early while it is true.
     */
    protected boolean confirmationDialogShowing;

    /**
     * Evaluating startConstructorMeasure as the argument of this(...) is the only way to run code
     * before the superclass constructor, because Java requires this(...) or super(...) to be the
     * first statement.
     */
    public FTUEV3FriendsListActivity() {
        this(startConstructorMeasure());
    }

    /**
     * Stops the timing that the argument expression started, once base construction has finished.
     */
    private FTUEV3FriendsListActivity(StartTimeStats startTimeStats) {
        super();
        startTimeStats.stopMeasure("Lcom/meldelix/words2/ftuev3/ui/FTUEV3FriendsListActivity;-><init>()V");
    }

    // Logs and starts the SDK measurement before the superclass constructor runs.
    private static StartTimeStats startConstructorMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/ftuev3/ui/FTUEV3FriendsListActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/ftuev3/ui/FTUEV3FriendsListActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/ftuev3/ui/FTUEV3FriendsListActivity;-><init>()V");
        return instance;
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/ftuev3/ui/FTUEV3FriendsListActivity;->onCreate(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onCreate(bundle);
            finish();
            return;
        }
        // Brackets performOnCreate with a start and a stop measure keyed by the same
        // method-signature string.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/ftuev3/ui/FTUEV3FriendsListActivity;->onCreate(Landroid/os/Bundle;)V");
        performOnCreate(bundle);
        instance.stopMeasure("Lcom/meldelix/words2/ftuev3/ui/FTUEV3FriendsListActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    public void performOnCreate(Bundle savedInstanceState) {
        // The base onCreate runs before injection, and injection runs before the layout and
        // listener are set, so facebookManager is ready before any fragment callback or activity
        // result can arrive.
        super.onCreate(savedInstanceState);
        W2ComponentProvider.get().inject(this);
        defaultFastMode = intentGetBooleanExtra(getIntent(), "DEFAULT_FAST_MODE", false);
        overrideCreateType = intentGetIntExtra(getIntent(), "OVERRIDE_CREATE_TYPE", -1);
        // On tablets the window's dim amount is set to zero on its attribute object, so content
        // behind the window is not darkened.
        if (Words2Application.getInstance().isTablet()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.dimAmount = 0.0f;
        }

        setContentView(R.layout.activity_ftue_v3);
        // Assumes the layout places an FTUEV3FriendsListFragment at R.id.fragment. The listener is
        // set here, before the user can interact, so every pick reaches this activity.
        friendsListFragment = (FTUEV3FriendsListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        friendsListFragment.setListener(this);

        // The skip label exists only in some layouts, hence the null check. It is hidden on small
        // tablets. Otherwise a click records a zTrack event and takes the same path as the
        // fragment's skip.
        TextView textView = (TextView) findViewById(R.id.textview_small_tablet_ftue_skip);
        if (textView != null) {
            try {
                if (Words2Application.getInstance().isSmallTablet()) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // zTrack
                            Words2ZTrackHelper.getInstance().countFTUEv3("skip", "clicked", null, null, null, null);
                            FTUEV3FriendsListActivity.this.onFTUEv3Skip();
                        }
                    });
                }
            } catch (Resources.NotFoundException e) {}
        }

        // Sizes the fragment on tablets. In portrait it uses a fixed height dimension. In
        // landscape it uses the display height minus a padding dimension; for example, a 1200 px
        // display with 200 px of padding gives a height of 1000 px.
        if (Words2Application.getInstance().isTablet()) {
            View fragmentView = friendsListFragment.getView();

            if (fragmentView != null) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    fragmentView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.tablet_ftue_height);
                } else {
                    int height = UIUtils.getDisplayHeight(getWindowManager().getDefaultDisplay());
                    fragmentView.getLayoutParams().height = height - getResources().getDimensionPixelSize(R.dimen.tablet_ftue_height_padding);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only Facebook request codes are forwarded to the callback manager; results for any other
        // request code are ignored here.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            // Callback the fb callback manager with the result.
            facebookManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // zTrack
        Words2ZTrackHelper.getInstance().countFTUEv3("android_back", "clicked", null, null, null, null);

        if (friendsListFragment != null) {
            if (!friendsListFragment.onBackPressed()) {
                moveTaskToBack(true); // Do not finish activity on back
            }
        }
    }

    @Override
    public void onFriendsListCreateGameRandom(boolean shouldShowConfirmation, boolean hasFriends) {
        Intent data = new Intent();
        intentPutIntExtra(data, "CREATE_GAME_CREATE_TYPE_RESULT", 15);
        intentPutLongExtra(data, "CREATE_ID", 1L);
        intentPutStringExtra(data, "GAMEPLAY_LOCALE", LocalizationManager.getDeviceGameCreateLanguageCode());
        intentPutBooleanExtra(data, "FTUE_V3", true);
        intentPutBooleanExtra(data, "HAS_FRIENDS", hasFriends);
        setResult(Activity.RESULT_OK, data);
        finish();
        overridePendingTransition(0, R.anim.push_out_to_bottom);
    }

    @Override
    public void onFriendsListCreateGameAgainstUserAfterSearch(User user, ConfirmationDialogBuilder.FragmentDialogOnClickListener clickListener, boolean isNewPlayer,
                                                              boolean shouldShowConfirmation, long id) {
        int createType;

        if (isNewPlayer) {
            createType = 5;
        } else {
            createType = 4;
        }

        if (user != null) {
            id = user.getUserId();
        }

        if (shouldShowConfirmation) {
            UsernameConfirmationDialogData data = new UsernameConfirmationDialogData(this, id, createType);
            data.setFragmentDialogOnClickListener(clickListener);
            showGameplayConfirmationDialogVersusUser(data.getCreateOption(), id, user, defaultFastMode);
        } else {
            // zTrack
            Words2ZTrackHelper.getInstance().countFTUEv3("opponent_cell", "clicked", "search_result", isNewPlayer ? "new_username" :
                "past_opponents", String.valueOf(id),
                    String.valueOf(Words2Application.getInstance().getUserCenter().getLastOnlineTime(id)));
            finishWithGameResult(createType, id, LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(),
                GameBoardMode.CLASSIC);
        }
    }

    @Override
    public void onFriendsListCreateGameAgainstFacebookFriendAfterSearch(long userId, String facebookName, ConfirmationDialogBuilder.FragmentDialogOnClickListener clickListener,
                                                                        boolean shouldShowConfirmation, User shadowUser) {
        if (shouldShowConfirmation) {
            UsernameConfirmationDialogData data = new UsernameConfirmationDialogData(this, userId, 10);
            data.setFragmentDialogOnClickListener(clickListener);
            showGameplayConfirmationDialogVersusUser(data.getCreateOption(), userId, shadowUser, defaultFastMode);
        } else {
            // zTrack
            Words2ZTrackHelper.getInstance().countFTUEv3("opponent_cell", "clicked", "search_result", "facebook",
                String.valueOf(userId), String.valueOf(Words2Application.getInstance().getUserCenter().getLastOnlineTime(userId)));
            finishWithGameResult(10, userId,
                LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(), GameBoardMode.CLASSIC);
        }
    }

    @Override
    public void onFriendsListCreateGameAgainstUser(long userId, ConfirmationDialogBuilder.FragmentDialogOnClickListener clickListener, FTUEV3FriendsListAdapter.SectionTag type,
                                                   boolean shouldShowConfirmation) {
        int createType;

        switch (type) {
            case SEARCHED: {
                createType = 6;
                break;
            }
            case RECENT: {
                createType = 7;
                break;
            }
            case TOP: {
                createType = 8;
                break;
            }
            default: {
                createType = 3;
                break;
            }
        }

        if (shouldShowConfirmation) {
            UsernameConfirmationDialogData data = new UsernameConfirmationDialogData(this, userId, createType);
            data.setFragmentDialogOnClickListener(clickListener);
            showGameplayConfirmationDialogVersusUser(data.getCreateOption(), data.getId(), null, defaultFastMode);
        } else {
            // zTrack
            Words2ZTrackHelper.getInstance().countFTUEv3("opponent_cell", "clicked", "default_sort", "past_opponents",
                    String.valueOf(userId), String.valueOf(Words2Application.getInstance().getUserCenter().getLastOnlineTime(userId)));
            finishWithGameResult(createType, userId, LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(),
                GameBoardMode.CLASSIC);
        }
    }

    @Override
    public void onFriendsListCreateGameAgainstFacebookFriend(long userId, String facebookName, ConfirmationDialogBuilder.FragmentDialogOnClickListener clickListener,
                                                             FTUEV3FriendsListAdapter.SectionTag type, boolean shouldShowConfirmation, User shadowUser) {
        int createType;

        switch (type) {
            case SEARCHED: {
                createType = 13;
                break;
            }
            case RECENT: {
                createType = 11;
                break;
            }
            case TOP: {
                createType = 12;
                break;
            }
            default: {
                createType = 9;
                break;
            }
        }

        if (shouldShowConfirmation) {
            FBConfirmationDialogData data = new FBConfirmationDialogData(this, userId, facebookName);

            data.setFragmentDialogOnClickListener(clickListener);
            showGameplayConfirmationDialogVersusUser(createType, userId, shadowUser, defaultFastMode);
        } else {
            // zTrack
            Words2ZTrackHelper.getInstance().countFTUEv3("opponent_cell", "clicked", "default_sort", "facebook",
                    String.valueOf(userId), String.valueOf(Words2Application.getInstance().getUserCenter().getLastOnlineTime(userId)));
            finishWithGameResult(createType, userId, LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(),
                GameBoardMode.CLASSIC);
        }
    }

    /**
     * Runs in two passes. When checkForFastMode is true and the opponent resolves, the fast-mode
     * manager may return a warning dialog. If it does, the dialog is shown and the method returns.
     * If it returns null, flow falls through to the language grid straight away. If the opponent
     * cannot be resolved, nothing is shown.
     */
    protected void showGameplayConfirmationDialogVersusUser(final int createType, final long userId, final User user,
                                                          boolean checkForFastMode) {
        if (checkForFastMode) {
            final User friend = resolveUser(userId, user);
            if (friend != null) {
                DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Re-entering with checkForFastMode false skips the warning on the second
                        // pass, so dismissing the warning leads to the language grid instead of
                        // looping back to another warning.
                        showGameplayConfirmationDialogVersusUser(createType, userId, friend, false);
                        dialog.dismiss();
                    }
                };

                FastModeUserCompatibility fastModeUserCompatibility = Words2Application.getInstance().getFastModeManager()
                    .getFastModeComptability(friend, LocalizationGridDialog.DialogExperience.FTUE);
                Dialog fastModeWarningDialog = Words2Application.getInstance().getFastModeManager().createAppropriateFastPlayCompatabilityDialog(
                    friend, this, onDismissListener, fastModeUserCompatibility);
                if (fastModeWarningDialog != null) {
                    Words2ZTrackHelper.getInstance().countFastModeNoLocaleIntersection(fastModeUserCompatibility);
                    fastModeWarningDialog.show();
                    return;
                }
            }
        }

        // Resolved again because the first block only runs when checkForFastMode is true; on a
        // re-entry the given user is already resolved and is returned as is.
        final User opponent = resolveUser(userId, user);
        if (opponent != null) {
            showGameSelectDialogHelper(createType, userId, opponent);
        }
    }

    /**
     * Returns the given user when it is not null; otherwise it loads the user by id. A
     * UserNotFoundException is passed to caughtException and null is returned, which callers treat
     * as "show nothing".
     */
    private User resolveUser(long userId, User user) {
        try {
            if (user == null) {
                user = Words2Application.getInstance().getUserCenter().getUser(userId);
            }
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }

        return user;
    }

    protected void showGameSelectDialogHelper(int createType, long userId, User user) {
        if (confirmationDialogShowing) {
            // Do not show more than one popup
            return;
        }

        // The event handlers are registered before the grid is shown, so a selection cannot arrive
        // before this activity is listening. createType and userId travel as event arguments
        // because the grid's callback has no other link back to this pick.
        if (resolveUser(userId, user) != null) {
            LocalizationGridDialog dialog = new LocalizationGridDialog();
            EventBus.getInstance().registerEventWithArgs(Event.Type.LANGUAGE_GRID_LANGUAGE_SELECTED, this, createType, userId);
            EventBus.getInstance().registerEvent(Event.Type.LANGUAGE_GRID_CLOSED, this);
            dialog.onLanguageGridShow(this, LocalizationGridDialog.DialogExperience.FTUE, user,
                LocalizationEvent.Subtype.CREATE_GAME, defaultFastMode);
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            // Closing the grid removes both registrations, so this activity receives no further
            // grid events until the next grid opens.
            case LANGUAGE_GRID_CLOSED: {
                EventBus.getInstance().deregisterEvent(Event.Type.LANGUAGE_GRID_LANGUAGE_SELECTED, this);
                EventBus.getInstance().deregisterEvent(Event.Type.LANGUAGE_GRID_CLOSED, this);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onEventDispatchedWithArgs(Event event, Object[] args) {
        // Only a LocalizationEvent carries the chosen language and board mode.
        if (event instanceof LocalizationEvent) {
            LocalizationEvent localizationEvent = (LocalizationEvent) event;

            switch (localizationEvent.getEventType()) {
                case LANGUAGE_GRID_LANGUAGE_SELECTED: {
                    // Only the selection registration is removed here; the close registration
                    // stays until the grid's close event arrives.
                    EventBus.getInstance().deregisterEvent(Event.Type.LANGUAGE_GRID_LANGUAGE_SELECTED, this);

                    // The argument order matches the registration in showGameSelectDialogHelper:
                    // args[0] is the boxed int create type and args[1] is the boxed long user id.
                    // Swapping them would make these casts fail.
                    int createType = (int) args[0];
                    long userId = (long) args[1];
                    overridePendingTransition(0, R.anim.push_out_to_bottom);
                    // The board mode comes from the grid, so this is the only path here that can
                    // pass a FAST mode to finishWithGameResult and so trigger its create-type
                    // override.
                    finishWithGameResult(createType, userId, LocalizationManager.toLanguageCode(localizationEvent.language),
                            localizationEvent.boardMode);

                    break;
                }
                default:
                    break;
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void showConfirmationDialog(final int createType, final long userId, final ConfirmationDialogData data, boolean isCancellable) {
        // Returns without showing anything while another confirmation popup is up, so a second
        // request is dropped rather than queued.
        if (confirmationDialogShowing) {
            // Do not show more than one popup
            return;
        }

        // On a negative click the fragment's listener is notified first. The dialog is then
        // dismissed and the flag cleared, without finishing the activity.
        ConfirmationDialogBuilder.DialogClickListener negativeClickListener = new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getFragmentDialogOnClickListener() != null) {
                    data.getFragmentDialogOnClickListener().onNegativeClicked();
                }
                getDialog().dismiss();
                confirmationDialogShowing = false;
            }
        };

        ConfirmationDialogBuilder.DialogClickListener positiveClickListener = new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getFragmentDialogOnClickListener() != null) {
                    data.getFragmentDialogOnClickListener().onPositiveClicked();
                }
                // The flag is cleared before dismiss so the next popup is not blocked. The game is
                // created in the local user's default language on a CLASSIC board.
                confirmationDialogShowing = false;
                getDialog().dismiss();

                overridePendingTransition(0, R.anim.push_out_to_bottom);
                // Create type 53 only closes the dialog and sets no result. Every other value
                // finishes the activity; for example, create type 7 finishes with the user id in
                // the default language on a CLASSIC board.
                switch (createType) {
                    case 53:
                        break;
                    default: {
                        finishWithGameResult(createType, userId, LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(), GameBoardMode.CLASSIC);
                        break;
                    }
                }
            }
        };

        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(data);
        builder.setNegativeListener(negativeClickListener);
        builder.setPositiveListener(positiveClickListener);

        Dialog dialog = builder.getResult();

        // A cancellable dialog can also close through back or an outside touch, so the dismiss
        // listener clears the flag in those cases as well. Non-cancellable dialogs clear it only
        // through their buttons.
        if (isCancellable) {
            dialog.setCancelable(true);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    confirmationDialogShowing = false;
                }
            });
        }
        dialog.show();
        // The flag is set only after show(), and stays set until a button or the dismiss listener
        // clears it.
        confirmationDialogShowing = true;
    }

    /**
     * Builds the OK result that the caller reads: create type, opponent id, the FTUE_V3 marker,
     * the locale code and the board mode as a Serializable. It then finishes with a
     * slide-out-to-right animation.
     */
    private void finishWithGameResult(int createType, long userId, String languageCode, GameBoardMode gameBoardMode) {
        Intent data = new Intent();

        //fast mode createType should override to allow identification of fast mode create.
        if (overrideCreateType > -1 && overrideCreateType == 17 && gameBoardMode ==
            GameBoardMode.FAST) {
            createType = overrideCreateType;
        }

        intentPutIntExtra(data, "CREATE_GAME_CREATE_TYPE_RESULT", createType);
        intentPutLongExtra(data, "CREATE_ID", userId);
        intentPutBooleanExtra(data, "FTUE_V3", true);
        intentPutStringExtra(data, "GAMEPLAY_LOCALE", languageCode);
        intentPutSerializableExtra(data, "GAME_MODE", gameBoardMode);
        setResult(Activity.RESULT_OK, data);
        finish();
        overridePendingTransition(0, R.anim.slide_out_to_right);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Repeats the tablet sizing from performOnCreate for the new orientation, but unlike
        // performOnCreate it leaves small tablets alone.
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            View fragmentView = friendsListFragment.getView();

            if (fragmentView != null) {
                if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    fragmentView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.tablet_ftue_height);
                } else {
                    int height = UIUtils.getDisplayHeight(getWindowManager().getDefaultDisplay());
                    fragmentView.getLayoutParams().height = height - getResources().getDimensionPixelSize(R.dimen.tablet_ftue_height_padding);
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/ftuev3/ui/FTUEV3FriendsListActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.dispatchTouchEvent(event);
            return false;
        }
        // Each touch is first reported to the touch detector, and then performDispatchTouchEvent
        // runs inside a start and a stop measure.
        DetectTouchUtils.activityOnTouch(event);
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/ftuev3/ui/FTUEV3FriendsListActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean handled = performDispatchTouchEvent(event);
        instance.stopMeasure("Lcom/meldelix/words2/ftuev3/ui/FTUEV3FriendsListActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        return handled;
    }

    public boolean performDispatchTouchEvent(MotionEvent ev) {
        // The base dispatch runs first, so views always receive the event. Its return value is not
        // used: this method returns true only when the press is treated as back.
        super.dispatchTouchEvent(ev);

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A press left of the window acts like back.
            if (ev.getX() < 0) {
                // For example, an ACTION_DOWN at x = -5 lies left of the window's origin, triggers
                // the back handling above and returns true; a press at x = 0 or more returns
                // false.
                onBackPressed();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onFTUEv3Skip() {
        // A skip ends the screen with RESULT_CANCELED but still carries FTUE_V3 set to true, and
        // it writes no create type or opponent.
        Intent data = new Intent();
        intentPutBooleanExtra(data, "FTUE_V3", true);
        setResult(Activity.RESULT_CANCELED, data);
        finish();
        overridePendingTransition(0, R.anim.push_out_to_bottom);
    }

    @Override
    public void onAvatarClicked(long userId) {
        // Avatar taps only open the profile through the base activity; the screen stays open and
        // no result is set.
        showProfile(userId);
    }

    /**
     * Each intent helper logs the call it wraps and guards against a null intent before delegating
     * to Intent.
     */
    public static boolean intentGetBooleanExtra(Intent intent, String name, boolean defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getBooleanExtra(Ljava/lang/String;Z)Z");
        if (intent == null) {
            return false;
        }
        return intent.getBooleanExtra(name, defaultValue);
    }

    public static int intentGetIntExtra(Intent intent, String name, int defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getIntExtra(Ljava/lang/String;I)I");
        if (intent == null) {
            return 0;
        }
        return intent.getIntExtra(name, defaultValue);
    }

    /**
     * The put helpers return putExtra's result, which is the same intent and so allows chaining.
     * For a null intent they return an object from DexBridge.generateEmptyObject instead of
     * calling putExtra.
     */
    public static Intent intentPutStringExtra(Intent intent, String name, String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static Intent intentPutBooleanExtra(Intent intent, String name, boolean value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Z)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static Intent intentPutSerializableExtra(Intent intent, String name, Serializable value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/io/Serializable;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static Intent intentPutIntExtra(Intent intent, String name, int value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static Intent intentPutLongExtra(Intent intent, String name, long value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;J)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

}
