/*
 * Fragment that shows the profile inventory as a grid of presenter-driven items in a RecyclerView.
 * onCreateView inflates the layout and binds mRecyclerView, then injects the adapter and span size
 * through a component built from ProfileInventoryDxModule. Only then does it configure the grid,
 * since setUpRecyclerView reads both injected fields. The presenter pushes item lists in through
 * setRecyclerViewPresenters, and each item's own span size decides how many of the spanSize
 * columns it takes.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ProfileInventoryFragment extends MvpFragment<ProfileInventoryPresenter> {

    /**
     * Set by injection in buildObjectGraph and null until onCreateView has run, which is why
     * setRecyclerViewPresenters checks it.
     */
    @Inject @Named("profile_inventory_recycler_view") RecyclerViewAdapter adapter;
    /**
     * Number of grid columns, 6 with the module shown, read once when the layout manager is built.
     */
    @Inject @Named("span_size") int spanSize;

    @BindView(R.id.profile_recycler_view) RecyclerView mRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.profile_your_info_fragment, container, false);
        // Binding must come before setUpRecyclerView, which dereferences mRecyclerView.
        safedk_ButterKnife_bind(this, fragmentView);
        // Injection must come before setUpRecyclerView because the layout manager needs spanSize,
        // and the span lookup and setAdapter need adapter.
        buildObjectGraph();
        setUpRecyclerView();
        return fragmentView;
    }

    protected void buildObjectGraph() {
        // Passing this fragment into the module lets the component supply it and its activity to
        // the presenter and other fragment-scoped objects.
        W3ComponentProvider.get().newProfileInventoryFragmentComponent(new ProfileInventoryDxModule(this)).inject(this);
    }

    private void setUpRecyclerView() {
        // Tells RecyclerView that adapter changes do not alter its own size, so updates can skip
        // relayout of the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), this.spanSize);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
                // Each position asks its presenter how many of the columns it takes; with 6
                // columns an item returning 6 fills a row alone, while items returning 2 share a
                // row three at a time.
                return adapter.getPresenter(position).getSpanSize();
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        // With change animations off, items whose content changes are redrawn in place instead of
        // animated, including when the loading item gives way to the inventory.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> list) {
        // A call made before injection, while adapter is still null, is dropped and not kept for
        // later.
        if (adapter != null) {
            adapter.setPresenters(list);
        }
    }

    // Instrumented wrapper around ButterKnife.bind; binds without timing when the SDK is disabled
    public static Unbinder safedk_ButterKnife_bind(Object target, View source) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        // When the butterknife SDK flag is off, bind runs directly with no timing; otherwise the
        // call is bracketed by start and stop measurements keyed by the same signature string.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return ButterKnife.bind(target, source);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, source);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

}
