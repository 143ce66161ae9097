package com.rentavik.lib.network.request;

import android.content.Context;

import com.rentavik.lib.network.beans.DownloadTrackingRequest;
import com.rentavik.lib.util.LoggerExt;
import com.rentavik.lib.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

/**
 * Request object to track download action
 *
 */
final class TrackDownloadRequest extends AbortableAsyncTask<String> {
	/** Base uri which should be used in this request */
	private static final String CONFIRM_DOWNLOAD_URI = "/scripts/ConfirmDownload.aspx";
	
    private static final LoggerExt LOG = LoggerExt.getInstance();

    /**
     * Notified at most once: convertServerResponse clears it after the first delivery, so it must
     * be set again for another response.
     */
    private IRequestCallback<String> mCallback;

    /** Device identifier which should be used to perform request */
    private final String mDeviceId;
    /** Reference to the context which is used to request */
    private final WeakReference<Context> mContext;

    /**
     * Constructs request to track download action using given viewId, context and device identifier
     * @param rentavikViewId Id of the rentavik view
     * @param context Reference to the context
     * @param deviceId Device identifier which is used in request
     */
    TrackDownloadRequest(final String rentavikViewId, final Context context,
            final String deviceId) {
        super(CONFIRM_DOWNLOAD_URI, rentavikViewId);
        mDeviceId = deviceId;
        // Held weakly so a pending request does not keep the Context alive; once it is collected,
        // tryToConnect sends nothing and returns null.
        mContext = new WeakReference<Context>(context);
    }

    /**
     * Creates entity which will be posted to server
     * @param context Reference to the context which should be used to receive all information for this request
     * @param deviceId Id of device which should be used to perform this request
     * @return {@link UrlEncodedFormEntity} which contains all necessary data
     * @throws UnsupportedEncodingException
     */
    private static UrlEncodedFormEntity createDataToPost(final Context context, final String deviceId)
    	throws UnsupportedEncodingException {
        // deviceId must be non-null, since fixIdentifier calls length() on it.
        final String deviceIdentifier = fixIdentifier(deviceId);
        List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
        DownloadTrackingRequest dtRequest = new DownloadTrackingRequest();
        postParameters.add(new BasicNameValuePair("deviceId", deviceIdentifier));
        postParameters.add(new BasicNameValuePair("bundleId", Utils.getAppPackage(context)));
        // Set before calculateToken is called below, so the bundle id is in place whenever the
        // token is calculated.
        dtRequest.setBundleId(Utils.getAppPackage(context));
        postParameters.add(new BasicNameValuePair(
                "version", dtRequest.getVersion()));
        postParameters.add(new BasicNameValuePair(
                "distribution", dtRequest.getDistribution().toString()));
        postParameters.add(new BasicNameValuePair(
                "host",dtRequest.getHost()));
        postParameters.add(new BasicNameValuePair(
                "token", dtRequest.calculateToken()));
        postParameters.add(new BasicNameValuePair(
                "encDevId",Utils.encrypedDevicetId(context)));
        // The one-argument constructor encodes with the library's default charset.
        return new UrlEncodedFormEntity(postParameters);
    }

    /**
     * Pads identifier with a trailing "0" so that its length is even.
     * @param deviceId Identifier which should be fixed.
     * @return Fixed identifier.
     */
    private static String fixIdentifier(final String deviceId) {
    	// Example: "abc" becomes "abc0"; "abcd" and the empty string are returned unchanged.
    	String deviceIdentifier = deviceId;
        if (deviceIdentifier.length() % 2 != 0) {
            deviceIdentifier += "0";
        }
        return deviceIdentifier;
    }
    
	@Override
	protected String convertServerResponse(final String responseBody) {
	    // Runs on the background thread before the result is returned; the callback is then
	    // cleared so it never fires twice.
	    if (mCallback != null) {
	        mCallback.onSuccessInBackground(responseBody);
	    }
	    mCallback = null;
        return responseBody;
	}

	@Override
    protected String tryToConnect(HttpHost host, HttpPost post) {
		// Stays null when the Context is gone or the request fails; failures are logged, not
		// thrown.
		String output = null;
		final Context ctxt = mContext.get();
		if (ctxt != null) {
			try {
				final HttpClient client = Utils.getClient();
				final UrlEncodedFormEntity formEntity = createDataToPost(ctxt, mDeviceId);
				post.setEntity(formEntity);
				final HttpResponse response = client.execute(host, post);
				final ByteArrayOutputStream outputString = new ByteArrayOutputStream();
				// The whole body is buffered in memory and decoded with the platform default
				// charset.
				response.getEntity().writeTo(outputString);
				LOG.logInfo("RentavikRequestTask", "Download track result is {0}", outputString.toString());
				output = outputString.toString();
			} catch (ClientProtocolException e) {
			    LOG.logError("RentavikRequestTask", e.getMessage());
			} catch (UnsupportedEncodingException e) {
			    LOG.logError("RentavikRequestTask", e.getMessage());
			} catch (IOException e) {
			    LOG.logError("RentavikRequestTask", e.getMessage());
			}
		}
		return output;
	}

    /**
     * @return the callback
     */
    IRequestCallback<String> getCallback() {
        return mCallback;
    }

    /**
     * @param callback the callback to set
     */
    void setCallback(final IRequestCallback<String> callback) {
        mCallback = callback;
    }
  
}
