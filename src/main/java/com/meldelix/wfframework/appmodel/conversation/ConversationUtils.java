/*
 * Builds and parses one-to-one conversation ids from the account ids the user center returns. A
 * game leads to its opponent, the opponent to an account id, and the two ids to an ordered id;
 * parsing reverses this to find the opponent's User. isConversationPN checks the same
 * action_params and cid keys that ConversationCenter reads from notifications.
 */
package com.meldelix.wfframework.appmodel.conversation;

import android.content.Intent;
import android.text.TextUtils;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Conversation ids of one-to-one conversations are the two users' Meldelix account ids, smaller
 * first, joined by ":".
 */
public class ConversationUtils {

    public static String generateConversationId(Game game) throws UserNotFoundException {
        return generateConversationIdFromGWFID(game.getOpponentId());
    }

    /**
     * The opponent is looked up by game user id, and the current user is looked up again inside
     * the next method; either lookup can throw UserNotFoundException.
     */
    public static String generateConversationIdFromGWFID(long gwfId) throws UserNotFoundException {
        return generateConversationIdFromMeldelixID(
                WFApplication.getInstance().getUserCenter().getUser(gwfId).getMeldelixAccountId());
    }

    public static String generateConversationIdFromMeldelixID(long meldelixId) throws UserNotFoundException {
        long myMeldelixId = WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId();
        // For example, own id 42 and other id 7 give "7:42".
        if (meldelixId > myMeldelixId) {
            return myMeldelixId + ":" + meldelixId;
        } else {
            return meldelixId + ":" + myMeldelixId;
        }
    }

    /**
     * The opponent is whichever half of the id is not the current user's Meldelix id.
     *
     * @throws IllegalArgumentException when the id does not have exactly two halves.
     */
    public static User getOpponentUserByConversationId(String conversationId) throws UserNotFoundException,
                                                                                     IllegalArgumentException {
        long myMeldelixId = WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId();

        String[] meldelixIds = conversationId.split(":");
        long opponentId;
        // With own id 42, "7:42" has a first half other than 42, so the opponent is 7; "42:7" has
        // a matching first half, so the opponent is also 7.
        if (meldelixIds.length != 2) {
            throw new IllegalArgumentException("Conversation id must be valid!");
        } else if (meldelixIds[0].equals(String.valueOf(myMeldelixId))) {
            opponentId = Long.parseLong(meldelixIds[1]);
        } else {
            // Only the first half is compared with the current user. A half that is not a number
            // makes Long.parseLong throw NumberFormatException, which is unchecked.
            opponentId = Long.parseLong(meldelixIds[0]);
        }

        return WFApplication.getInstance().getUserCenter().getUserByMeldelixId(opponentId);
    }

    /**
     * A push notification is a conversation's when its "action_params" extra is JSON with a
     * non-empty "cid".
     */
    public static boolean isConversationPN(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return false;
        }

        String actionParams = intent.getExtras().getString("action_params");
        if (actionParams == null) {
            return false;
        }

        try {
            JSONObject actionJSON = new JSONObject(actionParams);
            // A missing cid or malformed JSON makes the parse throw, and that counts as false.
            return !TextUtils.isEmpty(actionJSON.getString("cid"));
        } catch (JSONException e) {
            return false;
        }
    }
}
