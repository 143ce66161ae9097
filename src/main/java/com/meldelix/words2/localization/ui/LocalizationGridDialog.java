/*
 * Builds and shows the language-selection confirmation dialog used at first run and when starting
 * games, optionally with a classic/fast board-mode toggle and a fast-mode tooltip.
 * onLanguageGridShow picks the texts for the experience and posts showConfirmationDialog to the UI
 * thread. That method chooses the builder, wires the listener classes, shows the dialog and sets
 * the static dialogShowing flag, which blocks further dialogs until a listener clears it. When
 * fast mode is allowed, showFastPlayUI swaps two adapters on one GridView, selectAdapter carries
 * the chosen language across, and a layout listener later calls setUpToolTip once heights are
 * known. Toggle and tooltip state live in instance fields that the listener classes read and
 * write.
 */
package com.meldelix.words2.localization.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.fastmode.ui.FastModeUserCompatibility;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LocalizationGridDialog extends ConfirmationDialogBuilder {
  /**
   * Static, so it guards across all instances: set after show, cleared by the button and cancel
   * listeners, and checked at the top of showConfirmationDialog.
   */
  public static boolean dialogShowing;
  protected Activity activity;
  private EventBus.IEventHandler eventHandler;
  protected User user;
  /**
   * Entry point that opened the dialog; this class and its listeners map it to analytics flow
   * labels.
   */
  protected LocalizationEvent.Subtype subtype;
  protected LinearLayout gameModeSelector;
  /**
   * Current board mode; it starts as CLASSIC and changes only in updateGameType.
   */
  protected GameBoardMode gameBoardMode = GameBoardMode.CLASSIC;
  private View toggleRightLayout;
  private TextView toggleLeftText;
  private ImageView toggleLeftImage;
  private View toggleLeftLayout;
  private TextView toggleRightText;
  private ImageView toggleRightImage;
  /**
   * Target state of the last setToolTipVisible call, read by the info-icon handler to toggle.
   */
  protected boolean toolTipVisible;
  protected FastModeUserCompatibility fastModeCompatibility;
  /**
   * Package-visible so the listener classes can use it; stays null until setUpToolTip finds it.
   */
  View toolTipLayout;
  ImageView fastModeInfoIcon;
  ImageView fastModeTooltipDownIcon;
  private GridView gridView;
  /**
   * Grid's original adapter, kept so the fast-mode adapter can be swapped back out.
   */
  private LocalizationGridAdapter classicAdapter;
  private LocalizationGridAdapter fastModeAdapter;
  private TextView fastModeEnglishOnlyText;
  /**
   * Defaults to 4 and is replaced from resources in onLanguageGridShow; it caps the grid's column
   * count.
   */
  private int maxColumns = 4;

  /**
   * Chooses the language shown in the FTUE title. With no enabled languages yet, it seeds both the
   * default and the enabled list with one language: English if any game from getGames(10, true) is
   * English, otherwise the device language when it is a game language, else English. With
   * languages already enabled, it uses the stored FTUE default. Either way, it records the current
   * software version as the last FTUE seen.
   */
  protected GameLanguage setUpForFTUE() {
    GameLanguage localGameLanguage;
    if (LocalizationManager.getEnabledLanguagesForLocalUser().size() == 0) {
      boolean hasEnglish = false;
      for (Game game : Words2Application.getInstance().getGameCenter().getGames(10, true)) {
        if (game.getGameLanguage() == GameLanguage.ENGLISH) {
          hasEnglish = true;
          break;
        }
      }
      // without any English game, prefer the device language when it is a game language, else English
      if (!hasEnglish) {
        GameLanguage deviceLanguage = LocalizationManager.getDeviceDefaultGameLanguage();
        if (!LocalizationManager.getGameLanguagesAsCodes().contains(deviceLanguage.toLanguageCode())) {
          deviceLanguage = GameLanguage.ENGLISH;
        }
        localGameLanguage = deviceLanguage;
      } else {
        localGameLanguage = GameLanguage.ENGLISH;
      }

      LocalizationManager.setDefaultLanguage(this.activity, localGameLanguage);
      LocalizationManager.setEnabledLanguages(this.activity, Arrays.asList(localGameLanguage.toLanguageCode()));
    } else {
      localGameLanguage = LocalizationManager.getFTUEDefaultLanguageForLocalUser();
    }

    Words2Application.getInstance().getUserCenter().getUserPreferences()
      .setLastVersionLocFTUESeen(W2ComponentProvider.get().provideConfigManager().getSoftwareVersion());
    return localGameLanguage;
  }

  /**
   * Content image passed to the dialog data; here it is always the large English flag.
   */
  protected int getResId() {
    return GameLanguage.ENGLISH.getFlagLarge();
  }

  /**
   * Reports the builder's current selection as a language-and-country code.
   */
  protected String getLangaugeForNegativeOnClickListener(CreateGameLocGridDialogBuilder builder) {
    return builder.getSelectedLanguage().toLanguageAndCountryCode();
  }

  /**
   * All three result types map to the same negative-button listener class.
   */
  protected ConfirmationDialogBuilder.DialogClickListener getParameterizedNegativeOnClickListener(
    LocalizationGridDialog$ResultType resultType,
    CreateGameLocGridDialogBuilder builder,
    String userId) {
    ConfirmationDialogBuilder.DialogClickListener dialogClickListener = null;
    switch (resultType) {
      case NONE:
      case POSITIVE:
      case NEGATIVE:
        dialogClickListener = new LocalizationGridDialog$1(this, builder, userId);
        break;
    }
    return dialogClickListener;
  }

  /**
   * Called on the UI thread through the deferred runnable. It returns at once while another dialog
   * is showing. Otherwise it picks the builder and counts a view, builds the listeners for
   * resultType and sets them with the data on the builder, then builds the dialog. Next it adds a
   * cancel listener when cancelable, adds the fast-mode UI or centres the grid, adjusts margins
   * and width, shows the dialog and sets dialogShowing.
   */
  protected void showConfirmationDialog(User recipient,
                                        int dialogResId,
                                        LocalizationGridDialog.DialogExperience dialogExperience,
                                        long contentProviderId,
                                        List<String> contentPackages,
                                        List<String> contentIds,
                                        ConfirmationDialogData confirmationDialogData,
                                        boolean cancelable,
                                        LocalizationGridDialog$ResultType resultType,
                                        boolean isFastMode,
                                        boolean useLastBoardMode) {
    boolean showFastModeUpsell;
    ConfirmationDialogBuilder dialogBuilder;
    String flowName;

    // A call while a dialog is up does nothing at all, not even tracking.
    if (dialogShowing) {
      return;
    }
    this.user = recipient;
    // Read once, so the tooltip setup and the positive listener agree on whether the upsell was
    // shown.
    showFastModeUpsell = Words2Application.getInstance().getFastModeManager()
      .shouldShowFastModeUpsell(FastModeManager.FastModeUpsellType.CREATE_GAME_TOOL_TIP_UPSELL);
    switch (dialogExperience) {
      case FTUE:
        dialogBuilder = new FTUELocGridDialogBuilder();
        Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector",
                                                               "ftue",
                                                               "viewed",
                                                               null,
                                                               null,
                                                               null);
        Words2ZTrackHelper.getInstance().countFlowLocalization("loc_ftue",
                                                               null,
                                                               "viewed",
                                                               null,
                                                               null,
                                                               null);
        flowName = "ftue";
        break;
      case CREATE_GAME:
        Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector",
                                                               "game_creation",
                                                               "viewed",
                                                               null,
                                                               null,
                                                               null);
        dialogBuilder = new CreateGameLocGridDialogBuilder();
        ((CreateGameLocGridDialogBuilder) dialogBuilder).setOpponent(recipient, contentProviderId);
        flowName = "game_creation";
        break;
      case CREATE_GAME_SOLO:
        Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector",
                                                               "game_creation",
                                                               "viewed",
                                                               null,
                                                               null,
                                                               null);
        dialogBuilder = new CreateGameLocGridDialogBuilder();
        ((CreateGameLocGridDialogBuilder) dialogBuilder).setOpponent(null, -1L);
        flowName = "game_creation";
        break;
      case SMART_MATCH:
        Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector",
                                                               "game_creation",
                                                               "viewed",
                                                               null,
                                                               null,
                                                               null);
        dialogBuilder = new CreateGameLocGridDialogBuilder();
        flowName = "game_creation";
        break;
      default:
        Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector",
                                                               "game_creation",
                                                               "viewed",
                                                               null,
                                                               null,
                                                               null);
        dialogBuilder = new CreateGameLocGridDialogBuilder();
        ((CreateGameLocGridDialogBuilder) dialogBuilder).setOpponent(recipient, contentProviderId);
        flowName = "game_creation";
        break;
    }

    // Null for FTUE, so the negative listener then gets no builder.
    CreateGameLocGridDialogBuilder createGameLocalizationDialogBuilder = dialogBuilder instanceof CreateGameLocGridDialogBuilder ? (CreateGameLocGridDialogBuilder) dialogBuilder : null;

    String userId = recipient != null ? String.valueOf(recipient.getUserId()) : null;
    ConfirmationDialogBuilder.DialogClickListener negativeClickListener = getParameterizedNegativeOnClickListener(resultType,
                                                                                                                  createGameLocalizationDialogBuilder,
                                                                                                                  userId);
    String gameCreationFlow;
    // A "view" confirmation is counted only for subtypes listed here.
    switch (this.subtype) {
      case SmartMatch_CreateGame:
        gameCreationFlow = "smart_match";
        break;
      case Soloplay_CreateGame:
        gameCreationFlow = "soloplay";
        break;
      case Versus_CreateGame:
        gameCreationFlow = "friends";
        break;
      case Leaderboard_CreateGame:
        gameCreationFlow = "leaderboard";
        break;
      case Recommended_CreateGame:
        gameCreationFlow = "recommended";
        break;
      case Profile_CreateGame:
        gameCreationFlow = "profiles";
        break;
      case DeepLink_CreateGame:
        gameCreationFlow = "deeplink";
        break;
      case Discover_CreateGame:
        gameCreationFlow = "discover";
        break;
      case Discover_Alpha_CreateGame:
        gameCreationFlow = "discover_alpha";
        break;
      case Discover_Secondary_CreateGame:
        gameCreationFlow = "discover_secondary";
        break;
      case DiscoverProfileCard_CreateGame:
        gameCreationFlow = "discover_profile_card";
        break;
      case DiscoverProfileCard_Alpha_CreateGame:
        gameCreationFlow = "discover_profile_card_alpha";
        break;
      case DiscoverProfileCard_Secondary_CreateGame:
        gameCreationFlow = "discover_profile_card_secondary";
        break;
      case EntryNotif_CreateGame:
        gameCreationFlow = "entry_notif";
        break;
      default:
        gameCreationFlow = null;
        break;
    }
    if (gameCreationFlow != null) {
      Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(gameCreationFlow,
                                                                    null,
                                                                    "view",
                                                                    null,
                                                                    null,
                                                                    recipient != null ? String.valueOf(recipient.getUserId()) : null);
    }
    ConfirmationDialogBuilder.DialogClickListener positiveClickListener = null;
    // NONE and POSITIVE use the listener that applies the selection; NEGATIVE uses one that only
    // closes and tracks.
    switch (resultType) {
      case NONE:
      case POSITIVE:
        positiveClickListener = new LocalizationGridDialog$9(this, dialogExperience, dialogBuilder, recipient, showFastModeUpsell, flowName);
        break;
      case NEGATIVE:
        positiveClickListener = new LocalizationGridDialog$10(this, dialogBuilder, gameCreationFlow, recipient);
        break;
    }

    dialogBuilder.setBasicData(confirmationDialogData);
    dialogBuilder.setNegativeListener(negativeClickListener);
    dialogBuilder.setPositiveListener(positiveClickListener);

    // Views are looked up on the built dialog below, so those lookups only work after this call.
    Dialog dialog = dialogBuilder.getResult();

    if (cancelable) {
      dialog.setCancelable(true);
      // Only a cancelable dialog gets this listener, which clears dialogShowing when it is
      // cancelled.
      dialog.setOnCancelListener(new LocalizationGridDialog$11(this, dialogBuilder, recipient));
    }
    this.gridView = (GridView) dialog.findViewById(R.id.dialog_locale_container);

    this.fastModeCompatibility = Words2Application.getInstance().getFastModeManager().getFastModeComptability(this.user, dialogExperience);

    // Fast-mode UI or grid centring runs only without a recipient or when the recipient has a
    // supported language.
    if (recipient == null || (recipient != null && LocalizationManager.doesUserHaveSupportedLanguages(recipient))) {
      if (Words2Application.getInstance().getFastModeManager().canShowFastModeOnDialog(dialogExperience)) {
        showFastPlayUI(dialog, recipient, showFastModeUpsell, dialogExperience);
        // With useLastBoardMode, a fast request wins, else the stored last mode is used. In both
        // branches a FAST start is muted; example: useLast true, isFastMode false, stored FAST and
        // an incompatible user fall back to CLASSIC with no compatibility dialog.
        if (useLastBoardMode) {
          GameBoardMode gameBoardMode;
          if (isFastMode) {
            gameBoardMode = GameBoardMode.FAST;
          } else {
            gameBoardMode = Words2Application.getInstance().getFastModeManager().getLastGameMode();
          }

          updateGameType(dialog.getContext(), gameBoardMode, gameBoardMode == GameBoardMode.FAST);
        } else {
          GameBoardMode gameBoardMode = GameBoardMode.CLASSIC;
          if (isFastMode) {
            gameBoardMode = GameBoardMode.FAST;
          }

          // muteDialog equals isFastMode here, so a FAST start by an incompatible user also falls
          // back silently; only toggle taps show the dialog.
          updateGameType(dialog.getContext(), gameBoardMode, isFastMode);
        }
      } else {
        centerLanguageGrid((LocalizationGridAdapter) gridView.getAdapter());
      }

      modifyLayoutMarginsBasedOnVisibleComponent(dialog, dialogExperience);
    }

    modifyTheExtraViewModifyWidth(dialog, dialogExperience);
    dialog.show();
    // The flag is set only once show() has returned.
    dialogShowing = true;
  }

  /**
   * Sets the grid width to min(count, maxColumns) column widths so the grid fits its flags and can
   * be centred; example: 3 languages, a cap of 4 and 80 px columns give 240 px. It sets width
   * only, not the column count.
   */
  public void centerLanguageGrid(LocalizationGridAdapter adapter) {
    int numColumns = adapter.getCount() > maxColumns ? maxColumns : adapter.getCount();
    // set grid width to enable centering
    RelativeLayout.LayoutParams layoutParams =
      (RelativeLayout.LayoutParams) gridView.getLayoutParams();
    layoutParams.width = (int) (numColumns * activity.getResources()
      .getDimension(R.dimen.loc_flag_selector_grid_column_width));
    gridView.setLayoutParams(layoutParams);
  }

  public void setEventHandler(EventBus.IEventHandler eventHandler) {
    this.eventHandler = eventHandler;
  }

  /**
   * Overload that starts from the last board mode.
   */
  public void onLanguageGridShow(Activity activity,
                                 LocalizationGridDialog.DialogExperience dialogExperience,
                                 User user,
                                 LocalizationEvent.Subtype subtype,
                                 boolean isFastMode) {
    this.onLanguageGridShow(activity, dialogExperience, user, subtype, isFastMode, true);
  }

  /**
   * Fills the dialog texts for the experience and posts the build to the UI thread. It returns
   * without effect when the activity is finishing. The message is passed through String.format
   * with the application name, so user display names go through escapeFormat first.
   */
  public void onLanguageGridShow(Activity activity,
                                 LocalizationGridDialog.DialogExperience dialogExperience,
                                 final User user,
                                 LocalizationEvent.Subtype subtype,
                                 final boolean isFastMode,
                                 final boolean useLastBoardMode) {
    BasicConfirmationDialogData builder;
    String title;
    String positiveText;
    String message = null;

    this.activity = activity;
    if (this.activity.isFinishing()) {
      return;
    }
    this.subtype = subtype;
    // The resource cap is used by centerLanguageGrid and selectAdapter.
    this.maxColumns = this.activity.getResources()
      .getInteger(R.integer.loc_flag_selector_grid_num_columns);
    int contentResId = getResId();
    String negativeText1 = null;
    title = null;
    positiveText = null;
    // Every DialogExperience value is handled, so message is set before the format call below;
    // USERNAME_SEARCH shares CREATE_GAME's texts.
    switch (dialogExperience) {
      case FTUE:
        GameLanguage localeDefaultLanguage = setUpForFTUE();
        title = this.activity.getString(R.string.dialog_languages_title_additional_languages_ftue,
                                        LocalizationManager.getLanguageString(this.activity,
                                                                              localeDefaultLanguage));
        message = this.activity.getString(R.string.dialog_language_select_additional_languages_ftue);
        positiveText = this.activity.getString(R.string.dialog_language_lets_go_ftue);
        negativeText1 = this.activity.getString(R.string.dialog_language_not_now_ftue);
        break;
      case USERNAME_SEARCH:
      case CREATE_GAME:
        title = this.activity.getString(R.string.dialog_language_start_new_game_play_title);
        String defaultPlayerName;
        if (user == null) {
          defaultPlayerName = this.activity.getString(R.string.dialog_language_select_default_player);
        } else {
          // The name is inserted and then formatted again with the app name; example: "50%Off"
          // becomes "50%%Off" here and prints back as "50%Off".
          defaultPlayerName = escapeFormat(user.getDisplayName());
        }

        message = this.activity.getString(R.string.dialog_language_start_new_game_play_desc,
                                          defaultPlayerName);
        positiveText = this.activity.getString(R.string.dialog_play);
        negativeText1 = this.activity.getString(R.string.dialog_cancel);
        break;
      case CREATE_GAME_SOLO:
        title = this.activity.getString(R.string.dialog_language_start_new_solo_play_title);
        message = this.activity.getString(R.string.dialog_language_start_new_solo_play_desc);
        positiveText = this.activity.getString(R.string.dialog_play);
        negativeText1 = this.activity.getString(R.string.dialog_cancel);
        break;
      case SMART_MATCH:
        title = this.activity.getString(R.string.dialog_smart_match_confirm_title);
        message = this.activity.getString(R.string.dialog_smart_match_confirm_text);
        positiveText = this.activity.getString(R.string.dialog_smart_match_confirm_ok);
        negativeText1 = this.activity.getString(R.string.dialog_smart_match_confirm_cancel);
        break;
      case REMATCH:
        title = this.activity.getString(R.string.dialog_rematch);
        message = this.activity.getString(R.string.dialog_language_start_new_game_play_desc,
                                          user == null ? this.activity.getString(R.string.dialog_language_select_default_player) : escapeFormat(user.getDisplayName()));
        positiveText = this.activity.getString(R.string.dialog_play);
        negativeText1 = this.activity.getString(R.string.dialog_cancel);
        break;
    }
    builder = new BasicConfirmationDialogData(activity,
                                              title,
                                              null,
                                              contentResId,
                                              String.format(message,
                                                            Words2Application.getInstance().getApplicationName()),
                                              positiveText,
                                              negativeText1);

    // Posting keeps all view work on the UI thread whichever thread calls this.
    UIUtils.runOnUIThread(new LocalizationGridDialog$12(this, user, dialogExperience, builder, isFastMode, useLastBoardMode));
  }

  /**
   * Keeps the grid's existing adapter as the classic one and builds a fast-mode adapter from the
   * fast-mode languages enabled on the device for this user, passing the same list as both
   * arguments. It preselects the local default language, with the English fallback below. It must
   * run before selectAdapter, which reads both adapters.
   */
  protected void setUpAdapters(final Dialog dialog, User user) {
    this.classicAdapter = (LocalizationGridAdapter) gridView.getAdapter();
    this.fastModeEnglishOnlyText = (TextView) dialog.findViewById(R.id.textview_fast_mode_english_only);

    final ArrayList<GameLanguage> deviceEnabledFastModeSupportedLanguages = Words2Application.getInstance()
      .getFastModeManager()
      .getDeviceEnabledFastModeSupportedLanguages(user);

    this.fastModeAdapter = new LocalizationGridAdapter(dialog.getContext(),
                                                       deviceEnabledFastModeSupportedLanguages,
                                                       deviceEnabledFastModeSupportedLanguages);
    this.fastModeAdapter.setShowDefaultCheckbox(true);
    // Fall back to English when the local user's default language is not enabled for fast mode

    GameLanguage defaultLanguage = LocalizationManager.getDefaultLanguageForLocalUser();
    if (!this.fastModeAdapter.getEnabledLanguages().contains(defaultLanguage)) {
      defaultLanguage = GameLanguage.ENGLISH;
    }

    // If English is also missing from the fast-mode list, nothing is preselected here.
    for (int i = 0; i < this.fastModeAdapter.getCount(); i++) {
      if (this.fastModeAdapter.getItem(i).equals(defaultLanguage)) {
        this.fastModeAdapter.select(i);
      }
    }
  }

  /**
   * Inflates the board-mode selector and wires the left toggle to classic and the right toggle to
   * fast. It tightens the title and message margins, widens the info icon's tap area and tints the
   * down arrow. It then defers tooltip setup to a layout listener on the main content, because
   * that setup needs measured heights.
   */
  public void showFastPlayUI(final Dialog dialog, final User user, final boolean showFastModeUpsell, final LocalizationGridDialog.DialogExperience dialogExperience) {
    setUpAdapters(dialog, user);

    ViewStub fastModeSelectorStub = (ViewStub) dialog.findViewById(R.id.game_mode_selector_stub);
    // A ViewStub inflates only once, so this method must run at most once per dialog.
    fastModeSelectorStub.inflate();
    gameModeSelector = (LinearLayout) dialog.findViewById(R.id.game_mode_selector);

    toggleLeftText = (TextView) dialog.findViewById(R.id.textview_fast_mode_english_only);

    toggleLeftLayout = dialog.findViewById(R.id.layout_toggle_left);
    toggleLeftText = (TextView) dialog.findViewById(R.id.textview_toggle_left);
    toggleLeftImage = (ImageView) dialog.findViewById(R.id.imageview_toggle_left);
    toggleLeftLayout.setOnClickListener(new LocalizationGridDialog$13(this, dialog));

    toggleRightLayout = dialog.findViewById(R.id.layout_toggle_right);
    toggleRightText = (TextView) dialog.findViewById(R.id.textview_toggle_right);
    toggleRightImage = (ImageView) dialog.findViewById(R.id.imageview_toggle_right);
    toggleRightLayout.setOnClickListener(new LocalizationGridDialog$14(this, dialog));
    // Dimmed for incompatible users but still clickable; a tap leads to updateGameType's
    // compatibility handling.
    if (fastModeCompatibility != FastModeUserCompatibility.FAST_MODE_COMPATIBLE) {
      UIUtils.setViewAlpha(this.toggleRightText, 0.5f);
    }

    View headerTitle = dialog.findViewById(R.id.textview_confirmation_dialog_title);
    LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) headerTitle.getLayoutParams();
    // Sets the top margin from resources and the bottom margin to zero while the selector is
    // shown.
    titleParams.setMargins(titleParams.leftMargin,
                           (int) activity.getResources().getDimension(R.dimen.localization_grid_title_top_margin),
                           titleParams.rightMargin,
                           0);
    headerTitle.setLayoutParams(titleParams);

    View messageTitle = dialog.findViewById(R.id.textview_confirmation_dialog_message);
    LinearLayout.LayoutParams messageParams = (LinearLayout.LayoutParams) messageTitle.getLayoutParams();
    messageParams.topMargin = (int) activity.getResources().getDimension(R.dimen.create_game_message_top_margin);
    messageTitle.setLayoutParams(messageParams);

    this.fastModeInfoIcon = (ImageView) dialog.findViewById(R.id.fast_mode_info_icon);
    if (this.fastModeInfoIcon != null) {
      this.fastModeInfoIcon.setVisibility(View.VISIBLE);
      final View parent = (View) this.fastModeInfoIcon.getParent();
      // Post in the parent's message queue to make sure the parent
      // lays out its children before we call getHitRect()
      parent.post(new LocalizationGridDialog$15(this, parent));
    }

    this.fastModeTooltipDownIcon = (ImageView) dialog.findViewById(R.id.fast_mode_tooltip_down_icon);
    if (this.fastModeTooltipDownIcon != null) {
      // The arrow starts hidden and appears through the tooltip animation, tinted orange by a
      // multiply filter.
      this.fastModeTooltipDownIcon.setVisibility(View.INVISIBLE);
      int orangeColor = dialog.getContext().getResources().getColor(R.color.fast_mode_tool_tip_orange100);
      this.fastModeTooltipDownIcon.setColorFilter(orangeColor, PorterDuff.Mode.MULTIPLY);
    }

    final View contentView = dialog.findViewById(R.id.mainDialogContent);
    Drawable orangeGradient = dialog.getContext().getResources().getDrawable(R.drawable.fast_mode_tool_tip_orange_gradient);

    final ViewStub viewStub = (ViewStub) dialog.findViewById(R.id.fast_mode_tooltip_layout_stub);

    // The listener needs the content height, which is known only after layout.
    contentView.getViewTreeObserver().addOnGlobalLayoutListener(new LocalizationGridDialog$16(this, contentView, viewStub, dialog, orangeGradient, showFastModeUpsell));
  }

  // Sets up the fast mode tooltip once the dialog content has been laid out
  static void setUpToolTip(LocalizationGridDialog gridDialog, Dialog dialog, Drawable background, int heightForTooltip, boolean showToolTipOnStart) {
    // Stored on the dialog so setToolTipVisible and the listener classes can animate it; it is
    // null if the layout lacks the view.
    gridDialog.toolTipLayout = dialog.findViewById(R.id.fast_mode_tooltip_layout);

    if (gridDialog.toolTipLayout != null) {
      UIUtils.setBackground(gridDialog.toolTipLayout, background);
    }

    if (gridDialog.fastModeInfoIcon != null) {
      // The flag passed here only labels the click analytics as upsell or normal.
      gridDialog.fastModeInfoIcon.setOnClickListener(new LocalizationGridDialog$2(gridDialog, showToolTipOnStart));
    }

    // Reset so the first tap on the info icon opens the tooltip.
    gridDialog.toolTipVisible = false;
    if (gridDialog.toolTipLayout != null) {
      dialog.findViewById(R.id.fast_mode_close_tooltip_icon).setOnClickListener(new LocalizationGridDialog$3(gridDialog));
    }

    // Upsell path: shows the tooltip at once, fills in the expiry time in hours, bumps the seen
    // counter, stores the time it was seen and counts a view. Example: an expiry of 86,400,000 ms
    // shows 24.
    if (showToolTipOnStart) {
      gridDialog.setToolTipVisible(true);
      // display upsell text
      TextView toolTipTextView = (TextView) dialog.findViewById(R.id.fast_mode_tooltip_description_tv);
      toolTipTextView.setText(gridDialog.activity.getResources().getString(R.string.fast_mode_introduction_description,
                                                                           Long.valueOf(TimeUnit.HOURS.convert(Words2Config.getFastModeExpirationTime(),
                                                                                                               TimeUnit.MILLISECONDS))));
      Words2Application.getInstance().getFastModeManager().incrementCreateGameToolTipSeenCounter();
      Words2Application.getInstance().getFastModeManager().setLastTimeSawCreateGameToolTipUpsell(Words2Application.getInstance().getClientServerAdjustedTime());
      Words2ZTrackHelper.getInstance().countFastModeUpsellInteraction("create_game_upsell",
                                                                      null,
                                                                      "viewed",
                                                                      null);
    } else {
      // Normal path: no title, an HTML description that scrolls within heightForTooltip, and a
      // layout listener that trims its height.
      View fastModeTitleTextView = dialog.findViewById(R.id.fast_mode_tooltip_title_tv);
      if (fastModeTitleTextView != null) {
        fastModeTitleTextView.setVisibility(View.GONE);
      }

      final TextView toolTipTextView = (TextView) dialog.findViewById(R.id.fast_mode_tooltip_description_tv);

      if (toolTipTextView != null) {
        toolTipTextView.setText(Html.fromHtml(gridDialog.activity.getResources().getString(R.string.fast_mode_create_game_options_description)));
        toolTipTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        toolTipTextView.setMaxHeight(heightForTooltip);
        toolTipTextView.getViewTreeObserver().addOnGlobalLayoutListener(new LocalizationGridDialog$7(gridDialog, dialog, toolTipTextView, heightForTooltip));
      }
    }

    // on tablets, size the hack margin view to the tooltip's height
    if (Words2Application.getInstance().isTablet()) {
      gridDialog.toolTipLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LocalizationGridDialog$4(gridDialog, dialog));
    }
  }

  /**
   * Animates the tooltip panel and the down arrow toward the target state and records the target
   * at once, before the animations end. Both use the same animation resource. When showing, the
   * arrow starts 50 ms after the panel; when hiding, the panel starts 100 ms after the arrow.
   */
  protected void setToolTipVisible(final boolean set) {
    if (toolTipLayout == null) {
      // prevent null pointer exceptions if the view is set to null
      return;
    }
    toolTipVisible = set;
    Animation toolTipAnimation = AnimationUtils.loadAnimation(activity, set ? R.anim.fast_mode_grow_in : R.anim.fast_mode_shrink_out);
    Animation iconAnimation = AnimationUtils.loadAnimation(activity, set ? R.anim.fast_mode_grow_in : R.anim.fast_mode_shrink_out);

    toolTipAnimation.setAnimationListener(new LocalizationGridDialog$5(this, set));
    iconAnimation.setAnimationListener(new LocalizationGridDialog$6(this, set));

    if (!set) {
      toolTipAnimation.setStartOffset(100);
    } else {
      iconAnimation.setStartOffset(50);
    }

    toolTipLayout.startAnimation(toolTipAnimation);
    fastModeTooltipDownIcon.startAnimation(iconAnimation);
  }

  /**
   * Gives fast mode plus the grid when the manager allows fast mode for this experience, otherwise
   * the grid alone.
   */
  protected LocalizationGridDialog$GridDialogVisibleComponents getVisibleComponentState(LocalizationGridDialog.DialogExperience dialogExperience) {
    LocalizationGridDialog$GridDialogVisibleComponents result;
    if (Words2Application.getInstance().getFastModeManager().canShowFastModeOnDialog(dialogExperience)) {
      result = LocalizationGridDialog$GridDialogVisibleComponents.FAST_MODE_AND_LOCALIZATION_VISIBLE;
    } else {
      result = LocalizationGridDialog$GridDialogVisibleComponents.LOCALIZATION_ONLY_VISIBLE;
    }
    return result;
  }

  /**
   * On tablets, outside FTUE, sizes the extra_view_modify_width view from Words2UXMetrics; a
   * layout without that view is left alone.
   */
  protected void modifyTheExtraViewModifyWidth(Dialog dialog, LocalizationGridDialog.DialogExperience dialogExperience) {
    if (Words2Application.getInstance().isTablet()) {
      if (dialogExperience != LocalizationGridDialog.DialogExperience.FTUE) {
        View extraViewForWidth = dialog.findViewById(R.id.extra_view_modify_width);

        if (extraViewForWidth != null) {
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Words2UXMetrics.locDialogExtraViewWidth, Words2UXMetrics.locDialogExtraViewHeight);
          extraViewForWidth.setLayoutParams(layoutParams);
        }
      }
    }
  }

  /**
   * Fetches the layout params of the visible parts, then sets the margins for that combination.
   * The params are edited in place before the dialog is shown, so the first layout uses them.
   */
  protected void modifyLayoutMarginsBasedOnVisibleComponent(Dialog dialog, LocalizationGridDialog.DialogExperience dialogExperience) {
    LocalizationGridDialog$GridDialogVisibleComponents gridDialogVisibleComponents = getVisibleComponentState(dialogExperience);
    LinearLayout.LayoutParams fastModeParams = null;
    LinearLayout.LayoutParams locGridParams = null;

    switch (gridDialogVisibleComponents) {
      case FAST_MODE_AND_LOCALIZATION_VISIBLE:
        // gameModeSelector exists here because showFastPlayUI runs under the same
        // canShowFastModeOnDialog check that yields this state.
        fastModeParams = (LinearLayout.LayoutParams) gameModeSelector.getLayoutParams();
        locGridParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.locale_gridview).getLayoutParams();
        break;
      case LOCALIZATION_ONLY_VISIBLE:
        locGridParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.locale_gridview).getLayoutParams();
        break;
      case FAST_MODE_ONLY_VISIBLE:
        fastModeParams = (LinearLayout.LayoutParams) gameModeSelector.getLayoutParams();
        break;
    }

    switch (gridDialogVisibleComponents) {
      case FAST_MODE_AND_LOCALIZATION_VISIBLE:
        fastModeParams.bottomMargin = (int) dialog.getContext().getResources().getDimension(R.dimen.fast_mode_with_loc_margin_bottom);
        locGridParams.topMargin = (int) dialog.getContext().getResources().getDimension(R.dimen.loc_gridview_with_fastplay_marginTop);
        break;
      case FAST_MODE_ONLY_VISIBLE:
        fastModeParams.bottomMargin = (int) dialog.getContext().getResources().getDimension(R.dimen.fast_mode_no_loc_margin_bottom);
        break;
      case LOCALIZATION_ONLY_VISIBLE:
        locGridParams.topMargin = (int) dialog.getContext().getResources().getDimension(R.dimen.loc_gridview_no_fastplay_marginTop);
        break;
    }
  }

  /**
   * Toggle taps never mute, so an incompatible user who taps fast sees the compatibility dialog.
   */
  protected void onClickToggle(Context context, GameBoardMode type) {
    updateGameType(context, type, false);
  }

  /**
   * Switches the adapter and toggle visuals to the requested mode. FAST for an incompatible user
   * falls back to CLASSIC: silently when muteDialog is set, otherwise after showing the
   * compatibility dialog. If the manager returns no dialog, nothing changes.
   */
  protected void updateGameType(Context context, GameBoardMode type, boolean muteDialog) {
    switch (type) {
      case CLASSIC:
        selectAdapter(type);
        this.gameBoardMode = type;
        toggleLeftLayout.setActivated(true);
        if (toggleLeftImage != null) {
          toggleLeftImage.setVisibility(View.VISIBLE);
        }
        toggleRightLayout.setActivated(false);
        if (toggleRightImage != null) {
          toggleRightImage.setVisibility(View.INVISIBLE);
        }
        // The active side gets the "on" typeface and the other side the "off" one.
        toggleLeftText.setTypeface(TypefaceCache.get(context, context.getString(R.string.game_type_selection_typeface_on)));
        toggleRightText.setTypeface(TypefaceCache.get(context, context.getString(R.string.game_type_selection_typeface_off)));
        break;
      case FAST:
        if (this.fastModeCompatibility != FastModeUserCompatibility.FAST_MODE_COMPATIBLE) {
          if (muteDialog) {
            updateGameType(context, GameBoardMode.CLASSIC, false);
            break;
          }

          Dialog compatibilityDialog = Words2Application.getInstance().getFastModeManager()
            .createAppropriateFastPlayCompatabilityDialog(user,
                                                          activity,
                                                          null,
                                                          this.fastModeCompatibility);

          if (compatibilityDialog != null) {
            Words2ZTrackHelper.getInstance().countFastModeNoLocaleIntersection(this.fastModeCompatibility);
            // Kept in the dialog field this class inherits, then shown.
            LocalizationGridDialog.this.dialog = compatibilityDialog;
            LocalizationGridDialog.this.dialog.show();
            // Switches back to classic once the compatibility dialog is up.
            this.updateGameType(context, GameBoardMode.CLASSIC, false);
            break;
          }
          break;
        }

        selectAdapter(type);
        this.gameBoardMode = type;
        toggleRightLayout.setActivated(true);
        if (toggleRightImage != null) {
          toggleRightImage.setVisibility(View.VISIBLE);
        }
        toggleLeftLayout.setActivated(false);
        if (toggleLeftImage != null) {
          toggleLeftImage.setVisibility(View.INVISIBLE);
        }
        toggleLeftText.setTypeface(TypefaceCache.get(context, context.getString(R.string.game_type_selection_typeface_off)));
        toggleRightText.setTypeface(TypefaceCache.get(context, context.getString(R.string.game_type_selection_typeface_on)));
        break;
    }
  }

  /**
   * Carries the selected language from one adapter to the other. setUpAdapters must have run,
   * since each branch reads the other adapter.
   */
  protected void selectAdapter(GameBoardMode gameBoardMode) {
    switch (gameBoardMode) {
      case CLASSIC:
        if (gridView != null && classicAdapter != null) {
          gridView.setAdapter(classicAdapter);
          int selectedPosition = 0;
          // Carries fast mode's choice into classic when the language exists there, otherwise uses
          // position 0; example: fast picked English and classic has English at 2, so 2 is
          // selected.
          if (fastModeAdapter.hasSelection()) {
            int matchedPosition = classicAdapter.getPosition(fastModeAdapter.getItem(fastModeAdapter.getSelection()));
            if (matchedPosition != -1) {
              selectedPosition = matchedPosition;
            }
          }

          classicAdapter.select(selectedPosition);
          gridView.setSelection(selectedPosition);
          gridView.setItemChecked(selectedPosition, true);

          // The English-only note is hidden in classic mode when fast mode is not localized.
          if (!Words2Config.isFastModeLocalized()) {
            fastModeEnglishOnlyText.setVisibility(View.GONE);
          }

          centerLanguageGrid(classicAdapter);
        }
        break;
      case FAST:
        if (gridView != null && fastModeAdapter != null) {
          gridView.setAdapter(fastModeAdapter);
          int selectedPosition = 0;

          if (classicAdapter.hasSelection()) {
            // Example: classic has Spanish selected, Spanish is not enabled in fast mode, fast
            // mode has no selection and English is its enabled default at 0, so 0 is selected.
            selectedPosition = fastModeAdapter.getPosition(classicAdapter.getItem(classicAdapter.getSelection()));
            // If the classic language is missing or disabled for fast mode, the order is: the fast
            // adapter's own selection, then its default if enabled, then its first enabled item. If
            // none is enabled, the error is reported and the matched position is kept.
            if (selectedPosition == -1 || !fastModeAdapter.isEnabled(selectedPosition)) {
              if (!fastModeAdapter.hasSelection()) {
                if (fastModeAdapter.getDefaultPosition() != -1 && fastModeAdapter.isEnabled(fastModeAdapter.getDefaultPosition())) {
                  selectedPosition = fastModeAdapter.getDefaultPosition();
                } else {
                  boolean foundEnabled = false;
                  for (int i = 0; i < fastModeAdapter.getCount(); i++) {
                    if (fastModeAdapter.isEnabled(i)) {
                      selectedPosition = i;
                      foundEnabled = true;
                      break;
                    }
                  }
                  if (!foundEnabled) {
                    Words2Application.getInstance().caughtException(new RuntimeException("User got into a bad state with no enabled languages being selectable"));
                  }
                }
              } else {
                selectedPosition = fastModeAdapter.getSelection();
              }
            }
          }
          fastModeAdapter.select(selectedPosition);
          gridView.setItemChecked(selectedPosition, true);
          gridView.setSelection(selectedPosition);

          // The English-only note shows only when fast mode is unlocalized and offers a single
          // language.
          if (!Words2Config.isFastModeLocalized() && fastModeAdapter.getCount() == 1) {
            fastModeEnglishOnlyText.setVisibility(View.VISIBLE);
          }

          int numColumns;
          // Example: 2 fast languages with a cap of 4 give 2 columns when localized and 4 when
          // not.
          if (fastModeAdapter.getCount() > maxColumns || !Words2Config.isFastModeLocalized()) {
            numColumns = maxColumns;
          } else {
            numColumns = fastModeAdapter.getCount();
          }

          RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
          layoutParams.width = (int) (numColumns * activity.getResources().getDimension(R.dimen.loc_flag_selector_grid_column_width));
          gridView.setLayoutParams(layoutParams);
          // Unlike centerLanguageGrid, this sets the column count as well as the width.
          gridView.setNumColumns(numColumns);
        }
        break;
    }
  }

  /**
   * Doubles each % so the text survives a later String.format unchanged; null stays null.
   */
  private static String escapeFormat(String text) {
    return text == null ? null : text.replace("%", "%%");
  }

    /**
     * Which flow opened the dialog; it picks the texts, the builder and the analytics labels, and
     * only FTUE saves a multi-language selection.
     */
    public static enum DialogExperience {
        FTUE,
        CREATE_GAME,
        SMART_MATCH,
        CREATE_GAME_SOLO,
        REMATCH,
        USERNAME_SEARCH;
    }

    public static enum DialogDisplay {
        VS_PLAYER,
        VS_SOLO,
        VS_SMARTMATCH,
        FEATURED_FRIEND,
        DISCOVER,
        DISCOVER_ALPHA,
        DISCOVER_SECONDARY,
    }
}
