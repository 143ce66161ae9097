/*
 * Click handler for the country picker. It clears countryPickerShowing, takes the chosen Locale
 * from the adapter and sets up the zip field for that country. The United States restores the
 * stored zip and hint, makes the field editable and is shown by its three-letter ISO code. Any
 * other country empties and locks the zip field and is shown by its name in the default locale.
 * Both paths end in onCountrySelected with the two-letter code.
 */
package com.meldelix.words2.ui.editprofile;

import android.content.DialogInterface;

import com.meldelix.wwf2.free.R;

import java.util.Locale;

final class EditProfileFragment$22 implements DialogInterface.OnClickListener {
  final EditProfileFragment fragment;
  final Words2CountryAdapter adapter;

  EditProfileFragment$22(EditProfileFragment fragment, Words2CountryAdapter adapter) {
    this.fragment = fragment;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.fragment.countryPickerShowing = false;
    Locale selectedCountry = this.adapter.getItem(which);
    // Countries are compared by their two-letter code, such as "US".
    if(selectedCountry.getCountry().equals(Locale.US.getCountry())) {
      // currentProfile, its location or its zip may be null; then the field keeps whatever text it
      // has.
      if (this.fragment.currentProfile != null && this.fragment.currentProfile.getLocation() != null && this.fragment.currentProfile.getLocation().getZip() != null) {
        this.fragment.zipCodeField.setText(this.fragment.currentProfile.getLocation().getZip());
      }
      this.fragment.zipCodeField.setHint(this.fragment.getResources().getString(R.string.profile_edit_hint_zip));
      this.fragment.zipCodeField.setFocusableInTouchMode(true);
      this.fragment.onCountrySelected(selectedCountry.getISO3Country(), selectedCountry.getCountry());
    } else {
      this.fragment.zipCodeField.setText("");
      this.fragment.zipCodeField.setHint("");
      // Without focus the user cannot type a zip for a non-US country.
      this.fragment.zipCodeField.setFocusable(false);
      this.fragment.onCountrySelected(selectedCountry.getDisplayCountry(Locale.getDefault()), selectedCountry.getCountry());
    }
  }
}
