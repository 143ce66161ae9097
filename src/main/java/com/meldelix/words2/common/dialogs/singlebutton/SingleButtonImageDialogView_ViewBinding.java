/*
 * ButterKnife binding for SingleButtonImageDialogView. The constructor looks up the title, image,
 * text and button views, assigns them to the target's fields, and routes button clicks to
 * onButtonClicked. unbind reverses this by nulling the fields and removing the listener, and it
 * can succeed only once per binding.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.base.uistring.UIStringTextView;
import com.meldelix.wwf2.free.R;

public class SingleButtonImageDialogView_ViewBinding implements Unbinder {
  private SingleButtonImageDialogView target;

  private View dialogButtonView;

  public SingleButtonImageDialogView_ViewBinding(SingleButtonImageDialogView target) {
    // When no root is given, views are searched in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SingleButtonImageDialogView_ViewBinding(final SingleButtonImageDialogView target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or if the view is not of the given type.
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", UIStringTextView.class);
    target.mDialogImage = Utils.findRequiredViewAsType(source, R.id.dialog_image, "field 'mDialogImage'", ImageView.class);
    target.mDialogText = Utils.findRequiredViewAsType(source, R.id.dialog_text, "field 'mDialogText'", UIStringTextView.class);
    // The button is fetched as a plain View and kept in dialogButtonView, so unbind can still
    // detach the listener after the target's field has been cleared.
    view = Utils.findRequiredView(source, R.id.dialog_button, "field 'mDialogButton' and method 'onButtonClicked'");
    target.mDialogButton = Utils.castView(view, R.id.dialog_button, "field 'mDialogButton'", Button.class);
    dialogButtonView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before it forwards a click to
    // the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SingleButtonImageDialogView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogTitle = null;
    target.mDialogImage = null;
    target.mDialogText = null;
    target.mDialogButton = null;

    // Removing the listener drops the anonymous class's reference to the target.
    dialogButtonView.setOnClickListener(null);
    dialogButtonView = null;
  }
}
