/*
 * Customizes the shared game list screen for the words app. It tiles the list and splash
 * backgrounds, supplies its own adapter, and prebuilds four list cells from the game center's
 * games. It also picks one header banner. selectBanner stores its choice in bannerType, and
 * onCustomDialogHeader, hasBanner, onListEmpty and getBannerType read that field, so they reflect
 * the choice of the most recent selectBanner call. Other overrides decide on ads, the dashboard,
 * the list option and the custom layout from user data, feature flags, config and stored
 * preferences.
 */
package com.meldelix.words.ui.gameslist;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.CellBackground;
import com.meldelix.wfframework.model.Game;
import com.meldelix.wfframework.model.Promotion;
import com.meldelix.wfframework.model.ServerContent;
import com.meldelix.wfframework.ui.gameslist.GameListAdapter;
import com.meldelix.wfframework.ui.gameslist.GameListCellType;
import com.meldelix.wfframework.ui.gameslist.GameListView;
import com.meldelix.words.R;
import com.meldelix.words.core.StatsModule;
import com.meldelix.words.core.WordsConfig;
import com.meldelix.words.core.WordsUserData;

import java.util.ArrayList;
import java.util.List;

public class WordsGameListView extends GameListView {
  /**
   * Banner chosen by the last selectBanner call: 0 for none, 1 for a valid promotion, 2 for the
   * celebrity tournament cell and 3 for the game creation limit cell.
   */
  private int bannerType = 0;

  public WordsGameListView(Context context) {
    super(context);
    // Each constructor repeats the same background and logo setup once the superclass constructor
    // has returned.
    removeAdView();
  }

