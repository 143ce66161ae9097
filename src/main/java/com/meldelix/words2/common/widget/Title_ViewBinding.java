package com.meldelix.words2.common.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

/**
 * Fills Title's two text view fields by required lookups of their ids under source, and clears
 * them on unbind. findRequiredViewAsType fails when a view is missing or has the wrong type.
 * unbind works once: it nulls target, so a second call throws.
 */
public class Title_ViewBinding implements Unbinder {
  private Title target;

  public Title_ViewBinding(Title target) {
    this(target, target);
  }

  public Title_ViewBinding(Title target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dw_textview_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.dw_textview_subtitle, "field 'mSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    Title target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
  }
}
