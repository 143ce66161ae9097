/*
 * Parses a Game from JSON for the signed-in user. It looks that user up through WFApplication's
 * user center and passes the user's id to the serializer along with the JSON.
 */
package com.meldelix.wfframework.network.converters;

import android.support.annotation.NonNull;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class GameConverter extends BaseJSONObjectConverter<ISerializer, Game> {
    private static final String TAG = GameConverter.class.getSimpleName();

    public GameConverter(@NonNull ISerializer serializer) {
        super(Game.class.getName(), serializer);
    }

    @Override
    protected Game parse(JSONObject json) throws JSONException {
        Game game = null;
        try {
            // If the user center throws UserNotFoundException, the catch swallows it and parse
            // returns null instead of failing. JSONExceptions from the serializer still propagate.
            User player = WFApplication.getInstance().getUserCenter().getUser();
            game = serializer.parseGame(json, player.getUserId());
        } catch (UserNotFoundException e) {
            //something went wrong
        }
        return game;
    }
}
