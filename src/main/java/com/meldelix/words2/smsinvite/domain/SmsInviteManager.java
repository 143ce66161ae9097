/*
 * Decides whether SMS invites are offered, builds the SMS and email intents for chosen contacts,
 * and counts invite cell views for tracking. It keeps two pieces of state that app events change.
 * The approved country codes are read from config at construction and read again on each
 * CONFIG_REFRESHED. The set of referrers already tracked is emptied on APP_BACKGROUNDED.
 * isSmsInviteEnabled and shouldShowOnGamesList both rest on canSendSmsInvite, which checks that an
 * SMS app exists and that the SIM's country code is approved.
 */
package com.meldelix.words2.smsinvite.domain;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Decides whether SMS invites are offered and builds the SMS and email intents for the invite
 * screen.
 */
@Singleton
public class SmsInviteManager implements EventBus.IEventHandler {

    /**
     * Where the invite screen was opened from; toString gives the value passed on as the tracking
     * phylum.
     */
    public enum ActivityReferrer {
        /**
         * Its value "gamelist" is the tracking phylum for the games list entry point.
         */
        GAME_LIST("gamelist");

        private final String value;

        ActivityReferrer(@NonNull String value) {
            this.value = value;
        }

        @Override
        public final String toString() {
            return this.value;
        }
    }

    private final Words2UserCenter userCenter;
    private final boolean isTablet;
    private final Context context;
    private final Words2ZTrackHelper trackHelper;

    /**
     * Not final because onEventDispatched replaces it when config refreshes. A null set is read by
     * canSendSmsInvite as no approved codes.
     */
    private Set<Integer> smsApprovedPhoneCountryCodes;
    /**
     * Only the keys matter. A referrer present here has had its cell view counted since the app
     * was last backgrounded.
     */
    private final Map<ActivityReferrer, Boolean> trackedCellViews = new HashMap<>();

    @Inject
    public SmsInviteManager(EventBus eventBus,
                            Words2UserCenter userCenter,
                            @Named("is_tablet") boolean isTablet,
                            @Named("application_context") Context context,
                            Words2ZTrackHelper trackHelper) {
        this.userCenter = userCenter;
        this.isTablet = isTablet;
        this.context = context;
        this.trackHelper = trackHelper;
        this.smsApprovedPhoneCountryCodes = Words2Config.getSmsApprovedPhoneCountryCodes();

        // Both events keep this singleton's two pieces of mutable state in step with config and
        // app visibility.
        eventBus.registerEvent(new Event.Type[]{Event.Type.CONFIG_REFRESHED, Event.Type.APP_BACKGROUNDED}, this);
    }

    /**
     * Tablets never get SMS invites, whatever their SIM reports.
     */
    public boolean isSmsInviteEnabled() {
        return !isTablet && canSendSmsInvite();
    }

    /**
     * The games list cell shows while the SMS invite experiment asks for it, until the invite
     * screen has been opened once, unless the experiment keeps it for good.
     */
    public boolean shouldShowOnGamesList() {
        Optimization smsInviteOpt = EOSManager.getInstance().getOptimization("wwf2_sms_invite");
        // Every condition must hold: the experiment exists, invites are enabled and
        // show_on_gameslist is true, then either persist_gameslist is true or the invite was not
        // seen yet. The variables get false as their fallback. For example, with show true,
        // persist false and the invite already seen, this returns false.
        return smsInviteOpt != null
                && isSmsInviteEnabled()
                && EOSManager.getOptimizationVariable(smsInviteOpt, "show_on_gameslist", false)
                && (EOSManager.getOptimizationVariable(smsInviteOpt, "persist_gameslist", false)
                    || !userCenter.getUserPreferences().hasSeenSmsInvite());
    }

