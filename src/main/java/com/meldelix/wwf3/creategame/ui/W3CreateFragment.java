/*
 * Runs the create-game screen as a fragment. onCreateView inflates the layout and binds its views.
 * It then adds a help tooltip over the root, sets up the header for its host activity, injects
 * dependencies through a component, and attaches the injected adapter to the list. The presenter
 * drives the screen afterwards: it pushes row presenters through setRecyclerViewPresenters and
 * starts or stops the tooltip. The order in onCreateView matters, because the tooltip and header
 * steps need the bound views and the list step needs the injected adapter.
 */
package com.meldelix.wwf3.creategame.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.creategame.ui.NewCreateGameView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEHelpTooltip;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEHelpTooltipData;

import java.util.List;

import javax.inject.Inject;

public class W3CreateFragment extends MvpFragment<W3CreateGameViewPresenter>
        implements View.OnClickListener, NewCreateGameView {
    /**
     * Both fields stay null until the component injection in onCreateView runs.
     */
    @Inject RecyclerViewAdapter adapter;
    @Inject Words2Application application;

    @BindView(R.id.create_fragment_root)
    protected FrameLayout mRootView;
    @BindView(R.id.create_recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.create_game_header_back)
    HeaderWithBack mHeaderWithBack;

    /**
     * Created in setUpHelpTooltip and added as a child of mRootView, so it draws over the list
     * inside the same FrameLayout.
     */
    protected W3FTUEHelpTooltip helpTooltip;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View return_view = inflater.inflate(R.layout.create_game_fragment, container, false);
        // Binding fills mRootView, mRecyclerView and mHeaderWithBack, which the next two calls
        // use. The fields are filled only if the wrapper actually reaches ButterKnife.bind.
        safedkButterKnifeBind(this, return_view);
        setUpHelpTooltip();
        setUpHeader();
        // Sets adapter, application and the base-class presenter. This has to happen before
        // setUpRecyclerView, which hands adapter to the list; earlier it would still be null.
        W3ComponentProvider.get().newCreateGameFragmentComponent(new W3CreateGameFragmentDxModule(this)).inject(this);
        setUpRecyclerView();
        return return_view;
    }

    private void setUpHelpTooltip() {
        helpTooltip = new W3FTUEHelpTooltip(getActivity());
        if (helpTooltip != null) {
            mRootView.addView(helpTooltip);
        }
        // Places the tooltip 60 from the top, shows the practice reminder text and points its
        // arrow in direction b.
        W3FTUEHelpTooltipData helpTooltipData = W3FTUEHelpTooltipData.builder()
                .topMargin(60)
                .title(R.string.sp_reminder_practice)
                .arrowDirection(W3FTUEHelpTooltip.Arrow.b)
                .build();
        helpTooltip.loadHelpView(helpTooltipData);
    }

    private void setUpHeader() {
        // A click anywhere on the header goes to onClick, which finishes the host activity.
        mHeaderWithBack.setOnClickListener(this);

        // Back button, background and drop shadow only when hosted by W3CreateGameActivity.
        if (getActivity() instanceof W3CreateGameActivity) {
            mHeaderWithBack.setBackButtonVisible(View.VISIBLE);
            mHeaderWithBack.setHeaderBackgroundColor(R.color.transparent);
            mHeaderWithBack.setHeaderBackgroundDrawable(R.drawable.bg_creategame);
            mHeaderWithBack.setDropshadowVisibility(View.VISIBLE);
        } else {
            mHeaderWithBack.setBackButtonVisible(View.GONE);
        }
    }

    private void setUpRecyclerView() {
        // Fix the size of the RecyclerView.
        mRecyclerView.setHasFixedSize(true);

        // Set up the LinearLayoutManager.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(
                getContext(),
                LinearLayoutManager.VERTICAL,
                false));

        // Assign the Adapter to the RecyclerView.
        mRecyclerView.setAdapter(adapter);

        // Disable item change animations.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Only SimpleItemAnimator exposes setSupportsChangeAnimations. Any other animator, or none
        // at all (null fails instanceof), is left as it is.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters) {
        // A presenter list that arrives before injection has set the adapter is dropped, not kept
        // for later.
        if (adapter != null) {
            adapter.setPresenters(presenters);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running tooltip animation when the fragment leaves the foreground.
        cancelHelpAnimation();
    }

    @Override
    public void cancelHelpAnimation() {
        // clearAnimation runs only when the tooltip exists and has an animation attached.
        if (helpTooltip != null && helpTooltip.getAnimation() != null) {
            helpTooltip.clearAnimation();
        }
    }

    @Override
    public void animateHelpIn() {
        // Plays the tooltip, tells the presenter it has been seen, then arms a touch listener that
        // dismisses it once.
        helpTooltip.animateTooltip();
        mPresenter.setHelpViewed();
        mRecyclerView.setOnTouchListener(W3CreateFragment.this::onRecyclerTouch);
    }

    private boolean onRecyclerTouch(View view, MotionEvent event) {
        // A press alone (ACTION_DOWN) does not dismiss the tooltip. The first drag or release
        // animates it out and removes the listener, so this runs at most once per animateHelpIn.
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            helpTooltip.animateTooltipOut();
            mRecyclerView.setOnTouchListener(null);
        }
        // Returning false leaves the event unconsumed, so the list still scrolls and handles taps
        // as usual.
        return false;
    }

    @Override
    public void onBannerAdStarted() {
        // Bottom padding is added only when the list is bound and the application says ads should
        // show. The dimension is cut to a whole pixel count by the int cast.
        if (mRecyclerView != null && application.shouldShowAds()) {
            mRecyclerView.setPadding(0, 0, 0, (int)getResources().getDimension(R.dimen.banner_fragment_offset));
        }
    }

    @Override
    public void onClick(View v) {
        // The header is the only view registered with this listener, so any click on it closes the
        // screen.
        getActivity().finish();
    }

    @Override
    public void setHeaderVisibility(boolean visible) {
        mHeaderWithBack.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // ButterKnife binding wrapped in SafeDK timing; skipped when the SDK is disabled.
    public static Unbinder safedkButterKnifeBind(Object target, View source) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        // When the SDK check fails, null comes back without ButterKnife.bind ever running, so no
        // view fields are bound.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        // Start and stop measures bracket exactly the bind call, which records how long it took.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, source);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
