/*
 * Exposes two HUD actions to React Native, opening the store and opening a profile navigator, each
 * answered through a Promise. Both public methods hand the work to UIUtils.runOnUIThreadImmediate
 * and then build a navigator from the application's current activity. The store path resolves only
 * when the navigator accepts the HUD store context and rejects otherwise, while the profile path
 * resolves right after executing.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.hud.domain.W2HudBridge;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.words2.store.ui.StoreNavigatorFactory;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory;

import javax.inject.Inject;

public class W3HudBridge extends W2HudBridge {

    private StoreNavigatorFactory storeNavigatorFactory;
    private W3ProfileNavigatorFactory profileNavigatorFactory;
    private Words2Application application;

    @Inject
    public W3HudBridge(final StoreNavigatorFactory storeNavigatorFactory,
                       final W3ProfileNavigatorFactory profileNavigatorFactory,
                       final Words2Application application) {
        this.storeNavigatorFactory = storeNavigatorFactory;
        this.profileNavigatorFactory = profileNavigatorFactory;
        this.application = application;
    }

    @Override
    public void showStore(final Promise promise) {
        // The promise is settled inside navigateToStore, within the lambda given to
        // runOnUIThreadImmediate, not in this method.
        UIUtils.runOnUIThreadImmediate(() -> W3HudBridge.this.navigateToStore(promise));
    }

    private void navigateToStore(final Promise promise) {
        final StoreView.StoreViewContext storeContext = StoreView.StoreViewContext.HUD;
        final StoreNavigator navigator = this.storeNavigatorFactory.create(this.application.getCurrentActivity());

        // Resolving only after execute, and rejecting with a Throwable when the context check
        // fails, lets the JS caller tell success from failure.
        if (navigator.canNavigateToStoreContext(storeContext)) {
            navigator.execute(storeContext);
            promise.resolve(null);
        } else {
            promise.reject(new Throwable("Unable to navigate to store context"));
        }
    }

    @Override
    public void showMyProfile(final Promise promise) {
        UIUtils.runOnUIThreadImmediate(() -> W3HudBridge.this.navigateToProfile(promise));
    }

    private void navigateToProfile(final Promise promise) {
        // The navigator receives null as its argument, and this path has no rejection.
        this.profileNavigatorFactory.create(this.application.getCurrentActivity()).execute(null);
        promise.resolve(null);
    }
}
