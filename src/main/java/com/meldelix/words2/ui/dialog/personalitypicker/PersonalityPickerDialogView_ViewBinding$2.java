/*
 * Click listener for the mental challenge button. DebouncingOnClickListener filters out rapid
 * repeat clicks, and each accepted click calls onMentalChallengeSelected on the bound dialog view,
 * which forwards MENTAL_CHALLENGE.
 */
package com.meldelix.words2.ui.dialog.personalitypicker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PersonalityPickerDialogView_ViewBinding$2 extends DebouncingOnClickListener {
    final PersonalityPickerDialogView_ViewBinding binding;

    final PersonalityPickerDialogView target;

    PersonalityPickerDialogView_ViewBinding$2(PersonalityPickerDialogView_ViewBinding binding, PersonalityPickerDialogView what) {
        super();
        this.binding = binding;
        this.target = what;
    }

    @Override
    public final void doClick(View view) {
        this.target.onMentalChallengeSelected();
    }
}
