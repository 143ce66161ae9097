package com.meldelix.words2.presenter;

import android.app.Activity;
import android.support.annotation.CallSuper;

import rx.subscriptions.CompositeSubscription;

/**
 * Subclasses extend the lifecycle hooks below; paused is true between a pause or leave and the
 * next resume or enter.
 */
public abstract class BaseFragmentPresenter<View extends FragmentView> implements FragmentPresenter {
  protected final CompositeSubscription subscriptions;
  public View view;
  public boolean paused;

  public BaseFragmentPresenter(View view) {
    this.view = view;
    this.subscriptions = new CompositeSubscription();
  }

  /**
   * sub class are expected to override this and add functionality.
   */
  @CallSuper
  public void onViewBecameActive() {
  }

  /**
   * sub class are expected to override this and add functionality.
   */
  @Override
  @CallSuper
  public void onStart() {
  }

  @Override
  @CallSuper
  public void onResume() {
    // Resume and entering the fragment share one path, and paused is cleared before
    // onViewBecameActive, so overrides see it as false.
    paused = false;
    onViewBecameActive();
  }

  @Override
  @CallSuper
  public void onEnterFragment() {
    paused = false;
    onViewBecameActive();
  }

  /**
   * if sub class override onViewPaused
   * then MUST ALWAYS call super.onViewPaused();
   */
  @CallSuper
  public void onViewPaused() {
  }

  @Override
  @CallSuper
  public void onPause() {
    // Pause and leaving share one path, and paused is set before onViewPaused runs.
    paused = true;
    onViewPaused();
  }

  @Override
  @CallSuper
  public void onLeaveFragment() {
    paused = true;
    onViewPaused();
  }

  @Override
  @CallSuper
  public void onDestroy() {
    // After this, getActivity returns null and the presenter's subscriptions are unsubscribed.
    view = null;
    this.subscriptions.unsubscribe();
  }

  @Override
  public Activity getActivity() {
    return view == null ? null : view.getActivity();
  }
}
