/*
 * Drives the contact-picking screen for SMS invites and for SMS or email referrals. Construction
 * shows a spinner and submits populateContactsTask, which reads contacts on a pool thread, drops
 * email contacts on blocked domains and wraps each contact in a SmsInviteContactPresenter. The
 * results go back to the UI thread, where buildCellPresenters inserts letter headers. Cell taps
 * maintain selectedContacts and the send button; onSendClicked builds the message for the view's
 * send type, passes it to SmsInviteManager and sets sendPending so that onResume clears the
 * selection afterwards. Search input is debounced on a Timer and rebuilds filteredContacts off the
 * UI thread.
 */
package com.meldelix.words2.ui.smsinvite;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.manager.TaskManager;
import com.meldelix.toybox.manager.TaskManager.Priority;
import com.meldelix.toybox.manager.TaskManager.Strategy;
import com.meldelix.toybox.manager.TaskManager.TaskToken;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.HeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.smsinvite.SmsInviteContactPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Words2SmsInvitePresenter extends BaseFragmentPresenter<SmsInviteView> implements SmsInvitePresenter
{
	private static final String TAG = Words2SmsInvitePresenter.class.getSimpleName();

	/**
	 * Full list written by the background task; search filters over it and onResume deselects
	 * every entry in it.
	 */
	List<SmsInviteContactPresenter> contacts;
	/**
	 * Replaced by a new list on each search rather than changed in place.
	 */
	List<SmsInviteContactPresenter> filteredContacts;
	SmsInviteManager smsInviteManager;

	/**
	 * Contacts ticked by the user, in tap order and without duplicates; its size drives the send
	 * button and the count reported to tracking.
	 */
	private List<SmsInviteContactPresenter> selectedContacts;
	/**
	 * Created on the first search and reused afterwards; onDestroy cancels it so no queued search
	 * runs after the screen is gone.
	 */
	private Timer timer;
	private TimerTask searchTask;
	/**
	 * Set once a send intent has been launched; the next onResume, on return from the messaging or
	 * email app, clears every selection and the search text.
	 */
	private boolean sendPending;
	/**
	 * Set when results arrive while paused, so that onResume runs loadContactList again instead of
	 * showing the dropped results.
	 */
	private boolean reloadContactsOnResume;

	final TaskToken populateContactsTask = new TaskToken<>("Populate Contacts", Priority.NORM, Strategy.POOL, new TaskManager.RunnableReceiver()
	{
		@Override
		public void run()
		{
			// taskStart and taskEnd bracket the work; the list given to taskEnd is what
			// receiveTaskTokenResult later reads as the return object.
			populateContactsTask.taskStart();

			// Any send type but EMAIL_REFERRAL loads SMS contacts; a null view falls through to
			// the email branch.
			List<Contact> contactList;
			// create a list of contacts
			if (view != null && view.getSendType() != SmsInviteActivity.SEND_TYPE.EMAIL_REFERRAL)
			{
				contactList = smsInviteManager.getSmsContacts();
			}
			else
			{
				// filter contacts that are being sent email for banned domains
				contactList = new ArrayList<>();
				for (Contact contact: smsInviteManager.getEmailContacts())
				{
					String emailAddress;

					if (!ListUtils.isEmpty(contact.getEmailAddresses()))
					{
						emailAddress = contact.getEmailAddresses().get(0);
					}
					else
					{
						continue;
					}

					// Only the first address is tested, the same one sendEmailMessages sends to. A
					// contact is dropped if that address ends with any domain from the referrals
					// filter list.
					boolean isValidContact = true;
					for (String blockedDomain: Words2Config.getReferralsFilteredDomains())
					{
						if (emailAddress.endsWith(blockedDomain))
						{
							isValidContact = false;
						}
					}
					if (isValidContact)
					{
						contactList.add(contact);
					}
				}
			}

			contacts = new ArrayList<>(contactList.size());
			for (Contact contact: contactList)
			{
				contacts.add(new SmsInviteContactPresenter(contact));
			}

			// Starts as a full copy so that every contact is searchable before the first query.
			filteredContacts = new ArrayList<>();
			filteredContacts.addAll(contacts);

			populateContactsTask.taskEnd(contacts);
		}

		@Override
		public void receiveTaskTokenResult(TaskToken taskResult)
		{
			// Only results for this token are handled; the cast matches the list passed to
			// taskEnd.
			if (taskResult.getTokenId() == populateContactsTask.getTokenId())
			{
				final List<SmsInviteContactPresenter> resultList = (List<SmsInviteContactPresenter>) taskResult.getReturnObject();
				if (resultList != null)
				{
					UIUtils.runOnUIThreadImmediate(new Runnable()
					{
						@Override
						public void run()
						{
							// Results that arrive while paused are discarded, and the contacts
							// are loaded again on resume.
							if (!paused)
							{
								view.dismissLoadingSpinner();
								// An empty result shows the no-contacts view instead of an empty
								// list.
								if (!ListUtils.isEmpty(resultList))
								{
									view.showContactListView(buildCellPresenters(resultList));
								}
								else
								{
									// No contacts were found
									view.showNoContactsView();
								}
							}
							else
							{
								reloadContactsOnResume = true;
							}
						}
					});
				}
			}
		}
	});

	public Words2SmsInvitePresenter(SmsInviteView view)
	{
		super(view);

		// Start with button disabled
		this.view.disableSendButton();
		this.selectedContacts = new ArrayList<>();
		this.smsInviteManager = SmsInviteManager.getInstance();
		// Loading starts at construction, so the spinner is already up when the view first
		// resumes.
		this.loadContactList();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// After a send the user comes back here from the messaging or email app; clearing all
		// selections and the query resets the screen for another send.
		if (sendPending)
		{
			if (!ListUtils.isEmpty(contacts))
			{
				for (SmsInviteContactPresenter contact : contacts)
				{
					contact.setSelected(false);
				}
			}
			selectedContacts.clear();

			view.clearSearchText();

			sendPending = false;
		}

		if (reloadContactsOnResume)
		{
			reloadContactsOnResume = false;
			loadContactList();
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onDestroy()
	{
		// Cancelling the timer discards any pending search task so it cannot post to a destroyed
		// view.
		if (this.timer != null)
		{
			this.timer.cancel();
		}

		List<Contact> contacts = new ArrayList<>(selectedContacts.size());
		for (SmsInviteContactPresenter contact : selectedContacts)
		{
			contacts.add(contact.getContact());
		}

		// Reports how many contacts are still selected at close for the two referral types;
		// SMS_INVITE reports nothing here.
		if (this.view.getSendType() == SmsInviteActivity.SEND_TYPE.EMAIL_REFERRAL)
		{
			Words2ZTrackHelper.getInstance().countFlowsReferrals("invite_dialog",
				"click_send", null, "email", String.valueOf(contacts.size()));
		}
		else if (this.view.getSendType() == SmsInviteActivity.SEND_TYPE.SMS_REFERRAL)
		{
			Words2ZTrackHelper.getInstance().countFlowsReferrals("invite_dialog",
				"click_send", null, "sms", String.valueOf(contacts.size()));
		}

		super.onDestroy();
	}

	@Override
	public Activity getActivity()
	{
		return view.getActivity();
	}

	protected void loadContactList()
	{
		this.view.showLoadingSpinner();

		// Start check in background thread
		this.populateContactsTask.submit();
	}

	final void updateSendButton()
	{
		// The send button shows the selected count, so three ticked contacts call
		// enableSendButton(3).
		if (selectedContacts.size() > 0)
		{
			this.view.enableSendButton(selectedContacts.size());
		}
		else
		{
			this.view.disableSendButton();
		}
	}

	@Override
	public void onSmsInviteCellSelected(SmsInviteContactPresenter contactPresenter)
	{
		// Toggles the cell; the contains check keeps a contact from being listed twice.
		boolean selected = !contactPresenter.isSelected();
		contactPresenter.setSelected(selected);
		if (selected)
		{
			if (!selectedContacts.contains(contactPresenter))
			{
				selectedContacts.add(contactPresenter);
			}
		}
		else
		{
			selectedContacts.remove(contactPresenter);
		}

		this.view.updateSmsInviteContactCell(contactPresenter);
		this.updateSendButton();
	}

	@Override
	public void onSendClicked()
	{
		// Without a current user nothing is sent and sendPending stays false, so the selection
		// survives the next resume.
		User currentUser = null;
		try
		{
			currentUser = Words2Application.getInstance().getUserCenter().getUser();
		}
		catch (UserNotFoundException ex)
		{
			Log.e(TAG, "No current user", ex);
		}

		if (currentUser != null)
		{
			Context context = Words2Application.getInstance().getApplicationContext();

			String message;

			// SMS_INVITE uses the invite link; the other types use the referrals link and ad-free
			// day count, and any type other than SMS_REFERRAL gets the email text.
			if (this.view.getSendType() == SmsInviteActivity.SEND_TYPE.SMS_INVITE)
			{
				message = context.getString(R.string.sms_invite_text, currentUser.getUsername(), Words2Config.getSmsInviteLink());
			}
			else
			{
				W2ReferralsManager referralsManager = Words2Application.getInstance().getWords2DxComponent().provideReferralsManager();
				if (this.view.getSendType() == SmsInviteActivity.SEND_TYPE.SMS_REFERRAL)
				{
					message = context.getString(R.string.referrals_smslink_subject, referralsManager.getAdFreeDays(true), referralsManager.getReferralsLink(), currentUser.getUsername());
				}
				else  // Email
				{
					message = context.getString(R.string.referrals_email_subject, referralsManager.getAdFreeDays(true), referralsManager.getReferralsLink(), currentUser.getUsername());
				}
			}

			List<Contact> contacts = new ArrayList<>(selectedContacts.size());
			for (SmsInviteContactPresenter contact : selectedContacts)
			{
				contacts.add(contact.getContact());
			}

			// EMAIL_REFERRAL goes to email and both SMS types go to the messaging app, each
			// reported to a different tracking call.
			if (this.view.getSendType() == SmsInviteActivity.SEND_TYPE.EMAIL_REFERRAL)
			{
				this.smsInviteManager.sendEmailMessages(getActivity(), contacts, message);
				Words2ZTrackHelper.getInstance().countFlowsReferrals("invite_dialog",
					"click_send", null, "email", String.valueOf(contacts.size()));
			}
			else if (this.view.getSendType() == SmsInviteActivity.SEND_TYPE.SMS_REFERRAL)
			{
				this.smsInviteManager.sendSmsMessages(getActivity(), contacts, message);
				Words2ZTrackHelper.getInstance().countFlowsReferrals("invite_dialog",
					"click_send", null, "sms", String.valueOf(contacts.size()));
			}
			else
			{
				this.smsInviteManager.sendSmsMessages(getActivity(), contacts, message);
				Words2ZTrackHelper.getInstance().countFlowsSmsInviteSendClicked(this.view.getTrackingPhylum(), selectedContacts.size());
			}

			this.sendPending = true;
		}
	}

	@Override
	public void onSearchTextChanged(String newQuery)
	{
		if (TextUtils.isEmpty(newQuery))
		{
			this.view.hideSearchCancelButton();
		}
		else
		{
			this.view.showSearchCancelButton();
		}

		// Cancelling the previous task means only the last query typed within the delay runs:
		// typing "j" then "jo" within 500 ms filters once, for "jo".
		if (this.searchTask != null)
		{
			this.searchTask.cancel();
		}

		this.searchTask = new TimerTask()
		{
			@Override
			public void run()
			{
				// Runs on the timer thread. Matching is a case-insensitive substring test on the
				// contact name, and headers are built here so the UI thread only swaps in the
				// finished list.
				if (TextUtils.isEmpty(newQuery))
				{
					filteredContacts = new ArrayList<>();
					if (!ListUtils.isEmpty(contacts))
					{
						filteredContacts.addAll(contacts);
					}
				}
				else
				{
					filteredContacts = new ArrayList<>();
					if (!ListUtils.isEmpty(contacts))
					{
						for (SmsInviteContactPresenter contact : contacts)
						{
							if (contact.getName().toLowerCase().contains(newQuery.toLowerCase()))
							{
								filteredContacts.add(contact);
							}
						}
					}
				}

				final List<RecyclerViewPresenter> filteredPresenters = buildCellPresenters(filteredContacts);

				UIUtils.runOnUIThreadImmediate(new Runnable()
				{
					@Override
					public void run()
					{
						// Results produced while paused are dropped, unlike contact loading, which
						// flags a reload.
						if (!paused)
						{
							view.showContactListView(filteredPresenters);
							updateSendButton();
						}
					}
				});

			}
		};

		if (this.timer == null)
		{
			this.timer = new Timer();
		}
		else
		{
			// purge removes cancelled tasks from the timer queue so repeated typing does not pile
			// them up.
			this.timer.purge();
		}
		// If there is no text in the query, don't use a delay. If there is text, apply a 500ms throttle
		this.timer.schedule(this.searchTask, TextUtils.isEmpty(newQuery) ? 0 : 500);
	}

	/**
	 * Adds a header whenever a name's first character differs from the last header letter, so
	 * "Ann", "Al", "Bob" give A, Ann, Al, B, Bob. The test is case-sensitive and only compares
	 * neighbours, so "Al", "bo", "Ann" yields three headers. A contact with an empty name gets no
	 * header and is listed under the previous one.
	 */
	static List<RecyclerViewPresenter> buildCellPresenters(@NonNull List<SmsInviteContactPresenter> allContacts)
	{
		// Build a list of presenters, creating alpha headers along the way
		final List<RecyclerViewPresenter> results = new ArrayList<>(allContacts.size());
		// Starting at a space means a first name that begins with a space gets no header of its
		// own.
		char lastLetterUsed = ' ';
		for (SmsInviteContactPresenter contact : allContacts)
		{
			String nameToInspect = contact.getName();
			if (!TextUtils.isEmpty(nameToInspect))
			{
				char currentLetter = nameToInspect.charAt(0);
				if (currentLetter != lastLetterUsed)
				{
					lastLetterUsed = currentLetter;
					results.add(new TextHeaderPresenter(HeaderPresenter.HeaderStyle.SMS_INVITE, Character.toString(lastLetterUsed)));
				}
			}
			results.add(contact);
		}
		return results;
	}
}
