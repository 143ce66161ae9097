/*
 * A presenter base that keeps a reference to its fragment view, a paused flag and one
 * CompositeSubscription. The flag starts true, so isVisible is false until onEnterFragment runs,
 * and onLeaveFragment sets it back. onDestroy drops the view and unsubscribes every registered
 * subscription, after which getActivity returns null.
 */
package com.meldelix.words2.base.fragmentmvp;

import android.app.Activity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base presenter that tracks whether its fragment is visible and owns the subscriptions registered by subclasses.
 * @param <View>
 */
public abstract class BaseFragmentPresenter<View extends FragmentView> implements FragmentPresenter {
    public View mFragmentView;
    private final CompositeSubscription subscriptions;
    private boolean paused = true;

    public BaseFragmentPresenter(View view) {
        this.mFragmentView = view;
        subscriptions = new CompositeSubscription();
    }

    protected void registerSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected void unregisterSubscription(Subscription subscription) {
        // CompositeSubscription.remove also unsubscribes the removed subscription, so this cancels
        // it rather than only stopping tracking it.
        subscriptions.remove(subscription);
    }

    public boolean isVisible() {
        return !paused;
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void onEnterFragment() {
        paused = false;
    }

    @Override
    public void onLeaveFragment() {
        paused = true;
    }

    @Override
    public void onDestroy() {
        mFragmentView = null;
        subscriptions.unsubscribe();
    }

    @Override
    public Activity getActivity() {
        if (mFragmentView == null) {
            return null;
        }

        return mFragmentView.getActivity();
    }
}
