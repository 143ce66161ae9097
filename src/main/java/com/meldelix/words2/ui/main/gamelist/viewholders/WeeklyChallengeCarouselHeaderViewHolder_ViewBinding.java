/*
 * Looks up the header's title and time-left text views and stores them on the holder. unbind
 * clears both fields and the holder reference, so a second unbind throws IllegalStateException.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class WeeklyChallengeCarouselHeaderViewHolder_ViewBinding<T extends WeeklyChallengeCarouselHeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WeeklyChallengeCarouselHeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTitle'", TextView.class);
    target.mTimeLeft = Utils.findRequiredViewAsType(source, R.id.timeleft_textview, "field 'mTimeLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only an earlier unbind that completed leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mTimeLeft = null;

    this.target = null;
  }
}
