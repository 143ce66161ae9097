/*
 * Builds the personality picker dialog. init inflates the layout, binds the title and subtitle
 * views, and fills them with strings from PersonalityManager, using the user's short display name
 * when there is one. Each of the three buttons passes a fixed Personality value to the presenter's
 * onPersonalitySelected, and the back key also calls onOptOut after the base handling.
 */
package com.meldelix.words2.ui.dialog.personalitypicker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.datamodel.Personality;
import com.meldelix.words2.managers.PersonalityManager;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

public class PersonalityPickerDialogView extends DialogMvpView<PersonalityPickerDialogPresenter, DialogMvpModel.DialogMvpData> {
    /*
        Fields.
     */
    @BindView(R.id.textview_personality_dialog_title)
    TextView mTitle;
    @BindView(R.id.textview_personality_dialog_subtitle)
    TextView mSubTitle;

    /*
        Constructor.
     */

    /**
     * Constructor.
     *
     * @param presenter presenter of the view
     */
    public PersonalityPickerDialogView(@NonNull PersonalityPickerDialogPresenter presenter, Activity activity) {
        super(presenter, activity);
    }

    /*
        Dialog callbacks.
     */

    @Override
    public void init() {
        super.init();

        // These run after super.init, so centering and turning off cancel-on-outside-touch take
        // precedence over anything the base sets; only a choice or the back key leave the dialog.
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);

        setContentView(com.meldelix.wwf2.free.R.layout.dialog_personality_picker);
        // Binding must follow setContentView, because the bound TextViews are looked up in the
        // inflated layout; mTitle and mSubTitle stay null until then.
        ButterKnife.bind(this);

        // This string is used as a String.format pattern with the display name as its single
        // argument.
        String strFormat = PersonalityManager.getInstance().getString(PersonalityManager.EOS_VARIABLE.DIALOG_TITLE);

        // Falls back to the alternative title both when the name is null or empty and when no user
        // is found, so the title is set on every path.
        try {
            String name = Words2Application.getInstance().getUserCenter().getUser().getShortDisplayName();
            if (TextUtils.isEmpty(name)) {
                // User doesn't have a name, say something witty.
                mTitle.setText(getContext().getString(com.meldelix.wwf2.free.R.string.dialog_personality_picker_alt_title));
            } else {
                mTitle.setText(String.format(strFormat, name));
            }
        } catch (UserNotFoundException e) {
            mTitle.setText(getContext().getString(com.meldelix.wwf2.free.R.string.dialog_personality_picker_alt_title));
        }

        // The subtitle string is parsed as HTML, so markup in it renders as styled text instead of
        // showing literally.
        strFormat = PersonalityManager.getInstance().getString(PersonalityManager.EOS_VARIABLE.DIALOG_SUBTITLE);
        mSubTitle.setText(Html.fromHtml(strFormat));
    }

    /*
        Callbacks.
     */

    @OnClick(R.id.competitive_button)
    public void onCompetitiveSelected() {
        mPresenter.onPersonalitySelected(Personality.COMPETITIVE);
    }

    @OnClick(R.id.mental_challenge_button)
    public void onMentalChallengeSelected() {
        mPresenter.onPersonalitySelected(Personality.MENTAL_CHALLENGE);
    }

    @OnClick(R.id.socialize_button)
    public void onSocialSelected() {
        mPresenter.onPersonalitySelected(Personality.SOCIAL);
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, then the presenter is told that the user left without
        // choosing a personality.
        super.onBackPressed();
        mPresenter.onOptOut();
    }
}
