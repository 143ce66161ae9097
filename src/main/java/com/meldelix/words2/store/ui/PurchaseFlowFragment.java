/*
 * Fragment that hosts the purchase flow. onCreateView inflates the layout, injects itself through
 * a component built around a PurchaseFlowDxModule wrapping this fragment, and registers for two
 * event types. Exit events remove the fragment, and background events start the container's
 * background transition, each posted to the UI thread. onDestroy deregisters both event types.
 */
package com.meldelix.words2.store.ui;

import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class PurchaseFlowFragment extends MvpFragment<PurchaseFlowPresenter> implements EventBus.IEventHandler, PurchaseFlowNavigator.PurchaseFlowInteractor, PurchaseFlowView {
  @Inject
  EventBus eventBus;

  /**
   * Set in onCreateView. changeContainerBackground reads its background, so it must not run before
   * the view is created.
   */
  FrameLayout backingContainer;

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.activity_purchase_flow, container, false);
    backingContainer = (FrameLayout) rootView.findViewById(R.id.purchase_flow_backing_container);
    // Must precede registerEvent, because eventBus is null until injection fills it.
    injectDependencies();
    setupInventoryViews(rootView);

    eventBus.registerEvent(Event.Type.PURCHASE_FLOW_EXIT, this);
    eventBus.registerEvent(Event.Type.PURCHASE_FLOW_BACKGROUND_CHANGE, this);

    return rootView;
  }

  private void injectDependencies() {
    W2ComponentProvider.get().newPurchaseFlowDxComponent(new PurchaseFlowDxModule(this)).inject(this);
  }

  public void changeContainerBackground() {
    // The container's background must be a TransitionDrawable or this cast throws. The transition
    // runs for 250 ms.
    final TransitionDrawable transition = (TransitionDrawable) backingContainer.getBackground();
    transition.startTransition(250);
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    eventBus.deregisterEvent(Event.Type.PURCHASE_FLOW_EXIT, this);
    eventBus.deregisterEvent(Event.Type.PURCHASE_FLOW_BACKGROUND_CHANGE, this);
  }

  @Override
  public void exitFlow() {
    final FragmentActivity activity = getActivity();

    // Skips removal when the fragment is detached or its activity is finishing.
    // commitAllowingStateLoss avoids an exception when the commit comes after the activity has
    // saved its state.
    if (activity != null && !activity.isFinishing()) {
      getActivity()
          .getSupportFragmentManager()
          .beginTransaction()
          .remove(this)
          .commitAllowingStateLoss();
    }
  }

  /**
   * Empty hook called from onCreateView with the inflated root. Subclasses can override it to set
   * up extra views.
   */
  protected void setupInventoryViews(View rootView) {
  }

  @Override
  public void onEventDispatched(Event event) {
    // Both handled types are posted to the UI thread because they touch views and fragment
    // transactions. Every other type is ignored.
    switch (event.getEventType()) {
      case PURCHASE_FLOW_EXIT:
        UIUtils.runOnUIThread(PurchaseFlowFragment.this::exitFlowOnUiThread);
        break;
      case PURCHASE_FLOW_BACKGROUND_CHANGE:
        UIUtils.runOnUIThread(PurchaseFlowFragment.this::changeBackgroundOnUiThread);
        break;
      default:
        break;
    }
  }

  private void exitFlowOnUiThread() {
    exitFlow();
  }

  private void changeBackgroundOnUiThread() {
    changeContainerBackground();
  }
}
