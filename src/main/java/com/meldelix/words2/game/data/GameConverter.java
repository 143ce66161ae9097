/*
 * Converts a game JSON object into a Game seen by the signed-in user. The base converter is built
 * with the Game class name and a serializer. parse looks up the current user from the application
 * and passes the JSON and that user's id to the serializer.
 */
package com.meldelix.words2.game.data;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a game response into a Game for the current user. Without a current user this gives null.
 */
public class GameConverter extends BaseJSONObjectConverter<ISerializer, Game> {

    public GameConverter(ISerializer serializer) {
        super(Game.class.getName(), serializer);
    }

    @Override
    protected Game parse(JSONObject json) throws JSONException {
        User player;
        try {
            player = WFApplication.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            // parse returns null here rather than throwing, so this case raises no JSONException.
            return null;
        }
        return mSerializer.parseGame(json, player.getUserId());
    }
}
