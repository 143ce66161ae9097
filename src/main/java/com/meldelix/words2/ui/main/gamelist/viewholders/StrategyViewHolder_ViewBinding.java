/*
 * Extends the clickable cell binding with lookups of the strategy cell's title and subtitle text
 * views. On unbind, it clears both from the holder after the parent's unbind has run.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class StrategyViewHolder_ViewBinding<T extends StrategyViewHolder> extends ClickableViewHolder_ViewBinding<T> {
  @UiThread
  public StrategyViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'mTitleTextView'", TextView.class);
    target.mSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_subtitle, "field 'mSubtitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind, so the holder is still at hand for clearing its fields
    // afterwards.
    StrategyViewHolder target = (StrategyViewHolder)this.target;
    super.unbind();

    target.mTitleTextView = null;
    target.mSubtitleTextView = null;
  }
}
