/*
 * Posts a JSON body with HttpURLConnection and turns the reply into an EOSResponse through the
 * subclass hooks. execute() clears the error state and calls preExecute(). It then reads url,
 * writes getRequestBody() as UTF-8, checks the status and hands the parsed reply to parseJson().
 * postExecuteOnCurrentThread() follows only that success path. The error fields are shared by
 * every run on the instance, so they describe only the latest execute().
 */
package com.meldelix.wwf2.free;

import android.content.Context;
import android.util.Log;

import com.meldelix.wfframework.eos.responses.EOSResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * One call to the experiment service: the subclass gives the URL and the JSON body, execute()
 * posts it with the caller's token and hands the JSON answer back to the subclass to parse. The
 * user's identity (app, client, network, user and zid) goes in every body.
 * <p>
 * A failed call returns null; getErrorCode() then gives the HTTP status, or -1 when no answer
 * came, and getErrorMessage() what went wrong.
 */
public abstract class EOSBaseCall {
    private static final String TAG = EOSBaseCall.class.getSimpleName();
    private static final int TIMEOUT_MILLIS = 30000;

    protected final Context context;
    protected final String key;
    protected final int appId;
    protected final int clientId;
    protected final String snId;
    protected final String userId;
    protected final String zid;
    protected final Map<String, Object> attributes;
    /**
     * execute() reads this only after preExecute(), so a subclass may set it there.
     */
    protected String url;

    private int errorCode;
    private String errorMessage;

    protected EOSBaseCall(Context context, String key, int appId, int clientId, String snId, String userId,
                          String zid, Map<String, Object> attributes) {
        this.context = context;
        this.key = key;
        this.appId = appId;
        this.clientId = clientId;
        this.snId = snId;
        this.userId = userId;
        this.zid = zid;
        this.attributes = attributes;
    }

    public abstract void preExecute();

    protected abstract String getRequestBody();

    protected abstract EOSResponse parseJson(JSONObject jsonObject);

    public abstract EOSResponse getEmptyResponse();

    public abstract void postExecuteOnCurrentThread();

    public abstract void postExecuteOnCallbackThread();

    /**
     * Runs the call on the current thread, which must not be the main thread.
     */
    public EOSResponse execute() {
        // Reset first so that a success after an earlier failure does not report the old error.
        errorCode = 0;
        errorMessage = null;
        preExecute();

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            connection.setRequestProperty("Accept", "application/json");
            // Without a key no Authorization header is sent; otherwise the key is sent as its
            // value exactly as given.
            if (key != null) {
                connection.setRequestProperty("Authorization", key);
            }

            byte[] body = getRequestBody().getBytes("UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }

            int status = connection.getResponseCode();
            // Any status outside 200..299 fails: e.g. 404 gives errorCode 404 and the error body
            // as the message, and parseJson is never called.
            if (status < 200 || status >= 300) {
                errorCode = status;
                errorMessage = readAll(connection.getErrorStream());
                return null;
            }

            String answer = readAll(connection.getInputStream());
            // An empty 2xx body reaches parseJson as null, so subclasses must accept null; a body
            // that is not a JSON object throws JSONException and ends as error -1.
            EOSResponse response = parseJson(answer.isEmpty() ? null : new JSONObject(answer));
            postExecuteOnCurrentThread();
            return response;
        } catch (IOException | JSONException e) {
            Log.w(TAG, "EOS call to " + url + " failed", e);
            errorCode = -1;
            errorMessage = e.toString();
            return null;
        } finally {
            // Runs on every exit, including the early returns.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    private static String readAll(InputStream in) throws IOException {
        // A null stream yields an empty string rather than an exception.
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // Reads 4096-byte chunks until -1 and decodes once at the end, so a UTF-8 character
            // split across chunks stays whole.
            while ((count = stream.read(buffer)) >= 0) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toString("UTF-8");
        }
    }
}
