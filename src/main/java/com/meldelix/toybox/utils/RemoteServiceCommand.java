/*
 * Sends one HTTP request with the Apache client and turns the answer into a typed result, or into
 * an error code and message that callers read afterwards through the getters. execute builds the
 * request from the subclass's parameters and lets the subclass add headers. It sends the request
 * with 30-second connect and read timeouts, lets the subclass read the response headers, then
 * passes the body by its declared response type to the subclass's success or error parser.
 * Network, parse and runtime failures inside the try are all caught and recorded, so callers check
 * getErrorCode instead of catching. State lives in plain protected fields, so one instance running
 * execute on two threads at once would mix their outcomes.
 */
package com.meldelix.toybox.utils;

import android.content.Context;

import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * One HTTP request to a game server and the handling of its answer. A subclass names the request
 * ({@link #getParameters}), adds and reads headers, and parses the body of a success or of an
 * error. The phases are run in order: {@link #preExecute}, {@link #execute} (the request, on a
 * background thread), {@link #postExecuteOnCurrentThread} (on the same thread) and
 * {@link #postExecuteOnCallbackThread} (on the thread that waits for the result).
 * <p>
 * After {@link #execute}, {@link #mErrorCode} is 0 and {@link #mResult} holds the parsed answer, or
 * the error code and message are set: the HTTP status for a server error, or one of the client
 * codes {@link #ERROR_CLIENT} (the answer could not be read), {@link #ERROR_NO_CONNECTION} (the
 * server could not be reached) and {@link #ERROR_TIMEOUT} (the server did not answer in time).
 *
 * @param <Result> type of the parsed answer
 */
public abstract class RemoteServiceCommand<Result> implements Runnable {

    /**
     * Client codes sit above 599, the top of the HTTP status range, so they cannot collide with a
     * real status passed through convertServerErrorCode.
     */
    public static final int ERROR_CLIENT = 600;
    public static final int ERROR_NO_CONNECTION = 601;
    public static final int ERROR_TIMEOUT = 602;

    /**
     * Used both for opening the connection and for each wait on the socket: 30000 ms, which is 30
     * seconds each.
     */
    private static final int TIMEOUT_MILLIS = 30000;

    /**
     * Format of a request or response body.
     */
    public enum BodyType {
        None, XML, JSON, JSONArray, FormEncoded
    }

    /**
     * What to request: the URL, the method and the body.
     */
    public interface TaskParameters {
        String getUrl();

        String getHttpMethod();

        String getRequestBody();

        BodyType getRequestBodyType();

        BodyType getResponseBodyType();
    }

    protected Context mContext;
    protected int mErrorCode;
    protected String mErrorMessage;
    protected Result mResult;

    protected RemoteServiceCommand(Context context) {
        mContext = context;
    }

    protected abstract TaskParameters getParameters();

    protected abstract void addCustomHeaders(HttpRequest request);

    protected abstract void readCustomHeaders(HttpResponse response);

    protected abstract Result parseJson(JSONObject json) throws JSONException;

    protected abstract Result parseJsonArray(JSONArray json) throws JSONException;

    protected abstract Result parseXml(String content) throws IOException;

    protected abstract void parseJsonErrors(JSONObject json) throws JSONException;

    protected abstract void parseJsonArrayErrors(JSONArray json) throws JSONException;

    protected abstract void parseXmlErrors(String content) throws IOException;

    /**
     * Runs before the request, on the thread that starts it; nothing by default.
     */
    public void preExecute() {
    }

    /**
     * Runs after the request, on the thread that made it; nothing by default.
     */
    public void postExecuteOnCurrentThread() {
    }

    /**
     * Runs after the request, on the thread that waits for the result; nothing by default.
     */
    public void postExecuteOnCallbackThread() {
    }

    /**
     * Runs all phases on the current thread.
     */
    @Override
    public void run() {
        preExecute();
        execute();
        postExecuteOnCurrentThread();
        postExecuteOnCallbackThread();
    }

    /**
     * Sets both fields together; execute maps the code through convertServerErrorCode before
     * calling this, and this method does no mapping of its own.
     */
    protected void setError(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    /**
     * @return the error code kept for an HTTP status or client code; subclasses may map it
     */
    protected int convertServerErrorCode(int serverErrorCode) {
        return serverErrorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public Result getResult() {
        return mResult;
    }

    /**
     * Sends the request and parses the answer into the result or the error.
     */
    public void execute() {
        // Clears the previous run's outcome, so a command that is reused never reports a stale
        // result or error.
        mErrorCode = 0;
        mErrorMessage = null;
        mResult = null;

        // Called outside the try, so an exception thrown by getParameters leaves execute instead
        // of becoming an error code.
        TaskParameters parameters = getParameters();
        HttpClient client = null;
        try {
            // A malformed URL makes the request constructor throw a runtime exception, which the
            // RuntimeException branch below records as ERROR_CLIENT.
            HttpRequestBase request = createRequest(parameters);
            addCustomHeaders(request);

            // A new client is made for each call, and its connections are released in the finally
            // block.
            client = new DefaultHttpClient();
            HttpParams httpParams = client.getParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT_MILLIS);
            HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT_MILLIS);

            HttpResponse response = client.execute(request);
            readCustomHeaders(response);

            int status = response.getStatusLine().getStatusCode();
            HttpEntity entity = response.getEntity();
            // The whole body is read into memory as UTF-8; an answer with no entity gives a null
            // body.
            String body = entity == null ? null : EntityUtils.toString(entity, "UTF-8");

            // Any 2xx status is a success; for example, 204 with no body gives a null result and
            // error code 0.
            if (status >= 200 && status < 300) {
                mResult = parseBody(parameters.getResponseBodyType(), body);
            } else {
                // The status line's reason phrase becomes the message, for example "Not Found" for
                // 404, and this is set before the subclass's error parser runs.
                setError(convertServerErrorCode(status), response.getStatusLine().getReasonPhrase());
                // If the error body is not valid JSON, the JSONException handler below replaces
                // the HTTP status with ERROR_CLIENT.
                parseErrorBody(parameters.getResponseBodyType(), body);
            }
        } catch (UnknownHostException e) {
            // The more specific exceptions are caught before IOException, since both extend it; a
            // host that cannot be resolved counts as no connection.
            setError(convertServerErrorCode(ERROR_NO_CONNECTION), e.toString());
        } catch (SocketTimeoutException e) {
            setError(convertServerErrorCode(ERROR_TIMEOUT), e.toString());
        } catch (IOException e) {
            // Any other I/O failure, including a timeout that is not thrown as
            // SocketTimeoutException, is recorded as no connection.
            setError(convertServerErrorCode(ERROR_NO_CONNECTION), e.toString());
        } catch (JSONException e) {
            setError(convertServerErrorCode(ERROR_CLIENT), e.toString());
        } catch (RuntimeException e) {
            // Runtime failures in building the request or in the subclass's parsers are recorded
            // as ERROR_CLIENT instead of being passed on.
            setError(convertServerErrorCode(ERROR_CLIENT), e.toString());
        } finally {
            // client is still null when building the request failed, so in that case there is
            // nothing to shut down.
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
    }

    private static HttpRequestBase createRequest(TaskParameters parameters) throws IOException {
        String url = parameters.getUrl();
        // A null method means GET; the name is upper-cased with an English locale, so "post"
        // matches, and any other method, such as "PATCH" or "HEAD", becomes GET.
        String method = parameters.getHttpMethod() == null ? "GET" : parameters.getHttpMethod().toUpperCase(java.util.Locale.ENGLISH);
        HttpRequestBase request;
        if ("POST".equals(method)) {
            request = new HttpPost(url);
        } else if ("PUT".equals(method)) {
            request = new HttpPut(url);
        } else if ("DELETE".equals(method)) {
            request = new HttpDelete(url);
        } else {
            request = new HttpGet(url);
        }

        String body = parameters.getRequestBody();
        BodyType bodyType = parameters.getRequestBodyType();
        // Only POST and PUT requests can carry an entity in this client, so a body given with GET
        // or DELETE is not sent.
        if (request instanceof HttpEntityEnclosingRequestBase && body != null && bodyType != null && bodyType != BodyType.None) {
            StringEntity entity = new StringEntity(body, "UTF-8");
            // Example: a JSON body is sent with the content type "application/json;
            // charset=UTF-8".
            entity.setContentType(contentType(bodyType) + "; charset=UTF-8");
            ((HttpEntityEnclosingRequestBase) request).setEntity(entity);
        }
        BodyType responseType = parameters.getResponseBodyType();
        // Tells the server which format the response parser expects; None and null send no Accept
        // header.
        if (responseType != null && responseType != BodyType.None) {
            request.setHeader("Accept", contentType(responseType));
        }
        return request;
    }

    private static String contentType(BodyType bodyType) {
        switch (bodyType) {
            case XML:
                return "application/xml";
            case JSON:
            case JSONArray:
                return "application/json";
            case FormEncoded:
                return "application/x-www-form-urlencoded";
            default:
                // Both callers rule out None and null before calling, so they never reach this
                // branch.
                return "text/plain";
        }
    }

    private Result parseBody(BodyType bodyType, String body) throws JSONException, IOException {
        // A null type or body gives a null result, not an error, and FormEncoded and None also
        // give null; an empty body declared as JSON throws JSONException, which becomes
        // ERROR_CLIENT.
        if (bodyType == null || body == null) {
            return null;
        }
        switch (bodyType) {
            case JSON:
                return parseJson(new JSONObject(body));
            case JSONArray:
                return parseJsonArray(new JSONArray(body));
            case XML:
                return parseXml(body);
            default:
                return null;
        }
    }

    private void parseErrorBody(BodyType bodyType, String body) throws JSONException, IOException {
        // Unlike parseBody, an empty error body is skipped as well, so an error with no content
        // keeps only the HTTP status and reason phrase.
        if (bodyType == null || body == null || body.length() == 0) {
            return;
        }
        switch (bodyType) {
            case JSON:
                parseJsonErrors(new JSONObject(body));
                break;
            case JSONArray:
                parseJsonArrayErrors(new JSONArray(body));
                break;
            case XML:
                parseXmlErrors(body);
                break;
            default:
                break;
        }
    }
}
