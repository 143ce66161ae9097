/*
 * Callback for a promo request that stores the returned Promo on the owning fragment.
 */
package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.wfframework.appmodel.ErrorCode;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.model.Promo;

final class GameListFragment$32 implements ServiceCallback {
    final GameListFragment owner;

    GameListFragment$32(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onSuccess(Object result) {
        Promo rivalItem = (Promo) result;
        this.owner.cachedPromo = rivalItem;
        // promoRequested is cleared on both outcomes so the fragment can issue another request. On
        // failure the previously cached promo is kept.
        this.owner.promoRequested = false;
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onFailure(ErrorCode errorCode, String message) {
        this.owner.promoRequested = false;
    }
}
