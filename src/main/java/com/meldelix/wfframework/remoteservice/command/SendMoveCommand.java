/*
 * Submits one move and returns the Move the server sends back. buildBody lets the serializer lay
 * out the standard move fields, then copies any custom properties into the nested "move" object.
 * parseJson reads that same "move" key from the reply. A 412 status becomes InvalidMove; other
 * statuses use the base mapping.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Submits a move, POST moves with {"move": {...}}; the move's custom properties are sent among its fields.
 */
public class SendMoveCommand extends Command<Move> {
    /**
     * The coordinates, promotion value and the other fields are stored as given. They are handed
     * to the serializer in its own argument order, which puts both x values before both y values.
     */
    private final int mFromX;
    private final int mToX;
    private final int mFromY;
    private final int mToY;
    private final int mPromoted;
    private final String mText;
    private final long mGameId;
    private final int mPrimaryKey;
    private final int mMoveIndex;
    private final int mBoardChecksum;
    /**
     * May be null or empty; in either case the serializer's body is sent unchanged.
     */
    private final Map<String, String> mCustomProperties;

    public SendMoveCommand(Context context, String serverUrl, int fromX, int toX, int fromY, int toY, int promoted, String text, long gameId, int primaryKey, int moveIndex, int boardChecksum, Map<String, String> customProperties, IRemoteServiceCallback<Move> callback) {
        super(context, serverUrl, callback);
        mFromX = fromX;
        mToX = toX;
        mFromY = fromY;
        mToY = toY;
        mPromoted = promoted;
        mText = text;
        mGameId = gameId;
        mPrimaryKey = primaryKey;
        mMoveIndex = moveIndex;
        mBoardChecksum = boardChecksum;
        mCustomProperties = customProperties;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                return buildServerUrl("moves", null);
            }

            @Override
            public String getHttpMethod() {
                return "POST";
            }

            @Override
            public String getRequestBody() {
                return buildBody();
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.JSON;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }

    @Override
    protected Move parseJson(JSONObject json) throws JSONException {
        // getJSONObject throws JSONException when the reply has no "move" object, so a reply of
        // any other shape fails parsing.
        return WFApplication.getInstance().getSerializer().parseMove(json.getJSONObject("move"));
    }

    private String buildBody() {
        String body = WFApplication.getInstance().getSerializer().serializeMoveFields(mFromX, mToX, mFromY, mToY,
                mPromoted, mText, mGameId, mPrimaryKey, mMoveIndex, mBoardChecksum);
        // Skips parsing and re-serializing when there is nothing to add.
        if (mCustomProperties == null || mCustomProperties.isEmpty()) {
            return body;
        }
        try {
            JSONObject bodyJSONObject = new JSONObject(body);
            JSONObject moveJSONObject = bodyJSONObject.getJSONObject("move");
            for (Map.Entry<String, String> property : mCustomProperties.entrySet()) {
                // put overwrites existing keys, so a custom key equal to one the serializer wrote
                // replaces that value. Custom values are always sent as strings.
                moveJSONObject.put(property.getKey(), property.getValue());
            }
            return bodyJSONObject.toString();
        } catch (JSONException e) {
            // If the serializer's output is not an object holding a "move" object, the custom
            // properties are dropped and the plain body is sent.
            return body;
        }
    }

    /**
     * 412: the server refused the move.
     */
    @Override
    protected RemoteServiceErrorCode translateServerErrorCode(int code) {
        if (code == 412) {
            return RemoteServiceErrorCode.InvalidMove;
        }
        return super.translateServerErrorCode(code);
    }
}