    /**
     * Builds one smsto URI with the first phone number of each contact, joined by commas, for
     * example "smsto:5551234,5559876". Contacts without a number are skipped.
     */
    public void sendSmsMessages(Context context, List<Contact> contacts, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append("smsto:");
        // Null contacts give the bare "smsto:" URI with no recipients.
        if (contacts != null) {
            // sep starts empty and becomes a comma after the first number is appended, so skipped
            // contacts leave no leading or doubled comma.
            String sep = "";
            for (Contact contact : contacts) {
                if (!ListUtils.isEmpty(contact.getPhoneNumbers())) {
                    sb.append(sep);
                    sep = ",";
                    // Only the first number is used, even when a contact has several.
                    sb.append(contact.getPhoneNumbers().get(0));
                }
            }
        }

        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(sb.toString()));
        sendIntent.putExtra("sms_body", message);
        context.startActivity(sendIntent);
    }

    /**
     * Same joining as the SMS path, but with the first email address of each contact.
     */
    public void sendEmailMessages(Context context, List<Contact> contacts, String message) {
        StringBuilder sb = new StringBuilder();
        if (contacts != null) {
            String sep = "";
            for (Contact contact : contacts) {
                if (!ListUtils.isEmpty(contact.getEmailAddresses())) {
                    sb.append(sep);
                    sep = ",";
                    sb.append(contact.getEmailAddresses().get(0));
                }
            }
        }

        // With no contact addresses, the mailto URI has an empty recipient part. The joined
        // addresses go in as its scheme-specific part.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", sb.toString(), null));
        // The subject comes from resources and the body is the message passed in.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.referrals_email_title));
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        context.startActivity(sendIntent);
    }

    /**
     * Reads the device contacts, so it must not run on the UI thread.
     */
    @WorkerThread
    public List<Contact> getSmsContacts() {
        // Both contact getters fetch the contacts manager from the component provider on each
        // call.
        return W2ComponentProvider.get().provideW2ContactsManager().getSmsContacts();
    }

    @WorkerThread
    public List<Contact> getEmailContacts() {
        return W2ComponentProvider.get().provideW2ContactsManager().getEmailContacts();
    }

    /**
     * True only if some app can handle an smsto intent and the SIM operator's mobile country code
     * (its first three digits) is in the approved set.
     */
    public boolean canSendSmsInvite() {
        // The empty smsto URI is used only to ask whether any activity handles SMS. Where none
        // does, the method returns false before looking at the SIM.
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> info = pm.queryIntentActivities(smsIntent, 0);
        if (ListUtils.isEmpty(info)) {
            return false;
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM operator string begins with the country code, so for "310260" the value checked
        // is 310. An empty string, such as one with no SIM, fails the length check and gives
        // false.
        String operatorString = telephonyManager != null ? telephonyManager.getSimOperator() : null;
        if (operatorString != null && operatorString.length() >= 3) {
            try {
                int countryCode = Integer.parseInt(operatorString.substring(0, 3));
                return smsApprovedPhoneCountryCodes != null && smsApprovedPhoneCountryCodes.contains(countryCode);
            } catch (NumberFormatException ignored) {
                // A non-numeric prefix is treated as not approved.
                return false;
            }
        }
        return false;
    }

    /**
     * Counts a cell view at most once per referrer until the app is backgrounded.
     */
    public void trackCellView(ActivityReferrer source) {
        // Only the first call for each referrer is counted. Two views of the games list cell in
        // one foreground session count once.
        if (!trackedCellViews.containsKey(source)) {
            trackedCellViews.put(source, true);
            trackHelper.countFlowsSmsInviteCellViewed(source.toString());
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case CONFIG_REFRESHED:
                // The whole set is replaced, so codes dropped from config stop passing
                // canSendSmsInvite at once.
                smsApprovedPhoneCountryCodes = Words2Config.getSmsApprovedPhoneCountryCodes();
                break;
            case APP_BACKGROUNDED:
                // After the app returns to the foreground, each referrer's cell view is counted
                // again.
                trackedCellViews.clear();
                break;
            default:
                break;
        }
    }
}
