/*
 * Gathers RxJava subscriptions in one CompositeSubscription so that an owner can end them all
 * together and then keep registering new ones.
 */
package com.meldelix.words2.common;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import javax.inject.Inject;

/**
 * Holds the subscriptions of one owner so that they can all be ended at once.
 */
public class RxSubscriptionHandler {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public RxSubscriptionHandler() {
    }

    public void register(Subscription subscription) {
        // A composite that had itself been unsubscribed would end each added subscription at once;
        // clear() never puts it in that state, so registering always works here.
        subscriptions.add(subscription);
    }

    /** Unsubscribes every registered subscription; the handler can take new ones afterwards. */
    public void clear() {
        subscriptions.clear();
    }
}
