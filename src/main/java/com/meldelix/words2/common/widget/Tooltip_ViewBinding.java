package com.meldelix.words2.common.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

/**
 * Fills Tooltip's container, title and message fields by required lookups of their ids under
 * source, and nulls them on unbind. A missing id or a view of the wrong type makes the lookup fail
 * at bind time.
 */
public class Tooltip_ViewBinding implements Unbinder {
  private Tooltip target;

  public Tooltip_ViewBinding(Tooltip target) {
    this(target, target);
  }

  public Tooltip_ViewBinding(Tooltip target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'mContainer'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tooltip_title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.tooltip_message, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    Tooltip target = this.target;
    // Nulling target first makes a second unbind throw instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTitle = null;
    target.mMessage = null;
  }
}
