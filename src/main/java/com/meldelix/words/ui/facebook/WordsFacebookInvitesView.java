/*
 * Shows the Facebook invite list as a compound view: a searchable contact list, optional left and
 * right tab buttons, a header with reward or selection counts, and an invite footer. Every
 * constructor inflates the layout and creates the adapter through initView. Callers then supply
 * the contacts model and invite listener through the setters, which pass both on to the adapter.
 * Row clicks, scroll stops and header updates query the contacts model, passing whether the left
 * tab is showing. Contact toggles and sends go to the invite listener, and after selection or tab
 * changes updateHeader recomputes the counts and button state.
 */
package com.meldelix.words.ui.facebook;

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

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.ui.facebook.FacebookTab;
import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;

public class WordsFacebookInvitesView extends RelativeLayout implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener
{
    private TextView headerText;
    private ListView contactsList;
    /**
     * Holds the current tab, the search filter, the scrolling flag and the photo cache that this
     * view queries.
     */
    FacebookInvitesAdapter adapter;
    private Button leftTabButton;
    private Button rightTabButton;
    private Button inviteButton;
    /**
     * Answers queries by row position and tab: contacts, header rows, existing players, and
     * selected and invite counts.
     */
    private InviteListener contactsModel;
    /**
     * Receives player clicks, contact toggles and send requests from this view.
     */
    private InviteSource inviteListener;

    public WordsFacebookInvitesView(final Context context, final AttributeSet set, final int defStyle) {
        super(context, set, defStyle);
        this.initView();
    }

    public WordsFacebookInvitesView(final Context context, final AttributeSet set) {
        super(context, set);
        this.initView();
    }

    public WordsFacebookInvitesView(final Context context) {
        super(context);
        this.initView();
    }

