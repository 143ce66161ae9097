/*
 * Builds the shared conversation id for a chat with another player and maps such an id back to the
 * opponent, getting the local account id from the application's user center each time. Building an
 * id follows one chain: a game gives the opponent's id, that id gives a user and its Meldelix
 * account id, and that account id is paired with the local one. getOpponentUserByConversationId
 * reverses the pairing, and isConversationPN checks an intent's "action_params" JSON for a
 * non-empty "cid".
 */
package com.meldelix.words2.conversation;

import android.content.Intent;
import android.text.TextUtils;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Conversation ids are two Meldelix account ids joined by ':', smaller first, so both players derive
 * the same id.
 */
public class ConversationUtils
{
    public static String generateConversationId(Game game) throws UserNotFoundException
    {
        return generateConversationIdFromGWFID(game.getOpponentId());
    }

    public static String generateConversationIdFromGWFID(long gwfId) throws UserNotFoundException
    {
        return generateConversationIdFromMeldelixID( WFApplication.getInstance().getUserCenter().getUser(gwfId).getMeldelixAccountId());
    }

    public static String generateConversationIdFromMeldelixID(long meldelixId) throws UserNotFoundException
    {

        long myMeldelixId = WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId();
        // With a local id of 42, other id 7 gives "7:42" and other id 100 gives "42:100"; equal
        // ids fall to the else branch and give "42:42".
        if ( meldelixId > myMeldelixId )
            return myMeldelixId + ":" + meldelixId;
        else
            return meldelixId + ":" + myMeldelixId;
    }

    public static User getOpponentUserByConversationId( String conversationId ) throws UserNotFoundException,
                                                                                       IllegalArgumentException
    {
        long myMeldelixId = WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId();

        String[] zids = conversationId.split(":");

        long opponentId;
        // For "7:42" with local id 42, zids[0] is "7", which is not 42, so the opponent is 7. If
        // neither half matches, zids[0] is still taken. A non-numeric half makes Long.parseLong
        // throw NumberFormatException, which is an IllegalArgumentException.
        if ( zids.length != 2 )
            throw new IllegalArgumentException( "Conversation id must be valid!" );
        else if ( zids[0].equals( String.valueOf(myMeldelixId)) )
            opponentId = Long.parseLong( zids[1] );
        else
            opponentId = Long.parseLong( zids[0] );

        return WFApplication.getInstance().getUserCenter().getUserByMeldelixId(opponentId);

    }



    public static boolean isConversationPN( Intent intent )
    {
        if ( intent == null || intent.getExtras() == null )
            return false;

        String actionParams = intent.getExtras().getString( "action_params" );
        if ( actionParams == null )
            return false;

        try
        {
            // A malformed action_params string, or a missing "cid" key (getString throws then),
            // raises JSONException, which is swallowed so the method returns false.
            JSONObject actionJSON = new JSONObject( actionParams );
            if ( !TextUtils.isEmpty( actionJSON.getString( "cid") ) )
                return true;
        } catch (JSONException e) {}

        return false;
    }
}
