/*
 * Binds a list of Words2Contact rows for friend lists, each showing an avatar, name and message,
 * plus optional section headers, language flags, a smart match entry, search placeholders and
 * invite check boxes. getView reads the displayed contacts list, while allContacts is the
 * unfiltered source that the getFilter filter searches before swapping its result into contacts.
 * Sections from the constructor and addSection map positions to headers, and buildSectionHeaders
 * rebuilds those headers on every notifyDataSetChanged. Row listeners write into the shared
 * checkedStates array and call updateCheckState, which reports count changes to the
 * FriendsListAdapterListener; avatar taps come back through onClick with an opponent id stored on
 * the view.
 */
package com.meldelix.words2.ui.ftuev3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.AvatarViewLoader;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.widget.DimmableImageView;
import com.meldelix.words2.common.widget.StaticGridView;
import com.meldelix.words2.ftuev3.ui.Words2Contact;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.FriendsListViewHolder;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class FTUEV3FriendsListAdapter extends ArrayAdapter<Words2Contact> implements View.OnClickListener
{
    /**
     * Told when the set of checked rows changes and when a row's avatar is tapped.
     */
    public interface FriendsListAdapterListener
    {
        /**
         * Called only from updateCheckState, and only when the number of checked rows has changed.
         */
        void OnInviteAnyCheckedChanged(boolean anyChecked, boolean allChecked, int numChecked);

        /**
         * Receives the opponent id stored on the tapped avatar, and only ids above zero are passed
         * on.
         */
        void onAvatarClicked(long userId);
    }

    /**
     * buildSectionHeaders gives SECTION_TYPE_CONTACT sections one header for each new first
     * letter. Every other type gets only its section name, when it has one, as a single header.
     */
    public enum SectionType
    {
        SECTION_TYPE_NORMAL,
        SECTION_TYPE_CONTACT,
        // The current friends list and friend selector's name for a plain list section.
        LIST
    }

    /**
     * Of these tags, this adapter checks only SECTION_NEW_AND_RECENTLY_RETURNED, which adds a
     * count badge to that section's header.
     */
    public enum SectionTag
    {
        SECTION_CONTACT_LIST,
        SECTION_NEW_AND_RECENTLY_RETURNED,
        // The sections the current friends list and friend selector build and track by.
        SEARCHED,
        RECENT,
        TOP,
        SUGGESTED,
        MORE_FRIENDS,
        ACTIVELY_PLAYING,
        ALPHA,
        NEW_AND_RECENTLY_RETURNED,
        NEW_AND_RETURNED,
        RECOMMENDED,
        TOP_SUGGESTIONS
    }

    private static final String TAG = FTUEV3FriendsListAdapter.class.getSimpleName();
    private int itemLayoutResource;
    private Context context;
    private SparseArrayCompat<String> sectionHeaders;
    /**
     * The rows actually shown: getCount, getItem and getView read it, and the filter replaces it
     * with its results.
     */
    List<Words2Contact> contacts;
    /**
     * The unfiltered source for the filter. It starts as a separate copy of the constructor's list
     * and grows with addSection.
     */
    List<Words2Contact> allContacts;
    /**
     * Sections in display order. The size each one stored at creation decides which positions
     * belong to it.
     */
    private List<Section> sections;
    private FTUEV3FriendsListAdapter.FriendsListAdapterListener friendsListListener;
    private AdapterView.OnItemClickListener itemClickListener;
    private boolean checkable;
    private boolean allChecked;
    private int numChecked;
    /**
     * One flag per position in contacts, shared with the row listeners. initialize and addSection
     * reallocate it with every flag false.
     */
    boolean[] checkedStates;
    /**
     * When set, the first entry of allContacts stays at the top of every filter result, and newly
     * built rows fade in.
     */
    boolean showSmartMatchCell;
    /**
     * When set, the last entry of allContacts stays at the end of every filter result.
     */
    boolean showSearchCell;
    private boolean showSectionHeaders;
    private boolean showLanguage;
    /**
     * Shows play or invite labels on rows and hides section headers.
     */
    private boolean searchMode;
    
    /**
     * Builds a non-checkable adapter, so its first section is a contact section and gets letter
     * headers.
     */
    public FTUEV3FriendsListAdapter(Context context, int resource, List<Words2Contact> contacts, boolean showSectionHeaders, AdapterView.OnItemClickListener itemClickListener) {
        super(context, resource, contacts);
        this.showSmartMatchCell = false;
        this.showSearchCell = false;
        this.showSectionHeaders = false;
        this.showLanguage = false;
        this.initialize(context, resource, contacts, showSectionHeaders, false, itemClickListener);
    }
    
    /**
     * The checkable flag comes from the caller. A checkable list's first section is a normal
     * section with no name, so that section gets no headers.
     */
    public FTUEV3FriendsListAdapter(Context context, int resource, List<Words2Contact> contacts, boolean showSectionHeaders, boolean checkable, AdapterView.OnItemClickListener itemClickListener) {
        super(context, resource, contacts);
        this.showSmartMatchCell = false;
        this.showSearchCell = false;
        this.showSectionHeaders = false;
        this.showLanguage = false;
        this.initialize(context, resource, contacts, showSectionHeaders, checkable, itemClickListener);
    }
    
    /**
     * contacts is the caller's list itself, which is also passed to the superclass, while
     * allContacts is a separate copy. The whole list becomes the first section, tagged
     * SECTION_CONTACT_LIST.
     */
    private void initialize(final Context context, final int itemLayoutResourceId, final List<Words2Contact> contactList, final boolean showSectionHeaders, final boolean checkable, final AdapterView.OnItemClickListener itemClickListener) {
        this.itemLayoutResource = itemLayoutResourceId;
        this.context = context;
        this.showSectionHeaders = showSectionHeaders;
        final boolean isContactList = !checkable;
        this.contacts = contactList;
        this.allContacts = new ArrayList<Words2Contact>(this.contacts);
        (this.sections = new ArrayList<Section>()).add(new Section(this, isContactList ? FTUEV3FriendsListAdapter.SectionType.SECTION_TYPE_CONTACT : FTUEV3FriendsListAdapter.SectionType.SECTION_TYPE_NORMAL, FTUEV3FriendsListAdapter.SectionTag.SECTION_CONTACT_LIST, null, this.contacts));
        this.buildSectionHeaders();
        this.checkable = checkable;
        this.checkedStates = new boolean[contactList.size()];
        this.allChecked = false;
        this.itemClickListener = itemClickListener;
    }
    
    /**
     * A null listener is ignored, so this method cannot remove a listener once one is set.
     */
    public void setListener(final FTUEV3FriendsListAdapter.FriendsListAdapterListener friendsListListener) {
        if (friendsListListener != null) {
            this.friendsListListener = friendsListListener;
        }
    }
    
    public void setShowSmartMatchCell(final boolean showSmartMatchCell) {
        this.showSmartMatchCell = showSmartMatchCell;
    }
    
    public void setShowSearchCell(final boolean showSearchCell) {
        this.showSearchCell = showSearchCell;
    }
    
    public void setShowLanguage(final boolean showLanguage) {
        this.showLanguage = showLanguage;
    }
    
    @Override
    public int getCount() {
        return this.contacts.size();
    }
    
    @Override
    public Words2Contact getItem(final int index) {
        return this.contacts.get(index);
    }
    
    /**
     * Walks checkedStates by position in contacts and collects invite tokens for checked Facebook
     * friends only; checked contacts of other kinds are skipped.
     */
    public List<String> getCheckedFriendsTokens() {
        final ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < this.checkedStates.length; ++i) {
            if (this.checkedStates[i]) {
                final Object contact = this.contacts.get(i).getContact();
                if (!(contact instanceof FacebookFriend)) {
                    continue;
                }
                list.add(((FacebookFriend)contact).getInviteToken());
            }
        }
        return list;
    }
    
    /**
     * Flips allChecked, records the action through the analytics helper, sets every flag to the
     * new value, then recounts and redraws. For example, with 4 unchecked rows one call checks all
     * 4 and reports 4 to the listener.
     */
    public void toggleCheckAll() {
        this.allChecked = !this.allChecked;
        Words2ZTrackHelper.getInstance().countMFSClient(this.allChecked, "on_load", this.allChecked ? "clicked_check_all" : "clicked_uncheck_all", 0);
        if (this.checkedStates != null) {
            for (int i = 0; i < this.checkedStates.length; ++i) {
                this.checkedStates[i] = this.allChecked;
            }
        }
        this.updateCheckState();
        this.notifyDataSetChanged();
    }
    
    /**
     * Counts the checked flags; for example, [true, false, true] gives 2 checked, anyChecked true
     * and allChecked false. When the count equals the stored one, nothing is reported and
     * allChecked keeps its previous value, including a value toggleCheckAll just set.
     */
    final void updateCheckState() {
        int i = 0;
        boolean anyChecked = false;
        int numChecked = 0;
        while (i < this.checkedStates.length) {
            if (this.checkedStates[i]) {
                ++numChecked;
                anyChecked = true;
            }
            ++i;
        }
        if (this.numChecked != numChecked) {
            this.allChecked = (numChecked == this.checkedStates.length);
            this.numChecked = numChecked;
            if (this.friendsListListener != null) {
                this.friendsListListener.OnInviteAnyCheckedChanged(anyChecked, this.allChecked, this.numChecked);
            }
        }
    }
    
    public boolean isAllChecked() {
        return this.allChecked;
    }
    
    public int getNumChecked() {
        return this.numChecked;
    }
    
    /**
     * Walks the sections and subtracts each size from the position. For example, sizes 3 and 5
     * with position 4 land at offset 1 of the second section. Positions at or past the total size
     * return null.
     */
    public Section getSectionFromPosition(int i) {
        for (final Section section : this.sections) {
            if (i < section.getSectionListSize()) {
                return section;
            }
            i -= section.getSectionListSize();
        }
        return null;
    }
    
    /**
     * A null list is ignored. The contacts go into both contacts and allContacts, either at the
     * front or at the end, and reallocating checkedStates clears every check. Headers change only
     * at the next notifyDataSetChanged.
     */
    public void addSection(final FTUEV3FriendsListAdapter.SectionType sectionType, final FTUEV3FriendsListAdapter.SectionTag sectionTag, final String sectionName, final List<Words2Contact> list, final boolean atFront) {
        if (list != null) {
            final Section section = new Section(this, sectionType, sectionTag, sectionName, list);
            if (atFront) {
                this.sections.add(0, section);
                this.contacts.addAll(0, list);
                this.allContacts.addAll(0, list);
            }
            else {
                this.sections.add(section);
                this.contacts.addAll(list);
                this.allContacts.addAll(list);
            }
            this.checkedStates = new boolean[this.contacts.size()];
        }
    }
    
    /**
     * Headers are rebuilt after every data change, including a published filter result, so they
     * follow the current contacts.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        this.buildSectionHeaders();
    }
    
    /**
     * Binds a row in three steps: reset every optional view to its default, fill it according to
     * the contact kind, then apply language flags, section header, name and avatar. Because rows
     * are recycled, any view that some branch changes is first reset here.
     */
    @Override
    @SuppressLint({ "NewApi" })
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        final FriendsListViewHolder holder;
        if (view == null) {
            view = ((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(this.itemLayoutResource, viewGroup, false);
            holder = new FriendsListViewHolder();
            holder.itemLayout = (ViewGroup)view.findViewById(R.id.item_layout);
            holder.itemHeader = (TextView)view.findViewById(R.id.textview_item_header);
            holder.headerContainer = (ViewGroup)view.findViewById(R.id.header_container);
            holder.headerBadge = (TextView)view.findViewById(R.id.header_badge);
            holder.avatarImage = (DimmableImageView)view.findViewById(R.id.imageview_avatar);
            holder.presenceImage = (ImageView)view.findViewById(R.id.imageview_presence);
            holder.avatarLetter = (TextView)view.findViewById(R.id.textview_avatar_letter);
            holder.nameText = (TextView)view.findViewById(R.id.textview_name);
            holder.messageText = (TextView)view.findViewById(R.id.textview_message);
            holder.inviteText = (TextView)view.findViewById(R.id.textview_invite);
            holder.playText = (TextView)view.findViewById(R.id.textview_play);
            holder.inviteCheckBox = (CheckBox)view.findViewById(R.id.checkbox_invite);
            holder.playAddView = view.findViewById(R.id.textview_playadd);
            holder.searchProgress = (ProgressBar)view.findViewById(R.id.progressbar_searching);
            holder.languageFlags = (StaticGridView)view.findViewById(R.id.language_flags);
            // The flag grid stores its row position so the item click listener can tell which row
            // was tapped. It is updated again whenever a row is recycled.
            if (this.itemClickListener != null) {
                holder.languageFlags.setOnClickListener(this.itemClickListener);
                holder.languageFlags.setListIndexPosition(position);
            }
            holder.soloLanguageFlag = (ImageView)view.findViewById(R.id.solo_language_flag);
            view.setTag(holder);
            holder.newlyCreated = true;
            // Avatar taps go to this adapter's onClick, which reads the opponent id tag set later
            // in this method.
            holder.avatarImage.setOnClickListener(this);
        }
        else {
            holder = (FriendsListViewHolder)view.getTag();
            if (this.itemClickListener != null) {
                holder.languageFlags.setListIndexPosition(position);
            }
            holder.newlyCreated = false;
        }
        // Freshly inflated rows fade in one after another
        if (this.showSmartMatchCell) {
            if (holder.newlyCreated) {
                final Animation loadAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.fade_in);
                // The delay grows by 100 ms per position, so row 3 starts 300 ms after row 0.
                loadAnimation.setStartOffset(position * 100L);
                view.startAnimation(loadAnimation);
            }
            else {
                // A recycled row drops any fade left over from its earlier use.
                view.clearAnimation();
            }
        }
        if (position < this.contacts.size()) {
            String imageUrl = null;
            long facebookId = 0L;
            boolean isFacebookFriend = false;
            if (!this.checkable) {
                holder.nameText.setTextColor(this.getContext().getResources().getColor(R.color.creategame_section_friendslist_name_text));
            }
            holder.nameText.setVisibility(View.VISIBLE);
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.avatarImage.setVisibility(View.VISIBLE);
            holder.avatarLetter.setVisibility(View.VISIBLE);
            holder.searchProgress.setVisibility(View.GONE);
            holder.messageText.setVisibility(View.GONE);
            holder.playText.setVisibility(View.GONE);
            holder.playText.setText((CharSequence)this.getContext().getResources().getString(R.string.friends_item_play));
            holder.playAddView.setVisibility(View.GONE);
            holder.inviteText.setVisibility(View.GONE);
            if (holder.inviteCheckBox != null) {
                holder.inviteCheckBox.setVisibility(View.GONE);
            }
            holder.headerContainer.setVisibility(View.GONE);
            holder.presenceImage.setVisibility(View.GONE);
            holder.languageFlags.setVisibility(View.GONE);
            holder.languageFlags.setFocusable(false);
            holder.soloLanguageFlag.setVisibility(View.GONE);
            final Words2Contact words2Contact = this.contacts.get(position);
            // Rows still being searched for show the username instead of the display name.
            final String displayName = (!words2Contact.isSearchingFor()) ? words2Contact.getDisplayName() : words2Contact.getUsername();
            // A first row with no underlying contact is drawn as the smart match cell, with a
            // fixed icon, fixed texts and a null opponent id, so tapping its avatar does nothing.
            if (position == 0 && words2Contact.getContact() == null) {
                // Cancels any pending image load on a recycled avatar so it cannot overwrite the
                // fixed icon.
                Words2Application.getInstance().getImageLoader().cancelDisplayTask(holder.avatarImage);
                if (Words2Application.getInstance().isTablet()) {
                    holder.avatarImage.setImageDrawable(this.getContext().getResources().getDrawable(R.drawable.icon_create_random_opponent_tablet));
                }
                else {
                    holder.avatarImage.setImageDrawable(this.getContext().getResources().getDrawable(R.drawable.icon_create_random_opponent));
                }
                holder.avatarImage.setTag(Long.valueOf(0L));
                holder.avatarImage.setTag(R.id.tag_opponent_id, null);
                holder.avatarLetter.setVisibility(View.GONE);
                holder.nameText.setText(R.string.create_smart_match);
                holder.nameText.setTag(Long.valueOf(0L));
                holder.messageText.setText(this.getContext().getResources().getString(R.string.create_opponent));
                holder.messageText.setVisibility(View.VISIBLE);
                holder.playText.setVisibility(View.VISIBLE);
            }
            else {
                if (words2Contact.getContact() instanceof FacebookFriend) {
                    final FacebookFriend facebookFriend = (FacebookFriend)words2Contact.getContact();
                    holder.avatarImage.setTag(Long.valueOf(facebookFriend.getFacebookId()));
                    facebookId = facebookFriend.getFacebookId();
                    if (facebookFriend.isInvitableFriend()) {
                        imageUrl = facebookFriend.getImageUrl();
                    }
                    // An app user shows their trait, or else their last-played text. A non-app
                    // user gets an invite label in search mode, or an invite check box on a
                    // checkable list.
                    if (words2Contact.isAppUser()) {
                        if (words2Contact.getTrait() != null) {
                            holder.messageText.setVisibility(View.VISIBLE);
                            holder.messageText.setText((CharSequence)words2Contact.getTrait());
                        }
                        else {
                            final String lastPlayedText = Words2Application.getInstance().getUserCenter().getLastPlayedText(words2Contact.getUserId());
                            if (lastPlayedText != null) {
                                holder.messageText.setVisibility(View.VISIBLE);
                                holder.messageText.setText((CharSequence)lastPlayedText);
                            }
                        }
                        if (this.searchMode) {
                            holder.playText.setVisibility(View.VISIBLE);
                        }
                    }
                    else if (this.searchMode) {
                        holder.inviteText.setVisibility(View.VISIBLE);
                    }
                    else {
                        if (this.checkable) {
                            holder.inviteCheckBox.setVisibility(View.VISIBLE);
                            // The listener is attached before setChecked, so any state change
                            // fires this row's own listener. In the other order, a recycled row's
                            // old listener would write this row's state into its former position.
                            holder.inviteCheckBox.setOnCheckedChangeListener(new FTUEV3FriendsListAdapter$1(this, position));
                            holder.itemLayout.setOnClickListener(new FTUEV3FriendsListAdapter$2(this, position, holder));
                            holder.inviteCheckBox.setChecked(this.checkedStates[position]);
                        }
                    }
                    isFacebookFriend = true;
                }
                else if (words2Contact.getContact() instanceof Contact) {
                    final Contact contact = (Contact)words2Contact.getContact();
                    isFacebookFriend = false;
                    // Placeholder rows for a search in progress return early and skip headers,
                    // language flags and avatar loading.
                    if (words2Contact.isSearchingFor()) {
                        // A row with this marker name hides its name, message, avatar and
                        // progress.
                        if (displayName.equals("search_user_cell")) {
                            holder.nameText.setVisibility(View.GONE);
                            holder.messageText.setVisibility(View.GONE);
                            holder.avatarImage.setVisibility(View.GONE);
                            holder.avatarLetter.setVisibility(View.GONE);
                            holder.searchProgress.setVisibility(View.GONE);
                        }
                        else if (displayName.equals(this.getContext().getResources().getString(R.string.friends_item_no_user_found)) || displayName.equals(this.getContext().getResources().getString(R.string.friends_item_you))) {
                            holder.nameText.setTextColor(this.getContext().getResources().getColor(R.color.creategame_section_friendslist_message_text));
                            holder.nameText.setText((CharSequence)displayName);
                            holder.avatarImage.setVisibility(View.INVISIBLE);
                            holder.avatarLetter.setVisibility(View.INVISIBLE);
                            holder.searchProgress.setVisibility(View.GONE);
                        }
                        else {
                            holder.nameText.setTextColor(this.getContext().getResources().getColor(R.color.creategame_section_friendslist_message_text));
                            holder.nameText.setText((CharSequence)this.getContext().getResources().getString(R.string.friends_item_searching));
                            holder.messageText.setVisibility(View.GONE);
                            holder.avatarImage.setVisibility(View.INVISIBLE);
                            holder.avatarLetter.setVisibility(View.INVISIBLE);
                            holder.searchProgress.setVisibility(View.VISIBLE);
                        }
                        return view;
                    }
                    // The message text takes the first phone number, or else the first email
                    // address.
                    if (contact.getPhoneNumbers().size() > 0) {
                        holder.messageText.setText((CharSequence)contact.getPhoneNumbers().get(0));
                    }
                    else if (contact.getEmailAddresses().size() > 0) {
                        holder.messageText.setText((CharSequence)contact.getEmailAddresses().get(0));
                    }
                    if (!words2Contact.isSearchingFor() && this.searchMode) {
                        holder.inviteText.setVisibility(View.VISIBLE);
                    }
                    else {
                        holder.inviteText.setVisibility(View.GONE);
                    }
                }
                else if (words2Contact.getContact() instanceof User) {
                    // Game users show their last-played text and an online marker when they are
                    // currently online.
                    final User gwfUser = words2Contact.getGWFUser();
                    final String lastPlayedText = Words2Application.getInstance().getUserCenter().getLastPlayedText(gwfUser.getUserId());
                    if (lastPlayedText != null) {
                        holder.messageText.setVisibility(View.VISIBLE);
                        holder.messageText.setText((CharSequence)lastPlayedText);
                    }
                    if (Words2Application.getInstance().getUserCenter().isCurrentlyOnline(gwfUser.getUserId())) {
                        holder.presenceImage.setVisibility(View.VISIBLE);
                    }
                    else {
                        holder.presenceImage.setVisibility(View.GONE);
                    }
                    if (this.searchMode) {
                        holder.playText.setVisibility(View.VISIBLE);
                    }
                    isFacebookFriend = false;
                }
                // Multi-language users get the flag grid with a new FlagsAdapter on each bind.
                // Other users get a single flag for their default language, or no flag when it is
                // UNSUPPORTED.
                if (this.showLanguage && words2Contact.getGWFUser() != null) {
                    final User gwfUser = words2Contact.getGWFUser();
                    if (LocalizationManager.multiLanguageGameplayEnabledForUser(gwfUser)) {
                        holder.languageFlags.setVisibility(View.VISIBLE);
                        holder.languageFlags.setClickable(false);
                        holder.languageFlags.setFocusable(false);
                        holder.languageFlags.setAdapter(new FlagsAdapter(this.context, gwfUser));
                    }
                    else {
                        final GameLanguage defaultLanguageForUser = LocalizationManager.getDefaultLanguageForUser(gwfUser);
                        if (defaultLanguageForUser != GameLanguage.UNSUPPORTED) {
                            holder.soloLanguageFlag.setImageResource(defaultLanguageForUser.getFlagSmall());
                            holder.soloLanguageFlag.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if (this.showSectionHeaders) {
                    // A header appears only at positions that buildSectionHeaders filled. The
                    // badge shows the section's size only for the new-and-returned tag.
                    if (!TextUtils.isEmpty((CharSequence)this.sectionHeaders.get(position))) {
                        holder.itemHeader.setText((CharSequence)this.sectionHeaders.get(position));
                        holder.headerContainer.setVisibility(View.VISIBLE);
                        final Section sectionFromPosition = this.getSectionFromPosition(position);
                        int sectionListSize = 0;
                        if (sectionFromPosition != null && sectionFromPosition.getSectionTag() == FTUEV3FriendsListAdapter.SectionTag.SECTION_NEW_AND_RECENTLY_RETURNED) {
                            sectionListSize = sectionFromPosition.getSectionListSize();
                        }
                        int badgeVisibility;
                        if (sectionListSize > 0) {
                            // 0 and 8 are the values of View.VISIBLE and View.GONE.
                            badgeVisibility = 0;
                        }
                        else {
                            badgeVisibility = 8;
                        }
                        holder.headerBadge.setVisibility(badgeVisibility);
                        if (sectionListSize > 0) {
                            holder.headerBadge.setText((CharSequence)String.valueOf(sectionListSize));
                        }
                    }
                    else {
                        holder.headerContainer.setVisibility(View.GONE);
                    }
                }
                // Search mode hides headers even at header positions.
                if (this.searchMode) {
                    holder.headerContainer.setVisibility(View.GONE);
                }
                holder.nameText.setText((CharSequence)displayName);
                // Search hits override the labels set above: the play text is emptied, the add
                // view is shown and the invite label is hidden.
                if (words2Contact.isFoundInSearch()) {
                    holder.playText.setVisibility(View.VISIBLE);
                    holder.playText.setText((CharSequence)"");
                    holder.playAddView.setVisibility(View.VISIBLE);
                    holder.inviteText.setVisibility(View.GONE);
                }
                String profilePictureUrl = null;
                if (words2Contact.getGWFUser() != null) {
                    profilePictureUrl = words2Contact.getGWFUser().getProfilePictureURL();
                }
                // Facebook friends without a game profile picture use their Facebook image
                boolean usesInvitableFriendImage = false;
                String avatarUrl;
                if (profilePictureUrl == null && isFacebookFriend) {
                    if (imageUrl != null) {
                        usesInvitableFriendImage = true;
                        avatarUrl = imageUrl;
                    }
                    else {
                        // With no invitable-friend image, the URL is a Facebook Graph picture
                        // request for the Facebook id at 256 by 256.
                        final StringBuffer sb = new StringBuffer("http://graph.facebook.com/");
                        sb.append(facebookId).append("/picture");
                        sb.append("?width=256&height=256");
                        avatarUrl = sb.toString();
                    }
                }
                else {
                    avatarUrl = profilePictureUrl;
                }
                if (Words2Application.getInstance().isTablet() && this.showSmartMatchCell) {
                    // The loader's first flag is false only when the invitable-friend image is
                    // used. Tablets showing the smart match cell use the 70-size default with
                    // explicit dimensions; all other cases use the 45-size default.
                    new AvatarViewLoader(!usesInvitableFriendImage, avatarUrl, holder.avatarImage, R.drawable.icon_default_70, holder.avatarLetter, StringUtils.firstLetterUpper(displayName), Words2UXMetrics.icon70Width, Words2UXMetrics.icon70Height).load();
                }
                else {
                    new AvatarViewLoader(!usesInvitableFriendImage, avatarUrl, holder.avatarImage, R.drawable.icon_default_45, holder.avatarLetter, StringUtils.firstLetterUpper(displayName)).load();
                }
                final User gwfUser = words2Contact.getGWFUser();
                holder.avatarImage.setShouldDimOnTouch(false);
                // Contacts without a game user get a null id, which onClick ignores.
                holder.avatarImage.setTag(R.id.tag_opponent_id, gwfUser == null ? null : Long.valueOf(gwfUser.getUserId()));
            }
        }
        return view;
    }
    
    // Maps list positions to header texts: first letters for contact sections, section names otherwise
    private void buildSectionHeaders() {
        if (this.showSectionHeaders) {
            if (this.sectionHeaders == null) {
                this.sectionHeaders = new SparseArrayCompat<String>();
            }
            else {
                this.sectionHeaders.clear();
            }
            int size;
            if (this.contacts != null) {
                size = this.contacts.size();
            }
            else {
                size = 0;
            }
            int position = 0;
            // Positions advance by each section's stored size and stop at the current contacts
            // size, so a shorter filtered list simply gets fewer headers.
            for (final Section section : this.sections) {
                if (position >= size) {
                    break;
                }
                final int sectionListSize = section.getSectionListSize();
                switch (section.getSectionType()) {
                    default: {
                        // A non-contact section without a name adds no header but still advances
                        // the position.
                        if (section.getSectionName() == null) {
                            position += sectionListSize;
                            continue;
                        }
                        this.sectionHeaders.put(position, section.getSectionName());
                        position += sectionListSize;
                        continue;
                    }
                    case SECTION_TYPE_CONTACT: {
                        String s = "?";
                        // Each contact section gets a header at its first row and then a new one
                        // whenever the first letter changes. For example, Alice, Amy and Bob at
                        // positions 0 to 2 give "A" at 0 and "B" at 2.
                        for (int i = 0; i < sectionListSize && position < size; ++i, ++position) {
                            final String firstLetterUpper = StringUtils.firstLetterUpper(this.getItem(position).getDisplayName());
                            if (i == 0 || !s.equals(firstLetterUpper)) {
                                this.sectionHeaders.put(position, firstLetterUpper);
                                s = firstLetterUpper;
                            }
                        }
                        continue;
                    }
                }
            }
        }
    }
    
    @Override
    public Filter getFilter() {
        // A new filter is created on each call and reads the adapter's fields when it runs.
        return new FTUEV3FriendsListAdapter$3(this);
    }
    
    public void setSearchMode(final boolean searchMode) {
        this.searchMode = searchMode;
    }
    
    /**
     * Reads the opponent id tag set in getView. A null or non-positive id, as on the smart match
     * cell, or a missing listener, means nothing is reported.
     */
    @Override
    public void onClick(final View view) {
        final Long opponentId = (Long)view.getTag(R.id.tag_opponent_id);
        if (opponentId != null && opponentId > 0L && this.friendsListListener != null) {
            this.friendsListListener.onAvatarClicked(opponentId);
        }
    }

    /**
     * Records a section's type, tag, optional name and the size of its list at creation. Later
     * changes to that list do not change the stored size.
     */
    public static class Section
    {
        final FTUEV3FriendsListAdapter adapter;
        FTUEV3FriendsListAdapter.SectionType sectionType;
        FTUEV3FriendsListAdapter.SectionTag sectionTag;
        String sectionName;
        int sectionListSize;
    
        public Section(final FTUEV3FriendsListAdapter adapter, final FTUEV3FriendsListAdapter.SectionType sectionType, final FTUEV3FriendsListAdapter.SectionTag sectionTag, final String sectionName, final List<Words2Contact> list) {
            this.adapter = adapter;
            this.sectionType = sectionType;
            this.sectionTag = sectionTag;
            this.sectionName = sectionName;
            this.sectionListSize = list.size();
        }
    
        public FTUEV3FriendsListAdapter.SectionType getSectionType() {
            return this.sectionType;
        }
    
        public FTUEV3FriendsListAdapter.SectionTag getSectionTag() {
            return this.sectionTag;
        }
    
        public String getSectionName() {
            return this.sectionName;
        }
    
        public int getSectionListSize() {
            return this.sectionListSize;
        }
    }

    /**
     * Provides a six-cell flag grid for a user's languages, with the default language moved to a
     * slot chosen by the language count.
     */
    public static class FlagsAdapter extends BaseAdapter
    {
        private static final int[] flagDisplayOrder;
        private static final int[] flagSlotGroups;
        private int defaultLanguageIndex;
        private Context context;
        private List<GameLanguage> languages;
        private GameLanguage defaultLanguage;
    
        public FlagsAdapter(final Context context, final User user) {
            this.defaultLanguageIndex = 0;
            this.context = context;
            this.languages = LocalizationManager.getSupportedEnabledLanguagesForUser(user);
            this.defaultLanguage = LocalizationManager.getDefaultLanguageForUser(user);
            // Moves the default language into the slot picked for the number of languages
            if (this.languages.size() > 1 && this.defaultLanguage != GameLanguage.UNSUPPORTED) {
                // For example, 3 languages select flagSlotGroups[2], which is 2, so the default
                // moves to position 2. Six or more languages select index 5, which is slot 4.
                final int countIndex = (this.languages.size() >= 6) ? 5 : (this.languages.size() - 1);
                this.defaultLanguageIndex = FlagsAdapter.flagSlotGroups[countIndex];
                final int defaultSlot = this.defaultLanguageIndex;
                final int index = this.languages.indexOf(this.defaultLanguage);
                List<GameLanguage> languages = this.languages;
                int swapIndex;
                // If the default is not in the list, position 0 receives the language that was in
                // the target slot.
                if (index != -1) {
                    swapIndex = index;
                }
                else {
                    swapIndex = 0;
                }
                languages.set(swapIndex, this.languages.get(defaultSlot));
                this.languages.set(defaultSlot, this.defaultLanguage);
            }
        }
    
        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }
    
        @Override
        public boolean isEnabled(final int position) {
            return false;
        }
    
        @Override
        public int getCount() {
            // The grid always has six cells, and those past the language count stay hidden.
            return 6;
        }
    
        @Override
        public Object getItem(final int position) {
            return null;
        }
    
        @Override
        public long getItemId(final int position) {
            return 0L;
        }
    
        @Override
        public View getView(final int index, View convertView, final ViewGroup viewGroup) {
            final int smallFlagIconResource = GameLanguage.ENGLISH.getSmallFlagIconResource();
            if (convertView == null) {
                convertView = new ImageView(this.context);
            }
            final ImageView imageView = (ImageView)convertView;
            imageView.setImageResource(smallFlagIconResource);
            imageView.setVisibility(View.GONE);
            // flagDisplayOrder maps a cell to a list position: cell 0 shows position 4 and cell 2
            // shows position 0. A cell whose position is past the list end stays GONE.
            final int languageIndex = FlagsAdapter.flagDisplayOrder[index];
            if (languageIndex < this.languages.size()) {
                final GameLanguage language = this.languages.get(languageIndex);
                if (language != GameLanguage.UNSUPPORTED) {
                    imageView.setImageResource(language.getFlagSmall());
                    imageView.setVisibility(View.VISIBLE);
                }
            }
            // Cells take no focus or clicks, and isEnabled is false for every item, so touches
            // fall through to the row.
            imageView.setFocusable(false);
            imageView.setFocusableInTouchMode(false);
            imageView.setClickable(false);
            return (View)imageView;
        }
    
        static {
            flagDisplayOrder = new int[] { 4, 2, 0, 5, 3, 1 };
            flagSlotGroups = new int[] { 0, 0, 2, 2, 4, 4 };
        }
    }
}
