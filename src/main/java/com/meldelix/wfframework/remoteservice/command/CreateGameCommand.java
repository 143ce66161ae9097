/*
 * Describes a game-creation request for the Command base. The anonymous TaskParameters from
 * getParameters give the query-built URL, the POST method and a one-field JSON body, and parseJson
 * hands the JSON reply to the shared serializer together with the current user's id. getUrl and
 * getRequestBody read the game type, create type, sub create type and language fields, which this
 * class reads but never sets, so those must be in place before the URL or body is asked for.
 * Server codes 409 and 412 get their own error codes, and every other code goes to the base
 * mapping.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a game with POST games: against an opponent, or (opponent -1) against a random one, with the create types and game language set on the command. -1 leaves the opponent or previous game out. The custom game data is not sent, as on the provider path.
 */
public class CreateGameCommand extends Command<Game> {
    /**
     * Either an opponent id or -1L; getUrl compares it exactly, so any other value, 0 included, is
     * sent.
     */
    private final long mOpponentId;
    /**
     * Follows the same -1L rule as the opponent id; for example, 57 is sent as
     * previous_game_id=57.
     */
    private final long mPreviousGameId;
    private final String mGameData;

    public CreateGameCommand(Context context, String serverUrl, long opponentId, long previousGameId, String gameData, IRemoteServiceCallback<Game> callback) {
        super(context, serverUrl, callback);
        mOpponentId = opponentId;
        mPreviousGameId = previousGameId;
        mGameData = gameData;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                // game_type is always put, even when mGameType is null, while each remaining key
                // is added only when its value is set.
                Map<String, String> params = new HashMap<String, String>();
                params.put("game_type", mGameType);
                if (mCreateType != null) {
                    params.put("create_type", mCreateType.zTrackString());
                }
                if (mSubCreateType != null) {
                    params.put("create_sub_type", mSubCreateType.zTrackString());
                }
                if (mOpponentId != -1L) {
                    params.put("opponent_id", String.valueOf(mOpponentId));
                }
                if (mPreviousGameId != -1L) {
                    params.put("previous_game_id", String.valueOf(mPreviousGameId));
                }
                return buildServerUrl("games", params);
            }

            @Override
            public String getHttpMethod() {
                return "POST";
            }

            @Override
            public String getRequestBody() {
                // Built by hand rather than through JSONObject; quote adds the surrounding quotes
                // and escapes the text, so a code of fr gives {"game_language":"fr"}, and a null
                // language falls back to en.
                return "{\"game_language\":" + JSONObject.quote(mGameLanguage != null ? mGameLanguage.toLanguageCode() : "en") + "}";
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
    protected Game parseJson(JSONObject json) throws JSONException {
        try {
            // getUser can throw UserNotFoundException; that case is caught, and parseJson returns
            // a null Game instead of an error.
            return WFApplication.getInstance().getSerializer().parseGame(json, WFApplication.getInstance().getUserCenter().getUser().getUserId());
        } catch (UserNotFoundException e) {
            return null;
        }
    }

    /**
     * 409: the opponent has too many games; 412: the user has.
     */
    @Override
    protected RemoteServiceErrorCode translateServerErrorCode(int code) {
        // Any other code, for example 500, falls through to the base class mapping.
        switch (code) {
            case 409:
                return RemoteServiceErrorCode.ServiceTooManyGames;
            case 412:
                return RemoteServiceErrorCode.TooManyGames;
            default:
                return super.translateServerErrorCode(code);
        }
    }
}
