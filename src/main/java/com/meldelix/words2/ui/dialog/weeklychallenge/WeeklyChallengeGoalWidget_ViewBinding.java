/*
 * Assigns the widget's two text view fields to the views with matching ids inside the given view,
 * and nulls both fields on unbind.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class WeeklyChallengeGoalWidget_ViewBinding<T extends WeeklyChallengeGoalWidget>
  implements Unbinder
{
  protected T target;

  @UiThread
  public WeeklyChallengeGoalWidget_ViewBinding(T target, View view)
  {
    this.target = target;
    target.mDescriptionTextView = Utils.findRequiredViewAsType(view, R.id.weekly_challenge_goal_widget_description, "field 'mDescriptionTextView'", TextView.class);
    target.mProgressTextView = Utils.findRequiredViewAsType(view, R.id.weekly_challenge_goal_widget_completion, "field 'mProgressTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T t = this.target;
    // A second unbind finds the target already cleared and throws.
    if (t == null)
      throw new IllegalStateException("Bindings already cleared.");

    t.mDescriptionTextView = null;
    t.mProgressTextView = null;

    this.target = null;
  }
}
