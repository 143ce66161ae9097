/*
 * Shows the create-game screen as a vertical RecyclerView whose rows are presenters handed in
 * through setRecyclerViewPresenters. It is the view half of an MvpFragment pair with
 * CreateGameViewPresenter. In onCreateView it binds views, injects itself through a component from
 * the application's fragment helper, pads for the header on phones and configures the list.
 * Header, help-animation hooks are no-ops here.
 */
package com.meldelix.words2.creategame.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;

public class NewCreateFragment extends MvpFragment<CreateGameViewPresenter> implements NewCreateGameView {
    @BindView(R.id.create_fragment_root)
    protected View mRootView;

    @BindView(R.id.create_recycler_view)
    protected RecyclerView mRecyclerView;

    @Inject
    RecyclerViewAdapter adapter;

    @Inject
    Words2Application application;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_new_create, container, false);
        // Binding comes first because the padding and list setup below use the bound views.
        ButterKnife.bind(this, view);

        // Injection happens here rather than at attach time, so adapter and application stay null
        // until the view is created.
        Words2Application.getInstance().getFragmentDxHelper().provideCreateGameFragmentDxComponent(this).inject(this);

        // On phones the top padding grows by the header offset. A top padding of 16 with an offset
        // of 56 becomes 72.
        if (!application.isTablet()){
            // Push the content below the header on phones.
            mRootView.setPadding(mRootView.getPaddingLeft(), mRootView.getPaddingTop() +
                    Words2Application.getInstance().getHeaderOffsetHeight(), mRootView.getPaddingRight(), mRootView.getPaddingBottom());
        }



        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,
                false));
        mRecyclerView.setAdapter(adapter);

        // Disable the RecyclerView's change animations.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Turning off change animations makes updated rows redraw in place instead of
        // cross-fading.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        return view;
    }

    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters) {
        // Guards against calls that arrive before injection in onCreateView has set the adapter.
        if (adapter != null) {
            adapter.setPresenters(presenters);
        }
    }

    public void setTabletRailBackgroundColor(){
        UIUtils.setBackground(mRootView, getResources().getDrawable(R.drawable.bg_sub_screens));
    }

    @Override
    public void setHeaderVisibility(boolean isShowing) {

    }

    @Override
    public void cancelHelpAnimation() {

    }

    @Override
    public void onBannerAdStarted() {
        if(mRecyclerView != null && application.shouldShowAds()) {
            // Replaces all padding: left, top and right become 0, dropping the header offset added
            // on phones, and the bottom reserves space for the banner.
            mRecyclerView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.banner_fragment_offset));
        }
    }

    @Override
    public void animateHelpIn() {

    }
}
