/*
 * Has no provision methods; each CoinBalanceView is passed to inject once it exists.
 */
package com.meldelix.words2.inventory.ui;

import dagger.Subcomponent;

/**
 * Subcomponent that fills one coin balance view from the application's bindings.
 */
@Subcomponent
public interface CoinBalanceDxComponent {
    void inject(CoinBalanceView coinBalanceView);
}
