/*
 * Drives a contact picker that lets the user choose phone or email contacts and send them an
 * invite or referral message. A pooled task loads contacts from the invite manager and wraps each
 * one in a row presenter. It hands the rows back on the UI thread, where they are grouped under
 * one-letter headers. Taps toggle rows into a selected list, and that list's size sets the send
 * button. Search text is debounced on a Timer and filters the full list by name. After a send, the
 * selection is cleared on the next enter, and a load that finishes while the view is hidden runs
 * again on the next enter.
 */
package com.meldelix.words2.smsinvite.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.common.recyclerview.HeaderPresenter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.toybox.contacts.Contact;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.smsinvite.SmsInviteContactPresenter;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.taskmanager.domain.TaskManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Words2SmsInvitePresenter extends BaseFragmentPresenter<SmsInviteView> implements SmsInvitePresenter {

	private static final String logTag;

	/**
	 * allContacts is rebuilt only by the load task, and search never changes it. filteredContacts
	 * is replaced with a fresh list on every load and search. selectedContacts holds the toggled
	 * rows in tap order.
	 */
	private List<SmsInviteContactPresenter> allContacts;
	private List<SmsInviteContactPresenter> filteredContacts;
	private List<SmsInviteContactPresenter> selectedContacts;

	private SmsInviteManager smsInviteManager;

	/**
	 * Only one search is pending at a time: each keystroke cancels the previous searchTask before
	 * it schedules its own.
	 */
	private TimerTask searchTask;
	private Timer searchTimer;

	/**
	 * needsReset is set after a send so that the next onEnterFragment clears the selection.
	 * reloadContactsOnEnter is set when a load result arrives while the view is not visible.
	 */
	private boolean needsReset;
	private boolean reloadContactsOnEnter;

	/**
	 * run() builds the contact lists and passes allContacts to taskEnd. receiveTaskTokenResult
	 * accepts only this token's id, reads the list back through getReturnObject, and shows it on
	 * the UI thread.
	 */
	private final TaskManager.TaskToken<List<SmsInviteContactPresenter>> populateContactsTask =
			new TaskManager.TaskToken<List<SmsInviteContactPresenter>>("Populate Contacts", TaskManager.Priority.NORMAL,
					TaskManager.Strategy.POOL, new TaskManager.RunnableReceiver() {
				@Override
				public void run() {
					populateContactsTask.taskStart();
					List<Contact> contactList;
					// For SMS invite give them all phone numbers.  For Email invite give just email addresses,
					// with some domain limitations
					if (mFragmentView != null && mFragmentView.getSendType() != SmsInviteActivity.SEND_TYPE.EMAIL_REFERRAL) {
						contactList = smsInviteManager.getSmsContacts();
					} else {

						contactList = new ArrayList<Contact>();
						for (Contact contact : smsInviteManager.getEmailContacts()) {
							if (!ListUtils.isEmpty(contact.getEmailAddresses())) {
								List<String> emails = contact.getEmailAddresses();
								boolean filtered = false;
								String email = emails.get(0);

								for (String domain : Words2Config.getReferralsFilteredDomains()) {
									if (email.endsWith(domain)) {
										filtered = true;
									}
								}
								if (!filtered) {
									contactList.add(contact);
								}

							}
						}
					}
					// Order follows the manager's list. buildListItems adds a header whenever the
					// first letter changes, so this order decides how the headers group.
					allContacts = new ArrayList<SmsInviteContactPresenter>(contactList.size());
					for (Contact contact : contactList) {
						allContacts.add(new SmsInviteContactPresenter(contact));
					}

					// filteredContacts starts as a full copy, so the list is complete before any
					// search has run.
					filteredContacts = new ArrayList<SmsInviteContactPresenter>();
					filteredContacts.addAll(allContacts);

					populateContactsTask.taskEnd(allContacts);
				}

				@Override
				public void receiveTaskTokenResult(TaskManager.TaskToken pTaskToken) {
					if (pTaskToken.getTokenId() == populateContactsTask.getTokenId()) {
						final List<SmsInviteContactPresenter> tokenList =
								(List<SmsInviteContactPresenter>)pTaskToken.getReturnObject();
						// A null result leaves the spinner showing and sets no reload flag.
						if (tokenList != null) {
							UIUtils.runOnUIThreadImmediate(new Runnable() {
								@Override
								public void run() {
									// The view may be gone by the time this runs on the UI thread,
									// so nothing is touched unless it is still visible; the
									// contacts are then loaded again on the next enter.
									if (isVisible()) {
										mFragmentView.dismissLoadingSpinner();

										if (!ListUtils.isEmpty(tokenList)) {
											mFragmentView.showContactListView(buildListItems(tokenList));
										} else {
											mFragmentView.showNoContactsView();
										}
									} else {
										reloadContactsOnEnter = true;
									}
								}
							});
						}

					}
				}
			});

	static {
		// The tag is used by the error log in onSendClicked.
		logTag = "Words2SmsInvitePresenter";
		Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/smsinvite/ui/Words2SmsInvitePresenter;-><clinit>()V");
		// When the named SDK is enabled, the call to measuredStaticInit is timed between
		// startMeasure and stopMeasure under this class's init signature.
		if (DexBridge.isSDKEnabled("com.adjust")) {
			StartTimeStats instance = StartTimeStats.getInstance();
			instance.startMeasure("com.adjust", "Lcom/meldelix/words2/smsinvite/ui/Words2SmsInvitePresenter;-><clinit>()V");
			measuredStaticInit();
			instance.stopMeasure("Lcom/meldelix/words2/smsinvite/ui/Words2SmsInvitePresenter;-><clinit>()V");
		}
	}

	public Words2SmsInvitePresenter(SmsInviteView fragmentView, SmsInviteManager smsInviteManager) {
		super(fragmentView);
		this.smsInviteManager = smsInviteManager;

		this.selectedContacts = new ArrayList<SmsInviteContactPresenter>();

		// The load starts inside the constructor, so the view must already accept spinner and
		// button calls at this point.
		mFragmentView.disableSendButton();
		this.loadContactList();
	}

	@Override
	public void onEnterFragment() {
		super.onEnterFragment();

		// The selection is reset before any reload, so rows rebuilt by a reload never carry stale
		// selection.
		if (needsReset) {
			resetSelection();
			needsReset = false;
		}

		if (reloadContactsOnEnter) {
			reloadContactsOnEnter = false;
			loadContactList();
		}
	}

	@Override
	public void onDestroy() {
		// Cancelling the timer stops any pending debounced search from running after destroy.
		if (searchTimer != null) {
			searchTimer.cancel();
		}

		// The count of selected contacts is tracked at destroy only for the email and SMS referral
		// types; SMS_INVITE is not counted here.
		List<Contact> selectedList = new ArrayList<Contact>(selectedContacts.size());
		for (SmsInviteContactPresenter contactPresenter : selectedContacts) {
			selectedList.add(contactPresenter.getContact());
		}

		if (mFragmentView.getSendType() == SmsInviteActivity.SEND_TYPE.EMAIL_REFERRAL) {
			Words2ZTrackHelper.getInstance()
					.countFlowsReferrals("invite_dialog", "click_send", null, "email",
							String.valueOf(selectedList.size()));
		} else if (mFragmentView.getSendType() == SmsInviteActivity.SEND_TYPE.SMS_REFERRAL) {
			Words2ZTrackHelper.getInstance()
					.countFlowsReferrals("invite_dialog", "click_send", null, "sms",
							String.valueOf(selectedList.size()));
		}


		super.onDestroy();
	}

	@Override
	public Activity getActivity() {
		return mFragmentView.getActivity();
	}

	protected void loadContactList() {
		mFragmentView.showLoadingSpinner();
		populateContactsTask.submit();
	}

	private void showFilteredContacts() {
		// The rows are built on the calling thread (the timer thread for searches), and only the
		// view update is posted to the UI thread.
		final List<RecyclerViewPresenter> listItems = buildListItems(filteredContacts);
		UIUtils.runOnUIThreadImmediate(new Runnable() {
			@Override
			public void run() {
				if (isVisible()) {
					mFragmentView.showContactListView(listItems);
					updateSendButton();
				}
			}
		});
	}

	private void setContactSelected(SmsInviteContactPresenter contactPresenter, boolean selected) {
		contactPresenter.setSelected(selected);
		if (selected) {
			// The contains check keeps the list free of duplicates, and remove on an absent row
			// does nothing.
			if (!selectedContacts.contains(contactPresenter)) {
				selectedContacts.add(contactPresenter);
			}
		} else {
			selectedContacts.remove(contactPresenter);
		}
	}

	private void updateSendButton() {
		// The button receives the count, so three selected rows give enableSendButton(3).
		if (selectedContacts.size() > 0) {
			mFragmentView.enableSendButton(selectedContacts.size());
		} else {
			mFragmentView.disableSendButton();
		}
	}

	private void resetSelection() {
		// allContacts is null until the first load completes, so a reset before then only clears
		// the selection and the search text.
		if (!ListUtils.isEmpty(allContacts)) {
			for (SmsInviteContactPresenter contactPresenter : allContacts) {
				contactPresenter.setSelected(false);
			}
		}
		selectedContacts.clear();
		mFragmentView.clearSearchText();
	}

	// Contact Rows\Cells
	@Override
	public void onSmsInviteCellSelected(SmsInviteContactPresenter contactPresenter) {
		// Tapping a row flips its state, and the row and the button are refreshed to match.
		setContactSelected(contactPresenter, !contactPresenter.isSelected());
		mFragmentView.updateSmsInviteContactCell(contactPresenter);
		updateSendButton();
	}

	@Override
	public void onSendClicked() {
		User currentUser = null;
		// Without a current user nothing is sent, needsReset stays false, and the selection
		// survives.
		try {
			currentUser = Words2Application.getInstance().getUserCenter().getUser();
		} catch (UserNotFoundException e) {
			Log.e(logTag, "No current user", e);
		}

		if (currentUser != null) {
			String messageText;
			Context context = Words2Application.getInstance().getApplicationContext();
			// SMS_INVITE uses the SMS invite text with the configured link. Every other type uses
			// the referrals message and link.
			if (mFragmentView.getSendType() == SmsInviteActivity.SEND_TYPE.SMS_INVITE) {
				messageText = context
						.getString(R.string.sms_invite_text, currentUser.getUsername(),
								Words2Config.getSmsInviteLink());
			} else {
				W2ReferralsManager referralsManager =
						W2ComponentProvider.get().provideReferralsManager();
				if (mFragmentView.getSendType() == SmsInviteActivity.SEND_TYPE.SMS_REFERRAL) {
					messageText = context.getString(R.string.referrals_message, currentUser.getUsername(),
							referralsManager.getReferralsLink());
				} else {
					messageText = context.getString(R.string.referrals_message, currentUser.getUsername(),
							referralsManager.getReferralsLink());
				}
			}

			// The selected rows are unwrapped to Contacts in tap order for the manager's send
			// calls.
			List<Contact> selectedList = new ArrayList<Contact>(selectedContacts.size());
			for (SmsInviteContactPresenter contactPresenter : selectedContacts) {
				selectedList.add(contactPresenter.getContact());
			}

			// EMAIL_REFERRAL goes out by email and SMS_REFERRAL by SMS. Every other type,
			// including SMS_INVITE, also goes by SMS but is tracked with the view's phylum.
			if (mFragmentView.getSendType() == SmsInviteActivity.SEND_TYPE.EMAIL_REFERRAL) {
				smsInviteManager.sendEmailMessages(getActivity(), selectedList, messageText);
				Words2ZTrackHelper.getInstance()
						.countFlowsReferrals("invite_dialog", "click_send", null, "email",
								String.valueOf(selectedList.size()));
			} else if (mFragmentView.getSendType() == SmsInviteActivity.SEND_TYPE.SMS_REFERRAL) {
				smsInviteManager.sendSmsMessages(getActivity(), selectedList, messageText);
				Words2ZTrackHelper.getInstance()
						.countFlowsReferrals("invite_dialog", "click_send", null, "sms",
								String.valueOf(selectedList.size()));
			} else {
				smsInviteManager.sendSmsMessages(getActivity(), selectedList, messageText);

				Words2ZTrackHelper.getInstance()
						.countFlowsSmsInviteSendClicked(mFragmentView.getTrackingPhylum(), selectedContacts.size());
			}

			// The selection stays visible after sending and is cleared on the next
			// onEnterFragment.
			needsReset = true;
		}
	}

	// Search
	@Override
	public void onSearchTextChanged(final String query) {
		// The cancel button shows only while there is text to clear.
		if (TextUtils.isEmpty(query)) {
			mFragmentView.hideSearchCancelButton();
		} else {
			mFragmentView.showSearchCancelButton();
		}

		if (searchTask != null) {
			searchTask.cancel();
		}

		// The task captures this query, and it replaces filteredContacts wholesale rather than
		// editing the list that the view was last given.
		searchTask = new TimerTask() {
			@Override
			public void run() {
				if (TextUtils.isEmpty(query)) {
					filteredContacts = new ArrayList<SmsInviteContactPresenter>();
					if (!ListUtils.isEmpty(allContacts)) {
						filteredContacts.addAll(allContacts);
					}
				} else {
					filteredContacts = new ArrayList<SmsInviteContactPresenter>();
					if (!ListUtils.isEmpty(allContacts)) {
						for (SmsInviteContactPresenter contactPresenter : allContacts) {
							// Matching is case-insensitive and by substring, so "ann" matches
							// "Joanna".
							if (contactPresenter.getName().toLowerCase().contains(query.toLowerCase())) {
								filteredContacts.add(contactPresenter);
							}
						}
					}
				}

				showFilteredContacts();
			}
		};

		// The timer is created lazily on the first keystroke. purge then drops cancelled tasks
		// from its queue so they don't pile up.
		if (searchTimer == null) {
			searchTimer = new Timer();
		} else {
			searchTimer.purge();
		}
		// Clearing the search runs at once, while a typed query waits 500 ms. Typing "j" then "jo"
		// quickly cancels the "j" task, so only "jo" is filtered, 500 ms after the last key.
		searchTimer.schedule(searchTask, TextUtils.isEmpty(query) ? 0 : 500);
	}

	// Build
	private List<RecyclerViewPresenter> buildListItems(@NonNull List<SmsInviteContactPresenter> contactPresenterList) {
		List<RecyclerViewPresenter> listItems = new ArrayList<RecyclerViewPresenter>(contactPresenterList.size());

		// lastChar starts as a space, so the first named row gets a header. The comparison is
		// case-sensitive: "Al", "Amy", "bo" yield headers A and b. Empty names get no header and
		// leave lastChar unchanged.
		char lastChar = ' ';
		for (SmsInviteContactPresenter contactPresenter : contactPresenterList) {
			String name = contactPresenter.getName();
			if (!TextUtils.isEmpty(name) && name.charAt(0) != lastChar) {
				lastChar = name.charAt(0);
				listItems.add(new TextHeaderPresenter(HeaderPresenter.HeaderStyle.SMS_INVITE, Character.toString(lastChar)));
			}

			listItems.add(contactPresenter);
		}

		return listItems;
	}

	// Measured static initialization hook; intentionally empty
	static void measuredStaticInit() {}
}
