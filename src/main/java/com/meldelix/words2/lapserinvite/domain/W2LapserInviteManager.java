/*
 * Keeps the state of one invite at a time in a singleton. shouldShowDialog, or the opponent-id
 * overload of showLapserInviteDialog, loads the friend, game id and game type into fields.
 * showDialog then opens the dialog presenter and holds the result callback until finish hands it
 * on. The title, slot texts and icons come from getDialogText, getTextsForSlots and
 * getResourcesForSlots. A share is setCurrentShareType followed by shareWithCurrentType, and each
 * step logs an event tagged with the stored game type.
 */
package com.meldelix.words2.lapserinvite.domain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.lapserinvite.ui.W2LapserInviteDialogPresenter;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.functions.Actions;

/**
 * Nudges a lapsed friend to come back and play: after a game is made against a friend who has not
 * been online for the configured number of days, a dialog offers up to four ways to send the
 * invite (the slots and their order come from W2LapserInviteEOSConfig).
 */
@Singleton
public class W2LapserInviteManager {

    /**
     * The ways to send the invite: FIRST by SMS, SECOND by Facebook Messenger, THIRD through the
     * Facebook share dialog, FOURTH through the system's share chooser.
     */
    public enum W2LapserInviteNudgeType { FIRST, SECOND, THIRD, FOURTH }

    /**
     * The application, used for the current activity, strings and the invite URL.
     */
    protected final Words2Application context;
    private final Words2UserCenter userCenter;
    private final Words2ZTrackHelper trackHelper;
    private final W2LapserInviteEOSConfig eosConfig;
    private final FacebookManager facebookManager;
    private final GameRepository gameRepository;

    /**
     * These three fields are filled by shouldShowDialog or the opponent-id overload of
     * showLapserInviteDialog. They are read later by the dialog text, the presenter's game id and
     * tracking, and they persist until overwritten or cleared by logout.
     */
    protected User currentFriend;
    protected String gameType;
    protected long gameId;
    /**
     * Chosen by setCurrentShareType; null makes shareWithCurrentType return without sharing or
     * tracking.
     */
    private W2LapserInviteNudgeType currentShareType;
    /**
     * Set for the time the dialog is open; finish consumes it once.
     */
    private DialogMvpPresenter.DialogResultCallback<Object> dialogCallback;

    @Inject
    public W2LapserInviteManager(Words2Application context, Words2UserCenter userCenter, Words2ZTrackHelper trackHelper, W2LapserInviteEOSConfig eosConfig, FacebookManager facebookManager, GameRepository gameRepository) {
        this.context = context;
        this.userCenter = userCenter;
        this.trackHelper = trackHelper;
        this.eosConfig = eosConfig;
        this.facebookManager = facebookManager;
        this.gameRepository = gameRepository;
    }

    /**
     * Takes the game's opponent as the friend to invite. isUserMove is true when the user is about
     * to play the game (it was just made), false after a move.
     */
    public boolean shouldShowDialog(Game game, boolean isUserMove) {
        if (game == null) {
            return false;
        }
        try {
            currentFriend = userCenter.getUser(game.getOpponentId());
        } catch (UserNotFoundException e) {
            // An opponent unknown to the user center leaves all three fields as they were before.
            return false;
        }
        gameType = game.getCreateTypeString();
        gameId = game.getGameId();
        return shouldShow(isUserMove, game);
    }

    public boolean shouldShow(boolean isUserMove, Game currentGame) {
        // All three must hold: the config switch, a game the user is about to play, and a friend
        // lapsed long enough.
        return eosConfig.isShowDialog() && isUserMove && isCurrentFriendLapsed();
    }

