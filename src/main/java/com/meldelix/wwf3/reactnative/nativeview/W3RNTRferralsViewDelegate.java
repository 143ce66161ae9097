package com.meldelix.wwf3.reactnative.nativeview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.uimanager.ThemedReactContext;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.reactnative.nativeview.RNTReferralsViewManager;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.navigators.W3CreateGameNavigatorFactory;
import com.meldelix.wwf3.referrals.ui.W3ReferralsWidgetPresenter;
import com.meldelix.wwf3.referrals.ui.W3ReferralsWidgetPresenterFactory;

import javax.inject.Inject;

/*
 * W3 implementation that renders the Referrals cell as a native view for React Native.
 */
public class W3RNTRferralsViewDelegate implements RNTReferralsViewManager.IDelegate {
    @Inject
    W3ReferralsWidgetPresenterFactory referralsWidgetPresenterFactory;

    @Inject
    Words2Application application;

    @Inject
    GameNavigatorFactory gameNavigatorFactory;

    @Inject
    W3CreateGameNavigatorFactory createGameNavigatorFactory;

    @Inject
    public W3RNTRferralsViewDelegate() {
        // The delegate fills its own fields from the W3 component, so one made with a plain new is
        // ready to render. The Dagger factory then assigns the same fields again.
        W3ComponentProvider.get().inject(this);
    }

    /**
     * Every call builds a new RecyclerView, adapter and presenter; nothing is cached between
     * renders.
     */
    @Override
    public RecyclerView renderReferralsCell(ThemedReactContext reactContext) {
        // The navigators and the layout manager are bound to the activity that is current when the
        // cell renders. The RecyclerView itself uses the React context.
        Words2UXBaseActivity currentActivity = application.getCurrentActivity();

        W3ReferralsWidgetPresenter referralsWidgetPresenter = referralsWidgetPresenterFactory.create(application,
                gameNavigatorFactory.create(currentActivity), createGameNavigatorFactory.create(currentActivity));

        // Create a dummy view relay so that we can pass some stub lifecycle events into ViewLifecycleListener. We do not explicitly have a view lifecycle
        // to pass into the adapter, so we will be passing in view lifecycle events that we can create
        ViewLifecycleRelay viewRelay = new ViewLifecycleRelay();
        ViewLifecycleListener listener = new ViewLifecycleListener(viewRelay);

        // Set up and pass in the referrals widget presenter so it can run all of its logic
        RecyclerViewAdapter referralsAdapter = new RecyclerViewAdapter(listener);
        referralsAdapter.addPresenter(referralsWidgetPresenter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(currentActivity);
        RecyclerView referralsRecyclerView = new RecyclerView(reactContext);
        // A fixed size lets RecyclerView skip a full relayout when the adapter's contents change.
        referralsRecyclerView.setHasFixedSize(true);
        referralsRecyclerView.setLayoutManager(layoutManager);
        referralsRecyclerView.setAdapter(referralsAdapter);

        return referralsRecyclerView;
    }
}
