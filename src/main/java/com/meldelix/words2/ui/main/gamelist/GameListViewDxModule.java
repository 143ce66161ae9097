/*
 * Dagger module built around a single GameListView supplied at construction. It provides that
 * view, the activity that holds it and two interactor interfaces obtained by casting the view. It
 * also picks the phone or tablet list builder from the "is_tablet" flag and creates the list
 * cache. Every binding is a singleton within its component.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.gameslist.GameListBuilder;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.wfframework.ui.gameslist.GameListView;
import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.gameslist.W2PhoneGameListBuilder;
import com.meldelix.words2.gameslist.W2TabletGameListBuilder;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter$Interactor;
import com.meldelix.words2.ui.main.gamelist.celldata.ReferralsWidgetPresenter;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
@Singleton
public class GameListViewDxModule {
    private final GameListView gameListView;

    public GameListViewDxModule(GameListView gameListView) {
        this.gameListView = gameListView;
    }

    @Provides
    @Singleton
    public Words2UXBaseActivity provideActivity() {
        // Throws ClassCastException if the view's activity is not a Words2UXBaseActivity.
        return (Words2UXBaseActivity)gameListView.getActivity();
    }

    @Provides
    @Singleton
    public GameListView provideGameListView() {
        return this.gameListView;
    }

    @Provides
    @Singleton
    public GameListBuilder provideGameListBuilder(@Named("is_tablet") final boolean isTablet, final W2GameListCache cache, final GameListViewDxComponent gameListViewDxComponent) {
        // The component is passed to the builder's constructor so the builder can inject its own
        // fields.
        if (isTablet) {
            return new W2TabletGameListBuilder(cache, gameListViewDxComponent);
        } else {
            return new W2PhoneGameListBuilder(cache, gameListViewDxComponent);
        }
    }

    @Provides
    @Singleton
    public RecyclerViewAdapter provideRecyclerViewAdapter() {
       return new RecyclerViewAdapter();
    }

    @Provides
    @Singleton
    public GameListCache provideGameListCache(@Named("is_tablet") boolean isTablet, Words2GameCenter gameCenter) {
        return new W2GameListCache(isTablet, gameCenter);
    }

    @Provides
    @Singleton
    public FacebookPresenter$Interactor provideFacebookPresenterInteractor() {
        // Both interactor providers work only when the GameListView object also implements that
        // interface; otherwise the first request throws ClassCastException.
        return (FacebookPresenter$Interactor)provideGameListView();
    }

    @Provides
    @Singleton
    public ReferralsWidgetPresenter.Interactor provideReferralsWidgetPresenterInteractor() {
        return (ReferralsWidgetPresenter.Interactor)provideGameListView();
    }
}
