/*
 * Sends a bodiless GET to games/{id}/inventory_items and turns the JSON array reply into a list of
 * GameInventoryItem with Gson rather than the shared serializer. The array is written back to text
 * because Gson reads a string here, not org.json types.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.GameInventoryItem;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fetches the inventory items used in a game, GET games/{id}/inventory_items.
 */
public class GetGameInventoryCommand extends Command<List<GameInventoryItem>> {
    /**
     * A long id goes into the path in decimal, so 9000000000 gives
     * games/9000000000/inventory_items.
     */
    private final long mGameId;

    public GetGameInventoryCommand(Context context, String serverUrl, long gameId, IRemoteServiceCallback<List<GameInventoryItem>> callback) {
        super(context, serverUrl, callback);
        mGameId = gameId;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                return buildServerUrl("games/" + mGameId + "/inventory_items", null);
            }

            @Override
            public String getHttpMethod() {
                return "GET";
            }

            @Override
            public String getRequestBody() {
                return null;
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.None;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSONArray;
            }
        };
    }

    @Override
    protected List<GameInventoryItem> parseJsonArray(JSONArray json) throws JSONException {
        // The anonymous TypeToken subclass keeps the element type at run time; with a raw List,
        // Gson would build generic maps instead of GameInventoryItem objects. An empty array gives
        // an empty list.
        return new Gson().fromJson(json.toString(), new TypeToken<List<GameInventoryItem>>() { }.getType());
    }
}
