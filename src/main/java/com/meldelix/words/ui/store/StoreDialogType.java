package com.meldelix.words.ui.store;

/**
 * The store screen's dialogs; each one's ordinal is its dialog id.
 */
public enum StoreDialogType {
    Progress,
    Loading,
    Purchasing,
    FailedLoadingStore,
    CoinPackStoreFailed,
    PurchaseFailed,
    CoinStoreNotSupported,
    BillingNotSupported,
    PackageNotFound
}
