/*
 * Finds the row's TextView by the textview id and stores it in the view holder's mTextView,
 * throwing if the view is absent or is not a TextView. unbind clears that field and the stored
 * target, and a second call throws IllegalStateException because target is already null.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words.R;

public class DebugMenuTextViewViewHolder_ViewBinding implements Unbinder {
  private DebugMenuTextViewViewHolder target;

  public DebugMenuTextViewViewHolder_ViewBinding(DebugMenuTextViewViewHolder target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DebugMenuTextViewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
