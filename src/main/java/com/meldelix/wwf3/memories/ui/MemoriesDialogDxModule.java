/*
 * Dagger module that gives the graph the dialog view and data passed to its constructor; each
 * provider returns the same stored instance on every call.
 */
package com.meldelix.wwf3.memories.ui;

import androidx.annotation.NonNull;

import dagger.Provides;

@dagger.Module
public class MemoriesDialogDxModule {
  private MemoriesDialogView view;
  private MemoriesDialogData data;

  public MemoriesDialogDxModule(@NonNull MemoriesDialogView view,
                                @NonNull MemoriesDialogData data) {
    this.view = view;
    this.data = data;
  }

  @Provides MemoriesDialogView provideView() {
    return view;
  }

  @Provides MemoriesDialogData provideData() {
    return data;
  }
}
