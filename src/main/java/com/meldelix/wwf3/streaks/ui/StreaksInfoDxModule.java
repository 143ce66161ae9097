/*
 * Dagger module that gives the dialog's graph the view the module was built with, scoped per
 * fragment.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.wwf2.free.DialogHost;

import dagger.Provides;

@dagger.Module
public class StreaksInfoDxModule {

  private StreaksInfoDialogView view;

  StreaksInfoDxModule(StreaksInfoDialogView view, DialogHost dialogHost) {
    this.view = view;
  }

  @Provides
  @PerFragment
  StreaksInfoDialogView provideView() {
    return view;
  }
}
