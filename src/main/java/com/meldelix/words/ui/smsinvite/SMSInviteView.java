/*
 * A ContactListView subclass for picking contacts to invite by SMS. initViews inflates the layout,
 * creates an InviteContactAdapter, adds at most one list header (a random-opponent header in
 * random search, otherwise a friends-needed header when incentives are on), wires the search box
 * to the adapter's filter, and hooks up the invite and select-all buttons to the host. Before
 * initViews runs, the presenter (cast to GameThemeKey), the host (cast to SMSInviteHost) and the
 * selection listener must all be set, because initViews reads each of them. updateFooter and
 * updateFriendsNeeded keep the footer and header in step with the current selection.
 */
package com.meldelix.words.ui.smsinvite;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.StatsBackground;
import com.meldelix.wfframework.ThemeColor;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.wfframework.ui.gameslist.ContactListView;
import com.meldelix.wfframework.ui.gameslist.ContactSelectionListener;
import com.meldelix.words.R;

public class SMSInviteView extends ContactListView {
  public SMSInviteView(Context context) {
    super(context);
  }
  
  public SMSInviteView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  public SMSInviteView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
  
  @Override
  protected final void styleHeader() {
    TextView titleView = (TextView)findViewById(R.id.txt_contactlist_title);
    AssetViewBinder.bindTitle(titleView, ButtonStyle.DefaultBold);
    
    View headerView = findViewById(R.id.header);
    AssetViewBinder.bindHeader(getContext(), headerView, (StatsBackground)ThemeColor.ActivityHeaderBarBackground, R.color.ex_header_bar_background);
  }

  @Override
  protected final void onListReady() {
  }
  
  public final void initViews() {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    inflater.inflate(R.layout.wwf_sms_invite, this);
    
    // adapter, contactList and selectionListener are not declared here and come from
    // ContactListView.
    adapter = new InviteContactAdapter(getContext());
    contactList = (ListView)findViewById(R.id.list_contacts);
    searchBar = findViewById(R.id.sms_search_bar);

    if (((GameThemeKey)getPresenter()).isRandomSearch()) {
      // The header is inflated against the list so that it gets list layout params, but it is not
      // attached; addHeaderView attaches it as a selectable item.
      randomHeader = LayoutInflater.from(getContext()).inflate(R.layout.wwf_sms_invite_random_opponent_header, contactList, false);
      contactList.addHeaderView(randomHeader, null, true);
      contactList.setOnScrollListener(new AbsListView.OnScrollListener() {
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
          // Once the first visible position reaches 1, meaning the header has scrolled off, the
          // header is removed for good; scrolling back up does not bring it back, and later calls
          // find nothing to remove.
          if (firstVisibleItem == 1) {
            contactList.removeHeaderView(randomHeader);
          }
        }
        public void onScrollStateChanged(AbsListView view, int scrollState) {}
      });
    } else if (!StatsItem.getInstance().isIncentiveDisabled()){
      friendsNeededHeader = LayoutInflater.from(getContext()).inflate(R.layout.wwf_sms_invite_num_friends_needed_header, contactList, false);
      
      TextView tv = (TextView)friendsNeededHeader.findViewById(R.id.sms_friends_needed_text);
      int inviteCount = StatsItem.getInstance().getIncentiveCount();
      // The format arguments are the count, the reward text and a plural suffix: 1 gives "", and
      // any other count gives "s".
      tv.setText(getResources().getString(R.string.txt_sms_friends_needed_text, inviteCount, StatsItem.getInstance().getRewardText(), inviteCount == 1 ? "" : "s"));
      
      friendsNeededTitle = (TextView)friendsNeededHeader.findViewById(R.id.sms_friends_needed_title);
      // The title is filled in from the host's remaining count before the header is added to the
      // list.
      updateFriendsNeeded(((SMSInviteHost)getHost()).getRemainingCount());
      
      contactList.addHeaderView(friendsNeededHeader, null, true);
    }
    
    searchBox = (EditText) searchBar.findViewById(R.id.sms_invite_search_box);
    // On every text change the whole current search string is passed to the adapter's filter.
    searchBox.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable s) {}
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        ((InviteContactAdapter) adapter).getFilter().filter(s.toString());
      }
    });
    
    clearButton = (Button) searchBar.findViewById(R.id.sms_search_clear_button);
    clearButton.setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        // Setting the text to empty fires the watcher above, so the filter is cleared as well.
        searchBox.setText("");
      }
    });
    
    // Headers are added above, before setAdapter, which older Android versions require.
    contactList.setAdapter(adapter);
    contactList.setDivider(null);
    contactList.setDividerHeight(0);
     
    inviteButton = (Button)findViewById(R.id.sms_footer_invite_button);
    inviteButton.setOnClickListener(inviteClickListener);
    
    selectAllButton = (ImageView)findViewById(R.id.sms_select_all_none_btn);
    selectAllButton.setOnClickListener(selectAllClickListener);
    
    footerText = (TextView)findViewById(R.id.sms_footer_text);
    // This starts at zero selected, which disables the invite button; it also reads the host's
    // remaining count.
    updateFooter(0);
    
    adapter.setSelectionListener(selectionListener);
    // selectionListener must already be set through setSelectionListener, or this call throws.
    contactList.setFastScrollEnabled(selectionListener.isFastScrollEnabled());
    this.styleHeader();
  }
  
  @Override
  public final void setSelectionListener(ContactSelectionListener listener) {
    this.selectionListener = listener;
  }
  
  public final void updateFooter(int numSelected) {
    footerText.setText(getResources().getString(R.string.txt_sms_invite_footer, numSelected));
    // The invite button is enabled only when at least one contact is selected; each footer update
    // also refreshes the friends-needed title.
    inviteButton.setEnabled(numSelected > 0);
    updateFriendsNeeded(((SMSInviteHost)getHost()).getRemainingCount());
  }
  
  public final void updateFriendsNeeded(int numToInvite) {
    // This is null when the friends-needed header was not built, either in random search or with
    // incentives disabled.
    if (friendsNeededTitle != null) {
      if (numToInvite > 0) {
        // For example, 2 gives the title with 2 and "s"; zero or any negative count shows the done
        // text instead.
        friendsNeededTitle.setText(getResources().getString(R.string.txt_sms_friends_needed_title, numToInvite, numToInvite == 1 ? "" : "s"));
      } else {
        friendsNeededTitle.setText(R.string.txt_sms_friends_needed_title_done);
      }
    }
  }
  
  public final void updateSelectAllIcon(boolean selectAll) {
    // true shows the select-all icon, and false shows the select-none icon.
    selectAllButton.setImageResource(selectAll ? R.drawable.header_button_icon_selectall : R.drawable.header_button_icon_selectnone);
  }
  
  private Button inviteButton;
  private ImageView selectAllButton;
  private TextView footerText;
  EditText searchBox;
  private Button clearButton;
  private View searchBar;
  View randomHeader;
  private View friendsNeededHeader;
  private TextView friendsNeededTitle;
  
  private OnClickListener inviteClickListener = new OnClickListener() {
    public final void onClick(View v) {
      ToyboxServices.getTracker().trackEvent("flows", "sms_invite", "invite_list", "invite_clicked", null, "1", null);
      ((SMSInviteHost)getHost()).onInvite();
    }
  };
  
  private OnClickListener selectAllClickListener = new OnClickListener() {
    public final void onClick(View v) {
      ((SMSInviteHost)getHost()).onSelectAll();
      // After the host changes the selection, the adapter is told to redraw its rows so the checks
      // match.
      adapter.notifyDataSetChanged();
    }
  };
}
