/*
 * Debug button that asks the react friends manager to show its dialog, if possible, on the
 * activity captured when the presenter was built.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.app.Activity;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugReactDialogPresenter extends DebugMenuButtonPresenter
{
  private ReactFriendsManager reactFriendsManager;
  /**
   * Held weakly so that this presenter does not keep the activity alive. Once the activity has
   * been collected, get returns null, and that null is what gets passed to
   * showReactDialogIfPossible.
   */
  private WeakReference<Activity> activityRef;
  
  @Inject
  public DebugReactDialogPresenter(ReactFriendsManager reactFriendsManager,
                                   Words2UXBaseActivity activity)
  {
    super(R.string.debug_dialog_react);
    this.reactFriendsManager = reactFriendsManager;
    this.activityRef = new WeakReference<>(activity);
  }

  @Override
  public void onButtonClicked() 
  {
    // The activity is read from the weak reference at click time, not at construction.
    reactFriendsManager.showReactDialogIfPossible(activityRef.get());
  }  
}
