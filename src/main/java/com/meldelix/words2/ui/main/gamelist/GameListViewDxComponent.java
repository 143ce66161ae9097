/*
 * Dagger subcomponent that joins the game list module with the schedulers module and injects the
 * phone and tablet list builders and the new game list fragment.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.gameslist.W2PhoneGameListBuilder;
import com.meldelix.words2.gameslist.W2TabletGameListBuilder;

import dagger.Subcomponent;

import javax.inject.Singleton;

/**
 * Instances of {@link GameListViewDxModule} are required by injector's creator.
 */
@Singleton
@Subcomponent (
    modules = {
        GameListViewDxModule.class,
        SchedulersDxModule.class
    }
)
public interface GameListViewDxComponent {
    // The module hands this component to each builder's constructor, so a builder can inject its
    // own fields through these methods.
    void inject(W2PhoneGameListBuilder gameListBuilder);
    void inject(W2TabletGameListBuilder gameListBuilder);
    void inject(NewGamelistFragment newGamelistFragment);
}
