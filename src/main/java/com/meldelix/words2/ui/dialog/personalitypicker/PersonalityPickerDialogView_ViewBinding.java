/*
 * Wires up the personality picker's views. The constructor looks up the title and subtitle
 * TextViews in the source view, assigns them to the target, and attaches one debouncing click
 * listener to each of the three buttons. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.meldelix.words2.ui.dialog.personalitypicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class PersonalityPickerDialogView_ViewBinding<T extends PersonalityPickerDialogView> implements Unbinder {
    protected T target;

    private View competitiveButton;

    private View mentalChallengeButton;

    private View socialButton;

    @UiThread
    public PersonalityPickerDialogView_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the source or the view is not a
        // TextView; the quoted field name goes into that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.textview_personality_dialog_title, "field 'mTitle'", TextView.class);
        target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.textview_personality_dialog_subtitle, "field 'mSubTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.competitive_button, "method 'onCompetitiveSelected'");
        // The button views are kept so that unbind can detach their listeners later.
        competitiveButton = view;
        view.setOnClickListener(new PersonalityPickerDialogView_ViewBinding$1(this, target));
        view = Utils.findRequiredView(source, R.id.mental_challenge_button, "method 'onMentalChallengeSelected'");
        mentalChallengeButton = view;
        view.setOnClickListener(new PersonalityPickerDialogView_ViewBinding$2(this, target));
        view = Utils.findRequiredView(source, R.id.socialize_button, "method 'onSocialSelected'");
        socialButton = view;
        view.setOnClickListener(new PersonalityPickerDialogView_ViewBinding$3(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitle = null;
        target.mSubTitle = null;

        competitiveButton.setOnClickListener(null);
        competitiveButton = null;
        mentalChallengeButton.setOnClickListener(null);
        mentalChallengeButton = null;
        socialButton.setOnClickListener(null);
        socialButton = null;

        this.target = null;
    }
}
