/*
 * Phone version of the contacts list view: a list with two tabs, plus back and share buttons in
 * the header. initViews builds the adapter, starts on the left tab, and wires each button. A tab
 * click switches the adapter's tab and swaps which button is selected and white. Back and share
 * are passed to the ContactsFragmentContract listener as refreshContacts and pauseSession. Item
 * clicks are routed to the listener by the active tab, and fling state is passed to the adapter.
 */
package com.meldelix.words.ui.facebook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.meldelix.toybox.facebook.FacebookContact;
import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.TabButtonType;
import com.meldelix.wfframework.ui.facebook.ContactsSource;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;

public class WordsFacebookContactsView extends WordsFacebookContactsViewTablet implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, ContactsViewContract {
    /**
     * Set by the fragment; back, share and item clicks all go through it.
     */
    private ContactsFragmentContract contactsListener;
    private ImageButton backButton;
    private ImageButton shareButton;
    private Button leftTabButton;
    private Button rightTabButton;

    // constructors
    public WordsFacebookContactsView(Context context) { super(context); }
    public WordsFacebookContactsView(Context context, AttributeSet attrs) { super(context, attrs); }
    public WordsFacebookContactsView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected final void initViews(){
        LayoutInflater.from(this.getContext()).inflate(R.layout.wwf_facebook_contacts, this);
        this.adapter = new ContactsAdapter();
        // The adapter starts on the left tab to match the left button, which is selected and white
        // below.
        this.adapter.setTab(TabSide.Left);
        ListView listView = (ListView)this.findViewById(R.id.list_facebook_contacts);
        listView.setAdapter(this.adapter);
        // A divider height of 0 removes the gaps between rows.
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        this.leftTabButton = (Button)this.findViewById(R.id.btn_contacts_left_tab);
        this.leftTabButton.setSelected(true);
        this.leftTabButton.setTextColor(this.getResources().getColor(R.color.TextWhite));
        // Each tab click switches the adapter, selects the tapped button and turns it white, then
        // deselects the other button and turns it black, so exactly one tab looks active.
        this.leftTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                WordsFacebookContactsView.this.adapter.setTab(TabSide.Left);
                view.setSelected(true);
                ((Button)view).setTextColor(WordsFacebookContactsView.this.getResources().getColor(R.color.TextWhite));
                WordsFacebookContactsView.this.findViewById(R.id.btn_contacts_right_tab).setSelected(false);
                ((Button)WordsFacebookContactsView.this.findViewById(R.id.btn_contacts_right_tab)).setTextColor(WordsFacebookContactsView.this.getResources().getColor(R.color.TextBlack));
            }
        });
        this.rightTabButton = (Button)this.findViewById(R.id.btn_contacts_right_tab);
        this.rightTabButton.setSelected(false);
        this.rightTabButton.setTextColor(this.getResources().getColor(R.color.TextBlack));
        this.rightTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                WordsFacebookContactsView.this.adapter.setTab(TabSide.Right);
                view.setSelected(true);
                ((Button)view).setTextColor(WordsFacebookContactsView.this.getResources().getColor(R.color.TextWhite));
                WordsFacebookContactsView.this.findViewById(R.id.btn_contacts_left_tab).setSelected(false);
                ((Button)WordsFacebookContactsView.this.findViewById(R.id.btn_contacts_left_tab)).setTextColor(WordsFacebookContactsView.this.getResources().getColor(R.color.TextBlack));
            }
        });
        this.backButton = (ImageButton)this.findViewById(R.id.creategames_header_button_back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Back reaches the fragment as refreshContacts; the listener must be set before
                // the first tap.
                WordsFacebookContactsView.this.getContactsListener().refreshContacts();
            }
        });
        this.shareButton = (ImageButton)this.findViewById(R.id.creategames_header_button_share);
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                WordsFacebookContactsView.this.getContactsListener().pauseSession();
            }
        });
        // Styles are applied after every view is found and wired.
        this.applyStyles();
    }

    @Override
    protected final void applyStyles(){
        ListView listView = (ListView)this.findViewById(R.id.list_facebook_contacts);
        listView.setBackgroundColor(this.getResources().getColor(R.color.color_white));
        // Backgrounds and fonts are looked up by view id from the root view.
        AssetViewBinder.applyBackgroundById(this.getContext(), this.getRootView(), R.id.btn_contacts_left_tab, TabButtonType.LeftButton);
        AssetViewBinder.applyBackgroundById(this.getContext(), this.getRootView(), R.id.btn_contacts_right_tab, TabButtonType.RightButton);
        AssetViewBinder.applyFontById(this.getRootView(), R.id.btn_contacts_right_tab, ButtonStyle.ButtonPrimary);
        AssetViewBinder.applyFontById(this.getRootView(), R.id.btn_contacts_left_tab, ButtonStyle.ButtonPrimary);
    }

    @Override
    public final ContactsSource getSource(){
        return this.source;
    }

    @Override
    public final void setSource(ContactsSource source){
        // Also hands this view to the adapter, which needs it to reach the source.
        this.source = source;
        this.adapter.setContactsView(this);
    }

    public final ContactsFragmentContract getContactsListener(){
        return this.contactsListener;
    }

    public final void setContactsListener(ContactsFragmentContract listener){
        this.contactsListener = listener;
    }

    @Override
    public final void refresh(){
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void selectRightTab(){
        // Uses performClick so the right-tab listener runs the same way as for a user tap,
        // switching the adapter and the button colours.
        this.findViewById(R.id.btn_contacts_right_tab).performClick();
    }

    // OnItemClickListener callback
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long mpPlayerIndexSelected){
        // Clicks are ignored until both source and listener are set. The row position is resolved
        // against the active tab's list, and a null item is dropped.
        if(this.source != null && this.contactsListener != null){
            FacebookContact item = this.getItem(i, this.adapter.isRightTabActive());
            if(item != null){
                if(this.adapter.isRightTabActive()){
                    this.contactsListener.onRightTabContactClick(item);
                } else {
                    this.contactsListener.onLeftTabContactClick(item);
                }
            }
        }
    }

    // OnScrollListener callbacks
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState){
        // Scroll state 2 is AbsListView.SCROLL_STATE_FLING, so the adapter is told whether the
        // list is flinging, and any other state clears the flag.
        this.adapter.setFlinging(scrollState == 2);
    }

} // end WordsFacebookContactsView