    public boolean isCurrentFriendLapsed() {
        // No friend gives 0, and a time of 0 or below counts as unknown, so the next line never
        // treats that friend as lapsed.
        long lastOnlineTime = currentFriend != null ? userCenter.getLastOnlineTime(currentFriend.getUserId()) : 0;
        // With 7 eligibility days, a friend last online 8 days ago is 691,200,000 ms back, at
        // least 604,800,000, so lapsed; one seen 6 days ago is not.
        return lastOnlineTime > 0 && System.currentTimeMillis() - lastOnlineTime >= TimeUnit.DAYS.toMillis(eosConfig.getLapserEligibilityDays());
    }

    /**
     * A link that replaces the configured invite link; none here.
     */
    public String getOverrideLink() {
        return null;
    }

    /**
     * The dialog's result is dropped: the callback, if given, gets null.
     */
    public void showLapserInviteDialog(AppModelCallback<Void> callback) {
        showDialog(result -> {
            if (callback != null) {
                callback.onComplete(null);
            }
        });
    }

    /**
     * From React Native: the friend and game are named by the caller.
     */
    public void showLapserInviteDialog(long oppUserId, String gameId, DialogMvpPresenter.DialogResultCallback<Object> callback) {
        try {
            currentFriend = userCenter.getUser(oppUserId);
        } catch (UserNotFoundException e) {
            // The callback is called here without a null check, so this overload needs a non-null
            // one.
            callback.onComplete(false);
            return;
        }
        // Null or empty gives 0; a non-numeric string throws NumberFormatException before any
        // dialog opens.
        this.gameId = TextUtils.isEmpty(gameId) ? 0 : Long.parseLong(gameId);
        // No game type is known on this path, so tracking logs an empty class.
        gameType = null;
        showDialog(callback);
    }

    private void showDialog(DialogMvpPresenter.DialogResultCallback<Object> callback) {
        // Stored before the presenter is made, so both finish(false) below and the presenter's own
        // result reach it.
        dialogCallback = callback;
        Activity activity = context.getCurrentActivity();
        // Any result the presenter reports becomes finish(true); a missing activity or a show()
        // returning false ends at once with false.
        if (activity == null || !new W2LapserInviteDialogPresenter(result -> finish(true), String.valueOf(gameId)).show(activity)) {
            finish(false);
            return;
        }
        // Only a dialog that actually opened is logged as viewed.
        track("viewed", null);
    }

    private void finish(Object result) {
        // The field is cleared before the call, so a second finish does nothing, and a callback
        // that opens a new dialog keeps the new callback.
        DialogMvpPresenter.DialogResultCallback<Object> callback = dialogCallback;
        dialogCallback = null;
        if (callback != null) {
            callback.onComplete(result);
        }
    }

    public void canShareWithApps(DialogMvpPresenter.DialogResultCallback<Object> callback) {
        boolean canShare = false;
        // True when at least one slot has a text. All slots invalid, or only a Messenger slot
        // without Messenger, gives false.
        for (int text : getTextsForSlots()) {
            canShare |= text != 0;
        }
        callback.onComplete(canShare);
    }

    public String getDialogText() {
        String name = currentFriend != null ? currentFriend.getDisplayName() : "";
        return context.getString(R.string.lapser_invite_dialog_title, name);
    }

    private W2LapserInviteNudgeType getTypeForSlot(int slotNumber) {
        // Each config value is an ordinal of W2LapserInviteNudgeType; slotNumber has to be 0 to 3
        // or the lookup throws ArrayIndexOutOfBoundsException.
        int[] slots = {eosConfig.getFirstNudgeSlot(), eosConfig.getSecondNudgeSlot(), eosConfig.getThirdNudgeSlot(), eosConfig.getFourthNudgeSlot()};
        int ordinal = slots[slotNumber];
        // A config value of 2 gives THIRD; -1 or 4 gives null, which hides the slot.
        return ordinal >= 0 && ordinal < W2LapserInviteNudgeType.values().length ? W2LapserInviteNudgeType.values()[ordinal] : null;
    }

