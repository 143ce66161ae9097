/*
 * Fills the holder's view fields from the inflated row and attaches the two click listeners;
 * unbind undoes both. The title and checkbox views are kept here only so unbind can remove their
 * listeners after the holder's fields are cleared.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class CheckboxBasedSettingsViewHolder_ViewBinding
  implements Unbinder
{
  private CheckboxBasedSettingsViewHolder target;
  private View titleView;
  private View checkboxView;

  public CheckboxBasedSettingsViewHolder_ViewBinding(CheckboxBasedSettingsViewHolder target, View source)
  {
    this.target = target;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    View title = Utils.findRequiredView(source, R.id.settings_toggle_title, "field 'mToggleTitle' and method 'onCellClicked'");
    target.mToggleTitle = Utils.castView(title, R.id.settings_toggle_title, "field 'mToggleTitle'", TextView.class);
    this.titleView = title;
    title.setOnClickListener(new CheckboxBasedSettingsViewHolder_ViewBinding$1(this, target));
    View checkbox = Utils.findRequiredView(source, R.id.settings_checkbox, "field 'mCheckbox' and method 'onCheckBoxClicked'");
    target.mCheckbox = Utils.castView(checkbox, R.id.settings_checkbox, "field 'mCheckbox'", CheckBox.class);
    this.checkboxView = checkbox;
    checkbox.setOnClickListener(new CheckboxBasedSettingsViewHolder_ViewBinding$2(this, target));
    // The subtitle and root layout get no listener, so only their fields are bound.
    target.mToggleSubtitle = Utils.findRequiredViewAsType(source, R.id.settings_toggle_subtitle, "field 'mToggleSubtitle'", TextView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.toggle_layout, "field 'mRootLayout'", ViewGroup.class);
  }

  @Override
  public void unbind()
  {
    CheckboxBasedSettingsViewHolder target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mToggleTitle = null;
    target.mCheckbox = null;
    target.mToggleSubtitle = null;
    target.mRootLayout = null;
    // Removing the listeners stops the views from reaching the holder through them.
    this.titleView.setOnClickListener(null);
    this.titleView = null;
    this.checkboxView.setOnClickListener(null);
    this.checkboxView = null;
  }
}
