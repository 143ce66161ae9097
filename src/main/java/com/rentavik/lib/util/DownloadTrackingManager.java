/*
 * Sends a download tracking request at most once per device id, using a private marker file as the
 * record of the send. sendDTRequestIfNeeded reads the device id and asks isFileExist whether the
 * marker exists; that check also creates the marker when it is missing. Only when the marker was
 * missing does it start an asynchronous POST of the form data built by createDataToPost. The task
 * deletes the marker on a non-2xx reply or a caught exception, so a later call tries again.
 */
package com.rentavik.lib.util;

import android.content.Context;

import com.rentavik.lib.network.beans.DownloadTrackingRequest;
import com.rentavik.lib.network.executor.AbortableAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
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

public class DownloadTrackingManager {

    private static final Logger LOG = Logger.getInstance();
    private static DownloadTrackingManager dtManager = null;
    private static final String TAG = "DT manager";

    private DownloadTrackingManager() {
        dtManager = this;
    }

    /**
     * Synchronized so two threads cannot both see null and build separate instances; the
     * constructor stores the new object in dtManager, so only the first call constructs one.
     */
    public static synchronized DownloadTrackingManager getInstance() {
        if (dtManager == null)
            return new DownloadTrackingManager();
        else
            return dtManager;
    }

    private boolean isFileExist(String filename, Context context) {

        /*
         * A private file named after the device id marks that the download
         * tracking request has already been handled for this device.
         */

        boolean result;
        // A null name reports false without touching the file system, so no marker is created.
        if (filename == null)
            result = false;
        else {
            FileInputStream fis = null;
            try {
                fis = context.openFileInput(filename);
                // Opening succeeded, so an earlier check already wrote the marker and the caller
                // must not send again.
                result = true;
            } catch (FileNotFoundException e) {
                // False is returned even though the marker is then created below; if that write
                // fails it is only logged, so the request still goes out but no marker remains.
                result = false;
                // create file, as there no such file yet
                boolean loggable = LOG.isLoggable();
                FileOutputStream fos;
                try {
                    // Creating the marker here means later checks for the same id return true,
                    // so the check also records the send. A failed request removes it again.
                    fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
                    OutputStreamWriter osw = new OutputStreamWriter(fos);
                    osw.write(String.valueOf(Math.random()));
                    osw.flush();
                    osw.close();
                } catch (FileNotFoundException e1) {
                    if (loggable) {
                        LOG.logThrowable(TAG, e1);
                    }
                } catch (IOException e1) {
                    if (loggable) {
                        LOG.logThrowable(TAG, e1);
                    }
                }
            } finally {
                Utils.closeStream(fis);
            }
        }

        return result;
    }

    /**
     * Synchronized so the marker check and its creation finish before another call on the shared
     * instance can check; the network work itself runs later in the task.
     */
    public synchronized void sendDTRequestIfNeeded(final Context context) {
        // define device id
        final String deviceId = Utils.getDeviceId(context);

        // A null id is only logged; nothing is sent or recorded, so every later call logs it
        // again.
        if (deviceId == null) {
            Logger.getInstance().logError("DownloadTrackingManager", "Can not send download tracking request because device id is null");
        }

        if (deviceId != null && !isFileExist(deviceId, context)) {
            new AbortableAsyncTask<String>("/scripts/ConfirmDownload.aspx", "download tracking request") {

                @Override
                protected String convertServerResponse(String responseValue) {
                    return responseValue;
                }

                @Override
                protected String tryToConnect(HttpHost target, HttpPost postRequest) {
                    final boolean loggable = LOG.isLoggable();
                    HttpClient client;
                    HttpResponse response;

                    try {
                        client = Utils.getClient();
                        UrlEncodedFormEntity reqEntity = createDataToPost(context, deviceId);
                        postRequest.setEntity(reqEntity);

                        response = client.execute(target, postRequest);

                        String result;
                        ByteArrayOutputStream outputString = new ByteArrayOutputStream();

                        response.getEntity().writeTo(outputString);
                        if (loggable) {
                            LOG.logInfo("RentavikRequestTask", "Download track result is " + outputString);
                        }

                        // Integer division groups codes by class: 200 or 204 give 2 and keep the
                        // marker, while 404 gives 4 and 500 gives 5, which delete it. The body is
                        // returned in both cases.
                        if (response.getStatusLine().getStatusCode() / 100 != 2) {
                            context.deleteFile(deviceId);
                        }
                        result = outputString.toString();
                        return result;
                    } catch (ClientProtocolException e) {
                        if (loggable) {
                            LOG.logError("RentavikRequestTask", e.getMessage());
                        }
                    } catch (UnsupportedEncodingException e) {
                        if (loggable) {
                            LOG.logError("RentavikRequestTask", e.getMessage());
                        }
                    } catch (IOException e) {
                        if (loggable) {
                            LOG.logError("RentavikRequestTask", e.getMessage());
                        }
                    }
                    // Reached only after a caught exception; removing the marker lets a later call
                    // resend, and null becomes the task's result.
                    context.deleteFile(deviceId);
                    return null;
                }
            }.execute();
        }
    }

    static UrlEncodedFormEntity createDataToPost(Context context, String deviceId) throws UnsupportedEncodingException {
        String identifier = fixIdentifier(deviceId);
        List<NameValuePair> postParameters = new ArrayList<NameValuePair>();

        DownloadTrackingRequest dtRequest = new DownloadTrackingRequest();

        // The posted id is padded by fixIdentifier, while the marker file keeps the unpadded id.
        postParameters.add(new BasicNameValuePair("deviceId", identifier));
        postParameters.add(new BasicNameValuePair("bundleId", Utils.getAppPackage(context)));

        // The bundle id is set on the bean before version, distribution, host and token are read
        // from it, and the token is added last.
        dtRequest.setBundleId(Utils.getAppPackage(context));
        postParameters.add(new BasicNameValuePair("version", dtRequest.getVersion()));
        postParameters.add(new BasicNameValuePair("distribution", dtRequest.getDistribution().toString()));
        postParameters.add(new BasicNameValuePair("host", dtRequest.getHost()));
        postParameters.add(new BasicNameValuePair("token", dtRequest.calculateToken()));

        UrlEncodedFormEntity reqEntity = new UrlEncodedFormEntity(postParameters);
        return reqEntity;
    }

    /**
     * Pads an odd-length string with a trailing zero: 'abc' becomes 'abc0', while 'ab12' is
     * returned unchanged. str must not be null, since length() is called on it.
     */
    static String fixIdentifier(String str) {
        String identifier = str;
        if (identifier.length() % 2 != 0) {
            identifier = str + "0";
        }
        return identifier;
    }
}
