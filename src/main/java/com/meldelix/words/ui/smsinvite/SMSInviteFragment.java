/*
 * Shows a multi-select list of phone contacts, puts up to three recommended ones in a leading
 * section, and sends the invite text to the first number of each chosen contact. Selection state
 * lives in selectedContacts and allSelected. toggleSelectAll, selectContact and deselectContact
 * keep these in step and refresh the counts on the view. Sending goes either through
 * SMSInviteSendActivity or straight to sendSms, which splits the text into parts and gives every
 * part the one sentIntent. The receiver registered in onCreate counts each part's broadcast and,
 * once all have reported, picks the result dialog. createDialog builds that dialog, and the click
 * and cancel handlers drive redemption, retry or exit.
 */
package com.meldelix.words.ui.smsinvite;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.contacts.Contact;
import com.meldelix.wfframework.service.ServiceCallback;
import com.meldelix.wfframework.service.ServiceError;
import com.meldelix.wfframework.service.ThreadCallbackMode;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.ui.dialog.WFDialogFragment;
import com.meldelix.wfframework.ui.dialog.WFProgressDialogFragment;
import com.meldelix.wfframework.ui.gameslist.ContactListActions;
import com.meldelix.wfframework.ui.gameslist.ContactListFragment;
import com.meldelix.wfframework.ui.gameslist.ContactListListener;
import com.meldelix.wfframework.ui.gameslist.ContactSection;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class SMSInviteFragment extends ContactListFragment implements ContactSelectionListener, SMSInviteController
{
    private SMSInviteView smsInviteView;

    /**
     * Case-sensitive substrings that make isRelative treat a contact as a relative, alongside the
     * repository's favorites.
     */
    private static final String[] RELATIVE_NAMES = { "Mom", "Mother", "Dad", "Father", "Sister", "Brother" };

    /**
     * Loaded lazily by getContacts and holds only contacts with at least one phone number, sorted.
     * Once recommendations are built it no longer holds the recommended ones, so this list and
     * recommendedContacts are disjoint.
     */
    private List<Contact> contacts;
    /**
     * Chosen contacts from both lists; its size is what updateCounts shows and the number of
     * recipients sendSms sends to.
     */
    private Set<Contact> selectedContacts = new HashSet<Contact>();

    /**
     * Null until the first buildSections call, which fills it once with at most three contacts. It
     * stays an empty list when recommendations are disabled or there are three or fewer contacts.
     */
    private List<Contact> recommendedContacts;
    /**
     * Read by getSectionBackground so section 0 gets the green header only while the Recommended
     * section exists.
     */
    private boolean hasRecommendations = true;

    private Set<String> sentNames = new HashSet<String>();
    private Set<String> sentNumbers = new HashSet<String>();
    /**
     * Per-part send tallies, incremented in sentReceiver and reset by sendSms before each batch.
     */
    volatile int sentOkCount = 0;
    volatile int sentFailCount = 0;
    /**
     * partCount is the number of parts one recipient's text was split into. totalSendCount is the
     * number of sent broadcasts expected for the whole batch. successCount is the number of
     * recipients counted as reached once the batch finishes.
     */
    int partCount, totalSendCount, successCount;
    /**
     * Last text passed to sendSms, kept so a retry through sendSms(null) resends the same text.
     */
    private String message;

    /**
     * One broadcast PendingIntent reused for every part, so each part's outcome reaches
     * sentReceiver as its own SMS_SENT broadcast.
     */
    private PendingIntent sentIntent;
    /**
     * True once every contact in both lists is selected; it decides whether toggleSelectAll fills
     * or clears the selection.
     */
    private boolean allSelected;
    private boolean isRandomGame = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View result = inflater.inflate(R.layout.wwf_sms_invite_fragment, null);
        this.smsInviteView = (SMSInviteView) result.findViewById(R.id.contact_list_view);
        this.smsInviteView.setContactListListener((ContactListListener)this);
        this.smsInviteView.setContactListActions((ContactListActions)this);

        // Without extras isRandomGame keeps its default of false.
        if (this.getActivity().getIntent().getExtras() != null)
        {
            this.isRandomGame = this.getActivity().getIntent().getExtras().getBoolean("israndom");
        }

        if (this.isRandomGame)
        {
            ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "random_game", "displayed", null, "1", null);
        }

        this.smsInviteView.initHeader();

        ImageButton backButton = (ImageButton)this.smsInviteView.findViewById(R.id.contactlist_header_button_back);
        // The header back button closes the screen through the same finishScreen(false) call used
        // for unhandled dialog buttons.
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View arg0)
            {
                SMSInviteFragment.this.finishScreen(false);
            }
        });

        // With the list skipped, everything is selected and sending starts at once, before the
        // view is refreshed. The label call repeats the value toggleSelectAll has just set.
        if (WordsConfig.isSkipContactListEnabled())
        {
            this.toggleSelectAll();
            this.smsInviteView.setSelectAllLabel(false);
            this.startSendActivity();
        }

        this.smsInviteView.refresh();

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The action string here must match the IntentFilter below. The receiver is registered in
        // onCreate and unregistered in onDestroy, so it outlives view recreation.
        sentIntent = PendingIntent.getBroadcast(this.getActivity(), 0, new Intent("SMS_SENT"), 0);
        this.getActivity().registerReceiver(sentReceiver, new IntentFilter("SMS_SENT"));
    }

    private BroadcastReceiver sentReceiver = new BroadcastReceiver()
    {
        @Override
        public final void onReceive(Context arg0, Intent arg1)
        {
            boolean finished = false;

            // Any result other than RESULT_OK counts as a failure and is logged with its numeric
            // code.
            switch (getResultCode())
            {
                case Activity.RESULT_OK:
                    sentOkCount++;
                    // finished becomes true on the broadcast that brings ok plus fail up to
                    // totalSendCount; for example, 2 parts sent to 3 numbers finishes on the sixth
                    // broadcast.
                    finished = sentOkCount + sentFailCount == totalSendCount;

                    break;
                case Activity.RESULT_CANCELED:
                default:
                    ToyboxServices.getAnalytics().logEvent("perf", "sms_invite", "failed", "" + getResultCode(), null, "1", null);
                    sentFailCount++;
                    finished = sentOkCount + sentFailCount == totalSendCount;

                    break;
            }

            // All messages have finished sending, close the dialog and
            // show the result.
            if (finished)
            {
                dismissDialogById(SMSInviteDialogType.Sending.ordinal());
                // Each recipient is sent partCount parts, so integer division turns part successes
                // into recipients: 3 parts, 2 numbers and 5 OK parts give 5 / 3 = 1.
                successCount = sentOkCount / partCount;
                // remaining is computed before addInvitesSent records this batch. redeemable holds
                // when this batch meets a still-positive need: a need of 2 with 3 sent gives
                // remaining -1 and -1 + 3 = 2, so it is redeemable; a need of 0 with 3 sent gives
                // -3 and 0, so it is not.
                int remaining = StatsItem.getInstance().getInvitesNeeded() - successCount;
                boolean redeemable = remaining <= 0 && remaining + successCount > 0;
                StatsItem.getInstance().addInvitesSent(successCount);

                // Without the incentive only Success or Error is shown, and a single failed part
                // is enough to pick Error. With the incentive the checks run in order: nobody
                // reached, target reached now, already redeemed, still short. If none holds, for
                // example when the need is zero and nothing was redeemed, no dialog is shown.
                if (!WordsConfig.isIncentiveEnabled())
                {
                    if (sentFailCount == 0)
                    {
                        showDialogById(SMSInviteDialogType.Success.ordinal());
                    }
                    else
                    {
                        showDialogById(SMSInviteDialogType.Error.ordinal());
                    }
                }
                else if (successCount == 0)
                {
                    ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "no_sms_sent_dialog", "displayed", null, "1", null);
                    showDialogById(SMSInviteDialogType.SMSError.ordinal());
                }
                else if (redeemable)
                {
                    ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "confirmation_dialog", "displayed", sentFailCount == 0 ? "success_got_incentive" : "error_got_incentive", "1", null);
                    showDialogById(SMSInviteDialogType.SuccessAndRedeem.ordinal());
                }
                else if (StatsItem.getInstance().hasRedeemed())
                {
                    ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "confirmation_dialog", "displayed", sentFailCount == 0 ? "success_post_incentive" : "error_post_incentive", "1", null);
                    showDialogById(SMSInviteDialogType.SuccessAndAlreadyRedeemed.ordinal());
                }
                else if (StatsItem.getInstance().getInvitesNeeded() > 0)
                {
                    ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "confirmation_dialog", "displayed", "success_pre_incentive", "1", null);
                    showDialogById(SMSInviteDialogType.SuccessAndNoRedeem.ordinal());
                }
            }
        }
    };

    @Override
    public final boolean isMultiSelectEnabled()
    {
        return true;
    }

    /**
     * A favorite always counts. Otherwise the name must contain one of RELATIVE_NAMES with
     * matching case, so "Mom Cell" matches but "mom" does not.
     */
    private static boolean isRelative(Contact contact)
    {
        boolean result = ContactRepository.getInstance().isFavorite(contact);
        if (!result)
        {
            for (String name : RELATIVE_NAMES)
            {
                if (contact.getName().contains(name))
                {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Called with a baseline prefix, and on the first call it also picks the recommendations. It
     * returns zero when the Recommended section is absent, otherwise count, which starts at 1 and
     * so equals the matching recommended contacts plus one.
     */
    @Override
    protected final int buildSections(Map<String, ContactSection> sectionIndex, String baseline)
    {
        // Figure out the recommended contacts the first time through
        if (this.recommendedContacts == null)
        {
            this.recommendedContacts = new ArrayList<Contact>();
            if (WordsConfig.isRecommendationsEnabled())
            {
                List<Contact> allContacts = getContacts();

                // With three or fewer contacts none are recommended, and all of them stay in the
                // main list.
                if (allContacts.size() <= 3)
                {
                    ToyboxServices.getAnalytics().logEvent("perf", "sms_invite", "no_recommendations", null, null, "1", null);

                    if (allContacts.size() == 0)
                    {
                        ToyboxServices.getAnalytics().logEvent("perf", "sms_invite", "no_contacts", null, null, "1", null);
                    }
                }
                else
                {
                    List<Contact> relativeContacts = new ArrayList<Contact>();
                    List<Contact> fullNameContacts = new ArrayList<Contact>();

                    // A contact goes into at most one pool: relatives first, otherwise names
                    // containing a space. Single-word names that are not relatives are never
                    // recommended.
                    for (Contact contact : allContacts)
                    {
                        if (isRelative(contact))
                        {
                            relativeContacts.add(contact);
                        }
                        else if (contact.getName().contains(" "))
                        {
                            fullNameContacts.add(contact);
                        }
                    }

                    Collections.shuffle(relativeContacts);
                    Collections.shuffle(fullNameContacts);

                    Random random = new Random();
                    int iRelative = 0;
                    int iNamed = 0;

                    // Each of three rounds takes the next contact from a shuffled pool. When both
                    // pools still have entries, nextInt(5) == 0 picks the full-name pool;
                    // otherwise whichever pool still has entries is used. Fewer than three are
                    // chosen only when both pools run dry.
                    for (int i = 0; i < 3; i++)
                    {
                        if (relativeContacts.size() > iRelative && fullNameContacts.size() > iNamed)
                        {
                            if (random.nextInt(5) == 0)
                            {
                                // One in five times show a name, so we get a good mix
                                this.recommendedContacts.add(fullNameContacts.get(iNamed++));
                            }
                            else
                            {
                                this.recommendedContacts.add(relativeContacts.get(iRelative++));
                            }
                        }
                        else if (relativeContacts.size() > iRelative)
                        {
                            this.recommendedContacts.add(relativeContacts.get(iRelative++));
                        }
                        else if (fullNameContacts.size() > iNamed)
                        {
                            this.recommendedContacts.add(fullNameContacts.get(iNamed++));
                        }
                    }

                    // strip recommendations out of contacts
                    Iterator<Contact> it = this.contacts.iterator();
                    // this.contacts is the list getContacts returned, so removing here keeps every
                    // recommended contact out of the alphabetical sections. That keeps the two
                    // lists disjoint, which selectContact's total relies on.
                    while (it.hasNext())
                    {
                        Contact contact = it.next();
                        if (this.recommendedContacts.contains(contact))
                        {
                            it.remove();
                        }
                    }
                }
            }
        }

        int result = 0;
        List<Contact> filtered = this.recommendedContacts;

        // Reset on every call, so hasRecommendations reflects only the current baseline filter.
        this.hasRecommendations = true;
        if (filtered.size() == 0)
        {
            this.hasRecommendations = false;
        }
        else
        {
            // create group for this Stuff
            sectionIndex.put("Recommended", new ContactSection(this, 0, new ArrayList<Contact>()));
            int count = 1;
            for (Contact contact : filtered)
            {
                // Matches by prefix on the upper-cased name, so baseline must be upper case for
                // any contact to match.
                if (contact.getName().toUpperCase().startsWith(baseline))
                {
                    sectionIndex.get("Recommended").getContacts().add(contact);
                    count++;
                }
            }
            // did we get any in this section?
            if (count == 1)
            {
                // nope, remove the section so it doesn't show up
                sectionIndex.remove("Recommended");
                this.hasRecommendations = false;
            }
            else
            {
                result = count;
            }
        }

        return result;
    }

    @Override
    protected final List<Contact> getContacts()
    {
        // Loads only on the first call; later calls return the same list, including any removals
        // made by buildSections.
        if (this.contacts == null)
        {
            this.loadContacts();
        }
        return this.contacts;
    }

    @Override
    protected final void loadContacts()
    {
        // Contacts without a phone number are dropped here, which lets getContactFirstNumber read
        // get(0) with no size check. Sorting uses Contact's natural ordering.
        List<Contact> contacts = ContactRepository.getInstance().queryContacts(getHostContext().getContentResolver());
        for (Iterator<Contact> i = contacts.iterator(); i.hasNext();)
        {
            Contact c = i.next();
            if (c.getPhoneNumbers() == null || c.getPhoneNumbers().size() == 0)
            {
                i.remove();
            }
        }
        Collections.sort(contacts);
        this.contacts = contacts;
    }

    @Override
    public final void toggleSelectAll()
    {
        // Clears first and refills only when switching to all-selected, so the toggle selects
        // everything in both lists or nothing. The label receives the flag before it flips,
        // matching selectContact and deselectContact: false once all are selected, true otherwise.
        this.selectedContacts.clear();
        this.smsInviteView.setSelectAllLabel(this.allSelected);// changes between select/deselect label
        ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "invite_list", this.allSelected ? "unselect_all" : "select_all", null, "1", null);

        if (!allSelected)
        {

            // Both lists must already exist, as they do after buildSections has run for the first
            // display.
            for (Contact contact : this.contacts)
            {
                this.selectedContacts.add(contact);
            }
            for (Contact contact : this.recommendedContacts)
            {
                this.selectedContacts.add(contact);
            }
            this.allSelected = true;
        }
        else
        {
            this.allSelected = false;
        }

        this.updateCounts(this.selectedContacts.size());
    }

    @Override
    public final boolean isSelected(Contact contact)
    {
        return this.selectedContacts.contains(contact);
    }

    @Override
    public final void selectContact(Contact contact)
    {
        this.selectedContacts.add(contact);
        updateCounts(this.selectedContacts.size());
        // The two lists are disjoint, so their sizes add up to the total: 10 listed plus 3
        // recommended reaches all-selected at 13.
        if (this.selectedContacts.size() == this.contacts.size() + this.recommendedContacts.size())
        {
            this.allSelected = true;
            this.smsInviteView.setSelectAllLabel(false);
        }
    }

    @Override
    public final void deselectContact(Contact contact)
    {
        // Removing any contact ends the all-selected state, so the label switches back first.
        if (this.allSelected)
        {
            this.smsInviteView.setSelectAllLabel(true);
            this.allSelected = false;
        }
        this.selectedContacts.remove(contact);
        updateCounts(this.selectedContacts.size());
    }

    private void updateCounts(int selected)
    {
        this.smsInviteView.setSelectedCount(selected);
        // remaining goes negative when more contacts are selected than invites are needed.
        this.smsInviteView.setRemainingCount(StatsItem.getInstance().getInvitesNeeded() - selected);
    }

    @Override
    public final boolean isRandomGame()
    {
        return this.isRandomGame;
    }

    @Override
    public void onStop()
    {
        if (this.isRandomGame)
        {
            ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "random_game", "ignored", null, "1", null);
        }

        ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "invite_list", "go_back", null, "1", null);

        super.onStop();
    }

    @Override
    public final void startSendActivity()
    {
        Intent sendIntent = new Intent(getHostContext(), SMSInviteSendActivity.class);
        // Names and numbers are built from the same array, so index i refers to the same contact
        // in both extras.
        Contact[] to = this.selectedContacts.toArray(new Contact[] {});
        sendIntent.putExtra("selected_contact_names", getContactNames(to));
        sendIntent.putExtra("selected_contact_numbers", getContactFirstNumber(to));
        sendIntent.putExtra("is_random_search", this.isRandomGame);

        if (this.isRandomGame)
        {
            ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "random_game", "clicked", null, "1", null);
        }

        for (Contact contact : this.selectedContacts)
        {
            ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "invite_chosen", this.recommendedContacts.contains(contact) ? "is_recommendation" : "is_not_recommendation", null, "1", null);
        }

        // With the send screen, the host activity gets the result under request code 1. Without
        // it, the default text with the invite code is sent right away.
        if (WordsConfig.isSendScreenEnabled())
        {
            this.getActivity().startActivityForResult(sendIntent, 1);
        }
        else
        {
            String message = getResources().getString(R.string.txt_sms_invite_default_message_a, new Object[] { StatsItem.getInstance().getInviteCode() });
            this.sendSms(message);
        }
    }

    private static String[] getContactNames(Contact[] contacts)
    {
        String[] result = new String[contacts.length];
        for (int i = 0; i < contacts.length; i++)
        {
            result[i] = contacts[i].getName();
        }
        return result;
    }

    private static String[] getContactFirstNumber(Contact[] contacts)
    {
        String[] result = new String[contacts.length];
        for (int i = 0; i < contacts.length; i++)
        {
            // Relies on loadContacts having dropped contacts without numbers; only each contact's
            // first number is used.
            result[i] = (String) contacts[i].getPhoneNumbers().get(0);
        }
        return result;
    }

    @Override
    public final int getSectionBackground(int sectionIndex)
    {
        // Section 0 is the Recommended section only while hasRecommendations is true; otherwise it
        // is an ordinary section and gets the plain separator.
        return sectionIndex == 0 && this.hasRecommendations ? R.drawable.contactlist_sectionheader_green : R.drawable.wwf_contact_list_separator;
    }

    /**
     * When isRedeem is false the redemption is visible: a progress dialog opens first, and the
     * callbacks replace it with Redeemed or RedeemError. When it is true the request runs with no
     * dialog, and both callbacks do nothing; this is the path used when the redeem offer is
     * cancelled.
     */
    private void redeemPromotion(String code, final boolean isRedeem)
    {
        ServiceCallback ui = new ServiceCallback()
        {
            @Override
            public final void onSuccess(Object result)
            {
                if (!isRedeem)
                {
                    SMSInviteFragment.this.dismissDialogById(SMSInviteDialogType.RedeemingPromotion.ordinal());
                    ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "redemption_success_dialog", "displayed", sentFailCount == 0 ? "success_got_incentive" : "error_got_incentive", "1", null);
                    SMSInviteFragment.this.showDialogById(SMSInviteDialogType.Redeemed.ordinal());
                }
            }

            @Override
            public final void onError(int httpCode, ServiceError error, String requestID)
            {
                if (!isRedeem)
                {
                    SMSInviteFragment.this.dismissDialogById(SMSInviteDialogType.RedeemingPromotion.ordinal());
                    ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "redemption_error_dialog", "displayed", sentFailCount == 0 ? "success_got_incentive" : "error_got_incentive", "1", null);
                    SMSInviteFragment.this.showDialogById(SMSInviteDialogType.RedeemError.ordinal());
                }
            }

            @Override
            public final void onComplete(int responseHttpCode, boolean responseDecoded, boolean cancelled, Object responseObject)
            {
            }
        };
        if (!isRedeem)
        {
            this.showDialogById(SMSInviteDialogType.RedeemingPromotion.ordinal());
        }
        AppServices.getInstance().redeemPromotionCode(this.getHostContext(), code, ui, ThreadCallbackMode.BackgroundThreadCallbackToUI);
    }

    @Override
    public final void onDialogButtonClick(int which)
    {
        // These branches only log which dialog's button was clicked; the action follows below.
        if (which == SMSInviteDialogType.SuccessAndNoRedeem.ordinal())
        {
            ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "confirmation_dialog", "clicked", "success_pre_incentive", "1", null);
        }
        else if (which == SMSInviteDialogType.SuccessAndAlreadyRedeemed.ordinal())
        {
            ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "confirmation_dialog", "clicked", this.sentFailCount == 0 ? "success_post_incentive" : "error_post_incentive", "1", null);
        }
        else if (which == SMSInviteDialogType.SuccessAndRedeem.ordinal())
        {
            ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "confirmation_dialog", "click_redeem", this.sentFailCount == 0 ? "success_got_incentive" : "error_got_incentive", "1", null);
        }
        else if (which == SMSInviteDialogType.Redeemed.ordinal())
        {
            ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "redemption_success_dialog", "clicked", this.sentFailCount == 0 ? "success_got_incentive" : "error_got_incentive", "1", null);
        }
        else if (which == SMSInviteDialogType.RedeemError.ordinal())
        {
            ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "redemption_error_dialog", "clicked", this.sentFailCount == 0 ? "success_got_incentive" : "error_got_incentive", "1", null);
        }

        // The redeem button and the RedeemError button both start a visible redemption, the latter
        // as a retry. The SMSError button resends the stored text through sendSms(null). Every
        // other dialog button closes the screen.
        if (which == SMSInviteDialogType.SuccessAndRedeem.ordinal() || which == SMSInviteDialogType.RedeemError.ordinal())
        {
            redeemPromotion(StatsItem.getInstance().getPromotionCode(), false);
        }
        else if (which == SMSInviteDialogType.SMSError.ordinal())
        {
            ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "no_sms_sent_dialog", "retry_clicked", null, "1", null);
            this.sendSms(null);
        }
        else
        {
            this.finishScreen(false);
        }
    }

    @Override
    public final void onDialogCancel(int id)
    {
        // Every cancel closes the screen except SMSError while the list is shown. Cancelling the
        // redeem offer still redeems silently before closing.
        if (id == SMSInviteDialogType.RedeemError.ordinal())
        {
            ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "redemption_error_dialog", "ignored", this.sentFailCount == 0 ? "success_got_incentive" : "error_got_incentive", "1", null);
        }
        else if (id == SMSInviteDialogType.SuccessAndRedeem.ordinal())
        {
            redeemPromotion(StatsItem.getInstance().getPromotionCode(), true);
        }
        else if (id == SMSInviteDialogType.SMSError.ordinal())
        {
            ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "no_sms_sent_dialog", "ignored", null, "1", null);

            // Cancelling SMSError keeps the user on the contact list, unless the list is skipped,
            // in which case the screen closes.
            if (!WordsConfig.isSkipContactListEnabled())
            {
                return;
            }
        }
        this.finishScreen(false);
    }

    @Override
    public final DialogFragment createDialog(int id)
    {
        // Ids are SMSInviteDialogType ordinals, the same values passed to showDialogById and
        // openDialog; an id matching no branch returns null.
        Resources res = this.getResources();
        WFDialogFragment dlg = null;
        if (id == SMSInviteDialogType.Sending.ordinal())
        {
            dlg = WFProgressDialogFragment.newInstance(id, this.stringFor(R.string.txt_sending));
        }
        else if (id == SMSInviteDialogType.RedeemingPromotion.ordinal())
        {
            dlg = WFProgressDialogFragment.newInstance(id, this.stringFor(R.string.txt_redeeming));
        }
        else if (id == SMSInviteDialogType.Success.ordinal())
        {
            String title = this.stringFor(R.string.txt_sms_invite_alert_success_title);
            // The count and plural suffix come from the number of selected contacts, not the
            // number reached.
            String message = this.formatString(R.string.txt_sms_invite_alert_success_msg, selectedContacts.size(), selectedContacts.size() > 1 ? "s" : "");
            dlg = AssetViewBinder.createAlertDialog(id, title, message, false);
        }
        else if (id == SMSInviteDialogType.Error.ordinal())
        {
            String title = this.stringFor(R.string.txt_sms_invite_alert_error_title);
            String message = this.formatString(R.string.txt_sms_invite_alert_error_msg, "s");
            dlg = AssetViewBinder.createAlertDialog(id, title, message, false);
        }
        else if (id == SMSInviteDialogType.SuccessAndRedeem.ordinal())
        {
            String title = res.getString(R.string.txt_sms_invite_dialog_body, StatsItem.getInstance().getRewardDescription());
            // successes counts recipients reached, while errors is sentFailCount, the number of
            // failed part broadcasts.
            int successes = this.successCount;
            int errors = this.sentFailCount;
            dlg = new SMSInviteDialog(id, R.layout.wwf_sms_invite_dialog_redeem, title, successes, errors, null);
        }
        else if (id == SMSInviteDialogType.Redeemed.ordinal())
        {
            ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "confirmation_dialog", "click_redeem", this.sentFailCount == 0 ? "success_got_incentive" : "error_got_incentive", "1", null);

            String title = res.getString(R.string.txt_sms_invite_redeemed_body, StatsItem.getInstance().getRewardDescription());
            dlg = new SMSInviteDialog(id, R.layout.wwf_sms_invite_dialog_redeemed, title);
        }
        else if (id == SMSInviteDialogType.SMSError.ordinal())
        {
            String title = res.getString(R.string.txt_sms_invite_sms_failed);
            dlg = new SMSInviteDialog(id, R.layout.wwf_sms_invite_dialog_smsfailed, title);
        }
        else if (id == SMSInviteDialogType.SuccessAndAlreadyRedeemed.ordinal())
        {
            String title = res.getString(R.string.txt_sms_invite_sms_succeeded_already_redeemed, this.successCount, this.successCount == 1 ? "" : "s");
            dlg = new SMSInviteDialog(id, R.layout.wwf_sms_invite_dialog_sms_succeeded_already_redeemed, title);
        }
        else if (id == SMSInviteDialogType.SuccessAndNoRedeem.ordinal())
        {
            // Read after addInvitesSent has recorded this batch, so it is the need left after
            // sending.
            int remaining = StatsItem.getInstance().getInvitesNeeded();

            String title = res.getString(R.string.txt_sms_invite_sms_success_noredeem_body, remaining, StatsItem.getInstance().getRewardDescription(), remaining == 1 ? "" : "s");
            int successes = this.successCount;
            int errors = this.sentFailCount;
            String header = res.getString(R.string.txt_sms_invite_sms_success_noredeem_title, StatsItem.getInstance().getRewardDescription());

            dlg = new SMSInviteDialog(id, R.layout.wwf_sms_invite_dialog_success_noredeem, title, successes, errors, header);
        }
        else if (id == SMSInviteDialogType.RedeemError.ordinal())
        {
            String title = res.getString(R.string.wwf_sms_invite_dialog_redeemfailed_body);
            String header = res.getString(R.string.wwf_sms_invite_dialog_redeemfailed_title);

            dlg = new SMSInviteDialog(id, R.layout.wwf_sms_invite_dialog_smsfailed, title, -1, -1, header);
        }

        return (DialogFragment) dlg;
    }

    public final void sendSms(String message)
    {
        // A null message reuses the previous text, as the SMSError retry does. The Sending dialog
        // opens before any part is queued, and sentReceiver closes it once every broadcast of this
        // batch has arrived.
        if (message != null)
        {
            this.message = message;
        }
        this.openDialog(SMSInviteDialogType.Sending.ordinal(), true);

        String destinationAddresses[] = getContactFirstNumber(this.selectedContacts.toArray(new Contact[] {}));

        for (Contact contact : this.selectedContacts)
        {
            ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "invite_sent", this.recommendedContacts.contains(contact) ? "is_recommendation" : "is_not_recommendation", null, "1", null);
        }

        // Resetting before queuing keeps a retry from adding to the previous batch's totals and
        // finishing early.
        this.sentNames.clear();
        this.sentNumbers.clear();
        this.sentOkCount = 0;
        this.sentFailCount = 0;

        String messageText = this.message;

        SmsManager smsManager = SmsManager.getDefault();
        ArrayList<String> smsBodyParts = smsManager.divideMessage(messageText);

        String code = StatsItem.getInstance().getInviteCode();
        // max is the length of the first part, and part indices are estimated as position / max.
        // Example: with max 160, a 20-character code at 150 ends at 169, so leftSm is 0 and
        // rightSm is 1. codeOffset is then 150, 9 spaces go in before the code, and the text is
        // divided again. A text without the code leaves left at -1 and is sent unchanged.
        int max = smsBodyParts.get(0).length();
        int left = messageText.indexOf(code);
        int right = left + code.length() - 1;
        if (left != -1)
        {
            int leftSm = (int) left / max;// quotient can be 0
            int rightSm = (int) right / max;// quotient can be 1
            // Check that code starts and end on the same message ( box ).
            // If it doesn't then recalculate the positions so that the
            // code
            // starts on second message by adding spaces.
            if (leftSm != rightSm)
            {
                StringBuilder newMessage = new StringBuilder(messageText);

                int codeOffset = left % max;
                int numSpaces = max - codeOffset - 1;

                for (int i = 0; i < numSpaces; i++)
                {
                    newMessage.insert(left, ' ');
                }

                messageText = newMessage.toString();

                smsBodyParts = smsManager.divideMessage(messageText);
            }
        }

        // Taken from the final division, after any padding, so totalSendCount matches the
        // broadcasts the parts will produce: 2 parts to 3 numbers expect 6.
        this.partCount = smsBodyParts.size();

        ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>(smsBodyParts.size());
        totalSendCount = this.partCount * destinationAddresses.length;

        // sendMultipartTextMessage takes one sent PendingIntent per part, so the same one is
        // repeated partCount times.
        for (int i = 0; i < smsBodyParts.size(); i++)
        {
            sentIntents.add(this.sentIntent);
        }

        // One multipart send per number. No delivery intents are passed, so only the sent result
        // is counted.
        for (String destinationAddress : destinationAddresses)
        {
            smsManager.sendMultipartTextMessage(destinationAddress, null, smsBodyParts, sentIntents, null);
        }
    }

    @Override
    public final int getRemainingInvites()
    {
        return StatsItem.getInstance().getInvitesNeeded();
    }

    @Override
    public void onDestroy()
    {
        // Pairs with the registerReceiver call in onCreate.
        getActivity().unregisterReceiver(sentReceiver);
        super.onDestroy();
    }
}