  public WordsGameListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    removeAdView();
  }

  public WordsGameListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    removeAdView();
  }

  /**
   * Sets the tiled app background on the list background view and the company logo on the splash
   * logo view. Either lookup may return null when the layout lacks that view. An OutOfMemoryError
   * while loading a drawable is swallowed, so the view is still constructed without that image.
   */
  private void removeAdView() {
    RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.content_list_background);
    if (relativeLayout != null) {
      try {
        relativeLayout.setBackgroundResource(R.drawable.default_app_bg_tiled);
      } catch (OutOfMemoryError e) {
        // Just don't set the background
      }
    }

    ImageView imageView = (ImageView) findViewById(R.id.splash_screen_company_logo);
    if (imageView != null) {
      try {
        imageView.setImageResource(R.drawable.wffwk_splash_meldelix_logo);
      } catch (OutOfMemoryError e) {
        // Just don't set the image
      }

    }
  }

  /**
   * Four prebuilt cells filled by loadCachedViews; null until that method first runs, so
   * getCellViews returns null before then.
   */
  private List<View> cellViews;

  /**
   * Redefine to use WordsGameListAdapter
   */
  @Override
  public final GameListAdapter createAdapter() {
    return new WordsGameListAdapter(getContext());
  }

  @Override
  public final void loadCachedViews() {
    // The list is created once and reused, and it is cleared so that repeated calls never grow it
    // past four entries.
    if (cellViews == null) {
      cellViews = new ArrayList<View>();
    }

    cellViews.clear();
    List<Game> myGames = AppServices.getGameCenter().getGames();
    // A null game list counts as empty.
    int size = myGames == null ? 0 : myGames.size();

    // Each of the four slots takes the game at its index when there are more games than that
    // index, otherwise a loading view. For example, with two games slots 0 and 1 show games, slots
    // 2 and 3 show loading views, and games beyond the fourth are never built.
    cellViews.add(myGames != null && size > 0 ? createGameView(myGames.get(0)) : createLoadingView());
    cellViews.add(myGames != null && size > 1 ? createGameView(myGames.get(1)) : createLoadingView());
    cellViews.add(myGames != null && size > 2 ? createGameView(myGames.get(2)) : createLoadingView());
    cellViews.add(myGames != null && size > 3 ? createGameView(myGames.get(3)) : createLoadingView());
  }

  @Override
  public final List<View> getCellViews() {
    return cellViews;
  }

  @Override
  protected final boolean selectBanner(ServerContent notification) {
    // Reset first so that the false return below leaves no banner from an earlier call.
    bannerType = 0;

    // Priority is fixed: the celebrity banner on phones when its flag is on, else the creation
    // limit banner, else a promotion. The first two branches always return true.
    if (ToyboxServices.getFeatureFlags().isEnabled("celeb_tournament") && !AppServices.isTablet()) {
      bannerType = 2;
    } else if (getGameListData().isGameCreationLimited()) {
      bannerType = 3;
    } else {
      // Only show the promo banner if:
      // 1) We are running in MarketingMode
      // 2) If there are no notifications waiting to be shown
      // 3) If there are promotion data available and valid
      boolean validPromotion = false;
      if (WordsConfig.isMarketingModeEnabled()) {
        boolean notificationPending = false;
        if (notification != null) {
          // Only these notification types count as pending and suppress the promotion; any other
          // type, or a null notification, leaves the promotion eligible.
          switch (notification.getType()) {
            case XPROMO_OFFER:
            case XPROMO_REWARD:
            case OLD_VERSION:
            case OLD_OS_VERSION:
            case MERGE_FAILURE:
            case SURVEY:
            case FACEBOOK_CONNCTED:
              notificationPending = true;
              break;
            default:
              break;
          }
        }
        if (!notificationPending) {
          // One valid promotion is enough, and a null list means none.
          final List<Promotion> promos = getGameListData().getPromotions();
          if (promos != null) {
            for (final Promotion itr : promos) {
              if (itr.isValid()) {
                validPromotion = true;
                break;
              }
            }
          }
        }
      }
      if (validPromotion) {
        bannerType = 1;
      } else {
        // Returning false leaves bannerType at 0, so hasBanner also reports false.
        return false;
      }
    }
    return true;
  }

  @Override
  protected final void onCustomDialogHeader() {
    // Types 0 and 1 both get the generic custom dialog header. Only type 2 logs a view count, and
    // it logs one on every call.
    if (bannerType == 2) {
      showHeaderCell(GameListCellType.CelebrityBanner, CellBackground.MenuCellBackground_FirstLeftTab);
      ToyboxServices.getAnalytics().logCount("flows", "gamelist_custom_cell", "celeb_challenge", null, "viewed", "1", null);
    } else if (bannerType == 3) {
      showHeaderCell(GameListCellType.GameCreationLimit, CellBackground.MenuCellBackground_FirstLeftTab);
    } else {
      showHeaderCell(GameListCellType.CustomDialogHeader, CellBackground.MenuCellBackground_FirstLeftTab);
    }
  }

  @Override
  public final boolean hasBanner() {
    return bannerType != 0;
  }

  @Override
  protected final void onListEmpty() {
    // Only a promotion banner acts here: it logs the marketing cell and passes the first valid
    // promotion to the listener, using the same rule selectBanner used to pick it.
    if (bannerType == 1) {
      ToyboxServices.getAnalytics().logCount("flows", "gamelist_custom_cell", "social_matchmaking_marketing", null, null, null, null);
      final List<Promotion> promos = getGameListData().getPromotions();
                if (promos != null) {
                    for (final Promotion itr : promos) {
                        if (itr.isValid()) {
                            getListener().onPromotionSelected(this, itr);
                            break;
                        }
                    }
                }
    }
  }

  @Override
  public final void showWelcomeFlash() {
    super.showWelcomeFlash();
    // After the base flash setup, the splash background is replaced with the tiled drawable, and
    // its first layer is then set to repeat in both directions.
    RelativeLayout layout = (RelativeLayout) findViewById(R.id.splash_screen);
    try {
      layout.setBackgroundResource(R.drawable.default_app_bg_tiled);
    } catch (OutOfMemoryError e) {
      // Do nothing - just don't set the background
    }
    LayerDrawable bgLayers = (LayerDrawable) layout.getBackground();
    if (bgLayers != null) {
      // First layer is our only bg
      BitmapDrawable bgBitmap = (BitmapDrawable) bgLayers.getDrawable(0);
      // mutate gives this drawable its own state, so changing the tile mode does not alter other
      // drawables loaded from the same resource.
      bgBitmap.mutate();
      bgBitmap.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }
  }

  @Override
  public final boolean shouldShowAds() {
    // Ad-free users never see ads; for everyone else the base class decides. The cast expects the
    // user data to be WordsUserData.
    return ((WordsUserData)AppServices.getUserData()).isAdFree() ? false :
        super.shouldShowAds();
  }

  public final int getBannerType() {
    return bannerType;
  }

  @Override
  public final boolean isSocialMediaShown() {
    // The dashboard shows only when the user setting enables it and neither the feature flag nor
    // the app config hides it.
    return AppServices.getUserCenter().getSettings().isDashboardEnabled() &&
        !ToyboxServices.getFeatureFlags().isEnabled("hide_dashboard") &&
        !AppConfig.getInstance().isDashboardHidden();
  }

  @Override
  public final boolean showsGameListOption() {
    return WordsConfig.isGameListOptionEnabled();
  }

  @Override
  public final boolean isCustomLayout() {
    // True whenever the value stored under the stats preference key is anything other than
    // Integer.MAX_VALUE.
    return AppServices.getPreferences().read(StatsModule.getPreferenceKey()).value != Integer.MAX_VALUE;
  }
}
