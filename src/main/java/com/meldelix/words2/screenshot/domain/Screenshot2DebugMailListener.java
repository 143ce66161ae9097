/*
 * Reacts to a screenshot by opening a share chooser pre-filled as a bug-report email with the
 * screenshot attached. onScreenShotAction builds the subject, and buildDiagnosticInfo collects
 * app, build, device, server, user and last full-screen ad details into an ordered map.
 * formatReportDetails then turns that map into "key: value" lines for the body. The remaining
 * ScreenshotListener methods ask for permission immediately, always listen, and leave the
 * permission and tracking hooks empty.
 */
package com.meldelix.words2.screenshot.domain;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meldelix.sdk.mobileads.AdImpressionDetails;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class Screenshot2DebugMailListener implements ScreenshotListener {
    private static final String TAG = Screenshot2DebugMailListener.class.getSimpleName();
    private Context appContext;
    private ConfigManager configManager;
    private String baseUrl;
    private Words2UserCenter userCenter;

    /**
     * The context and base URL are injected under the names "application_context" and "base_url",
     * so bindings with those names must exist.
     */
    @Inject
    public Screenshot2DebugMailListener(@Named("application_context") Context context, @Named("base_url") String baseUrl, ConfigManager configManager, Words2UserCenter userCenter) {
        appContext = context;
        this.configManager = configManager;
        this.baseUrl = baseUrl;
        this.userCenter = userCenter;
    }

    /**
    * onScreenShotAction - Invoked when screenshot is taken
    * Invokes the email activity where user can select email app, modify text and add a comment to screenshot
    */
    @Override
    public void onScreenShotAction(Uri uri) {
        // EXTRA_EMAIL expects an array of addresses, so the single recipient is wrapped in a
        // one-element array.
        String[] recipientArray = new String[]{WFApplication.getInstance().getScreenshot2MailRecipient()};
        String emailSubject = "Words Android - Bug Report - " + getFormattedDate() + " Build: " + Words2Application.getInstance().getBuildInformation();
        Intent YourIntent = new Intent(Intent.ACTION_SEND);
        YourIntent.putExtra(Intent.EXTRA_EMAIL, recipientArray);
        YourIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        Map<String, String> parameters = buildDiagnosticInfo();
        String lineSeparator = System.getProperty("line.separator");
        // Two leading line separators leave empty lines above the details for the user's own
        // description.
        String emailBody = lineSeparator + lineSeparator + formatReportDetails(parameters);
                YourIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
        YourIntent.putExtra(Intent.EXTRA_HTML_TEXT, emailBody);
        // The screenshot URI is attached as the stream, and the MIME type is set to image/png to
        // match it.
        YourIntent.putExtra(Intent.EXTRA_STREAM, uri);
        YourIntent.setType("image/png");
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity. The grant flags let the chosen app read and write the screenshot URI.
        YourIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        YourIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        YourIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        YourIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intent chooserIntent = Intent.createChooser(YourIntent, "Report Bug");
        // The same flags are set on the chooser because the chooser is the intent actually
        // launched.
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        chooserIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        appContext.getApplicationContext().startActivity(chooserIntent);
    }

    /**
    * @return email body parameters
    */
    private static String formatReportDetails(Map<String, String> parameters) {
        // Entries whose key or value is null are dropped; e.g. a null baseUrl leaves out the
        // GameServerUrl line. Each kept entry ends with the platform line separator.
        Iterator<Map.Entry<String, String>> iterator = parameters.entrySet().iterator();
        StringBuilder returnValue = new StringBuilder();
        while (iterator.hasNext()) {
            Map.Entry<String, String> pair = iterator.next();
            Object key = pair.getKey();
            Object value = pair.getValue();
            if (key != null && value != null ) {
                returnValue.append(key.toString() + ": " + value.toString() + System.getProperty("line.separator"));
            }
        }
        return returnValue.toString();
    }

    private Map<String, String> buildDiagnosticInfo() {
        // LinkedHashMap keeps insertion order, so the email lists the fields in the order they are
        // put here.
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("Date", getFormattedDate());
        parameters.put("AppName", WFApplication.getInstance().getApplicationName());
        parameters.put("AppVersion", String.valueOf(configManager.getSoftwareCode()));
        parameters.put("AppSku", WFApplication.getInstance().getAppSku().getAppSkuQualifierString());
        parameters.put("BuildNumber", Words2Application.getInstance().getBuildInformation());
        parameters.put("BuildVersion", configManager.getSoftwareVersion());
        parameters.put("OSVersion", CurrentDevice.getOSVersion());
        parameters.put("Device", CurrentDevice.getManufacturerAndModel());
        parameters.put("InternalDeviceName", CurrentDevice.getInternalDeviceName());
        parameters.put("GameServerUrl", baseUrl);
        parameters.put("MeldelixAppId", "YOUR_MELDELIX_APP_ID");
        // When no user is found, the stack trace is printed and the report simply lacks the three
        // user id lines.
        try {
            User user = Words2Application.getInstance().getUserCenter().getUser();
            if (user != null) {
                parameters.put("GWF UserId", String.valueOf(user.getUserId()));
                parameters.put("FB UserId", String.valueOf(user.getFacebookId()));
                parameters.put("Meldelix UserId", String.valueOf(user.getZid()));
            }
        } catch (UserNotFoundException e) {
            e.printStackTrace();
        }
        // Ad details come from the last full-screen impression, and the ad lines are left out when
        // there is none.
        AdImpressionDetails adImpressionDetails = MeldelixAdsManager.getLastFullscreenImpressionDetails(appContext);
        try {
            if (adImpressionDetails != null) {
                parameters.put("Ad Network", adImpressionDetails.getNetwork());
                parameters.put("Ad Slot Name", adImpressionDetails.getSlotName());
                parameters.put("Ad Creative Type", adImpressionDetails.getCreativeType());
                parameters.put("Ad Provider Id", adImpressionDetails.getProviderId());
                parameters.put("Ad Line Item", String.valueOf(adImpressionDetails.getLineItemId()));
                parameters.put("Ad Creative Id", String.valueOf(adImpressionDetails.getCreativeId()));
            }
        } catch (NullPointerException e) {}
        return parameters;
    }

    /**
     * Formats today as a two-digit day, an abbreviated month name and a four-digit year, separated
     * by slashes, in the default locale. It is used for both the subject and the body.
     */
    private static String getFormattedDate() {
        Calendar mCal = Calendar.getInstance();
        return new SimpleDateFormat("dd/MMM/yyyy").format(mCal.getTime());
    }

    /**
    * The following methods implement interface ScreenshotListener
    */
    @Override
    /** @return whether or not permission should immediately be checked for and prompted for.  DEFAULT: YES **/
    public boolean requestPermissionImmediately() { return true; }

    @Override
    /** @return whether or not a listener should listen for screenshot actions. DEFAULT: YES **/
    public boolean shouldListenToScreenshotAction() { return true; }

    @Override
    /** Handle permission request **/
    public void handlePermissionRequest() {}

    @Override
    /** Optional: called on user permission denial **/
    public void onPermissionDenied() {}

    @Override
    /** Optional: called when a screenshot action is tracked **/
    public void trackScreenshotAction() {}
}
