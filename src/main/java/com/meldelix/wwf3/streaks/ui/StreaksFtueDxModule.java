/*
 * Dagger module that holds one streaks first-time dialog view and provides that same instance to
 * the component built from it.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.wwf2.free.DialogParams;

import dagger.Provides;

@dagger.Module
public class StreaksFtueDxModule {

  private StreaksFtueDialogView view;

  StreaksFtueDxModule(StreaksFtueDialogView view, DialogParams dialogParams) {
    this.view = view;
  }

  @Provides StreaksFtueDialogView provideView() { return this.view; }

}
