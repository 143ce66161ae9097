/*
 * Shows one page of the debug menu as a vertical list under a header with a back button.
 * onCreateView binds the views, then injects the presenter and adapter through the debug menu
 * subcomponent. It copies the section, page and page data arguments into the presenter and
 * attaches the adapter to the list. The presenter then pushes rows and a title back through
 * setPresenters and setTitle.
 */
package com.meldelix.wwf3.debugmenu.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words.R;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection.SectionType;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection.PageType;

import java.util.List;

import javax.inject.Inject;

public class DebugMenuFragment extends MvpFragment<DebugMenuPresenter> {
    @BindView(R.id.debug_menu_header)
    HeaderWithBack mHeader;
    @BindView(R.id.debug_menu_recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    RecyclerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_debug_menu, container, false);
        ButterKnife.bind(this, view);

        // Injection must come after binding and before the argument copy below, because mPresenter
        // and adapter stay null until it runs.
        buildObjectGraph();

        // The arguments bundle must exist and hold a section, since the presenter switches on
        // sectionType. Page and page data may be absent and then stay null.
        mPresenter.sectionType = (SectionType)getArguments().getSerializable("section");
        mPresenter.pageType = (PageType)getArguments().getSerializable("page");
        mPresenter.pageData = getArguments().getString("page_data");

        setupRecyclerView();

        return view;
    }

    /**
     * Builds a new module around this instance on every call, so the presenter and the factories
     * receive this fragment.
     */
    protected void buildObjectGraph() {
        W3ComponentProvider.get().newDebugMenuDxComponent(new DebugMenuDxModule(this)).inject(this);
    }

    protected void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
    }

    public void setPresenters(List<RecyclerViewPresenter> presenters) {
        // The null check drops rows pushed before injection has set the adapter.
        // notifyDataSetChanged redraws the whole list, because the set of rows is replaced.
        if (adapter != null) {
            adapter.setPresenters(presenters);
            adapter.notifyDataSetChanged();
        }
    }

    public void setTitle(String title) {
        mHeader.setTitle(title);
    }

    @OnClick(R.id.button_headerwithback_back)
    public void onHeaderBackPressed() {
        Activity activity = this.getActivity();
        // Skips the back action when the fragment is detached or its activity is already
        // finishing.
        if (activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
        }
    }

}
