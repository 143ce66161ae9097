/*
 * Hosts the achievements list screen: it inflates a layout with a tab strip of categories above a
 * grid of cards, fills its fields through injection, and passes tab choices to its presenter.
 * onCreateView binds the views, builds the injection component and only then sets up the grid and
 * tabs, because that setup reads the injected adapter and span size. The presenter drives what is
 * shown by calling setCategories and setRecyclerViewPresenters. Each grid cell's width comes from
 * the presenter at that position. The tab listener added in onCreateView is removed in onDestroy.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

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

import com.google.android.material.tabs.TabLayout;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.achievements.domain.AchievementCategory;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class OldAchievementsListFragment extends MvpFragment<OldAchievementsListPresenter>
        implements TabLayout.OnTabSelectedListener {

    /**
     * The adapter's items are presenters, and the span lookup asks it for the presenter at each
     * position, so its contents decide both what is drawn and how wide each cell is.
     */
    @Inject
    @Named("achievement_list_adapter")
    RecyclerViewAdapter adapter;

    /**
     * This is the grid's column count, and span sizes returned by the lookup are measured against
     * it: a cell meant to fill a whole row returns this same number.
     */
    @Inject @Named("span_size")
    int spanSize;

    @Inject
    ViewLifecycleListener viewLifecycleListener;

    @BindView(R.id.recycler_view_achievements) RecyclerView mRecyclerView;

    @BindView(R.id.tab_layout) TabLayout mTabLayout;

    /**
     * The component is built in onCreateView from a module that holds this fragment, and it is
     * used to inject this fragment.
     */
    private OldAchievementsListDxComponent component;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_old_achievements_list, container, false);

        // bindViews returns null when the butterknife SDK is reported disabled. The fields are
        // then looked up by id directly so they are not left null.
        if (bindViews(this, view) == null) {
            mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_achievements);
            mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        }

        // Injection must come after binding and before the setup calls below, since
        // setUpRecyclerView reads adapter and spanSize; without it those would still be null and
        // zero.
        component = W3ComponentProvider.get().newOldAchievementsListComponent(new OldAchievementsListDxModule(this));
        component.inject(this);

        setUpRecyclerView();
        setUpTabLayout();

        return view;
    }

    private void setUpRecyclerView() {
        mRecyclerView.setHasFixedSize(true);

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanSize, RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Each cell takes its width in columns from its own presenter. For example, with
                // spanSize 3, a presenter returning 3 fills a row and one returning 1 takes a
                // third.
                return adapter.getPresenter(i).getSpanSize();
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEnabled(true);

        androidx.recyclerview.widget.RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            // Disable change animations for item updates
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Listen for Achievement category changes.
     */
    private void setUpTabLayout() {
        mTabLayout.addOnTabSelectedListener(this);
    }

    public void setCategories(List<AchievementCategory> achievementCategories) {
        // Old tabs are cleared first, so a second call replaces the strip instead of adding
        // duplicate tabs.
        mTabLayout.removeAllTabs();

        // Tabs are added in list order, and onTabSelected sends tab positions back to the
        // presenter, which uses them as indexes into its own category list; the two orders must
        // match.
        for (AchievementCategory category : achievementCategories) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setCustomView(R.layout.achievements_tab);
            tab.setText(category.getTitle());
            tab.setIcon(category.getColor());
            tab.setContentDescription(category.getIdentifier());
            mTabLayout.addTab(tab);
        }
    }

    public void setRecyclerViewPresenters(List<? extends RecyclerViewPresenter> cardPresenters) {
        adapter.setPresenters(cardPresenters);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only a selection triggers a reload. The presenter turns the tab index into a category
        // from the list it passed to setCategories.
        mPresenter.setCurrentCategoryPosition(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // This removes the listener registered in setUpTabLayout, so tab events stop reaching the
        // presenter after destruction.
        mTabLayout.removeOnTabSelectedListener(this);
    }

    /**
     * Binds views through the SafeDK bridge; returns null when the SDK is disabled.
     */
    public static Unbinder bindViews(Object target, View source) {
        // The log line is written before the SDK check, so it appears even when no binding
        // happens.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, source);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
