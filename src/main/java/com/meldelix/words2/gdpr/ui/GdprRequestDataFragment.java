/*
 * Hosts the request-data list. onCreateView inflates the layout, binds the views with ButterKnife,
 * builds the subcomponent with a module wrapping this fragment, and injects the adapter. It then
 * gives the RecyclerView a vertical linear layout manager and that adapter. The presenter of this
 * fragment fills the adapter later through the injected field. The header back button forwards to
 * the activity's back handling.
 */
package com.meldelix.words2.gdpr.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

public class GdprRequestDataFragment extends MvpFragment<GdprRequestDataFragmentPresenter> {
    @BindView(R.id.gdpr_header) HeaderWithBack mHeaderWithBack;
    @BindView(R.id.gdpr_recycler_view) RecyclerView mRecyclerView;

    /**
     * Left package-visible so GdprRequestDataFragmentPresenter can call setPresenters on it; the
     * name matches the module's provider.
     */
    @Inject @Named("gdpr_recycler_view_adapter") RecyclerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gdpr_request_data, container, false);
        // Binding must come first: mRecyclerView is still null until this call.
        ButterKnife.bind(this, view);

        // Injection must run before setAdapter below, since adapter is null until then.
        W2ComponentProvider.get().newGDPRRequestDataActivityComponent(new GdprRequestDataDxModule(this)).inject(this);

        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEnabled(true);

        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Turning off change animations stops the cross-fade RecyclerView plays when an item is
        // reported as changed, such as a row refreshing its text.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }

        return view;
    }

    @OnClick(R.id.button_headerwithback_back)
    public void onHeaderBackClicked() {
        Activity activity = getActivity();
        // Skips the back press when the fragment is detached (null activity) or the activity is
        // already finishing.
        if (activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
        }
    }
}
