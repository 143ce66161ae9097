/*
 * Holds five static lookup tables, one per enum type (localization event subtype, event bus type,
 * localization dialog display, board mode and word SKU), each mapping a constant's ordinal to a
 * small case number. The static block fills them once, when the class is first initialized; after
 * that nothing here writes to them. A slot left at 0 means the constant has no entry, while listed
 * constants get 1, 2, 3 and so on in the order their try blocks appear.
 */
package com.meldelix.words2;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;

final class Words2UXActivity$7 {
    /**
     * Sized by values().length, so every Subtype ordinal is a valid index, and adding constants to
     * the enum grows the table without changes here; this array is allocated by its initializer,
     * which runs before the static block.
     */
    static final int[] $SwitchMap$com$meldelix$words2$localization$domain$LocalizationEvent$Subtype = new int[LocalizationEvent.Subtype.values().length];
    /**
     * Unlike the Subtype table, these four start unassigned and are each allocated inside the
     * static block, right before the try blocks that fill them, since a slot can't be written
     * before its array exists.
     */
    static final int[] $SwitchMap$com$meldelix$words2$base$eventbus$Event$Type;
    static final int[] $SwitchMap$com$meldelix$words2$localization$ui$LocalizationGridDialog$DialogDisplay;
    static final int[] $SwitchMap$com$meldelix$words2$game$data$GameBoardMode;
    static final int[] $SwitchMap$com$meldelix$words2$Words2Application$WordsSku;

    static {
        // Every write has its own try: if the running enum lacks a constant, reading it throws
        // NoSuchFieldError, which leaves only that slot at 0 while the entries after it are still
        // filled.
        try {
            // Case numbers follow listing order, not ordinals: if Profile_CreateGame had ordinal
            // 4, slot 4 would hold 1, and any Subtype that isn't one of the eight listed here
            // reads 0.
            $SwitchMap$com$meldelix$words2$localization$domain$LocalizationEvent$Subtype[LocalizationEvent.Subtype.Profile_CreateGame.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$localization$domain$LocalizationEvent$Subtype[LocalizationEvent.Subtype.DeepLink_CreateGame.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$localization$domain$LocalizationEvent$Subtype[LocalizationEvent.Subtype.Versus_CreateGame.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$localization$domain$LocalizationEvent$Subtype[LocalizationEvent.Subtype.Leaderboard_CreateGame.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$localization$domain$LocalizationEvent$Subtype[LocalizationEvent.Subtype.Recommended_CreateGame.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$localization$domain$LocalizationEvent$Subtype[LocalizationEvent.Subtype.Discover_CreateGame.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$localization$domain$LocalizationEvent$Subtype[LocalizationEvent.Subtype.EntryNotif_CreateGame.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$localization$domain$LocalizationEvent$Subtype[LocalizationEvent.Subtype.SmartMatch_CreateGame.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        // Event.Type gets nine entries, from LOC_LANGUAGE_SELECTED as 1 to USER_LOGGED_IN as 9;
        // every other event type reads 0.
        $SwitchMap$com$meldelix$words2$base$eventbus$Event$Type = new int[Event.Type.values().length];
        try {
            $SwitchMap$com$meldelix$words2$base$eventbus$Event$Type[Event.Type.LOC_LANGUAGE_SELECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$base$eventbus$Event$Type[Event.Type.DIALOG_DISMISSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$base$eventbus$Event$Type[Event.Type.THREAD_INIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$base$eventbus$Event$Type[Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$base$eventbus$Event$Type[Event.Type.INVENTORY_AD_STATUS_UPDATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$base$eventbus$Event$Type[Event.Type.REFERRALS_NO_ADS_CHANGED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$base$eventbus$Event$Type[Event.Type.HIDE_BANNER_ADS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$base$eventbus$Event$Type[Event.Type.SHOW_BANNER_ADS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$base$eventbus$Event$Type[Event.Type.USER_LOGGED_IN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        // Seven dialog displays are numbered 1 to 7, and the three DISCOVER variants get their own
        // numbers 3, 4 and 5, so each one can be told apart.
        $SwitchMap$com$meldelix$words2$localization$ui$LocalizationGridDialog$DialogDisplay = new int[LocalizationGridDialog.DialogDisplay.values().length];
        try {
            $SwitchMap$com$meldelix$words2$localization$ui$LocalizationGridDialog$DialogDisplay[LocalizationGridDialog.DialogDisplay.VS_PLAYER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$localization$ui$LocalizationGridDialog$DialogDisplay[LocalizationGridDialog.DialogDisplay.FEATURED_FRIEND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$localization$ui$LocalizationGridDialog$DialogDisplay[LocalizationGridDialog.DialogDisplay.DISCOVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$localization$ui$LocalizationGridDialog$DialogDisplay[LocalizationGridDialog.DialogDisplay.DISCOVER_ALPHA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$localization$ui$LocalizationGridDialog$DialogDisplay[LocalizationGridDialog.DialogDisplay.DISCOVER_SECONDARY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$localization$ui$LocalizationGridDialog$DialogDisplay[LocalizationGridDialog.DialogDisplay.VS_SMARTMATCH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$localization$ui$LocalizationGridDialog$DialogDisplay[LocalizationGridDialog.DialogDisplay.VS_SOLO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        // INVALID is listed and gets 1, so an invalid board mode stays distinct from the 0 left
        // for modes without an entry; FAST is 2 and CLASSIC is 3.
        $SwitchMap$com$meldelix$words2$game$data$GameBoardMode = new int[GameBoardMode.values().length];
        try {
            $SwitchMap$com$meldelix$words2$game$data$GameBoardMode[GameBoardMode.INVALID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$game$data$GameBoardMode[GameBoardMode.FAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$game$data$GameBoardMode[GameBoardMode.CLASSIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Words1, Words2 and Words3 map to 1, 2 and 3; because the numbers come from the order of
        // these try blocks, reordering the enum changes none of them, but reordering the blocks
        // would.
        $SwitchMap$com$meldelix$words2$Words2Application$WordsSku = new int[Words2Application.WordsSku.values().length];
        try {
            $SwitchMap$com$meldelix$words2$Words2Application$WordsSku[Words2Application.WordsSku.Words1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$Words2Application$WordsSku[Words2Application.WordsSku.Words2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$words2$Words2Application$WordsSku[Words2Application.WordsSku.Words3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
