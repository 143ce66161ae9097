/*
 * Decides whether the device and remote config allow SMS invites, and hands invites off to the
 * device's messaging or email app through ACTION_SENDTO intents. A single eagerly built instance
 * loads the approved country codes from Words2Config and subscribes to the event bus. On
 * CONFIG_REFRESHED it reloads those codes, and on APP_BACKGROUNDED it forgets which cell views
 * were tracked. The shouldShow checks combine the "wwf2_sms_invite" optimization with
 * isSmsInviteEnabled, which rests on the device and SIM checks in canSendSmsInvite.
 */
package com.meldelix.words2.ui.smsinvite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.telephony.TelephonyManager;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.smsinvite.ui.SmsInviteActivity;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SmsInviteManager implements IEventHandler
{
	/**
	 * Identifies where the invite screen was opened from; toString yields the lowercase key that
	 * is put in the launch intent and passed to tracking.
	 */
	public enum ActivityReferrer
	{
		Gamelist("gamelist"),
		CreateGame("create_game"),
		ReferralsSMS("referrals_sms"),
		ReferralsEmail("referrals_email");

		private String value;

		ActivityReferrer(@NonNull String val)
		{
			this.value = val;
		}

		@Override
		public final String toString()
		{
			return this.value;
		}
	}

	/**
	 * Mobile country codes for which SMS invites are allowed; canSendSmsInvite checks the SIM
	 * against them, and the set is replaced whenever config is refreshed.
	 */
	private Set<Integer> smsApprovedManufactorerCountryCodes;
	private Set<Integer> smsApprovedAreaCodes;

	private static final String TAG = SmsInviteManager.class.getSimpleName();
	private static final SmsInviteManager INSTANCE = new SmsInviteManager();

	/**
	 * Referrers whose cell view has already been counted since the app last went to the
	 * background; only key presence matters.
	 */
	private Map<ActivityReferrer, Boolean> trackedCellViews;

	private SmsInviteManager()
	{
		this.smsApprovedManufactorerCountryCodes = Words2Config.getSmsApprovedManufactorerCountryCodes();
		this.smsApprovedAreaCodes = Words2Config.getSmsApprovedAreaCodes();
		this.trackedCellViews = new HashMap<>();

		EventBus.getInstance().registerEvent(new Type[]{Type.CONFIG_REFRESHED, Type.APP_BACKGROUNDED}, this);
	}

	public static SmsInviteManager getInstance()
	{
		return SmsInviteManager.INSTANCE;
	}

	public boolean isSmsInviteEnabled()
	{
		return !Words2Application.getInstance().isTablet() & canSendSmsInvite();
	}

	public boolean shouldShowOnGamesList()
	{
		Optimization smsInviteOpt = EOSManager.getInstance().getOptimization("wwf2_sms_invite");
		// Needs the optimization, enabled invites and show_on_gameslist. Once
		// startSmsInviteActivity has marked the invite as seen, the cell keeps showing only if
		// persist_gameslist is on.
		return smsInviteOpt != null &&
			isSmsInviteEnabled() &&
			smsInviteOpt.getVariable("show_on_gameslist", false) &&
			(smsInviteOpt.getVariable("persist_gameslist", false) ||
				!Words2Application.getInstance().getUserCenter().getUserPreferences().hasSeenSmsInvite());
	}

	public boolean shouldShowOnCreateGame()
	{
		Optimization smsInviteOpt = EOSManager.getInstance().getOptimization("wwf2_sms_invite");
		return smsInviteOpt != null &&
			isSmsInviteEnabled() &&
			smsInviteOpt.getVariable("show_on_creategame", false);
	}

	/**
	 * Joins the first phone number of each contact into one smsto URI, so contacts with numbers
	 * 111 and 222 give "smsto:111,222". Contacts without numbers are skipped, and a null list
	 * yields "smsto:" with no recipients.
	 */
	public void sendSmsMessages(Context context, List<Contact> contacts, String message)
	{
		StringBuilder sb = new StringBuilder();
		sb.append("smsto:");
		if (contacts != null)
		{
			String sep = "";
			for (Contact contact: contacts)
			{
				if (!ListUtils.isEmpty(contact.getPhoneNumbers()))
				{
					String phoneNumber = contact.getPhoneNumbers().get(0);
					sb.append(sep);
					sep = ",";
					sb.append(phoneNumber);
				}
			}
		}

		Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(sb.toString()));
		sendIntent.putExtra("sms_body", message);
		context.startActivity(sendIntent);
	}

	/**
	 * Builds a comma-separated mailto recipient list the same way, from each contact's first email
	 * address; the subject comes from resources and the body from message.
	 */
	public void sendEmailMessages(Context context, List<Contact> contacts, String message)
	{
		StringBuilder sb = new StringBuilder();
		if (contacts != null)
		{
			String sep = "";
			for (Contact contact: contacts)
			{
				if (!ListUtils.isEmpty(contact.getEmailAddresses()))
				{
					String emailAddress = contact.getEmailAddresses().get(0);
					sb.append(sep);
					sep = ",";
					sb.append(emailAddress);
				}
			}
		}

		Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", sb.toString(), null));
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.referrals_email_title));
		sendIntent.putExtra(Intent.EXTRA_TEXT, message);
		context.startActivity(sendIntent);
	}


	/**
	 * Kept off the UI thread because the contacts manager reads device contacts; the presenter
	 * calls it from its background task.
	 */
	@WorkerThread
	public List<Contact> getSmsContacts()
	{
		return Words2Application.getInstance().getWords2DxComponent().provideW2ContactsManager().getSmsContacts();
	}

	@WorkerThread
	public List<Contact> getEmailContacts()
	{
		return Words2Application.getInstance().getWords2DxComponent().provideW2ContactsManager().getEmailContacts();
	}

	public boolean canSendSmsInvite()
	{
		Context context = Words2Application.getInstance().getApplicationContext();

		// Check if this device supports texting at all.
		Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		smsIntent.putExtra("sms_body", "test message body");
		PackageManager pm = context.getPackageManager();
		List<android.content.pm.ResolveInfo> info = pm.queryIntentActivities(smsIntent, 0);
		// If no activity can handle an smsto intent, the device cannot hand off a text, so invites
		// are disabled before the SIM is examined.
		if (ListUtils.isEmpty(info))
		{
			return false;
		}

		TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operatorString = mTelephonyMgr.getSimOperator();
		// The SIM operator string begins with the three-digit mobile country code, so "310260"
		// gives 310, which must be in the approved set. A missing, shorter or non-numeric operator
		// falls through to false.
		if (operatorString != null && operatorString.length() >= 3)
		{
			String countryResultCodeString = operatorString.substring(0, 3);
			try
			{
				int countryResultCode = Integer.parseInt(countryResultCodeString);
				if (this.smsApprovedManufactorerCountryCodes.contains(countryResultCode))
				{
					return true;
				}
			}
			catch (NumberFormatException numEx)
			{
				// Not a numeric country code, so not approved
			}
		}
		return false;
	}

	public void startSmsInviteActivity(Activity fromActivity, ActivityReferrer originSource, SmsInviteActivity.SEND_TYPE type)
	{
		Intent intent = new Intent(fromActivity, SmsInviteActivity.class);
		intent.putExtra("trackingPhylum", originSource.toString());
		intent.putExtra("inviteTypeKey", type.ordinal());

		// The seen flag is set only when an activity is actually started; it later hides the games
		// list cell unless persist_gameslist is on.
		if (fromActivity != null)
		{
			fromActivity.startActivity(intent);
			Words2Application.getInstance().getUserCenter().getUserPreferences().setHasSeenSmsInvite();
		}
	}

	public void trackCellView(ActivityReferrer source)
	{
		// Counts a cell view once per referrer; repeat calls do nothing until APP_BACKGROUNDED
		// clears the map, so each foreground session reports at most one view per source.
		if (!this.trackedCellViews.containsKey(source))
		{
			this.trackedCellViews.put(source, true);
			Words2ZTrackHelper.getInstance().countFlowsSmsInviteCellViewed(source.toString());
		}
	}

	@Override
	public void onEventDispatched(Event evnt)
	{
		switch (evnt.getEventType())
		{
			case CONFIG_REFRESHED:
				this.smsApprovedManufactorerCountryCodes = Words2Config.getSmsApprovedManufactorerCountryCodes();
				this.smsApprovedAreaCodes = Words2Config.getSmsApprovedAreaCodes();
			break;
			case APP_BACKGROUNDED:
				this.trackedCellViews.clear();
			break;
			default:
			break;
		}
	}
}
