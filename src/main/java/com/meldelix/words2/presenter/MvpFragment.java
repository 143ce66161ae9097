/*
 * Fragment base that forwards its lifecycle callbacks to an injected presenter, calling the
 * presenter only after the fragment's own super call for start, resume, pause, enter, leave and
 * destroy. The presenter must be injected before onStart runs, and onDestroy releases the
 * presenter and then sets the field to null.
 */
package com.meldelix.words2.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.words2.common.Words2UXBaseFragment;

import javax.inject.Inject;

public abstract class MvpFragment<Presenter extends FragmentPresenter> extends Words2UXBaseFragment implements FragmentView {
  @Inject public Presenter presenter;

  @Override
  public void onStart() {
    super.onStart();
    presenter.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.onPause();
  }

  @Override
  public void onLeaveFragment() {
    super.onLeaveFragment();

    // Only enter and leave check for null, so they do nothing when no presenter is set, such as
    // after onDestroy has cleared it.
    if(presenter != null) {
      presenter.onLeaveFragment();
    }
  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();

    if(presenter != null) {
      presenter.onEnterFragment();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.onDestroy();
    presenter = null;
  }

  @Nullable
  @Override
  public abstract View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
}
