/*
 * Shows a searchable contact list with two tabs, Left for friends and Right for invites, in one
 * ListView backed by a TangoInvitesAdapter whose current tab decides what the list, header and
 * footer show. Typing in the search box filters the adapter. Tapping a row either reports an
 * existing player to the InviteListener or toggles that contact's checkbox. Scrolling stops avatar
 * binding until the list is idle. The ContactsModel and InviteListener are supplied from outside
 * after construction; taps, idle scrolls and the Right-tab header update all read the model, so it
 * must be set before any of these happen.
 */
package com.meldelix.words.ui.tango;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.contacts.Contact;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.ui.tango.PagerSide;
import com.meldelix.words.R;

public class WordsTangoInvitesView extends RelativeLayout implements 
	AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	
	private Button inviteButton;
	private Button leftTabButton;
	private Button rightTabButton;
	private TextView headerText;
	
	private InviteListener inviteListener;
	private ContactsModel contactsModel;
	private ListView contactsList;
	
	TangoInvitesAdapter adapter;
	
	public WordsTangoInvitesView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}
	
	public WordsTangoInvitesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public WordsTangoInvitesView(Context context) {
		super(context);
		initialize();
	}

	/**
	 * Every constructor ends here. Inflating with this as the root attaches the layout's children
	 * to this view, which is what lets the findViewById calls below find them.
	 */
	private void initialize() {
		LayoutInflater.from(getContext()).inflate(R.layout.wwf_tango_invites, this);
		
		adapter = new TangoInvitesAdapter(getContext());
		
		// The tab buttons are looked up only when tabbed invites are enabled and otherwise stay
		// null, which is why selectTab checks the same flag again before touching them.
		if (AppServices.isTabbedInvitesEnabled()) {
			leftTabButton = (Button) findViewById(R.id.btn_contacts_left_tab);
			rightTabButton = (Button) findViewById(R.id.btn_contacts_right_tab);
			
			// This only styles the buttons with Left selected; it does not change the adapter's
			// tab.
			this.leftTabButton.setSelected(true);
			this.leftTabButton.setTextColor(getResources().getColor(R.color.TextWhite));
			
			this.leftTabButton.setOnClickListener(new OnClickListener() {
				public final void onClick(View v) {
					selectTab(true);
				}
			});
			
			this.rightTabButton.setSelected(false);
			this.rightTabButton.setTextColor(getResources().getColor(R.color.TextBlack));
			this.rightTabButton.setOnClickListener(new OnClickListener() {
				public final void onClick(View v) {
					selectTab(false);
				}
			});
		}
		
		Button searchClearButton = (Button) findViewById(R.id.tango_invites_btn_search_clear);
		// Clearing the text fires the TextWatcher below with an empty string, which resets the
		// adapter's filter.
		searchClearButton.setOnClickListener(new OnClickListener() {
			public final void onClick(View view) {
				((TextView)findViewById(R.id.txt_tango_contacts_search)).setText("");
			}
		});
		
		TextView searchText = (TextView)findViewById(R.id.txt_tango_contacts_search);
		searchText.addTextChangedListener(new TextWatcher(){
		    public final void afterTextChanged(Editable s) {}

		    public final void beforeTextChanged(CharSequence s, int start, int count, int after){}

		    public final void onTextChanged(CharSequence s, int start, int before, int count) {
            	// Each edit re-filters with the whole current text, not just the changed
            	// characters.
            	adapter.getFilter().filter(s.toString());
		    }
		});
		
		Button inviteButton = (Button) findViewById(R.id.tango_footer_invite_button);
		inviteButton.setOnClickListener(new OnClickListener() {
			public final void onClick(View v) {
				AnalyticsTracker.getInstance().countEvent("tango_friend_list", "select_tab", "invite", "send_clicked");
				// send_clicked is counted on every press; send_all is counted as well when nothing
				// is selected.
				if (getContactsModel().getSelectedCount() == 0) {
					AnalyticsTracker.getInstance().countEvent("tango_friend_list", "select_tab", "invite", "send_all");
				}
				
	            getInviteListener().onSendInvites();
			}
		});
		
		headerText = (TextView)this.findViewById(R.id.txt_tango_invites_list_header_message);
		String gameName = getContext().getString(R.string.tango_invites_word_o_meter_name);
		// The header text depends only on whether the social friends list is non-empty.
		if (ToyboxServices.getSocial().getFriends().size() > 0) {
			this.headerText.setText(getContext().getString(R.string.tango_invites_list_header_invite, 1, gameName));
		} else {
			this.headerText.setText(getContext().getString(R.string.tango_invites_list_header_no_friends, 1, gameName));
		}
		
		// This fills the field that updateHeaderAndFooter uses; the local at 101 shadows it, so
		// this assignment has to run before the call at 131.
		this.inviteButton = (Button) findViewById(R.id.tango_footer_invite_button);
	
		// One list view serves both tabs.
		this.contactsList = (ListView) findViewById(R.id.list_tango_contacts);
		this.contactsList.setDividerHeight(0);
		this.contactsList.setAdapter(adapter);
		this.contactsList.setOnItemClickListener(this);
		this.contactsList.setOnScrollListener(this);
		this.contactsList.setTextFilterEnabled(true);
		
		updateHeaderAndFooter();
	}
	
	public final TangoInvitesAdapter getAdapter() {
		return adapter;
	}
	
	public final void setInviteListener(InviteListener listener) {
		// The adapter gets the same listener, so rows and this view report to one receiver.
		this.inviteListener = listener;
		this.adapter.setInviteListener(listener);
	}
	
	public final InviteListener getInviteListener() {
		return this.inviteListener;
	}
	
	public final void setContactsModel(ContactsModel model) {
		this.contactsModel = model;
		this.adapter.setContactsModel(model);
	}
	
	public final ContactsModel getContactsModel() {
		return this.contactsModel;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The Left tab is the friends list, and the flag tells the model which list the position
		// indexes into.
		boolean showFriends = adapter.getCurrentTab() == PagerSide.Left;
		Contact selectedPerson = this.contactsModel.getContact(position, showFriends);
		// Taps do nothing when the model returns no contact for the position or no listener has
		// been set.
		if (selectedPerson != null && this.inviteListener != null) 
		{
			if(this.contactsModel.isExistingPlayer(selectedPerson.getId())) {
				this.inviteListener.onPlayerSelected(this, selectedPerson);
			} else {
				this.inviteListener.onContactToggled(selectedPerson);
				// Checkboxes are tagged "cb" plus the contact id, so id 42 gives "cb42"; the
				// header is refreshed only if that checkbox is currently on screen.
				CheckBox cb = (CheckBox)this.findViewWithTag("cb" + selectedPerson.getId());
				if(cb != null){
					cb.setChecked(!cb.isChecked());
					updateHeaderAndFooter();
				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Ignored
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		boolean showFriends = adapter.getCurrentTab() == PagerSide.Left;
		// Once scrolling stops, the avatars of the visible rows are bound. With positions 3 to 9
		// visible, the loop checks all seven and skips section headers. Any other scroll state
		// sets the adapter's scrolling flag instead.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			adapter.setScrolling(false);
			int visibleBegin = view.getFirstVisiblePosition();
			int visibleEnd = view.getLastVisiblePosition();
			for (int i = visibleBegin; i <= visibleEnd; ++i) {
				if (!this.contactsModel.isSectionHeader(i, showFriends)) {
					// Show the avatar of each visible contact row once scrolling stops
					Contact rowData = this.contactsModel.getContact(i, showFriends);
					if (rowData != null) {
						Bitmap avatar = adapter.getAvatar(rowData.getId());
						// Avatar ImageViews are tagged with the contact id itself, not a prefixed
						// string.
						ImageView image = (ImageView)view.findViewWithTag(rowData.getId());
						if(image != null) {
							image.setImageBitmap(avatar);
						}
					}
				}
			}
		} else {
			adapter.setScrolling(true);
		}
		
	}
	
	/**
	 * Call this after the model changes so that the rows, the selection counts and the button
	 * state are rebuilt.
	 */
	public final void refresh() {
		adapter.notifyDataSetChanged();
		updateHeaderAndFooter();
	}
	
	/**
	 * Hides the header and footer on the left tab; on the right tab shows them, updates their
	 * text and disables the invite button if there is no one to invite.
	 */
	private void updateHeaderAndFooter(){
		RelativeLayout header = (RelativeLayout)this.findViewById(R.id.tango_invites_header_container);
		RelativeLayout footer = (RelativeLayout)this.findViewById(R.id.tango_invites_footer_container);
		boolean showContacts = adapter.getCurrentTab() == PagerSide.Left;
		// The Left tab has no header or footer; on the Right tab they show selection counts and
		// invite controls.
		if(showContacts){
			header.setVisibility(View.GONE);
			footer.setVisibility(View.GONE);
		}else{
			header.setVisibility(View.VISIBLE);
			footer.setVisibility(View.VISIBLE);
			int selectedInvites = this.contactsModel.getSelectedCount();
			int maxInvites = this.contactsModel.getInvitableCount(false);
			// With no invitable contacts the invite button is disabled, whatever the selection.
			inviteButton.setEnabled(maxInvites > 0);
			if (selectedInvites > 0) {
				// With 3 of 10 selected, the format gets 3 and 10.
				headerText.setText(this.getContext().getString( R.string.fb_invites_list_header_format, selectedInvites, maxInvites));
				inviteButton.setText(getContext().getString(R.string.fb_invites_button_selection_text));
			} else {
				String gameName = getContext().getString(R.string.tango_invites_word_o_meter_name);
				if (ToyboxServices.getSocial().getFriends().size() > 0) {
					headerText.setText(getContext().getString(R.string.tango_invites_list_header_invite, 1, gameName));
				} else {
					headerText.setText(getContext().getString(R.string.tango_invites_list_header_no_friends, 1, gameName));
				}
				inviteButton.setText(getContext().getString(R.string.fb_invites_button_no_selection_text));
			}
		}
	}

	
	/**
	 * Both modes log the event and switch the adapter's tab. Button styling happens only in tabbed
	 * mode, because only then were the buttons looked up.
	 */
	protected final void selectTab(boolean isLeftTab) {
		if (AppServices.isTabbedInvitesEnabled()) {
			if (isLeftTab) {
				AnalyticsTracker.getInstance().countEvent("tango_friend_list", "select_tab", "friends", "displayed");
				adapter.setCurrentTab(PagerSide.Left);
				leftTabButton.setSelected(true);
				leftTabButton.setTextColor(getResources().getColor(R.color.TextWhite));
				rightTabButton.setSelected(false);
				rightTabButton.setTextColor(getResources().getColor(R.color.TextBlack));
			} else {
				AnalyticsTracker.getInstance().countEvent("tango_friend_list", "select_tab", "invite", "displayed");
				adapter.setCurrentTab(PagerSide.Right);
				rightTabButton.setSelected(true);
				rightTabButton.setTextColor(getResources().getColor(R.color.TextWhite));
				leftTabButton.setSelected(false);
				leftTabButton.setTextColor(getResources().getColor(R.color.TextBlack));
			}
		} else {
			if (isLeftTab) {
				AnalyticsTracker.getInstance().countEvent("tango_friend_list", "select_tab", "friends", "displayed");
				adapter.setCurrentTab(PagerSide.Left);
			} else {
				AnalyticsTracker.getInstance().countEvent("tango_friend_list", "select_tab", "invite", "displayed");
				adapter.setCurrentTab(PagerSide.Right);
			}
		}
		updateHeaderAndFooter();
	}
	
	protected final PagerSide getCurrentTab() {
		// Falls back to Left while the adapter has not been created yet.
		return adapter != null ? adapter.getCurrentTab() : PagerSide.Left;
	}
}
