/*
 * Looks up the cell's views and assigns them to its view holder. The edit text is required, and
 * lookup fails if the layout lacks it; the spacer is optional and may be left null. unbind nulls
 * both references and throws if it is called a second time.
 */
package com.meldelix.words2.editprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfileBaseCellViewHolder_ViewBinding implements Unbinder {
  private EditProfileBaseCellViewHolder target;

  @UiThread
  public EditProfileBaseCellViewHolder_ViewBinding(EditProfileBaseCellViewHolder target,
      View source) {
    this.target = target;

    target.mEditTextProfileField = Utils.findRequiredViewAsType(source, R.id.edit_profile_edittext, "field 'mEditTextProfileField'", EditText_Museo.class);
    target.mTopSpacer = source.findViewById(R.id.edit_profile_spacer);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileBaseCellViewHolder target = this.target;
    // The target reference doubles as a guard, so a second unbind fails fast instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextProfileField = null;
    target.mTopSpacer = null;
  }
}
