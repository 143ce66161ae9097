package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.EconomyRepository;

import rx.functions.Action1;

/**
 * Logs a failed package purchase.
 */
public final class PurchaseErrorAction implements Action1<Throwable> {
    private static final PurchaseErrorAction INSTANCE = new PurchaseErrorAction();

    private PurchaseErrorAction() {
    }

    public static Action1<Throwable> lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        EconomyRepository.logError(throwable);
    }
}
