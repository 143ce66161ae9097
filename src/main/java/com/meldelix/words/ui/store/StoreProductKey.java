package com.meldelix.words.ui.store;

/**
 * Intent extra keys (their names) of the store screen: the product to launch into and what the
 * store returns.
 */
public enum StoreProductKey {
    ProductId,
    ProductStoreId,
    LaunchFromProductId,
    CustomFamily,
    UserCancelled
}
