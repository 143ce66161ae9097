/*
 * Hosts the settings list as a RecyclerView fed by an injected adapter, and serves as the
 * SettingsView through which a presenter pushes the row presenters. onCreateView inflates the
 * layout, binds views, builds the settings DI component with this fragment in its module, injects
 * the adapter and then wires up the list. The enter and leave hooks forward visibility changes to
 * the adapter.
 */
package com.meldelix.words2.ui.settings;

import android.os.Bundle;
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

import java.util.List;

import javax.inject.Inject;

public class SettingsFragment extends MvpFragment<Words2SettingsPresenter> implements SettingsView {
  @Inject
  protected RecyclerViewAdapter adapter;

  @BindView(R.id.recycler_settings)
  RecyclerView mRecyclerView;

  private SettingsFragmentDxComponent dxComponent;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    SettingsFragment.class.getSimpleName();
    View rootView = inflater.inflate(com.meldelix.wwf2.free.R.layout.fragment_settings_new, container, false);
    // Binding must come before any use of mRecyclerView, and injection must come before
    // setAdapter, or the list would get a null adapter.
    ButterKnife.bind(this ,rootView);

    dxComponent = Words2Application.getInstance().getWords2DxComponent().newSettingsActivityComponent(new SettingsDxModule(this));
    dxComponent.inject(this);

    mRecyclerView.setHasFixedSize(true);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(linearLayoutManager);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setEnabled(true);

    final RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
    // Turning off change animations stops the default cross-fade when a row is updated in place,
    // so redrawing a settings row does not flicker.
    if (itemAnimator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }

    return rootView;
  }

  @Override
  public void setRecyclerViewPresenters(List<RecyclerViewPresenter> recyclerViewPresenters) {
    // The adapter is only injected in onCreateView; presenters pushed before that are dropped
    // rather than queued.
    if (adapter != null) {
      adapter.setPresenters(recyclerViewPresenters);
    }
  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();

    if (adapter != null) {
      adapter.onViewActive();
    }
  }

  @Override
  public void onLeaveFragment() {
    super.onLeaveFragment();

    if (adapter != null) {
      adapter.onViewPaused();
    }
  }
}
