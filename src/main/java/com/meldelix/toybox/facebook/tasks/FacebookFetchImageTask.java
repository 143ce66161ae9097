/*
 * Background task that builds a picture address, performs a blocking HTTP GET in doInBackground
 * and decodes the response body into a Bitmap. Network and decode failures yield null rather than
 * an exception. Only doInBackground is overridden here, so the result reaches callers through
 * subclasses or AsyncTask's own result methods.
 */
package com.meldelix.toybox.facebook.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.meldelix.toybox.ToyboxConstants;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

/**
 * Downloads one profile picture from the Graph picture endpoint, or from the image address given;
 * arguments passed to execute are ignored.
 */
public class FacebookFetchImageTask extends AsyncTask<Object, Integer, Bitmap> {
	
	private static final String LOG_TAG = "gwf_fb";

	/**
	 * Each constant carries the query string appended to the picture address.
	 */
	public enum ImageType {
		Full("type=large"),
		Preview("type=normal");
		
		private final String mUrlProperty;
		
		private ImageType(String urlProperty) {
			mUrlProperty = urlProperty;
		}
		
		public String getUrlProperty() {
			return mUrlProperty;
		}
	}
	
	private final ImageType mImageType;
	private final long mFbId;
	/**
	 * When non-null it replaces the built address, and then mImageType is not used for the
	 * request.
	 */
	private final String mImageUrl;
	
	public FacebookFetchImageTask(ImageType imageType, long fbUserId) {
		this(imageType, fbUserId, null);
	}

	public FacebookFetchImageTask(ImageType imageType, long fbUserId, String imageUrl) {
		mImageType = imageType;
		mFbId = fbUserId;
		mImageUrl = imageUrl;
	}

	@Override
	protected Bitmap doInBackground(Object... params) {
		Bitmap output = null;
		boolean error = false;
		
		// Try and load our response from a query
		String graphQuery = mImageUrl != null ? mImageUrl : String.format("http://graph.facebook.com/%d/picture?%s", mFbId, mImageType.getUrlProperty());
		
		if(ToyboxConstants.DEBUG_MODE) {
			Log.i(LOG_TAG, String.format("Loading image for user %d (%s)", mFbId, graphQuery));
		}
		
		HttpClient httpClient = new DefaultHttpClient();
		// Only the connection timeout is set here, at 30000 ms.
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 30000);
		HttpGet httpGet = new HttpGet(graphQuery);
		try {
			HttpResponse response = httpClient.execute(httpGet);			
			// This tries to parse the response as a bitmap. If parsing fails,
			// 'output' remains null and an error is logged
            try {
                // The body is decoded whatever the HTTP status; decodeStream returns null for
                // bytes that are not an image, and stream errors land in the catch below.
                output = BitmapFactory.decodeStream(response
                        .getEntity().getContent());
                                
            } catch (Exception e) {
                if(ToyboxConstants.DEBUG_MODE) {
                    Log.e(LOG_TAG, "Error decoding the http response content, can't load fb picture");
                }
            }
		} catch (ClientProtocolException e) {
			error = true;
			
		} catch (IOException e) {
			error = true;
			
		} finally {
			// Both failure kinds set the flag and leave output null; the message is logged only in
			// debug builds.
			if(error && ToyboxConstants.DEBUG_MODE) {
				Log.e(LOG_TAG, "Error while loading facebook picture");
			}
		}
		
		return output;
	}

}
