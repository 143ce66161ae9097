/*
 * Fragment that hosts the purchase flow and removes itself from its activity when the flow ends.
 * onCreateView inflates the layout, builds a purchase-flow component around this fragment to
 * inject the event bus, and then registers for the close-background event. The fragment can be
 * removed in two ways: exitFlow, called by the purchase-flow navigator, and the close-background
 * event from the bus. Registration happens in onCreateView and deregistration in onDestroy, so the
 * bus keeps this fragment as a handler between those two calls.
 */
package com.meldelix.words2.store.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.inventory.ui.view.CoinBalanceView;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.store.PurchaseFlowDxModule;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator;
import com.meldelix.words2.store.presenter.PurchaseFlowPresenter;
import com.meldelix.words2.utils.UIUtils;

import javax.inject.Inject;

public class PurchaseFlowFragment extends MvpFragment<PurchaseFlowPresenter>
        implements EventBus.IEventHandler, PurchaseFlowNavigator.PurchaseFlowInteractor, PurchaseFlowView {

    @Inject EventBus eventBus;
    @BindView(R.id.purchase_flow_backing_coin_balance_view) CoinBalanceView mCoinBalanceView;

    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.meldelix.wwf2.free.R.layout.activity_purchase_flow, container, false);
        mCoinBalanceView = (CoinBalanceView)view.findViewById(R.id.purchase_flow_backing_coin_balance_view);
        // Injection must finish before the next line, because eventBus stays null until it does.
        Words2Application.getInstance().getWords2DxComponent()
                .newPurchaseFlowDxComponent(new PurchaseFlowDxModule(this))
                .inject(this);
        eventBus.registerEvent(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND, this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deregistering here stops the bus from dispatching to a fragment that has been destroyed.
        eventBus.deregisterEvent(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND, this);
    }

    @Override
    public void exitFlow() {
        FragmentActivity activity = getActivity();
        // A removal is only committed while the hosting activity exists and is not already
        // finishing.
        if(activity != null && !activity.isFinishing()) {
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commit();
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch(event.getEventType()) {
            case CLOSE_PURCHASE_FLOW_BACKGROUND:
                // Fragment transactions must run on the main thread, and the event may be
                // dispatched on another thread, so the removal is posted to the UI thread. Unlike
                // exitFlow, this path does not check the activity first.
                UIUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        getActivity()
                                .getSupportFragmentManager()
                                .beginTransaction()
                                .remove(PurchaseFlowFragment.this)
                                .commit();
                    }
                });
        }
    }
}
