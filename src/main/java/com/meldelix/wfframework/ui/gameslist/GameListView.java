/*
 * Displays the game list screen: a pull-to-refresh list, a news ticker with its header, a
 * create-game button and an optional banner ad. updateList(true) rebuilds a flat list of CellType
 * rows, with a parallel list of cell backgrounds and the start row of each game section, from the
 * GameListData source. GameListAdapter reads that list back through the GameListDataProvider
 * methods here. Taps, long presses and adapter actions are forwarded to the GameListListener.
 * setGameListData must be called before updateList, and setListener before any forwarding method,
 * because several methods use these fields without a null check. Subclasses change the layout
 * through the overridable hooks such as isInlineLayout, hasCustomCell and isCustomLayout.
 */
package com.meldelix.wfframework.ui.gameslist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.sdk.mobileads.BannerListener;
import com.meldelix.sdk.mobileads.BannerView;
import com.meldelix.sdk.mobileads.MeldelixAdSdk;
import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.ads.AdConfig;
import com.meldelix.toybox.ads.AdInfoKey;
import com.meldelix.toybox.ads.AdListener;
import com.meldelix.toybox.ads.rentavik.RentavikAdConfig;
import com.meldelix.toybox.ads.ui.AdLayout;
import com.meldelix.toybox.ads.meldelix.MeldelixAdConfig;
import com.meldelix.toybox.analytics.StatsEvent;
import com.meldelix.toybox.analytics.StatsType;
import com.meldelix.toybox.cache.ImageCache;
import com.meldelix.toybox.image.loader.BitmapCallback;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.AssetKey;
import com.meldelix.wfframework.AssetRegistry;
import com.meldelix.wfframework.BuildFlags;
import com.meldelix.wfframework.CellBackground;
import com.meldelix.wfframework.CellBackgroundProvider;
import com.meldelix.wfframework.DialogButtonType;
import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.SocialMediaFlags;
import com.meldelix.wfframework.TagIds;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.ads.AdsController;
import com.meldelix.wfframework.appmodel.AsyncLoader;
import com.meldelix.wfframework.appmodel.LoadState;
import com.meldelix.wfframework.datamodel.AppInfo;
import com.meldelix.wfframework.datamodel.CachedPromo;
import com.meldelix.wfframework.datamodel.ConnectionState;
import com.meldelix.wfframework.datamodel.ExtraItem;
import com.meldelix.wfframework.datamodel.GameSummary;
import com.meldelix.wfframework.model.PlayerProfile;
import com.meldelix.wfframework.datamodel.PromoType;
import com.meldelix.wfframework.datamodel.ServerContent;
import com.meldelix.wfframework.datamodel.StatEntry;
import com.meldelix.wfframework.model.SuggestedFriend;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.datamodel.XPromoItem;
import com.meldelix.wfframework.perf.PerfKeys;
import com.meldelix.wfframework.ui.general.ActivityHeader;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.wfframework.ui.newsticker.NewsTickerListener;
import com.meldelix.wfframework.ui.newsticker.NewsView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GameListView extends RelativeLayout
	implements GameListDataProvider, GameListActionListener
{
    static final String TAG = GameListView.class.getSimpleName();

	/**
	 * The kinds of row the list shows: section headers, game rows (the Inline forms are those of
	 * the inline layout), suggested friends and the menu and promotion cells.
	 */
	public enum CellType {
		YourMoveHeader,
		TheirMoveHeader,
		GameOverHeader,
		CreateGameHeader,
		GetStartedHeader,
		NewFeatureHeader,
		LeaderboardHeader,
		CustomDialogHeader,
		YourMoveGame,
		YourMoveGameInline,
		YourMoveSearchingGame,
		TheirMoveGame,
		TheirMoveGameInline,
		YouBeatGame,
		BeatYouGame,
		FinishedGameInline,
		YouTiedGame,
		YouTiedGameInline,
		YouDeclinedGame,
		DeclinedYouGame,
		DeclinedGameInline,
		OOSGame,
		SuggestedFriend,
		SuggestedFriendInline,
		LonleyUXSingle,
		LonleyUXMulti,
		FTUEPlayFBFriend,
		FTUEFindFriend,
		FTUEMakeNewFriend,
		UserStats,
		Leaderboard,
		InspirationPowerup,
		ChallengeOfTheWeek,
		CelebrityBanner,
		GameCreationLimit,
		Welcome,
		WaitingForMoves,
		SocialMedia,
		FacebookButton,
		TwitterButton,
		SettingsButton,
		Dashboard,
		CreateGame,
		Copyright,
		/**
		 * Status values Unknown and Hidden map to this type, and addGameCells then adds no row for
		 * them.
		 */
		Hidden
	}

	/**
	 * The kind of banner ad the view shows; NONE when it shows none.
	 */
	public enum AdType {
		NONE,
		MELDELIX,
		RENTAVIK
	}

	/**
	 * Where the list places the create-game cell: as its first cell, or within the your-move
	 * section.
	 */
	public enum CreateGameSlot {
		FirstCell,
		WithinYourTurn
	}

	/**
	 * The games that GameListAdapter lists, by section, and what its game rows show.
	 */
	public interface GameListViewDataSource {
		List<WFGame> getYourMoveGames();

		List<WFGame> getTheirMoveGames();

		List<WFGame> getGameOverGames();

		int getNumberOfYourMoveGames();

		int getNumberOfTheirMoveGames();

		int getNumberOfGameOverGames();

		WFGame getYourMoveGame(int index);

		WFGame getTheirMoveGame(int index);

		WFGame getGameOverGame(int index);

		/** The game's name, shown in the "game with" line of each game row. */
		String getApplicationName();

		boolean isGameBeingWatched(WFGame game);

		/** The text of the game row's last-move line. */
		String getGameMessage(WFGame game);
	}

	/**
	 * Clicks arrive with raw positions that include this list's header views; the listeners
	 * subtract getHeaderViewsCount so positions index cellTypes.
	 */
	PullToRefreshListView listView;
	NewsView newsView;
	ActivityHeader header;
	Button createGameButton;
	private ViewGroup adContainer;
	/**
	 * Most click paths check this for null, but the plain forwarders such as onEmptyAction,
	 * onTwitterClicked and declineGame call it directly, so it must be set before the adapter can
	 * trigger them.
	 */
	GameListListener listener;
	/**
	 * Set by setGameListData; updateList, getGameAt and most delegating getters dereference it, so
	 * it must be non-null before the first forced update.
	 */
	GameListData gameListData;

	/** Views built by the data loader */
	List<View> cachedViews;

	private ViewGroup adView;
	/**
	 * Records which banner adView holds, so refreshAds builds a new banner only when the
	 * configured kind differs from this one.
	 */
	protected AdType adType = AdType.NONE;

	/**
	 * Together with lastPromoText, this remembers the custom cell shown at the last forced update,
	 * so the "viewed" stat is sent once per change of promo type or title rather than on every
	 * rebuild.
	 */
	private PromoType lastPromoType;
	private String lastPromoText;
	
	/**
	 * Set by a pull-to-refresh and cleared by resetHeader; while it is true, showHeaderButton
	 * leaves the header progress hidden.
	 */
	boolean initialLoadDone;

	/**
	 * cellTypes and cellBackgrounds are parallel: index i in both describes row i, and addCell is
	 * the only place that appends, so they stay the same length.
	 */
	private List<CellType> cellTypes = new ArrayList<CellType>();
	private List<CellBackground> cellBackgrounds  = new ArrayList<CellBackground>();

	/**
	 * First row of each section in cellTypes, or -1 when the section was not built; getGameAt and
	 * getSuggestedFriendAt subtract these to get an index into the source list.
	 */
	private int yourMoveStart = -1;
	private int suggestedFriendsStart = -1;
	private int theirMoveStart = -1;
	private int gameOverStart = -1;
	
	/**
	 * Links the news ticker to the header progress spinner and to the create-game button, which is
	 * visible only while the ticker is expanded.
	 */
	private NewsTickerListener newsTickerListener = new NewsTickerListener() {

		@Override
		public void onLoadStarted() {
			header.showProgress(true);
		}

		@Override
		public void onLoadFinished(boolean showingStreamError) {
			header.showProgress(false);
			// A stream error asks the listener to check the network; this call has no null check
			// on listener.
			if(showingStreamError) {
				listener.onNetworkCheck();
			}
		}

		@Override
		public void onExpanded() {
			createGameButton.setVisibility(VISIBLE);
		}

		@Override
		public void onCollapsed() {
			createGameButton.setVisibility(GONE);
		}

		@Override
		public void onLinkClicked(String link) {
			// Only links with an http:, https: or market: scheme reach the listener; for example
			// "mailto:a" or a null link is dropped.
			if (link != null && (link.startsWith("http:") || link.startsWith("https:") || link.startsWith("market:"))) {
				if (listener != null) {
					listener.onInviteTextChanged(link);
				}
			}
		}

		@Override
		public void onTextClicked(String inviteTextAlt) {
			if (listener != null) {
				listener.onInviteTextAltChanged(inviteTextAlt);
			}
		}
		
	};
	
	/**
	 * @return the adapter
	 */
	public final GameListAdapter getAdapter() {
		return this.adapter;
	}

	/**
	 * Built in initViews through the overridable createAdapter, so subclasses can supply their own
	 * adapter type.
	 */
	GameListAdapter adapter = null;

	public GameListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Every constructor calls initViews, so the layout is inflated and wired however the view
		// is created.
		initViews();
	}

	public GameListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public GameListView(Context context) {
		super(context);
		initViews();
	}

	/**
	 * Dispatches a tap by the row's CellType; types with no case here only update the selected
	 * position.
	 */
	private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int rawPosition, long id) {
			// The list wraps the adapter in a HeaderViewListAdapter because of its header views,
			// so the real GameListAdapter is unwrapped here.
			GameListAdapter listAdapter = (GameListAdapter)((HeaderViewListAdapter)parent.getAdapter()).getWrappedAdapter();
			// Example: with one header view, raw position 3 becomes row 2 of cellTypes.
			int position = rawPosition - ((ListView)parent).getHeaderViewsCount();
			// Taps on the header views give a negative row and are ignored.
			if (position < 0 || listAdapter == null){
				return;
			}
			listAdapter.setSelectedPosition(position);
			CellType cellType = (CellType) listAdapter.getItem(position);
			switch (cellType) {
			case OOSGame:
			case YouDeclinedGame:	
			case DeclinedYouGame:
			case DeclinedGameInline:
			case YouTiedGame:
			case YouTiedGameInline:
			case YourMoveGame:
			case YourMoveGameInline:
			case TheirMoveGame:
			case TheirMoveGameInline:
			case YouBeatGame:
			case BeatYouGame:
			case FinishedGameInline:
				// Ignores the tap while any game is loading or when the row maps to no game in
				// getGameAt.
				if(listAdapter.isLoadingGame() || getGameAt(position) == null) {
					return;
				}
				GameSummary g = getGameAt(position);				
				// A delete button left visible by a long press is hidden and the delete highlight
				// cleared before the game opens.
				View deleteButton = view.findViewById(ViewIds.deleteButton);
				if(deleteButton != null && deleteButton.getVisibility() == View.VISIBLE){
				    deleteButton.setVisibility(View.INVISIBLE);
					deleteButton.setEnabled(false);
					listAdapter.setDeleteHighlightingGameId(-1);
				}
				// Marks this game as loading, so later taps on game rows and removeGame calls stop
				// at their isLoadingGame check.
				listAdapter.setLoadingGameId(g.getId());
				listAdapter.setActivityIndicatorVisible(view, true);
				// Out-of-sync rows accept the pending invite; every other game row opens the game.
				if (cellType == CellType.OOSGame) {
					ToyboxServices.getAnalytics();

					if (listener != null) {
						listener.acceptInvite(g.getId());
					}
				} else {
					// Rows other than YourMoveGame and TheirMoveGame, including every Inline form,
					// record a completed_games view count before the game is selected.
					if (cellType == CellType.YourMoveGame || cellType == CellType.TheirMoveGame) {
						if (cellType == CellType.TheirMoveGame || cellType == CellType.TheirMoveGameInline) {
							ToyboxServices.getAnalytics();
						}
					} else {
						ToyboxServices.getAnalytics();
						ToyboxServices.getAnalytics().trackCount("flows", "completed_games", "view", null, null, "1", null);
					}
					if (listener != null) {
						listener.onGameSelected(g.getId());
					}
				}
				break;

			case SuggestedFriend:
			case SuggestedFriendInline:
				if(listener != null) {
					listener.onSuggestedFriendClicked(GameListView.this, getSuggestedFriendAt(position));
				}
				break;
			case InspirationPowerup:
				if (listener != null) {
					listener.onEmptyAction();
				}
				break;
			case Leaderboard:
				if(listener != null){
					listener.onLeaderboardClicked();
				}
				break;
			case Welcome:
				if (listener != null)
				{
					listener.onMoreInfoClicked();
				}
				break;
			case FacebookButton:
				if(listener != null)
				{
					listener.onFacebookInvite();
				}
				break;
			case SettingsButton:
				if(listener != null)
				{
					listener.onAccountSettingsClicked();
				}
				break;
			case UserStats:	
				if(listener != null)
				{
					listener.openRewards();
				}
				break;
			case ChallengeOfTheWeek:
				if (listener != null)
				{
					listener.openStore();
				}
				break;
			case CreateGameHeader:
				if(listener != null) {
					listener.onMoreInfoClicked(); 
				}
				break;
			case CelebrityBanner:
				if(listener != null)
				{
					listener.onListScrolled();
				}
				break;
			// When a subclass blocks the custom dialog, its onListEmpty hook runs instead of the
			// listener callback; neither runs without a listener.
			case CustomDialogHeader:
				if(listener != null) {
					if(isCustomDialogBlocked()) {
						onListEmpty();
					} else {
					listener.onCustomCellClicked();
				}
				}
				break;
			case GameCreationLimit:
				if(listener != null) {
					listener.onListIdle();
				}
				break;
			case TwitterButton: 
				if(listener != null) {
					listener.onTwitterClicked();
				}
				break;
				
			}
		}
		
	};

	/**
	 * To be overriden by implementing classes
	 */
	@Override
	public boolean isCustomDialogBlocked() {
		// With this default, a tap on the custom cell always reaches onCustomCellClicked.
		return false;
	}

	/**
	 * To be overriden by implementing classes
	 */
	protected void onListEmpty() { }

	/**
	 * Toggles the per-row delete button on a long press over finished, declined, tied or
	 * out-of-sync rows; other rows return false, so the press is not consumed.
	 */
	private final AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener()
	{

        @Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int rawPosition, long id)
        {
			GameListAdapter listAdapter = (GameListAdapter)((HeaderViewListAdapter)parent.getAdapter()).getWrappedAdapter();
			int position = rawPosition - ((ListView)parent).getHeaderViewsCount();
			if (position < 0){
				return false;
			}
            if(listAdapter != null)
            {
                CellType ct = (CellType) listAdapter.getItem(position);
                switch(ct)
                {
                    case OOSGame:
                    case YouDeclinedGame:
                    case DeclinedYouGame:
                    case DeclinedGameInline:
                    case YouTiedGame:
                    case YouBeatGame:
                    case BeatYouGame:
                    case FinishedGameInline:
                        
						// Consumes the press without toggling while a game loads or when no game
						// is at the row.
						if(listAdapter.isLoadingGame() || getGameAt(position) == null) {
							return true;
						}
						long gameId = getGameAt(position).getId();
						// A second long press on the same game hides its button again; only one
						// game id is highlighted at a time.
						if(listAdapter.isDeleteShown(gameId)) {
							listAdapter.setDeleteHighlightingGameId(-1);
							listAdapter.setDeleteButtonVisible(view, false);
						} 
						else {
							listAdapter.setDeleteHighlightingGameId(gameId);
							listAdapter.setDeleteButtonVisible(view, true);
						}
						// Redraws every row so any row showing the previous highlight is refreshed
						// to match the single highlighted id.
						listView.invalidateViews();
                        return true;

                    default:
                        break;
                }
            }

            return false;
        }

	};

	/**
	 * load builds the promo and section cell views and onLoaded stores them in cachedViews for the
	 * adapter.
	 */
	private AsyncLoader<List<View>> dataLoader = new AsyncLoader<List<View>>() {

		@Override
		protected final void onLoaded(List<View> result) {
			cachedViews = result;
		}

		@Override
		protected final List<View> load() {
			List<View> res = new ArrayList<View>();
			List<XPromoItem> upgrades = AppServices.getXPromoManager().getItems();
			int upgradesCount = upgrades != null ? upgrades.size() : 0;
			// The first two slots always exist; a slot shows the matching promo item if there is
			// one and a loading placeholder if not, so one item gives [promo 0, loading].
			res.add(upgrades == null || upgradesCount <= 0 ? createLoadingView() : createXPromoView(upgrades.get(0)));
			res.add(upgrades == null || upgradesCount <= 1 ? createLoadingView() : createXPromoView(upgrades.get(1)));

			// With promos enabled, no items adds two more placeholders (four views in all), while
			// three items adds only promo 2 (three views); with promos disabled, two section cells
			// follow instead.
			if (AppServices.isXPromoEnabled()) {
				if (upgrades == null || upgradesCount == 0) {
					res.add(createLoadingView());
					res.add(createLoadingView());
				} else {
					if (upgradesCount > 2) {
						res.add(createXPromoView(upgrades.get(2)));
					}
					if (upgradesCount > 3) {
						res.add(createXPromoView(upgrades.get(3)));
					}
				}
			} else {
				for (int i = 0; i < 2; i++) {
					// A final copy of the loop index, so each click listener reports its own
					// section index to onListIndexChanged.
					final int cellIndex = i;
					View row = createCellView(gameListData.getSectionTitle(i), 0, new View.OnClickListener() {
						public void onClick(View v) {
							if (listener != null) {
								listener.onListIndexChanged(GameListView.this, cellIndex);
							}
						}
					});
					// The value from getHeaderHeight is passed to bindBadge as a request id, and
					// only when it is positive.
					int requestId = gameListData.getHeaderHeight(i);
					if (requestId > 0){
						AssetViewBinder.bindBadge(getContext(), row, ViewIds.cellButton, null, requestId);
					}
					res.add(row);
				}
			}
			return res;
		}
	};
	
	/**
	 * Starts loading the cached cell views unless a load is already running.
	 */
	public void loadCachedViews() {
		// Starts a load only from WAITING or FINISHED, so a call in any other loader state starts
		// nothing new.
		if(dataLoader.getState() == LoadState.WAITING || dataLoader.getState() == LoadState.FINISHED) {
			dataLoader.start();
		}
	}

	/**
	 * Pauses image loading while the list is moving and resumes it when it settles, and tells the
	 * frame monitor whether the list is scrolling.
	 */
	private final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
				int totalItemCount) {
			// nothing
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState)
		{
			if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				GameListAdapter.resumeImageLoading();
				ToyboxServices.getFrameMonitor().setScrolling(PerfKeys.GAME_LIST, false);
			} else {
				GameListAdapter.pauseImageLoading();
				ToyboxServices.getFrameMonitor().setScrolling(PerfKeys.GAME_LIST, true);
			}
		}
	};	


	private final BitmapCallback imageLoadCallback = new BitmapCallback()
	{
		@Override
		public void onBitmapLoaded(final long gameId, final Bitmap img) {
			// A recycled bitmap cannot be drawn, so it is dropped.
			if (img.isRecycled()) {
				return;
			}

			// The update is posted to the view's message queue, so rows are searched and changed
			// on the UI thread.
			post(new Runnable()
			{
				@Override
				public void run()
				{
					// findViewWithTag returns one match at a time; clearing each row's tag after
					// updating it lets the next pass find the next row with the same game id, and
					// the loop ends when none is left.
					for(;;){
						View row = listView.findViewWithTag(gameId);
						if (row == null) {
							break;
						}
						
						Drawable icon;
						try {
							int requestId;
							requestId = AssetRegistry.getInstance().getResourceId(AssetKey.ListIconBackgroundFacebookGame, -1);
							icon = getContext().getResources().getDrawable(requestId);
						} catch (OutOfMemoryError e) {
							// If the icon drawable cannot be allocated, the remaining rows are
							// left for a later callback.
							break;
						}
						adapter.markImageLoaded(gameId);
						adapter.updateGamePanel(row, img, icon, false);
						// Clearing the tag both ends the loop and stops this row from being
						// matched again for this game.
						row.setTag(null);
					}
				}
			});
		}

		@Override
		public void onBitmapFailed(long id){
		}		
	};
	
	/**
	 * Waits for a connection (retrying every 500 ms, prompting after 30 tries),
	 * then shows the cell and removes the container.
	 */
	private static void showCellWhenReady(final GameListView gameList, final ViewGroup container, final View cell, final int attempt) {
		if (!ConnectionState.isConnected()) {
			if (attempt < 30) {
				container.postDelayed(new Runnable() {
					@Override
					public void run() {
						showCellWhenReady(gameList, container, cell, attempt + 1);
					}
				}, 500);
				return;
			}
			((GameListFragment) gameList.gameListData).showNoNetworkPrompt();
			// prompt for network and then try again!
			container.post(new Runnable() {
				@Override
				public void run() {
					showCellWhenReady(gameList, container, cell, 0);
				}
			});
			return;
		}

		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				cell.setVisibility(View.VISIBLE);
				container.setVisibility(View.GONE);
				container.removeAllViews();
				gameList.removeView(container);
				gameList.getListener().onAppResumed();
			}
		};

		// The listener may run the reveal itself; when dispatchRunnable returns false, it runs
		// here at once.
		if (!gameList.listener.dispatchRunnable(runnable)) {
			runnable.run();
		}
	}
	
	/**
	 * Returns the background of the given row; null for header rows.
	 * 
	 * @param rowPosition row in question
	 */
	@Override
	public final CellBackgroundProvider getCellBackground(int rowPosition) {
		// Uses the same index as cellTypes, so rows from getRowCount onwards throw
		// IndexOutOfBoundsException.
		return cellBackgrounds.get(rowPosition);
	}

	/**
	 * This initializes the widgets used in the game menu screen.
	 */
	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(LayoutIds.gameListView, this);
		// createAdapter runs during construction, so a subclass override runs before the
		// subclass's own field initialisers.
		adapter = createAdapter();
		// The adapter is given its data provider, action listener and image callback before
		// setAdapter, so the first layout pass can already read rows.
		adapter.setDataProvider((GameListDataProvider) this);
		adapter.setActionListener((GameListActionListener) this);
		adapter.setImageCallback(imageLoadCallback);

		listView = (PullToRefreshListView)findViewById(ViewIds.gameList);
		listView.setDividerHeight(0);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnItemLongClickListener(itemLongClickListener);
		listView.setOnScrollListener(scrollListener);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PullToRefreshListener() {
			@Override
			public void onRefresh() {
				// After a pull-to-refresh, showHeaderButton no longer shows the header spinner,
				// because the list shows its own refresh indicator.
				initialLoadDone = true;
				getListener().onPullToRefreshLeaderboard();
			}
		});

		newsView = (NewsView)findViewById(ViewIds.newsView);
		newsView.setListener(newsTickerListener);
		
		String messageTitle = AppConfig.resolveString(getContext(), AppConfig.getNewsTitle(getContext()));
		String messageSubtitle = AppConfig.resolveString(getContext(), AppConfig.getNewsSubtitle(getContext()));
		newsView.setDefaultMessage(messageTitle, messageSubtitle);

		header = (ActivityHeader)findViewById(ViewIds.header);
		header.showProgress(false);

		createGameButton = (Button) findViewById(ViewIds.createGameButton);
		createGameButton.setVisibility(GONE);
		createGameButton.setOnClickListener(createGameClickListener);
		// ARGB colour: black with alpha 0x88, about half transparent.
		createGameButton.setBackgroundColor(0x88000000);

		header.showPlusButton(true);
		header.setPlusButtonListener(plusClickListener);

		adContainer = (FrameLayout)findViewById(ViewIds.adContainer);

		// The splash logo is bound only when that asset is registered; otherwise the view keeps
		// its layout default.
		if(AssetRegistry.getInstance().hasAsset(DialogButtonType.AppSplashScreenLogo))
		{
			ImageView splashScreenLogo = (ImageView)findViewById(ViewIds.splashLogo);
			AssetViewBinder.bindImage(getContext(), splashScreenLogo, DialogButtonType.AppSplashScreenLogo, -1);
			splashScreenLogo.setAdjustViewBounds(true);
		}
		
		AssetViewBinder.bindButtonBackground(getContext(), header, ViewIds.createGameBarButton, AssetKey.CreateGameBarButton);
	}

	public GameListAdapter createAdapter() {
		return new GameListAdapter(getContext());
	}

	/**
	 * Rows are defined only through this call, which appends the type and background at the same
	 * index; headers pass a null background.
	 */
	public final void addCell(CellType cellType, CellBackground background) {
		cellTypes.add(cellType);
		cellBackgrounds.add(background);
	}
	
	private boolean containsCell(CellType cellType) {
		return cellTypes.contains(cellType);
	}
	
	/**
	 * Adds one row per visible game and returns gameList.size(), which counts Unknown and Hidden
	 * games too. A true isLocalQueue means rows already sit above, so no game is first. Example:
	 * three games, omitLastSeparator true, other flags false gives FirstLeftTab, Middle, Middle.
	 */
	private int addGameCells(List<GameSummary> gameList, boolean omitLastSeparator, boolean includePreviousSeparator, boolean isLocalQueue) {
		int gameCount = 0;
		if(!gameList.isEmpty()) 
		{
			int gameIndex = 0;
			for(GameSummary item : gameList){
				boolean isFirst = (gameIndex == 0 && !isLocalQueue);
				boolean isLast = (gameIndex == gameList.size() - 1);
				
				CellBackground bg = CellBackground.MenuCellBackground_Middle;
				// A lone game with includePreviousSeparator set gets a single-cell background:
				// OnlyLeftTab when omitLastSeparator is true, otherwise OnlyRightTab.
				if(isFirst && isLast && includePreviousSeparator) {
					bg = omitLastSeparator ? CellBackground.MenuCellBackground_OnlyLeftTab : CellBackground.MenuCellBackground_OnlyRightTab;
				} else if(isFirst) {
					bg = omitLastSeparator ? CellBackground.MenuCellBackground_FirstLeftTab : CellBackground.MenuCellBackground_FirstRightTab;
				} else if(isLast && includePreviousSeparator) {
					bg = CellBackground.MenuCellBackground_Last;
				}

				CellType cellType = CellType.Hidden;
				switch(item.getStatus()){
				case Matchmaking:
					cellType = CellType.YourMoveSearchingGame;
					break;
				case YourMove:
					cellType = isInlineLayout() ? CellType.YourMoveGameInline : CellType.YourMoveGame;
					break;
				case TheirMove:
					cellType = isInlineLayout() ? CellType.TheirMoveGameInline : CellType.TheirMoveGame;
					break;
				case Draw:
					cellType = isInlineLayout() ? CellType.YouTiedGameInline : CellType.YouTiedGame;
					break;
				case YouWon:
					cellType = isInlineLayout() ? CellType.FinishedGameInline : CellType.YouBeatGame;
					break;
				case TheyWon:
					cellType = isInlineLayout() ? CellType.FinishedGameInline : CellType.BeatYouGame;
					break;
				case OutOfSync:
					cellType = CellType.OOSGame;
					break;
				case DeclinedInvite:
					if (isInlineLayout()) {
						cellType = CellType.DeclinedGameInline;
					} else {
						// The non-inline layout tells apart who declined; the inline layout uses
						// one declined type for both.
						cellType = item.isDeclinedByOpponent() ? CellType.DeclinedYouGame : CellType.YouDeclinedGame;
					}
					break;
				case Unknown:
				case Hidden:
					cellType = CellType.Hidden;
					break;
				}
				if (cellType != CellType.Hidden) {
					addCell(cellType, bg);
				}
				gameIndex += 1;
			}
			gameCount += gameList.size();
		}
		return gameCount;
	}
	
	/**
	 * With force false, only the existing rows are redrawn; with force true, the whole row list
	 * and section starts are rebuilt from gameListData.
	 */
	public final void updateList(boolean force) {
		if (force) 
		{
			List<GameSummary> yourMoveList = gameListData.getPrimaryList();
			List<GameSummary> theirMoveList = gameListData.getSecondaryList();
			List<GameSummary> gameOverList = gameListData.getTertiaryList();

			cellTypes.clear();
			cellBackgrounds.clear();

			yourMoveStart = -1;
			suggestedFriendsStart = -1;
			theirMoveStart = -1;
			gameOverStart = -1;

			// In FirstCell mode the create-game header is the first row, before the first-use and
			// promo rows.
			if(gameListData.getFilterMode() == CreateGameSlot.FirstCell) {
				addCell(CellType.CreateGameHeader, null);
			}
			if(AppConfig.getInstance().isInFtue()) {
				addCell(CellType.GetStartedHeader, null);
				CellType type = ToyboxServices.getFacebookManager().isConnected() 
						? CellType.FTUEPlayFBFriend : CellType.FTUEFindFriend;
				addCell(type, CellBackground.MenuCellBackground_FirstLeftTab);
				addCell(CellType.FTUEMakeNewFriend, CellBackground.MenuCellBackground_Last);
			}
			
			if (gameListData.canShowInterstitial())
			{
				addCell(CellType.NewFeatureHeader, null);
				addCell(CellType.UserStats, CellBackground.MenuCellBackground_OnlyLeftTab);
			}
			if(gameListData.canShowPromo() && isCustomLayout())
			{
				addCell(CellType.LeaderboardHeader, null);
				addCell(CellType.Leaderboard, CellBackground.MenuCellBackground_OnlyLeftTab);
			}
			// building the lists 
			{
				// During first use the your-move section, with its promo, social and dashboard
				// rows, is left out until there is at least one your-move game.
				if (!AppConfig.getInstance().isInFtue() || yourMoveList.size() > 0) {
					addCell(CellType.YourMoveHeader, null);
					
					boolean needsTopInsert = false;
					// A non-null custom cell is either handed to the subclass hook or shown as a
					// CustomDialogHeader row. Either way needsTopInsert becomes true, so later
					// cells use Middle rather than First backgrounds.
					if(gameListData.getCustomCell() != null) {
						if(hasCustomCell(gameListData.getCustomCell())) {
							onCustomDialogHeader();
						} else {
							PromoType promoType = gameListData.getCustomCell().getPromoType();
							// An absent offer leaves the title empty, so the equals check below
							// never sees null.
							String promoTitle = "";
							if (gameListData.getCustomCell().getOffer() != null) {
								promoTitle = gameListData.getCustomCell().getOffer().getName();
							}
							if ((promoType == PromoType.XPROMO_OFFER || promoType == PromoType.XPROMO_REWARD) && 
									(promoType != lastPromoType || !promoTitle.equals(lastPromoText))) {
								new StatsEvent(StatsType.Count).category("flows").subcategory("gamelist_custom_cell").action(
										"viewed").label(promoTitle).send();
							}
							lastPromoType = promoType;
							lastPromoText = promoTitle;
							addCell(CellType.CustomDialogHeader, CellBackground.MenuCellBackground_FirstLeftTab);
						}
						needsTopInsert = true;
					} else {
						if(hasCustomCell(null))
						{
							onCustomDialogHeader();
							needsTopInsert = true;
						}
					}
					if(gameListData.getFilterMode() == CreateGameSlot.WithinYourTurn) {
						addCell(CellType.CreateGameHeader, needsTopInsert ? CellBackground.MenuCellBackground_Middle : CellBackground.MenuCellBackground_FirstLeftTab);
					}
	
					if(gameListData.canShowAdBanner()) {
						addCell(CellType.InspirationPowerup, needsTopInsert ? CellBackground.MenuCellBackground_Middle : CellBackground.MenuCellBackground_FirstLeftTab);
						needsTopInsert = true;
					}

					if(gameListData.getFilterMode() == CreateGameSlot.WithinYourTurn && !containsCell(CellType.CreateGameHeader)) {
						addCell(CellType.CreateGameHeader, needsTopInsert ? CellBackground.MenuCellBackground_Middle : CellBackground.MenuCellBackground_FirstLeftTab);
					}
					
					// Unread messages put ChallengeOfTheWeek near the top when friends cannot be
					// invited, and after the social cell when they can; at most one of the two
					// placements applies.
					if (gameListData.hasUnreadMessages() && !gameListData.canInviteFriends() && !AppServices.isXPromoEnabled()) {
						addCell(CellType.ChallengeOfTheWeek, needsTopInsert ? CellBackground.MenuCellBackground_Tintblue_Middle : CellBackground.MenuCellBackground_Tintblue_FirstLeftTab);
						needsTopInsert = true;
					}
					
					// Recorded before the games are added so getGameAt can map rows back to the
					// primary list.
					yourMoveStart = getRowCount();
					// With no your-move games outside WithinYourTurn mode, a Welcome row appears
					// when the their-move list is empty too, and WaitingForMoves otherwise.
					if(addGameCells(yourMoveList, true, false, needsTopInsert || gameListData.getFilterMode() == CreateGameSlot.WithinYourTurn) == 0
							&& gameListData.getFilterMode() != CreateGameSlot.WithinYourTurn)
					{
						CellType type = theirMoveList.isEmpty() ? CellType.Welcome : CellType.WaitingForMoves;
						addCell(type, needsTopInsert ? CellBackground.MenuCellBackground_Middle : CellBackground.MenuCellBackground_FirstLeftTab);
					}
					
					if(ToyboxServices.getFacebookManager().isConnected() && AppConfig.getInstance().isSuggestedFriendsEnabled() && AppConfig.hasSuggestedFriends())
					{
						// One suggested-friend row is added per friend, starting here;
						// getSuggestedFriendAt relies on this start.
						suggestedFriendsStart = getRowCount();
						int totalSuggestedFriends = gameListData.getSuggestedFriendCount();
						for(int i = 0; i < totalSuggestedFriends; i++)
						{
							if (isInlineLayout()) {
								addCell(CellType.SuggestedFriendInline, CellBackground.MenuCellBackground_Middle);
							}
							else {
								addCell(CellType.SuggestedFriend, CellBackground.MenuCellBackground_Middle);
							}
						}
					}

					if(AppConfig.getInstance().isLonelyUxEnabled()){
						// Extra items are loaded first when missing, so getHeaderCount reflects
						// them; a count of 1 adds the single cell, 3 the multi cell, any other
						// count nothing.
						if(gameListData.getExtraItems() == null){
							gameListData.onGamesLoaded();
						}
						int maxBoosterItems = gameListData.getHeaderCount();
						switch(maxBoosterItems){
							case 1:{
								addCell(CellType.LonleyUXSingle, CellBackground.MenuCellBackground_Middle);
							}
							break;
							case 3:{
								addCell(CellType.LonleyUXMulti, CellBackground.MenuCellBackground_Middle);
							}
							break;
						}
						
					}

					// social media section
					CellBackground bg = isSocialMediaShown()
							? CellBackground.MenuCellBackground_SocialMedia
							: CellBackground.MenuCellBackground_Last;
					
					if (SocialMediaFlags.isEnabled()) {
						addCell(CellType.SocialMedia, bg);
					} else {
						addCell(CellType.FacebookButton, bg);
					}
					
					if (gameListData.hasUnreadMessages() && gameListData.canInviteFriends() && !AppServices.isXPromoEnabled()) {
						addCell(CellType.ChallengeOfTheWeek, isSocialMediaShown()
								   ? CellBackground.MenuCellBackground_Tintblue_Middle
								   : CellBackground.MenuCellBackground_Tintblue_Last);
					}

					if (isSocialMediaShown()) {
						// Starts building the cached cell views, which getCellViews returns once
						// the load finishes.
						loadCachedViews();
						addCell(CellType.Dashboard, CellBackground.MenuCellBackground_DashboardLast);
					}
				}

				// The their-move section appears only when it has games; theirMoveStart stays -1
				// otherwise.
				if (!theirMoveList.isEmpty()) {
					addCell(CellType.TheirMoveHeader, null);
					theirMoveStart = getRowCount();
					addGameCells(theirMoveList, false, true, false);
				} else {
					theirMoveStart = -1;
				}
				
				boolean bShowGameOver = !gameOverList.isEmpty();
				// During first use, a game-over list holding only one declined game is not shown.
				if(AppConfig.getInstance().isInFtue() && gameOverList.size() == 1) {
					GameSummary last = gameOverList.get(0);
					if(last.isDeclinedByPlayer() || last.isDeclinedByOpponent()) {
						bShowGameOver = false;
					}
				}
				
				if (bShowGameOver) {
					addCell(CellType.GameOverHeader, null);
					gameOverStart = getRowCount();
					addGameCells(gameOverList, !theirMoveList.isEmpty(), true, false);
				} else {
					gameOverStart = -1;
				}
			}
			
			// The CreateGame row is added unless a create-game header is already present and no
			// games have loaded yet.
			if (!this.containsCell(CellType.CreateGameHeader) || gameListData.hasLoadedGames()) {
				addCell(CellType.CreateGame, null);
			}
			addCell(CellType.Copyright, null);
						
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
		else if (listView != null) {
			listView.invalidateViews();
		}
	}

	/**
	 * Hook for subclasses; when true, the custom cell is handled by {@link #onCustomDialogHeader()}.
	 */
	protected boolean hasCustomCell(ServerContent content) {
		// With this default, a non-null custom cell always becomes a CustomDialogHeader row.
		return false;
	}

	/**
	 * Hook for subclasses, called when {@link #hasCustomCell(ServerContent)} returns true.
	 */
	protected void onCustomDialogHeader() {

	}


	/**
	 * Returns whether ads may be shown.
	 */
	public boolean shouldShowAds() {
		AdsController.getInstance();
		// The only test is the account's ad-free flag.
		return !AppServices.getAccountManager().isAdFree();
	}

	/**
	 * A new ad view is built only when the ad type changes, so repeat calls keep the current view.
	 * For MeldelixAdConfig, the banner needs an initialised SDK and an Activity context. Otherwise
	 * adType stays unchanged and the next call tries again.
	 */
	public final void refreshAds() {
		{
			AdConfig config = AppConfig.getAdConfig(getContext());
			// When ads are not allowed, any current banner is removed and no new one is built
			// until ads are allowed again.
			if(!shouldShowAds())
			{
				if(AdType.NONE != adType)
				{
					removeAdView();
				}
				adType = AdType.NONE;
			}
			else if(config instanceof MeldelixAdConfig) 
			{
				if(AdType.MELDELIX != adType)
				{
					removeAdView();
					if(MeldelixAdSdk.isInitialized())
					{
						String sid = ((MeldelixAdConfig)config).getSlotId();
						BannerView bannerView = null;
						if(getContext() instanceof Activity)
						{
							bannerView = MeldelixAdSdk.createBanner((Activity)getContext(), sid);
						}
						if(bannerView != null)
						{
							bannerView.setBannerListener(new BannerListener()
							{
								@Override
								public void onBannerDisplayed() {
									ToyboxServices.getAnalytics().trackEvent("ad_tracking", "displayedBanner", "zade", null,
											ToyboxServices.getUserInfo().getUserId(), null, "2.0.3", true);
								}
							});
							adView = bannerView;
							// The banner goes into the ad container frame; removeAdView takes it
							// out from the same container.
							FrameLayout frame = (FrameLayout)findViewById(ViewIds.adContainer);
							frame.addView(adView);
							adType = AdType.MELDELIX;
						}
					}
				}
			}
			else if(config instanceof RentavikAdConfig) 
			{
				if(AdType.RENTAVIK != adType)
				{
					removeAdView();
					AdLayout layout = ToyboxServices.getAdFactory().createAdLayout(getContext(), config, new AdListener()
					{
						@Override
						public void onAdDisplayed() {
							Log.d(TAG, String.format("Rentavik Ad Displayed!"));
							ToyboxServices.getAnalytics().trackEvent("ad_tracking", "displayedBanner", "rentavik", null,
									ToyboxServices.getUserInfo().getUserId(), null, "2.0.3", true);
						}

						@Override
						public void onAdDismissed() {
						}

						@Override
						public void onAdFailed() {
							ToyboxServices.getAnalytics().trackEvent("ad_tracking", "failedBanner", "rentavik", null,
									ToyboxServices.getUserInfo().getUserId(), null, "2.0.3", true);
						}

						@Override
						public void onAdClicked() {
							ToyboxServices.getAnalytics().trackEvent("ad_tracking", "click", "rentavik", null,
									ToyboxServices.getUserInfo().getUserId(), null, "2.0.3", true);
						}

						@Override
						public void onAdLoaded(Map<AdInfoKey, Object> details) {
						}

						@Override
						public void onAdEvent(Map<AdInfoKey, Object> details) {
						}							
					});
					// The layout is started before it is attached to the container.
					layout.start();
					adView = layout;
					ViewGroup frame = (ViewGroup) findViewById(ViewIds.adContainer);
					frame.addView(adView);
					adType = AdType.RENTAVIK;
				}
			}
			else
			{
				// An unknown config leaves adView and adType as they were.
				Log.e(TAG, String.format("Unexpected AdConfig type: %s", config));
			}
		}
	}

	/**
	 * Stops an AdLayout before detaching it, removes the view only if it is still a child of the
	 * ad container, and always clears adView so the next refresh can build a new one.
	 */
	private void removeAdView() {
		if(adView != null)
		{
			if(adView instanceof AdLayout) {
				AdLayout layout = (AdLayout) adView;
				layout.pause();
				layout.stop();
			}

			ViewGroup parent = (ViewGroup) findViewById(ViewIds.adContainer);
			if(parent != null && adView.getParent() == parent)
			{
				parent.removeView(adView);
			}
			adView = null;
		}
	}

	public final void refreshNews() {
		newsView.refresh();
	}
	
	public final void showHeaderButton() {
		// The header spinner is shown only before a pull-to-refresh since the last resetHeader.
		if (!initialLoadDone)  {
			header.showProgress(true);
		}
	}
	
	/**
	 * Clears both loading indicators and lets the header spinner show again on the next
	 * showHeaderButton.
	 */
	public final void resetHeader() {
		header.showProgress(false);
		listView.setRefreshing(false);
		initialLoadDone = false;
	}
	
	public final void refreshAdapter() {
		adapter.notifyDataSetChanged();
	}
	
	public final void setListener(GameListListener listener) {
		this.listener = listener;
	}
	
	public final void setGameListData(GameListData gl) {
		this.gameListData = gl;
		// The adapter gets the dialogs fragment only when the data source is one.
		if (gameListData instanceof WFNewGameDialogsFragment) {
			adapter.setDialogsFragment((WFNewGameDialogsFragment)gameListData);
		}
	}
	
	public final GameListListener getListener() {
		return listener;
	}
	
	public final GameListData getGameListData(){
		return gameListData;
	}
	
	public final void resumeAds(){
		// Pause and resume act only while ads are allowed and a banner exists; each kind of banner
		// is paused or resumed through its own type.
		if(shouldShowAds() && adView != null) {
			if(adView instanceof BannerView) {
				((BannerView)adView).resume();
			}			
			if(adView instanceof AdLayout)
			{
				((AdLayout)adView).resume();
			}
		}
	}
	
	public final void pauseAds() {
		if(shouldShowAds() && adView != null) {

			if(adView instanceof AdLayout) {
				((AdLayout)adView).pause();
			}
			else if(adView instanceof BannerView) {
				((BannerView)adView).pause();
			}
		}
	}
	
	public final void destroyAds() {
		// Only AdLayout banners are stopped here; other banner views are left as they are.
		if(shouldShowAds() && adView != null && adView instanceof AdLayout) {
			AdLayout layout = (AdLayout) adView;
			layout.stop();
		}
	}		
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		// Passes the new and old heights so the adapter can adjust to the resize.
		adapter.updateSize(h, oldh);
	}

	/**
	 * Posted so the inflated views can be looked up; it returns quietly if either container is
	 * missing. The list container is hidden while the welcome flash shows. After 2 seconds,
	 * showCellWhenReady waits for a connection, then shows the list and removes the flash
	 * container.
	 */
	public void showWelcomeFlash() {
		this.post(new Runnable() {
			@Override
			public void run() {
				final RelativeLayout container0 =
					(RelativeLayout)findViewById(ViewIds.welcomeFlash);
				if (container0 == null) {
					return;
				}
				final RelativeLayout container1 =
					(RelativeLayout)findViewById(ViewIds.gameListContainer);
				if (container1 == null) {
					return;
				}
	
				container1.setVisibility(View.INVISIBLE);
				container0.setVisibility(View.VISIBLE);
				postDelayed(new Runnable() {
					@Override
					public void run() {
						showCellWhenReady(GameListView.this, container0, container1, 0);
					}
				}, 2000);
			}
		});
	}
	
	private final OnClickListener plusClickListener = new OnClickListener()
	{
		@Override
		public void onClick(View v) {
			// Counts the plus-button tap, then opens the same flow as the create-game header.
			ToyboxServices.getAnalytics();
			ToyboxServices.getAnalytics().trackCount("flows", "game_creation", "plus_button", null, null, "1", null);
			if(listener != null){
				listener.onMoreInfoClicked();
			}
		}
	};
	
	protected final View createXPromoView( final XPromoItem item)
	{
		String titleString = item.getTitle();
		// The badge count becomes the number createCellView shows, so the badge appears only for a
		// count above zero.
		int packageId = item.getBadgeCount();
		View view = createCellView(titleString, packageId, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onXPromoClicked(item);
				}
			}
		});
		// The plain tag holds the item id and the keyed tag holds the whole item, so both can be
		// read back from the view.
		view.setTag(item.getId());
		view.setTag(TagIds.xpromoItem, item);
		String iconName = item.getIconName();
		if (iconName != null) {
			ImageCache imageCache = ToyboxServices.getImageCache();
			AppConfig.getInstance();
			String directory = AppConfig.getXPromoImageDirectory();
			String separator = File.separator;
			AppConfig.getInstance();
			// The cache key is the promo image directory, a path separator, the icon name and the
			// image suffix; without a cached bitmap the button keeps its layout background.
			Bitmap bitmap = imageCache.getBitmap(directory + separator + iconName + AppConfig.getXPromoImageSuffix());
			if (bitmap != null) {
				view.findViewById(ViewIds.cellButton).setBackgroundDrawable(new BitmapDrawable(bitmap));
			}
		}
		return view;
	}

	/**
	 * A placeholder cell: the progress bar is shown and the button is made invisible, so it keeps
	 * its place in the layout.
	 */
	protected final View createLoadingView()
	{
		View crossPromoView = LayoutInflater.from(getContext()).inflate(
				LayoutIds.crossPromoCell, null);

		// Get buttons
		ProgressBar  installButton = (ProgressBar ) crossPromoView
				.findViewById(ViewIds.progressBar);
		Button xpromoButton = (Button) crossPromoView
				.findViewById(ViewIds.cellButton);
		
		installButton.setVisibility(View.VISIBLE);
		xpromoButton.setVisibility(View.INVISIBLE);
		
		return crossPromoView;
	}
	
	/**
	 * Inflated without a parent, so the caller decides where the view goes. A null title keeps the
	 * layout's text. The number is always written, but the badge shows only above zero: 0 hides
	 * it, 5 shows "5".
	 */
	final View createCellView(String title, int requestId, OnClickListener clickListener)
	{
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View crossPromoView = inflater.inflate(LayoutIds.crossPromoCell, null);

		if (title != null){
			TextView titleTxt = (TextView) crossPromoView.findViewById(ViewIds.cellTitle);
			titleTxt.setText(title);
		}
				
		Button downloadButton = (Button) crossPromoView.findViewById(ViewIds.cellButton);
		downloadButton.setOnClickListener(clickListener);
		
		final TextView deferredTargetEventCount = (TextView)crossPromoView.findViewById(ViewIds.badgeCount);
		deferredTargetEventCount.setText(String.valueOf(requestId));
		deferredTargetEventCount.setVisibility(requestId > 0 ? View.VISIBLE : View.GONE);
		
		return crossPromoView;
	}
	
	
	private View.OnClickListener createGameClickListener = new OnClickListener()
	{
		@Override
		public void onClick(View v) {
			// Tapping the create-game button collapses the news ticker.
			newsView.collapse();
		}		
	};

	@Override
	public final boolean hasTheirMoveGame() {
		// Reads the row list, so the answer reflects the last forced updateList.
		return containsCell(CellType.TheirMoveGame) ||
			containsCell(CellType.TheirMoveGameInline);
	}


	@Override
	public final GameSummary getGameAt(int position) {
		GameSummary game;
		
		// Sections are checked in order: your move, their move, game over. Example: yourMoveStart
		// 4 with 3 primary games maps rows 4 to 6 to games 0 to 2, and row 7 goes on to the next
		// check. Counts come from gameListData, so the rows must match those lists.
		if (position >= yourMoveStart && position < (yourMoveStart + gameListData.getPrimaryCount())) 
		{
			game = gameListData.getPrimaryGameAt(position - yourMoveStart);
		} 
		else if (position >= theirMoveStart && position < (theirMoveStart + gameListData.getSecondaryCount())) 
		{
			game = gameListData.getSecondaryGameAt(position - theirMoveStart);
		} 
		else if (position >= gameOverStart && position < (gameOverStart + gameListData.getTertiaryCount())) 
		{
			game = gameListData.getTertiaryGameAt(position - gameOverStart);
		} 
		else 
		{
			game = null;
		}
		
		return game;
	}

	@Override
	public final PlayerProfile getAccountById(long id) {
		return gameListData == null ? null : gameListData.getAccountById(id);
	}
	
	@Override
	public final CellType getCellType(int index) {
		return cellTypes.get(index);
	}

	@Override
	public final int getRowCount() {
		return cellTypes.size();
	}

	@Override
	public final String getUserKey() {
		return gameListData.getUserKey();
	}

	@Override
	public final String getGameSubtitle(GameSummary game) {
		return gameListData.getGameSubtitle(game);
	}

	@Override
	public final String formatGameDate(GameSummary game) {
		return gameListData.formatGameDate(game);
	}

	@Override
	public final ServerContent getCustomCell() {
		return gameListData.getCustomCell();
	}

	@Override
	public final boolean canRemoveGame(GameSummary gameSummary) {
		return gameListData.canRemoveGame(gameSummary);
	}

	@Override
	public final String getTitleText() {
		return gameListData.getTitleText();
	}

	@Override
	public final String getSubtitleText() {
		return gameListData.getSubtitleText();
	}

	@Override
	public List<View> getCellViews() {
		// Null until the first cached-view load has finished.
		return cachedViews;
	}


	@Override
	public final void onEmptyAction() {
		listener.onEmptyListAction();		
	}

	@Override
	public final SuggestedFriend getSuggestedFriendAt(int position) {
		SuggestedFriend simple = null;
		// A row outside the suggested-friend range is logged and gives null.
		if (position >= suggestedFriendsStart && position < (suggestedFriendsStart + gameListData.getSuggestedFriendCount())) {
			simple = gameListData.getSuggestedFriendAt(position - suggestedFriendsStart);
		} else {
			String message = "Unable to get game at position=" + position + " SuggestedFriendsStartingIndex=" + suggestedFriendsStart + " NumberOfSuggestedFriends" + gameListData.getSuggestedFriendCount();
			Log.e(TAG, message);
		}
		return simple;
	}

	@Override
	public final List<ExtraItem> getExtraItems() {
		return gameListData.getExtraItems();
	}

	@Override
	public final int getFooterCount() {
		return gameListData.getFooterCount();
	}

	@Override
	public final void onTwitterClicked() {
		listener.onTwitterClicked();
	}

	@Override
	public final void onFacebookInvite() {
		listener.onFacebookInvite();
	}

	@Override
	public final void openProfileView() {
		ToyboxServices.getAnalytics();
		if(listener != null){
			listener.openProfileView();
		}
		
	}

	public final void notifyAdapterChanged() {
		// Posted, so it can be called from any thread; the notify itself runs later on the view's
		// thread.
		this.post(new Runnable() {
			@Override
			public void run() {
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		// Reported after the children are drawn, once per frame of this view.
		ToyboxServices.getFrameMonitor().onFrameDrawn(PerfKeys.GAME_LIST);
	}

	@Override
	public final void onAddFriendByName(String name) {
		listener.onAddFriendByName(name);
	}

	@Override
	public final boolean hasLoadedGames() {
		// Always true here; updateList instead asks gameListData.hasLoadedGames.
		return true;
	}

	@Override
	public final int getPrimaryGameStatus() {
		// Returns 0 when no data source has been set.
		if(gameListData != null) {
			return gameListData.getPrimaryGameStatus();
		}
		return 0;
	}

	@Override
	public final int getSecondaryGameStatus() {
		if(gameListData != null) {
			return gameListData.getSecondaryGameStatus();
		}
		return 0;
	}

	public final void refreshAdapterState() {
		GameListAdapter.attachView(this);
	}

	@Override
	public final void removeGame(long id) {
		// Removal is ignored while a game is loading.
		if(!adapter.isLoadingGame()) {
			ToyboxServices.getAnalytics();
			if(listener != null) listener.onGameRemoved(id);
		}
	}

	public boolean isSocialMediaShown() 
	{
		// A build flag by default; subclasses can override it. It decides whether the dashboard
		// row is added and which backgrounds the social and challenge rows use.
		return BuildFlags.SHOW_DASHBOARD;
	}

	@Override
	public final double getStatValue(String column) {
		StatEntry entry = AppServices.getStatsManager().getStat(column, AppServices.getUserCenter().getCurrentUser().getUserId());
		// Looks up the stat for the current user and gives 0.0 when none exists.
		return entry != null ? entry.getValue() : 0.0D;
	}

	public boolean isCustomLayout() {
		// When true, the leaderboard header and cell are added if gameListData allows a promo.
		return false;
	}
	
	public boolean isInlineLayout() {
		// When true, game and suggested-friend rows use their Inline cell types.
		return false;
	}

	@Override
	public final CachedPromo getCachedPromo() {
		if(gameListData != null) {
			return gameListData.getCachedPromo();
		}
		return null;
	}

	@Override
	public final List<GameSummary> getPrimaryList() {
		return gameListData.getPrimaryList();
	}

	@Override
	public final void loadGameSilently(long gameId) {
		listener.loadGameSilently(gameId);
	}

	@Override
	public final AppInfo loadAppInfo(boolean paid, String callbackId) {
		if(gameListData != null) {
			return gameListData.loadAppInfo(paid, callbackId);
		}
		return null;
	}

	@Override
	public final void onMoreInfoClicked() {
		ToyboxServices.getAnalytics();
		// Counts the create-game button tap before forwarding it.
		ToyboxServices.getAnalytics().trackCount("flows", "game_creation", "create_game_button", null, null, "1", null);
		if(listener != null) listener.onMoreInfoClicked();
	}

	@Override
	public final List<GameSummary> getSecondaryList() {
		return gameListData.getSecondaryList();
	}

	@Override
	public final void onSmsInviteClicked() {
		listener.onSmsInviteClicked();
	}

	@Override
	public final void declineGame(long id) {
		listener.declineGame(id);
	}

	@Override
	public final void openCreateGame() {
		ToyboxServices.getAnalytics();
		if(listener != null) listener.openCreateGame();
	}

	public final void setLoading(boolean loading) {
		// Passed straight to the pull-to-refresh list.
		listView.setLoading(loading);
	}

	public final void showListLoading()
	{
		listView.setRefreshing(true);
	}
}
