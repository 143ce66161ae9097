/*
 * Hosts the SMS invite contact-list screen, which slides in from the right when created and slides
 * out to the right on finish, and logs a "displayed" tracking event. It builds its list fragment
 * through the factory and keeps a reference to it, so the result of the SMS compose screen can be
 * passed back to that fragment. It also holds a static flag recording whether an invite was sent.
 */
package com.meldelix.words.ui.smsinvite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.ui.base.WFFragment;
import com.meldelix.wfframework.ui.gameslist.ContactListActivity;
import com.meldelix.words.R;
import com.meldelix.words.WordsControllerFactory;
import com.meldelix.words.settings.WordsSettings;

public class SMSInviteActivity extends ContactListActivity implements SMSInviteCallback
{
	/**
	 * Assigned only in createListFragment, and onActivityResult dereferences it without a null
	 * check, so the list fragment must be created before a compose result arrives.
	 */
	private SMSInviteFragment fragment = null;

	@Override
	protected void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		ToyboxServices.getTracker().trackEvent("flows", "sms_invite", "invite_list", "displayed", null, "1", null);

	}

	@Override
	public void finish()
	{
		super.finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	protected final WFFragment createListFragment()
	{
		WordsControllerFactory.getInstance();
		fragment = (SMSInviteFragment) WordsControllerFactory.createSmsInviteFragment();
		return fragment;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		/* Result of the SMS compose screen */
		if (requestCode == 1)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				// On OK, the compose screen returns the message text in the "send_sms_msg" extra,
				// and the fragment performs the actual send.
				String body = data.getStringExtra("send_sms_msg");
				fragment.sendSms(body);
			} else if (resultCode == Activity.RESULT_CANCELED)
			{
				// On cancel, the activity closes only when this setting allows it; otherwise the
				// user stays on the contact list.
				if (WordsSettings.closeInviteOnSmsCancel())
				{
					this.finish();
				}
			}
		}
	}

	/**
	 * Static, so it is shared by every instance and outlives a finished activity; it changes only
	 * through setInviteSent.
	 */
	private static boolean inviteSent = false;

	public static void setInviteSent(boolean sent)
	{
		inviteSent = sent;
	}

	public static boolean isInviteSent()
	{
		return inviteSent;
	}
}
