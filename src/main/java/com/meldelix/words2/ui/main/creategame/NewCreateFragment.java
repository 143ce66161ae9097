/*
 * Shows the create-game options as a vertical RecyclerView whose cells are driven by presenter
 * objects, and it implements NewCreateGameView for its presenter. onCreateView sets up the list
 * and adapter, then injects dependencies. The presenter later pushes cell presenters, toggles
 * adapter activity and reacts to banner ads. On phones the root is padded down by the header
 * offset.
 */
package com.meldelix.words2.ui.main.creategame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.utils.UIUtils;

import java.util.List;

import javax.inject.Inject;

public class NewCreateFragment extends MvpFragment<CreateGameViewPresenter> implements NewCreateGameView {

    @Inject
    Words2Application app;

    @BindView(R.id.create_recycler_view)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.create_fragment_root)
    protected View mRootView;

    /**
     * Created in onCreateView; pauseAdapterActions and startAdapterActions call it unchecked, so
     * they require that method to have run.
     */
    private RecyclerViewAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(com.meldelix.wwf2.free.R.layout.fragment_new_create, parent, false);
        ButterKnife.bind(this, v);

        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Create the RecyclerView adapter and set it as the RecyclerView adapter
        adapter = new RecyclerViewAdapter();
        mRecyclerView.setAdapter(adapter);

        // Turns off change animations, so rebinding an updated cell does not animate.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // Injection must come before the app field is read on the next lines.
        Words2Application.getInstance().getFragmentDxHelper().provideCreateGameFragmentDxComponent(this).inject(this);

        // Example: a root top padding of 10 and a header offset of 56 gives a top padding of 66 on
        // phones.
        if (!app.isTablet()) {
            // Adjust header offset
            mRootView.setPadding(mRootView.getPaddingLeft(), mRootView.getPaddingTop() + Words2Application.getInstance().getHeaderOffsetHeight(), mRootView.getPaddingRight(), mRootView.getPaddingBottom());
        }

        return v;
    }

    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters) {
        // Update the adapter with all presenters
        if (adapter != null) {
            adapter.setPresenters(presenters);
        }
    }

    public void setTabletRailBackgroundColor() {
        UIUtils.setBackground(mRootView, (getResources().getDrawable(com.meldelix.wwf2.free.R.drawable.bg_sub_screens)));
    }

    @Override
    public void onBannerAdStarted() {
        // Add more bottom padding as the ad is being shown
        if (mRecyclerView != null && app.shouldShowAds()) {
            mRecyclerView.setPadding(0, 0, 0, (int) getResources().getDimension(com.meldelix.wwf2.free.R.dimen.banner_fragment_offset));
        }
    }

    @Override
    public void pauseAdapterActions() {
        adapter.onViewPaused();
    }

    @Override
    public void startAdapterActions() {
        adapter.onViewActive();
    }
}
