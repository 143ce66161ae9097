/*
 * Shows one user's badges as a grid in a RecyclerView and, when the presenter asks, plays a
 * first-time-use overlay. onCreateView binds the views, then fills this fragment's injected fields
 * through a component built with this fragment as its module argument. It then sets up the grid,
 * reads user_id from the host activity's Intent and asks the presenter to load that user. The
 * presenter sends lists of row presenters back through updateAdapterDataSafe, and each row's span
 * size decides how many of the spanSize columns it fills. The overlay's tap-to-dismiss state lives
 * in ftueDismissable, which the tap handlers and the timed hide both read and reset.
 */
package com.meldelix.words2.badge.ui;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import com.meldelix.words2.ui.badge.badgecase.BadgeCaseDxModule;

public class W2BadgeCaseFragment
extends MvpFragment<W2BadgeCaseFragmentPresenter>
implements BadgeCaseView {
    @BindView(value=2131427490)
    RecyclerView mRecyclerView;
    @BindView(value=2131427491)
    TextView mTextViewFtueCTA;
    @BindView(value=2131427493)
    FrameLayout mBadgeCaseFtueLayout;
    @BindView(value=2131427494)
    View mBadgeCaseFtueLayoutClose;
    @BindView(value=2131427503)
    ImageView mImageViewBadgeLeft;
    @BindView(value=2131427502)
    ImageView mImageViewBadgeCenter;
    @BindView(value=2131427504)
    ImageView mImageViewBadgeRight;
    /**
     * Column count for the grid; the presenter receives the same span_size value, so its
     * full-width rows (loading, header) claim every column.
     */
    @Inject
    @Named(value="span_size")
    int spanSize;
    /**
     * Filled by buildObjectGraph, so injection has to run before setupRecyclerView reads it.
     */
    @Inject
    protected RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Replaced on each startBadgeCaseFtue and true only after the call-to-action text has faded
     * in; hideFtue clears it again, and the tap handlers act only while it is true.
     */
    private AtomicBoolean ftueDismissable;

    protected void buildObjectGraph() {
        // Fills this fragment's @Inject fields, including spanSize and recyclerViewAdapter, from a
        // component whose module is given this fragment as the view.
        W2ComponentProvider.get().newBadgeCaseDxComponent(new BadgeCaseDxModule(this)).inject(this);
    }

    protected void setupRecyclerView() {
        // Vertical grid with spanSize columns, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getActivity(), this.spanSize, GridLayoutManager.VERTICAL, false);
        this.mRecyclerView.setLayoutManager(gridLayoutManager);
        // Each position asks its row presenter how many columns it takes: with spanSize 3, a
        // presenter returning 3 fills a row alone, while three presenters returning 1 share a row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){

            @Override
            public int getSpanSize(int position) {
                return W2BadgeCaseFragment.this.recyclerViewAdapter.getPresenter(position).getSpanSize();
            }
        });
        this.mRecyclerView.setLayoutManager(gridLayoutManager);
        this.mRecyclerView.setAdapter(this.recyclerViewAdapter);
        RecyclerView.ItemAnimator itemAnimator = this.mRecyclerView.getItemAnimator();
        // Change animations are disabled so an item updated in place is redrawn without a
        // cross-fade; an animator of another type is left as it is.
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_badge_case, viewGroup, false);
        // Binding comes first because setupRecyclerView and the FTUE methods use the bound view
        // fields.
        W2BadgeCaseFragment.safedk_ButterKnife_bind(this, view);
        this.buildObjectGraph();
        this.setupRecyclerView();
        // The id is -1 when the extra is absent and 0 when the activity has no Intent; either
        // value goes to the presenter as is.
        long userId = W2BadgeCaseFragment.safedk_Intent_getLongExtra(this.getActivity().getIntent(), "user_id", -1L);
        // Loading starts before the view is returned, so the presenter's first update (a single
        // loading row) can arrive at once.
        this.mPresenter.loadForUser(userId);
        return view;
    }

    @Override
    public void startBadgeCaseFtue() {
        // A fresh false flag means taps on the overlay do nothing until the CTA text has finished
        // appearing.
        this.ftueDismissable = new AtomicBoolean(false);
        // The overlay fades in over 1000 ms. It is made VISIBLE only once the alpha animation
        // starts.
        this.mBadgeCaseFtueLayout.animate().alpha(1.0f).setDuration(1000L).setListener(new W2AnimationUtils.SimpleAnimatorListener(){

            @Override
            public void onAnimationStart(Animator animator) {
                W2BadgeCaseFragment.this.mBadgeCaseFtueLayout.setVisibility(View.VISIBLE);
            }
        }).start();
        // Three separate copies of the same pop-in animation let each badge start at its own
        // offset: left at 500 ms, right at 700 ms, center at 900 ms. Each copy's first child
        // animation gets an OvershootInterpolator with tension 5.
        AnimationSet animationSet = (AnimationSet)AnimationUtils.loadAnimation(this.getContext(), R.anim.fade_in_pop_in);
        animationSet.getAnimations().get(0).setInterpolator(new OvershootInterpolator(5.0f));
        animationSet.setStartOffset(500L);
        this.mImageViewBadgeLeft.startAnimation(animationSet);
        AnimationSet animationSet2 = (AnimationSet)AnimationUtils.loadAnimation(this.getContext(), R.anim.fade_in_pop_in);
        animationSet2.getAnimations().get(0).setInterpolator(new OvershootInterpolator(5.0f));
        animationSet2.setStartOffset(700L);
        this.mImageViewBadgeRight.startAnimation(animationSet2);
        AnimationSet animationSet3 = (AnimationSet)AnimationUtils.loadAnimation(this.getContext(), R.anim.fade_in_pop_in);
        animationSet3.getAnimations().get(0).setInterpolator(new OvershootInterpolator(5.0f));
        animationSet3.setStartOffset(900L);
        this.mImageViewBadgeCenter.startAnimation(animationSet3);
        // The CTA text starts at 1700 ms and fades in over 625 ms. Taps therefore start to work
        // about 2325 ms after the FTUE begins, and the automatic hide follows 8000 ms after that.
        this.mTextViewFtueCTA.animate().alpha(1.0f).setStartDelay(1700L).setDuration(625L).setListener(new W2AnimationUtils.SimpleAnimatorListener(){

            @Override
            public void onAnimationStart(Animator animator) {
                W2BadgeCaseFragment.this.mTextViewFtueCTA.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                W2BadgeCaseFragment.this.ftueDismissable.set(true);
                // hide the FTUE automatically after a while
                UIUtils.runOnUIThreadDelayed(new Runnable(){

                    @Override
                    public void run() {
                        W2BadgeCaseFragment.this.hideFtue();
                    }
                }, 8000L);
            }
        }).start();
    }

    /**
     * Clears the flag first so more taps during the fade-out are ignored. It then cancels any
     * running fade-ins and fades the overlay out over 600 ms. The delayed automatic hide also
     * calls this method, even when a tap has already hidden the overlay.
     */
    private void hideFtue() {
        this.ftueDismissable.set(false);
        this.mBadgeCaseFtueLayout.animate().cancel();
        this.mTextViewFtueCTA.animate().cancel();
        this.mBadgeCaseFtueLayout.animate().alpha(0.0f).setDuration(600L).setListener(new W2AnimationUtils.SimpleAnimatorListener(){

            @Override
            public void onAnimationEnd(Animator animator) {
                // GONE, so the hidden overlay no longer receives taps.
                W2BadgeCaseFragment.this.mBadgeCaseFtueLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // The overlay ends GONE whether the fade-out finishes or is cut short by a later
                // hideFtue call's cancel().
                W2BadgeCaseFragment.this.mBadgeCaseFtueLayout.setVisibility(View.GONE);
            }
        }).start();
    }

    @OnClick(value={2131427568})
    public void onHeaderBackClicked() {
        Activity activity = this.getActivity();
        // Does nothing when the fragment is detached or its activity is already finishing, so a
        // repeated tap does not trigger a second back press.
        if (activity != null && !activity.isFinishing()) {
            this.hideSoftKeyboard();
            activity.onBackPressed();
        }
    }

    @OnClick(value={2131427494})
    public void onFtueCloseClicked() {
        // Ignored until the CTA fade-in has ended, and again once hiding has begun.
        if (!this.ftueDismissable.get()) return;
        this.hideFtue();
    }

    @OnClick(value={2131427493})
    public void onFtueBackgroundClicked() {
        if (!this.ftueDismissable.get()) return;
        this.hideFtue();
    }

    @UiThread
    @Override
    public void updateAdapterDataSafe(@NonNull List<RecyclerViewPresenter> list) {
        // The adapter swap goes through UIUtils.runOnUIThreadImmediate to reach the UI thread; the
        // presenter calls this both from loadForUser and from its data subscriber.
        UIUtils.runOnUIThreadImmediate(new Runnable(){

            @Override
            public void run() {
                W2BadgeCaseFragment.this.recyclerViewAdapter.setPresenters(list);
            }
        });
    }

    /**
     * When ButterKnife is reported enabled, times the ButterKnife.bind call; otherwise it skips
     * binding and returns null.
     */
    public static Unbinder safedk_ButterKnife_bind(Object object, View view) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) return null;
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(object, view);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    /**
     * Returns the extra, or the given default when the extra is missing; if the Intent itself is
     * null it returns 0 instead.
     */
    public static long safedk_Intent_getLongExtra(Intent intent, String string2, long l) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getLongExtra(Ljava/lang/String;J)J");
        if (intent != null) return intent.getLongExtra(string2, l);
        return 0L;
    }
}
