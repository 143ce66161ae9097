/*
 * Gathers app, build, device and account details and hands them to a Screenshot2MailObserver,
 * which attaches them to a bug-report mail when a new image appears. The details are collected
 * once in setup, so values such as the date and build number stay fixed at that moment. Ad
 * impression details are read later instead, each time the observer asks for them through the
 * AdditionalValuesProvider callback.
 */
package com.meldelix.words2.s2m;

import android.content.Context;

import com.meldelix.sdk.mobileads.AdImpressionDetails;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.AdditionalValuesProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;

public class Screenshot2MailManager {
    /**
     * Holding the application context avoids keeping a reference to a shorter-lived context such
     * as an activity.
     */
    final Context applicationContext;
    Screenshot2MailObserver observer;

    public Screenshot2MailManager(Context context) {
        applicationContext = context.getApplicationContext();

        // setup runs from the constructor; calling it again builds and registers another observer
        // next to the first.
        setup();
    }

    public void setup() {
        LinkedHashMap<String, String> contentValues;
        String[] mailTo;
        String subject;

        // Get the date
        Calendar c = Calendar.getInstance();
        // The pattern gives a two-digit day, the month abbreviated in the device's default locale
        // and a four-digit year, separated by slashes.
        SimpleDateFormat df = new SimpleDateFormat("dd/MMM/yyyy");
        String currentDate = df.format(c.getTime());

        // A LinkedHashMap keeps insertion order, so the mail body lists these entries in the order
        // they are put here.
        contentValues = new LinkedHashMap<>();
        contentValues.put("Date", currentDate);
        contentValues.put("AppName", WFApplication.getInstance().getApplicationName());
        contentValues.put("AppVersion", String.valueOf(Toybox.getConfigManager().getSoftwareCode()));
        contentValues.put("AppSku", WFApplication.getInstance().getAppSku().getAppSkuQualifierString());

        String buildNumber = Words2Application.getInstance().getBuildInformation();
        contentValues.put("BuildNumber", buildNumber);
        contentValues.put("BuildVersion", Toybox.getConfigManager().getSoftwareVersion());

        contentValues.put("OSVersion", CurrentDevice.getOSVersion());
        contentValues.put("Device", CurrentDevice.getManufacturerAndModel());
        contentValues.put("InternalDeviceName", CurrentDevice.getInternalDeviceName());
        contentValues.put("GameServerUrl", "game-server.example");
        contentValues.put("MeldelixAppId", "APP_ID_PLACEHOLDER");

        // Account ids are added only when a user is loaded. If getUser throws
        // UserNotFoundException, the stack trace is printed and the report goes out without those
        // ids.
        try {
            User myUser = Words2Application.getInstance().getUserCenter().getUser();
            if (myUser != null) {
                contentValues.put("GWF UserId", String.valueOf(myUser.getUserId()));
                contentValues.put("FB UserId", String.valueOf(myUser.getFacebookId()));
                contentValues.put("Meldelix UserId", String.valueOf(myUser.getZid()));
            }
        } catch (UserNotFoundException e) {
            e.printStackTrace();
        }

        mailTo = new String[] {WFApplication.getInstance().getScreenshot2MailRecipient()};
        // The subject reuses the same date and build number as the body, so the two always agree.
        subject = "Words Android - Bug Report - " + currentDate + " Build: " + buildNumber;

        observer = new Screenshot2MailObserver(applicationContext);
        observer.setup(mailTo, subject, contentValues, new AdditionalValuesProvider() {
            @Override
            public final void addAdditionalValues() {
                // Runs inside the observer's onChange before the mail body is built, so values set
                // here are merged into that same report.
                if (applicationContext != null) {
                    AdImpressionDetails details = MeldelixAdsManager.getLastFullscreenImpressionDetails(applicationContext);
                    if (details != null) {
                        try {
                            LinkedHashMap<String, String> adContentValues = new LinkedHashMap<>();

                            adContentValues.put("Ad Network", details.getNetwork());
                            adContentValues.put("Ad Network Creative Id", String.valueOf(details.getNetworkCreativeId()));
                            adContentValues.put("Ad Slot Name", details.getSlotName());
                            adContentValues.put("Ad Creative Type", details.getCreativeType());
                            adContentValues.put("Ad Provider Id", details.getProviderId());
                            adContentValues.put("Ad Line Item", String.valueOf(details.getLineItemId()));
                            adContentValues.put("Ad Creative Id", String.valueOf(details.getCreativeId()));

                            // The observer merges these into its base values and then clears this
                            // map.
                            observer.setAdditionalContentValues(adContentValues);
                        } catch (NullPointerException ignored) {
                            // ignore
                        }
                    }
                }
            }
        });
    }
}
