/*
 * Tablet contact picker: a RelativeLayout that inflates a two-tab list of Facebook contacts and
 * passes data and taps between a ContactsAdapter, a FacebookContactsSource and a selection
 * listener. The adapter reads rows back through this view's ContactsViewContract methods. Most of
 * these delegate to the source set by setSource and return an empty default (0, false or null)
 * while no source is set. The tab buttons switch the adapter between the left (primary) tab and
 * the right tab. Item taps reach the listener as recommended or friend selections, depending on
 * the active tab. Callers set the source and then call refresh so the list and tab titles reflect
 * it.
 */
package com.meldelix.words.ui.facebook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.social.SocialUser;
import com.meldelix.wfframework.ButtonAsset;
import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.ui.facebook.FacebookContactsSource;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;

public class WordsFacebookContactsViewTablet extends RelativeLayout implements
    AbsListView.OnScrollListener,
    AdapterView.OnItemClickListener,
    ContactsViewContract {

  protected FacebookContactsSource source;
  protected ContactsAdapter adapter;
  private ListView listView;
  private ContactSelectionListener listener;
  /**
   * Assigned by its initializer before any constructor body runs, so it is already non-null when
   * initViews attaches it to both buttons.
   */
  private OnClickListener tabClickListener = new OnClickListener() {
    @Override
    public final void onClick(View view) {
      boolean leftTab = view.getId() == R.id.btn_left;
      TabSide newTab = leftTab ? TabSide.Left : TabSide.Right;
      TabSide oldTab = adapter.getTab();
      // Tracking fires only on an actual tab change; re-tapping the active tab still re-applies
      // the tab and styling below but logs nothing.
      if (newTab != oldTab) {
        String loc;
        // The location label depends on config: the left tab logs recommended or play, the right
        // tab logs friends or invite.
        if (WordsConfig.useRecommendedTabs()) {
          loc = leftTab ? "recommended" : "friends";
        } else {
          loc = leftTab ? "play" : "invite";
        }
        ToyboxServices.getTracker().track("flows", "fb_friend_list", "select_tab", loc, null, null, null);
      }
      adapter.setTab(newTab);
      view.setSelected(true);
      ((Button)view).setTextColor(getResources().getColor(R.color.TextWhite));
      // Exactly one button ends up selected with white text and the other deselected with black
      // text, matching the starting state set in initViews.
      if (leftTab) {
        findViewById(R.id.btn_right).setSelected(false);
        ((Button)findViewById(R.id.btn_right)).setTextColor(getResources().getColor(R.color.TextBlack));
      } else {
        findViewById(R.id.btn_left).setSelected(false);
        ((Button)findViewById(R.id.btn_left)).setTextColor(getResources().getColor(R.color.TextBlack));
      }
    }
  };
  
  public WordsFacebookContactsViewTablet(Context context) {
    super(context);
    initViews();
  }

  public WordsFacebookContactsViewTablet(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public WordsFacebookContactsViewTablet(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  /**
   * Inflates the layout and wires up the contact list and the two tab buttons.
   */
  protected void initViews() {
    // Inflates into this layout, so every later findViewById here finds the list and buttons as
    // children of this view.
    LayoutInflater.from(getContext()).inflate(R.layout.wffwk_facebook_contacts, this);

    adapter = new ContactsAdapter();
    // Starts on the left tab, which agrees with the left button being marked selected below.
    adapter.setTab(TabSide.Left);
    listView = (ListView)findViewById(R.id.list_facebook_contacts);
    listView.setAdapter(adapter);
    listView.setDividerHeight(0);
    listView.setOnItemClickListener(this);
    listView.setOnScrollListener(this);
    
    ((Button)findViewById(R.id.btn_left)).setOnClickListener(tabClickListener);
    ((Button)findViewById(R.id.btn_left)).setSelected(true);
    ((Button)findViewById(R.id.btn_left)).setTextColor(getResources().getColor(R.color.TextWhite));
    ((Button)findViewById(R.id.btn_right)).setOnClickListener(tabClickListener);
    ((Button)findViewById(R.id.btn_right)).setSelected(false);
    ((Button)findViewById(R.id.btn_right)).setTextColor(getResources().getColor(R.color.TextBlack));
    // From the constructor the source is still null, so the layout's own button text stays until
    // refresh() runs after setSource.
    updateTabTitles();

    applyStyles();
  }


  protected void applyStyles() {
    getRootView().setBackgroundColor(getResources().getColor(R.color.color_white));
    AssetViewBinder.applyAsset(getContext(),
        getRootView(),
        R.id.btn_left,
        ButtonAsset.LeftButton);
    AssetViewBinder.applyAsset(getContext(),
        getRootView(),
        R.id.btn_right,
        ButtonAsset.RightButton); 
    AssetViewBinder.applyStyle(getRootView(), R.id.btn_right, ButtonStyle.DefaultBold);
    AssetViewBinder.applyStyle(getRootView(), R.id.btn_left, ButtonStyle.DefaultBold);
      
  }
  
  final void refreshAdapter() {
    adapter.rebuild();
  }

  public FacebookContactsSource getSource() {
    return source;
  }

  /**
   * The adapter gets this view rather than the source, so it reads rows through the contract
   * methods below.
   */
  public void setSource(FacebookContactsSource source) {
    this.source = source;
    this.adapter.setDataSource(this);
  }

  public final void setListener(ContactSelectionListener listener) {
    this.listener = listener;
  }

  /**
   * Re-reads the data without rebuilding the adapter, then re-applies the tab titles, skipping any
   * title the source returns as null.
   */
  public void refresh() {
    adapter.notifyDataSetChanged();
    updateTabTitles();
  }
  
  private void updateTabTitles() {
    if(getSource() != null){
      if(getSource().getTabTitle(true) != null)
        ((Button)findViewById(R.id.btn_left)).setText(getSource().getTabTitle(true));
      if(getSource().getTabTitle(false) != null)
        ((Button)findViewById(R.id.btn_right)).setText(getSource().getTabTitle(false));
    }
  }
  
  public void selectRightTab(){
    // Uses performClick so a programmatic switch goes through tabClickListener: the change is
    // tracked and the button styling is updated just as for a tap.
    findViewById(R.id.btn_right).performClick();
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Needs both a source and a listener. The row is looked up on the active tab; the primary
    // (left) tab reports a recommended selection and the other tab a friend selection.
    if (getSource() != null && listener != null) {
      SocialUser user = getItem(position, adapter.isPrimaryTab());
      if (user != null) {
        if (adapter.isPrimaryTab()) {
          listener.onRecommendedSelected(user);
        } else {
          listener.onFriendSelected(user);
        }
      }
    }
  }

  @Override
  public final int getCount(boolean primaryTab) {
    return getSource() != null ? getSource().getCount(primaryTab) : 0;
  }

  @Override
  public final boolean isItemChecked(int position, boolean primaryTab) {
    return getSource() != null ? getSource().isItemChecked(position, primaryTab) : false;
  }

  @Override
  public final String getItemName(int position, boolean primaryTab) {
    return getSource() != null ? getSource().getItemName(position, primaryTab) : null;
  }

  @Override
  public final SocialUser getItem(int position, boolean primaryTab) {
    return getSource() != null ? getSource().getItem(position, primaryTab) : null;
  }

  @Override
  public final String getSectionTitle(long section, boolean primaryTab) {
    return getSource() != null ? getSource().getSectionTitle(section, primaryTab) : null;
  }

  @Override
  public final boolean isItemSelectable(SocialUser user) {
    return getSource() != null ? getSource().isItemSelectable(user) : false;
  }

  @Override
  public final String getTabTitle(boolean primaryTab) {
    return getSource().getTabTitle(primaryTab);
  }

  @Override
  public final boolean hasTabItems(boolean primaryTab) {
    return getSource() != null ? getSource().hasTabItems(primaryTab) : false;
  }

  
  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Runs on every scroll state change, so the adapter's flinging flag is true only during
    // SCROLL_STATE_FLING and is cleared on idle or touch scroll.
    adapter.setFlinging(scrollState == SCROLL_STATE_FLING);
  }

}