    /**
     * A text of 0 hides the slot: no type in it, or Messenger not installed.
     */
    public List<Integer> getTextsForSlots() {
        List<Integer> texts = new ArrayList<>();
        // Always four entries in slot order, so a list index is the slot number passed back to
        // setCurrentShareType.
        for (int slot = 0; slot < 4; slot++) {
            W2LapserInviteNudgeType type = getTypeForSlot(slot);
            int text = 0;
            if (type != null) {
                switch (type) {
                    case FIRST: text = R.string.lapser_invite_slot_sms; break;
                    // The Messenger slot stays empty when SharingUtils.shouldShowFBMessenger says
                    // no.
                    case SECOND: text = SharingUtils.shouldShowFBMessenger(context) ? R.string.lapser_invite_slot_messenger : 0; break;
                    case THIRD: text = R.string.lapser_invite_slot_facebook; break;
                    case FOURTH: text = R.string.lapser_invite_slot_more; break;
                }
            }
            texts.add(text);
        }
        return texts;
    }

    /**
     * 0 keeps the layout's own button image.
     */
    public List<Integer> getResourcesForSlots() {
        List<Integer> resources = new ArrayList<>();
        for (int slot = 0; slot < 4; slot++) {
            W2LapserInviteNudgeType type = getTypeForSlot(slot);
            resources.add(type == W2LapserInviteNudgeType.FIRST ? R.drawable.icon_create_sms_invite
                    : type == W2LapserInviteNudgeType.THIRD ? R.drawable.icon_facebook_blue : 0);
        }
        return resources;
    }

    public void setCurrentShareType(int slotNumber) {
        currentShareType = getTypeForSlot(slotNumber);
    }

    public void shareWithCurrentType(String shareId) {
        Activity activity = context.getCurrentActivity();
        // Nothing is shared or tracked without an activity or a chosen type.
        if (activity == null || currentShareType == null) {
            return;
        }
        // In this class getOverrideLink gives null, so the link is the application's invite SMS
        // URL.
        String link = TextUtils.isEmpty(getOverrideLink()) ? context.getInviteSMSUrl() : getOverrideLink();
        String inviteText = activity.getString(R.string.lapser_invite_sms_text, link);
        switch (currentShareType) {
            case FIRST:
                // With no number in the URI, the SMS app opens with the invite text in sms_body
                // and no recipient filled in.
                Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                smsIntent.putExtra("sms_body", inviteText);
                activity.startActivity(smsIntent);
                break;
            case SECOND:
                SharingUtils.shareWithFBMessenger(context, getOverrideLink(), null);
                break;
            case THIRD:
                // The Facebook share dialog needs a FragmentActivity; other activities share
                // nothing here, but the share is still tracked.
                if (activity instanceof androidx.fragment.app.FragmentActivity) {
                    facebookManager.showShareDialog((androidx.fragment.app.FragmentActivity) activity, null, inviteText, link, null, null);
                }
                break;
            case FOURTH:
                SharingUtils.showSocialShareChooser(activity, inviteText, (Bitmap) null, null);
                break;
        }
        // The value is the type name in lower case plus the share id: "first_abc" for FIRST and
        // "abc", or "first" when shareId is null.
        track("share", currentShareType.name().toLowerCase() + (shareId != null ? "_" + shareId : ""));
    }

    public void cancelClickedFromDialog() {
        track("cancel", null);
    }

    /**
     * Clears all per-invite state; a pending dialog callback is dropped without being called.
     */
    public void logout() {
        currentFriend = null;
        gameType = null;
        gameId = 0;
        currentShareType = null;
        dialogCallback = null;
    }

    private void track(String action, String value) {
        // Every event has counter flows, kingdom lapser_invite, the action as phylum and the game
        // type as class. Nulls become empty strings, and both the logging result and any error are
        // ignored.
        trackHelper.logEvent(Words2ZTrackEvent.builder().counter("flows").kingdom("lapser_invite").phylum(action)
                .clazz(gameType != null ? gameType : "").value(value != null ? value : "").build())
                .subscribe(Actions.empty(), Actions.empty());
    }
}
