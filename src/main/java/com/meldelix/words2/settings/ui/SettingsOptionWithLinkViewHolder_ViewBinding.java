/*
 * Binds a settings row's frame layout and chevron title from the row's view into its view holder,
 * then releases them. The constructor looks both views up by id and stores them on the holder.
 * unbind clears them and may run only once for each binding.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class SettingsOptionWithLinkViewHolder_ViewBinding implements Unbinder {
  private SettingsOptionWithLinkViewHolder target;

  @UiThread
  public SettingsOptionWithLinkViewHolder_ViewBinding(SettingsOptionWithLinkViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class. The
    // quoted field name only labels that failure.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.settings_section_entry_no_padding, "field 'mFrameLayout'", FrameLayout.class);
    target.mChevronCellTitle = Utils.findRequiredViewAsType(source, R.id.settings_toggle_title_chevron, "field 'mChevronCellTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsOptionWithLinkViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here and does not clear the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.mChevronCellTitle = null;
  }
}
