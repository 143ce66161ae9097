/*
 * Create-games list that adds a find-someone-new row in slot 2 between the base items, shown only
 * when the state provider enables suggestions. The hosting fragment sets the state provider and
 * action listener, then calls reloadItems, and refreshItems reads the provider. A tap on the
 * find-someone-new row goes to the listener's Facebook connect instead of the base click handling.
 */
package com.meldelix.words.ui.gameslist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.IconType;
import com.meldelix.wfframework.appmodel.EventTracker;
import com.meldelix.wfframework.ui.gameslist.CreateGamesItem;
import com.meldelix.wfframework.ui.gameslist.CreateGamesView;
import com.meldelix.wfframework.ui.gameslist.GameListAdapter;
import com.meldelix.words.R;

public class WordsCreateGamesView extends CreateGamesView
{
  /**
   * Static, so every instance of this view shares and re-positions this same object; onItemClick
   * finds it by identity.
   */
  public static final CreateGamesItem findSomeoneNewItem = new CreateGamesItem(1, R.string.txt_create_games_title_find_someone_new, R.string.txt_create_games_desc_find_someone_new, IconType.CreateByFindSomeoneNewIcon);
  protected CreateGamesActionListener actionListener;
  private ImageButton backButton;
  /**
   * Blocks item clicks, asks the listener to connect Facebook, re-enables clicks 500 ms later and
   * logs the click. With no listener set it does nothing.
   */
  private final View.OnClickListener findSomeoneClickListener = new View.OnClickListener()
  {
    @Override
    public final void onClick(View paramView)
    {
      if (WordsCreateGamesView.this.actionListener != null)
      {
        WordsCreateGamesView.this.itemClicksEnabled = false;
        WordsCreateGamesView.this.actionListener.onFacebookConnectClicked();
        // item clicks stay blocked for a short time so repeated taps are ignored
        paramView.postDelayed(new Runnable()
        {
          @Override
          public final void run()
          {
            WordsCreateGamesView.this.itemClicksEnabled = true;
          }
        }
        , 500L);
        EventTracker.getInstance().trackClick("find_someone_new");
      }
    }
  };
  protected CreateGamesStateProvider stateProvider;

  public WordsCreateGamesView(Context paramContext)
  {
    super(paramContext);
  }

  public WordsCreateGamesView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public WordsCreateGamesView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  public static void reset()
  {
  }

  public final void setStateProvider(CreateGamesStateProvider paramCreateGamesStateProvider)
  {
    this.stateProvider = paramCreateGamesStateProvider;
  }

  public final void setActionListener(CreateGamesActionListener paramCreateGamesActionListener)
  {
    this.actionListener = paramCreateGamesActionListener;
  }

  @Override
  public final void initViews()
  {
    super.initViews();
    // Fixes each item's slot from 0 to 7. Find-someone-new takes slot 2, which refreshItems uses
    // as its key in the item map.
    this.firstItem.setPosition(0);
    this.secondItem.setPosition(1);
    findSomeoneNewItem.setPosition(2);
    this.fourthItem.setPosition(3);
    this.fifthItem.setPosition(4);
    this.sixthItem.setPosition(5);
    this.seventhItem.setPosition(6);
    this.eighthItem.setPosition(7);
    // Phones get a back button that calls the listener's refresh. Tablets instead post a Facebook
    // session check after layout to show the logged-in or logged-out state.
    if (!AppServices.isTablet())
    {
      this.backButton = ((ImageButton)findViewById(R.id.creategames_header_button_back));
      this.backButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View paramView)
        {
          WordsCreateGamesView.this.getActionListener().refresh();
        }
      });
    }
    if (AppServices.isTablet())
      post(new Runnable()
      {
        @Override
        public final void run()
        {
          if (ToyboxServices.getFacebook().isSessionValid())
            WordsCreateGamesView.this.getController().showLoggedInState();
          else
            WordsCreateGamesView.this.getController().showLoggedOutState();
        }
      });
  }

  public final CreateGamesActionListener getActionListener()
  {
    // Returns the controller cast to the listener type, not the actionListener field set by
    // setActionListener.
    return (CreateGamesActionListener)super.getController();
  }

  @Override
  protected final GameListAdapter createAdapter()
  {
    return new CreateGamesAdapter(getContext());
  }

  @Override
  public final boolean shouldShowTitle()
  {
    return false;
  }

  @Override
  protected final void refreshItems()
  {
    // A null provider or disabled suggestions leaves the row out; the adapter is notified only
    // when the provider has suggestions.
    if ((this.stateProvider != null) && (this.stateProvider.isSuggestionsEnabled()))
      getItems().put(findSomeoneNewItem.getPosition(), findSomeoneNewItem);
    if ((this.stateProvider != null) && (this.stateProvider.hasSuggestions()))
      ((BaseAdapter)getListView().getAdapter()).notifyDataSetChanged();
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The position must lie within the item count and clicks must be enabled. keyAt maps list
    // position to map key in key order, so with keys 0, 1 and 2 present, position 2 gives key 2,
    // the find-someone-new row.
    if ((getItems().size() > paramInt) && (paramInt >= 0) && (this.itemClicksEnabled))
    {
      CreateGamesItem localCreateGamesItem = (CreateGamesItem)getItems().get(getItems().keyAt(paramInt));
      if (localCreateGamesItem == findSomeoneNewItem)
        this.findSomeoneClickListener.onClick(paramView);
      else
        super.onItemClick(paramAdapterView, paramView, paramInt, paramLong);
    }
  }
}
