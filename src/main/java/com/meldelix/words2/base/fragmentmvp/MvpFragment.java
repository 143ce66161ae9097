/*
 * Maps Android fragment callbacks onto three states, HIDDEN, VISIBLE and DESTROYED, publishes each
 * change through the injected ViewLifecycleRelay and tells the presenter when the fragment is
 * entered or left. In ACTIVITY mode onResume and onPause drive the changes. In VIEW_PAGER mode the
 * onEnterFragment and onLeaveFragment callbacks drive them, and onResume still carries out
 * deferred enters. The injected fields must be set before onResume, onPause or onDestroy run,
 * since those dereference mPresenter and viewLifecycleRelay directly.
 */
package com.meldelix.words2.base.fragmentmvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * This base fragment class holds all the pieces needed for a baseline MVP pattern
 *
 * @param <Presenter>
 */
public abstract class MvpFragment<Presenter extends FragmentPresenter> extends Words2UXBaseFragment implements FragmentView {

    private static final String TAG2 = MvpFragment.class.getSimpleName();
    private LifecycleState lifecycleState = LifecycleState.HIDDEN;
    private LifecycleType lifecycleType;
    private boolean attachedWhileHidden;
    /**
     * Set when an enter cannot be applied yet (before attach) or after onPause hid a visible
     * fragment. The next onResume then makes the fragment visible and clears the flag, whatever
     * the lifecycle type.
     */
    private boolean pendingEnter;

    @Inject protected Presenter mPresenter;
    @Inject protected ViewLifecycleRelay viewLifecycleRelay;
    @Inject protected ExceptionLogger exceptionLogger;

    protected CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The state starts HIDDEN, so the first attach always sets this flag, and onEnterFragment
        // treats an unset flag as not yet attached.
        if (lifecycleState != LifecycleState.VISIBLE) {
            attachedWhileHidden = true;
        }

        // Phones host the fragment in a view pager inside Words2UXActivity; everything else follows the activity lifecycle
        if (lifecycleType == null) {
            if (activity instanceof Words2UXActivity && !W2ComponentProvider.get().provideIsTablet()) {
                lifecycleType = LifecycleType.VIEW_PAGER;
            } else {
                lifecycleType = LifecycleType.ACTIVITY;
            }
        }
    }

    public void setLifecycleType(LifecycleType lifecycleType) {
        this.lifecycleType = lifecycleType;
    }

    protected void registerSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected void unregisterSubscription(Subscription subscription) {
        subscriptions.remove(subscription);
    }

    protected boolean isActivityAliveAndNotFinishing() {
        Activity activity = getActivity();
        //noinspection RedundantIfStatement
        if (activity == null || activity.isFinishing()) {
            return false;
        } else {
            return true;
        }
    }

    private void setLifecycleState(LifecycleState newState) {
        lifecycleState = newState;
        viewLifecycleRelay.sendLifecycleChange(lifecycleState);
        if(exceptionLogger != null)
        exceptionLogger.log(getClass().getSimpleName() + ".setLifecycleState " + lifecycleState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // In case if not using viewPager, we need to fire onEnterFragment and onLeaveFragment ourselves
        if (lifecycleType == LifecycleType.ACTIVITY || pendingEnter) {
            setLifecycleState(LifecycleState.VISIBLE);
            mPresenter.onEnterFragment();
            pendingEnter = false;
        }
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // Example: an enter that arrives before onAttach only sets pendingEnter, and the next
        // onResume performs it.
        if (!attachedWhileHidden) {
            pendingEnter = true;
            return;
        }

        if (lifecycleType == LifecycleType.VIEW_PAGER) {
            setLifecycleState(LifecycleState.VISIBLE);

            if (mPresenter != null) {
                mPresenter.onEnterFragment();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // In case if not using viewPager, we need to fire onEnterFragment and onLeaveFragment ourselves
        if (lifecycleState == LifecycleState.VISIBLE) {
            setLifecycleState(LifecycleState.HIDDEN);
            mPresenter.onLeaveFragment();
            pendingEnter = true;
        }
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        if (lifecycleType == LifecycleType.VIEW_PAGER) {
            setLifecycleState(LifecycleState.HIDDEN);

            if (mPresenter != null) {
                mPresenter.onLeaveFragment();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is destroyed and released before the fragment's own subscriptions end and
        // DESTROYED is published. After this, the enter and leave callbacks skip the presenter
        // through their null checks.
        mPresenter.onDestroy();
        mPresenter = null;
        subscriptions.unsubscribe();

        setLifecycleState(LifecycleState.DESTROYED);
    }

    @Override
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public enum LifecycleState {
        HIDDEN,
        VISIBLE,
        DESTROYED
    }

    public enum LifecycleType {
        VIEW_PAGER,
        ACTIVITY
    }
}
