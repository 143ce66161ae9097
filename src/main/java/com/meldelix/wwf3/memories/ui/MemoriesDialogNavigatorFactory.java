/*
 * Injectable factory whose create call builds a new MemoriesDialogNavigator for the given activity
 * each time; the empty @Inject constructor lets Dagger build it.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class MemoriesDialogNavigatorFactory {

  @Inject
  public MemoriesDialogNavigatorFactory() {
  }

  public MemoriesDialogNavigator create(Words2UXBaseActivity activity) {
    return new MemoriesDialogNavigator(activity);
  }
}
