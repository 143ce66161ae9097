/*
 * List view that inflates its layout and attaches a StatsAdapter to a ListView. It forwards item
 * taps, refresh requests and tooltip requests to the StoreFailureHost callback. The RivalItem user
 * source both feeds the adapter and resolves tapped rows. setCallback and setUserSource must be
 * called before taps or requests arrive, since the forwarding methods use those fields.
 */
package com.meldelix.words.ui.findsomeone;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.ui.gameslist.StatsProvider;
import com.meldelix.words.R;

public class FindSomeoneView
  extends RelativeLayout
  implements AdapterView.OnItemClickListener, StatsView
{
  private ImageButton backButton;
  private StoreFailureHost callback;
  ListView menuList;
  private StatsAdapter adapter;
  private SparseArray<StatsProvider> viewCache;
  private RivalItem userSource;
  boolean itemClickEnabled = true;
  
  public FindSomeoneView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initViews();
  }
  
  public FindSomeoneView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initViews();
  }
  
  public FindSomeoneView(Context context)
  {
    super(context);
    initViews();
  }
  
  private void initViews()
  {
    LayoutInflater.from(getContext()).inflate(R.layout.wffwk_create_games, this);
    this.viewCache = new SparseArray();
    this.adapter = new StatsAdapter(getContext());
    this.adapter.setStatsView(this);
    // On tablets no back button is looked up or wired, so cancelling through it exists only on
    // phones.
    if (!WFFramework.isTablet())
    {
      this.backButton = ((ImageButton)findViewById(R.id.creategames_header_button_back));
      this.backButton.setOnClickListener(new FindSomeoneView$1(this));
    }
    this.menuList = ((ListView)findViewById(R.id.create_games_menu));
    this.menuList.setAdapter(this.adapter);
    // The scrolling cache is off, the selector clear, the cache color hint 0 and the dividers 0
    // high, so the list draws no default backgrounds, highlights or separators.
    this.menuList.setScrollingCacheEnabled(false);
    this.menuList.setSelector(R.drawable.clear);
    this.menuList.setCacheColorHint(0);
    this.menuList.setDividerHeight(0);
    this.menuList.setOnItemClickListener(this);
  }
  
  public final StoreFailureHost getCallback()
  {
    return this.callback;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if ((position >= 0) && (this.itemClickEnabled) && (this.callback != null))
    {
      // Block repeated taps until the delayed task re-enables clicks.
      this.itemClickEnabled = false;
      // Row positions are offset by one: position 3 asks for user 2, and position 0 asks for index
      // -1, which getUser answers with null.
      this.callback.onUserSelected(this.userSource.getUser(position - 1));
      // Clicks stay disabled for 500 ms, then the posted task turns them back on.
      postDelayed(new FindSomeoneView$2(this), 500L);
    }
  }
  
  @Override
  public final void onRefreshRequested()
  {
    // The callback is not null-checked here, so setCallback must come first.
    this.callback.onRefresh();
  }
  
  @Override
  public final void onTooltipRequested(View anchor)
  {
    this.callback.showCreateGamesTooltip(anchor);
  }
  
  public final void refreshList()
  {
    this.adapter.notifyDataSetChanged();
  }
  
  public final void setCallback(StoreFailureHost callback)
  {
    this.callback = callback;
  }
  
  public final void setUserSource(RivalItem userSource)
  {
    this.userSource = userSource;
    // The same source feeds the adapter, so the drawn rows and the user resolved on a tap come
    // from one list.
    this.adapter.setUserSource(userSource);
  }
}
