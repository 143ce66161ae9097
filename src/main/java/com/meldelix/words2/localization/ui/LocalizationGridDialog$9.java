/*
 * Positive-button listener for the NONE and POSITIVE result types. For create-game experiences, it
 * publishes the chosen language, subtype and board mode on the event bus, stores the mode as last
 * used, counts analytics and closes the dialog without saving languages. For FTUE, it reads the
 * multi-selection from the FTUE builder and counts newly selected and deselected languages against
 * the initial list. It then picks a default language and saves the default and the enabled codes
 * through LocalizationManager before closing and dispatching LANGUAGES_ENABLED_UPDATED_DIALOG.
 */
package com.meldelix.words2.localization.ui;

import android.util.SparseBooleanArray;
import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class LocalizationGridDialog$9 extends ConfirmationDialogBuilder.DialogClickListener {
    final LocalizationGridDialog dialog;
    final LocalizationGridDialog.DialogExperience experience;
    final ConfirmationDialogBuilder builder;
    final User user;
    /**
     * Whether the fast-mode upsell was due when the dialog opened; combined with FAST mode, a
     * fast-mode creation is counted.
     */
    final boolean upsellShown;
    /**
     * Flow name from showConfirmationDialog ("ftue" or "game_creation"), used as the screen label
     * for the selected and deselected counts.
     */
    final String analyticsScreen;

    LocalizationGridDialog$9(LocalizationGridDialog dialog, LocalizationGridDialog.DialogExperience experience, ConfirmationDialogBuilder builder, User user, boolean upsellShown, String analyticsScreen) {
        this.dialog = dialog;
        this.experience = experience;
        this.builder = builder;
        this.user = user;
        this.upsellShown = upsellShown;
        this.analyticsScreen = analyticsScreen;
    }

    public final void onClick(View view) {
        // Stays true unless the user's stored default language is among the new selection.
        boolean defaultLanguageNotSelected = true;
        GameLanguage defaultLanguage = null;
        SparseBooleanArray selectedItems;
        List initialLanguages;
        // Only FTUE takes the multi-select path; every other experience sets selectedItems to null
        // and leaves after tracking.
        switch (experience) {
            case FTUE:
                Words2ZTrackHelper.getInstance().countFlowLocalization("loc_ftue", null, "lets_go", null, null, null);
                // Keys of this array are positions in GameLanguage.values(), as the loop below
                // uses them.
                selectedItems = FTUELocGridDialogBuilder.getSelectedItems();
                initialLanguages = FTUELocGridDialogBuilder.getInitialLanguages();
                break;
            default:
                // The unchecked cast holds because showConfirmationDialog builds a
                // CreateGameLocGridDialogBuilder for every experience except FTUE.
                EventBus.getInstance().dispatchEvent(new LocalizationEvent(Event.Type.LOC_LANGUAGE_SELECTED, ((CreateGameLocGridDialogBuilder) builder).getSelectedLanguage(), dialog.subtype, dialog.gameBoardMode));
                // Storing the mode lets a later dialog opened with useLastBoardMode start in it.
                Words2Application.getInstance().getFastModeManager().setLastGameMode(dialog.gameBoardMode);
                String flowName;
                switch (dialog.subtype) {
                    case SmartMatch_CreateGame:
                        flowName = "smart_match";
                        break;
                    case Soloplay_CreateGame:
                        flowName = "soloplay";
                        break;
                    case Versus_CreateGame:
                        flowName = "friends";
                        // Requires a non-null user; friends get an extra confirmation event that
                        // records whether they are online.
                        if (Words2Application.getInstance().getUserCenter().isFriend(this.user.getUserId())) {
                            Words2ZTrackHelper tracker = Words2ZTrackHelper.getInstance();
                            String languageCode = GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder) builder).getSelectedLanguage());
                            String onlineState;
                            if (Words2Application.getInstance().getUserCenter().isCurrentlyOnline(this.user.getUserId())) {
                                onlineState = "online";
                            } else {
                                onlineState = "offline";
                            }

                            tracker.countFlowGameCreationConfirm("friends", "friends", "yes", languageCode, onlineState, user != null ? String.valueOf(user.getUserId()) : null);
                        }
                        break;
                    // Leaderboard and Recommended opponents who are friends are counted under the
                    // "friends" flow, with the subtype label as the second argument.
                    case Leaderboard_CreateGame:
                        if (Words2Application.getInstance().getUserCenter().isFriend(this.user.getUserId())) {
                            Words2ZTrackHelper tracker = Words2ZTrackHelper.getInstance();
                            String languageCode = GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder) builder).getSelectedLanguage());
                            String onlineState;
                            if (Words2Application.getInstance().getUserCenter().isCurrentlyOnline(this.user.getUserId())) {
                                onlineState = "online";
                            } else {
                                onlineState = "offline";
                            }

                            tracker.countFlowGameCreationConfirm("friends", "leaderboard", "yes", languageCode, onlineState, user != null ? String.valueOf(user.getUserId()) : null);
                        }
                        flowName = "leaderboard";
                        break;
                    case Recommended_CreateGame:
                        if (Words2Application.getInstance().getUserCenter().isFriend(this.user.getUserId())) {
                            Words2ZTrackHelper tracker = Words2ZTrackHelper.getInstance();
                            String languageCode = GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder) builder).getSelectedLanguage());
                            String onlineState;
                            if (Words2Application.getInstance().getUserCenter().isCurrentlyOnline(this.user.getUserId())) {
                                onlineState = "online";
                            } else {
                                onlineState = "offline";
                            }

                            tracker.countFlowGameCreationConfirm("friends", "recommended", "yes", languageCode, onlineState, user != null ? String.valueOf(user.getUserId()) : null);
                        }
                        flowName = "recommended";
                        break;
                    case Profile_CreateGame:
                        flowName = "profiles";
                        if (Words2Application.getInstance().getUserCenter().isFriend(this.user.getUserId())) {
                            Words2ZTrackHelper tracker = Words2ZTrackHelper.getInstance();
                            String languageCode = GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder) builder).getSelectedLanguage());
                            String onlineState;
                            if (Words2Application.getInstance().getUserCenter().isCurrentlyOnline(this.user.getUserId())) {
                                onlineState = "online";
                            } else {
                                onlineState = "offline";
                            }

                            // Profile friends are counted under "profiles", with "friends" as the
                            // second argument.
                            tracker.countFlowGameCreationConfirm("profiles", "friends", "yes", languageCode, onlineState, user != null ? String.valueOf(user.getUserId()) : null);
                        }
                        break;
                    case DeepLink_CreateGame:
                        flowName = "deeplink";
                        break;
                    case Discover_CreateGame:
                        flowName = "discover";
                        break;
                    case Discover_Alpha_CreateGame:
                        flowName = "discover_alpha";
                        break;
                    case Discover_Secondary_CreateGame:
                        flowName = "discover_secondary";
                        break;
                    case DiscoverProfileCard_CreateGame:
                        flowName = "discover_profile_card";
                        break;
                    case DiscoverProfileCard_Alpha_CreateGame:
                        flowName = "discover_profile_card_alpha";
                        break;
                    case DiscoverProfileCard_Secondary_CreateGame:
                        flowName = "discover_profile_card_secondary";
                        break;
                    case EntryNotif_CreateGame:
                        flowName = "entry_notif";
                        break;
                    default:
                        flowName = null;
                        break;
                }

                if (builder instanceof CreateGameLocGridDialogBuilder) {
                    if (flowName != null) {
                        // Every known flow gets a "yes" confirmation with the chosen language,
                        // followed by a language-selected event for game creation.
                        Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(flowName, null, "yes", GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder) builder).getSelectedLanguage()), null, user != null ? String.valueOf(user.getUserId()) : null);
                    }

                    Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", "game_creation", "selected", GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder) builder).getSelectedLanguage()), null, null);
                }

                // Counted only when the upsell was due and the user confirms in FAST; the tooltip
                // seen count is sent as text.
                if (dialog.gameBoardMode == GameBoardMode.FAST && upsellShown) {
                    Words2ZTrackHelper.getInstance().countFastModeUpsellInteraction("create_game_upsell", null, "fast_mode_created", String.valueOf(Words2Application.getInstance().getFastModeManager().getCreateGameToolTipSeenCount()));
                }
                selectedItems = null;
                initialLanguages = null;
                break;
        }

        // Non-FTUE paths end here, so nothing below runs for game creation.
        if (selectedItems == null) {
            LocalizationGridDialog.dialogShowing = false;
            this.getDialog().dismiss();
            return;
        }

        ArrayList<String> languageCodes = new ArrayList<>();
        ArrayList selectedLanguages = new ArrayList<>();
        GameLanguage[] gameLanguages = GameLanguage.values();
        int size = selectedItems.size();

        for (int i = 0; i < size; ++i) {
            // Entries can be false for unchecked items, so each value is checked.
            if (selectedItems.valueAt(i)) {
                GameLanguage language = gameLanguages[selectedItems.keyAt(i)];
                // Only languages absent from the initial list are counted as newly selected;
                // already enabled ones are not counted again.
                if (!initialLanguages.contains(language)) {
                    Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", analyticsScreen, "selected", language.toLanguageAndCountryCode(), null, null);
                }

                languageCodes.add(language.toLanguageCode());
                selectedLanguages.add(language);
                // Only FTUE reaches this loop, so each selected language also gets a "lets_go"
                // event.
                if (experience == LocalizationGridDialog.DialogExperience.FTUE) {
                    Words2ZTrackHelper.getInstance().countFlowLocalization("loc_ftue", null, "lets_go", gameLanguages[selectedItems.keyAt(i)].toLanguageAndCountryCode(), null, null);
                }
            }
        }

        List deselectedLanguages = new ArrayList<>();

        // Any initial language with no true entry in the selection counts as deselected; example:
        // initial [en, fr] and selection [en] count fr as deselected.
        for (int i = 0; i < initialLanguages.size(); ++i) {
            boolean stillSelected = false;
            for (int j = 0; j < size; ++j) {
                if (selectedItems.valueAt(j) && initialLanguages.get(i) == gameLanguages[selectedItems.keyAt(j)]) {
                    stillSelected = true;
                    break;
                }
            }

            if (!stillSelected) {
                Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", analyticsScreen, "deselected", ((GameLanguage) initialLanguages.get(i)).toLanguageAndCountryCode(), null, null);
                deselectedLanguages.add(initialLanguages.get(i));
            }
        }

        // If the user cannot be loaded, defaultLanguage stays null and the fallback below applies.
        try {
            defaultLanguage = LocalizationManager.getDefaultLanguageForUser(Words2Application.getInstance().getUserCenter().getUser());
        } catch (UserNotFoundException e) {
        }

        // Example: stored default Spanish and selected codes [en, es] leave Spanish as default.
        for (String languageCode : languageCodes) {
            if (defaultLanguage != null && languageCode.equals(defaultLanguage.toLanguageCode())) {
                defaultLanguageNotSelected = false;
                break;
            }
        }

        // Fallback order is the device language if selected, then the first selected code;
        // example: device French and selection [en, de] give English.
        if (defaultLanguageNotSelected) {
            defaultLanguage = GameLanguage.fromLanguageCode(Locale.getDefault().getLanguage());
            if (!languageCodes.contains(defaultLanguage.toLanguageCode())) {
                defaultLanguage = GameLanguage.fromLanguageCode(languageCodes.get(0));
            }
        }

        // The default is stored before the enabled list; both use the outer dialog's activity.
        LocalizationManager.setDefaultLanguage(dialog.activity, defaultLanguage);
        LocalizationManager.setEnabledLanguages(dialog.activity, languageCodes);
        LocalizationGridDialog.dialogShowing = false;
        this.getDialog().dismiss();
        // Listeners hear about the new enabled languages only after the dialog has closed.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG));
    }

}