    /**
     * Shared by all three constructors, so any way of building the view yields the same wired
     * children.
     */
    private void initView() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.wwf_facebook_invites, this);
        this.adapter = new FacebookInvitesAdapter(this.getContext());
        // The tab buttons are looked up only on tablets; on phones they stay null, which is why
        // selectTab restyles them only on tablets.
        if (AppContext.isTablet()) {
            this.leftTabButton = (Button)this.findViewById(R.id.btn_contacts_left_tab);
            this.rightTabButton = (Button)this.findViewById(R.id.btn_contacts_right_tab);
            // Only the button styling marks the left tab selected here; the adapter's tab is not
            // changed.
            if (WordsFacebookInvitesFragment.canInvite()) {
                this.leftTabButton.setSelected(true);
                this.leftTabButton.setTextColor(this.getResources().getColor(R.color.TextWhite));
                this.leftTabButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(final View view) {
                        WordsFacebookInvitesView.this.selectTab(true);
                    }
                });
                this.rightTabButton.setSelected(false);
                this.rightTabButton.setTextColor(this.getResources().getColor(R.color.TextBlack));
                this.rightTabButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(final View view) {
                        WordsFacebookInvitesView.this.selectTab(false);
                    }
                });
            }
            else {
                // When canInvite is false the tab buttons and the list header are hidden instead
                // of wired.
                this.leftTabButton.setVisibility(GONE);
                this.rightTabButton.setVisibility(GONE);
                if (AppContext.isTablet()) {
                    ((RelativeLayout)this.findViewById(R.id.facebook_invites_list_header)).setVisibility(GONE);
                }
            }
        }
        ((Button)this.findViewById(R.id.fb_invites_btn_search_clear)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                ((TextView)WordsFacebookInvitesView.this.findViewById(R.id.txt_facebook_contacts_search)).setText("");
            }
        });
        ((TextView)this.findViewById(R.id.txt_facebook_contacts_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(final Editable editable) {
            }

            @Override
            public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }

            @Override
            public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
                // Each change filters the adapter by the whole current text, not just the typed
                // characters.
                WordsFacebookInvitesView.this.adapter.getFilter().filter(charSequence.toString());
            }
        });
        ((Button)this.findViewById(R.id.fb_footer_invite_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                tracker.trackEvent("fb_friend_list", "select_tab", "invite", "send_clicked");
                // Sending with nothing selected still calls sendInvites, and it is logged as
                // send_all in addition to send_clicked.
                if (WordsFacebookInvitesView.this.getContactsModel().getSelectedCount() == 0) {
                    tracker.trackEvent("fb_friend_list", "select_tab", "invite", "send_all");
                }
                WordsFacebookInvitesView.this.getInviteListener().sendInvites();
            }
        });
        this.headerText = (TextView)this.findViewById(R.id.txt_fb_invites_list_header_message);
        final int rewardCount = WordsConfig.getInviteRewardCount();
        // The plural flag is rewardCount != 1, so a count of 1 picks the singular unit name and 0
        // or 3 pick the plural.
        this.headerText.setText(this.getContext().getString(R.string.fb_invites_list_header_static_title_format, new Object[] { rewardCount, WordsConfig.getRewardUnitName(rewardCount != 1) }));
        this.inviteButton = (Button)this.findViewById(R.id.fb_footer_invite_button);
        (this.contactsList = (ListView)this.findViewById(R.id.list_facebook_contacts)).setDividerHeight(0);
        this.contactsList.setAdapter(this.adapter);
        this.contactsList.setOnItemClickListener(this);
        this.contactsList.setOnScrollListener(this);
        // The header is first set in initView and later rewritten by updateHeader.
        this.contactsList.setTextFilterEnabled(true);
        // Applies the header and footer visibility that matches the adapter's starting tab.
        this.updateHeader();
    }

    public final FacebookInvitesAdapter getAdapter() {
        return this.adapter;
    }

    public final void setInviteListener(final InviteSource listener) {
        // The listener is kept here and also handed to the adapter, so both use the same instance.
        this.inviteListener = listener;
        this.adapter.setInviteListener(listener);
    }

    public final InviteSource getInviteListener() {
        return this.inviteListener;
    }

    public final void setContactsModel(final InviteListener model) {
        // The model is kept here and also handed to the adapter, so both read the same data.
        this.contactsModel = model;
        this.adapter.setContactsModel(model);
    }

    public final InviteListener getContactsModel() {
        return this.contactsModel;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // The row position is resolved against the left or right list, depending on the adapter's
        // current tab.
        final Contact contact = this.contactsModel.getContact(position, this.adapter.getCurrentTab() == FacebookTab.Left);
        if (contact != null) {
            if (this.inviteListener != null) {
                // Contacts who already play go to onPlayerClicked; all other contacts are toggled
                // for invitation.
                if (this.contactsModel.isExistingPlayer(contact.getId())) {
                    this.inviteListener.onPlayerClicked(this, contact);
                }
                else {
                    this.inviteListener.onContactToggled(contact);
                    // When single selection isn't allowed, a toggle sends invites at once and the
                    // checkbox and header are left untouched.
                    if (!WordsFacebookInvitesFragment.canInvite()) {
                        this.inviteListener.sendInvites();
                        return;
                    }
                    // Checkboxes are tagged "cb" plus the contact id, so only rows currently on
                    // screen are found; the header refreshes only in that case.
                    final CheckBox checkBox = (CheckBox)this.findViewWithTag("cb" + contact.getId());
                    if (checkBox != null) {
                        checkBox.setChecked(!checkBox.isChecked());
                        this.updateHeader();
                    }
                }
            }
        }
    }

    @Override
    public void onScroll(final AbsListView absListView, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(final AbsListView list, final int scrollState) {
        // A scroll state of 0 is the idle state, and any other state marks the adapter as
        // scrolling.
        if (scrollState == 0) {
            this.adapter.setScrolling(false);
            // Scrolling stopped: show the photos of the visible contacts
            for (int lastVisiblePosition = list.getLastVisiblePosition(), i = list.getFirstVisiblePosition(); i <= lastVisiblePosition; ++i) {
                // Header rows carry no contact, so they are skipped before the lookup.
                if (!this.contactsModel.isHeader(i, this.adapter.getCurrentTab() == FacebookTab.Left)) {
                    final Contact contact = this.contactsModel.getContact(i, this.adapter.getCurrentTab() == FacebookTab.Left);
                    if (contact != null) {
                        final Bitmap bitmap = this.adapter.getCachedPhoto(contact.getId());
                        // Photo views are tagged with the bare contact id, unlike checkboxes,
                        // which use the "cb" prefix.
                        final ImageView imageView = (ImageView)list.findViewWithTag(contact.getId());
                        if (imageView != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                }
            }
        }
        else {
            this.adapter.setScrolling(true);
        }
    }

    public final void refresh() {
        // Redraws the rows and then recomputes the header and footer from the model.
        this.adapter.notifyDataSetChanged();
        this.updateHeader();
    }

    private void updateHeader() {
        final RelativeLayout relativeLayout = (RelativeLayout)this.findViewById(R.id.facebook_invites_header_container);
        final RelativeLayout relativeLayout2 = (RelativeLayout)this.findViewById(R.id.fb_invites_footer_container);
        // The left tab hides the header and footer; the right tab shows them and fills them from
        // the model's counts.
        if (this.adapter.getCurrentTab() == FacebookTab.Left) {
            relativeLayout.setVisibility(GONE);
            relativeLayout2.setVisibility(GONE);
        }
        else {
            relativeLayout.setVisibility(VISIBLE);
            relativeLayout2.setVisibility(VISIBLE);
            final int selectedCount = this.contactsModel.getSelectedCount();
            final int inviteCount = this.contactsModel.getInviteCount(false);
            // The invite button is enabled only when the model reports invitable contacts for the
            // right list.
            this.inviteButton.setEnabled(inviteCount > 0);
            // Example: with 3 selected of 40 invitable contacts, the header formats 3 and 40; with
            // none selected it falls back to the reward title from initView.
            if (selectedCount > 0) {
                this.headerText.setText(this.getContext().getString(R.string.fb_invites_list_header_format, new Object[] { selectedCount, inviteCount }));
                this.inviteButton.setText(this.getContext().getString(R.string.fb_invites_button_selection_text));
            }
            else {
                final int rewardCount = WordsConfig.getInviteRewardCount();
                this.headerText.setText(this.getContext().getString(R.string.fb_invites_list_header_static_title_format, new Object[] { rewardCount, WordsConfig.getRewardUnitName(rewardCount != 1) }));
                this.inviteButton.setText(this.getContext().getString(R.string.fb_invites_button_no_selection_text));
            }
        }
    }

    protected final void selectTab(final boolean leftTab) {
        // On tablets the chosen tab's button is also selected with white text and the other is
        // deselected with black text.
        if (AppContext.isTablet()) {
            if (leftTab) {
                AnalyticsTracker.getInstance().trackEvent("fb_friend_list", "select_tab", "friends", "displayed");
                this.adapter.setCurrentTab(FacebookTab.Left);
                this.leftTabButton.setSelected(true);
                this.leftTabButton.setTextColor(this.getResources().getColor(R.color.TextWhite));
                this.rightTabButton.setSelected(false);
                this.rightTabButton.setTextColor(this.getResources().getColor(R.color.TextBlack));
            }
            else {
                AnalyticsTracker.getInstance().trackEvent("fb_friend_list", "select_tab", "invite", "displayed");
                this.adapter.setCurrentTab(FacebookTab.Right);
                this.rightTabButton.setSelected(true);
                this.rightTabButton.setTextColor(this.getResources().getColor(R.color.TextWhite));
                this.leftTabButton.setSelected(false);
                this.leftTabButton.setTextColor(this.getResources().getColor(R.color.TextBlack));
            }
        }
        else if (leftTab) {
            AnalyticsTracker.getInstance().trackEvent("fb_friend_list", "select_tab", "friends", "displayed");
            this.adapter.setCurrentTab(FacebookTab.Left);
        }
        else {
            AnalyticsTracker.getInstance().trackEvent("fb_friend_list", "select_tab", "invite", "displayed");
            this.adapter.setCurrentTab(FacebookTab.Right);
        }
        // Runs for every tab change, so header and footer visibility always follow the new tab.
        this.updateHeader();
    }

    protected final FacebookTab getCurrentTab() {
        // Returns Left when no adapter exists.
        if (this.adapter != null) {
            return this.adapter.getCurrentTab();
        }
        return FacebookTab.Left;
    }
}
