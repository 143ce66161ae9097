/*
 * List cell pairing a tappable country label with a zip edit field, wired to a presenter. Tapping
 * the label delegates to the presenter's onClick, every zip edit is stored with setZip, and focus
 * on either view calls a counting method. bindPresenter pushes the enabled state, country text,
 * zip text and hint, and zip input type into the views.
 */
package com.meldelix.words2.editprofile.ui;

import android.text.Editable;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.TextViewUtils;
import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfileCountryViewHolder extends ViewHolder<EditProfileCountryViewHolder.Presenter> {

    public interface Presenter {
        String getText();
        String getZip();
        boolean isInteractable();
        void countFlowProfile();
        void countFlowProfileZip();
        boolean shouldShowZip();
        void onClick();
        void setZip(String zip);
        int getZipInputType();
    }

    @BindView(R.id.edit_profile_country) TextView mTextViewCountry;
    @BindView(R.id.edit_profile_zip) EditText_Museo mEditTextZip;

    public EditProfileCountryViewHolder(ViewGroup root) {
        super(root, R.layout.edit_profile_cell_country);

        // final reference for lambda consumption.
        final EditProfileCountryViewHolder holder = this;

        mTextViewCountry.setOnClickListener(view -> holder.mPresenter.onClick());

        mTextViewCountry.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                holder.mPresenter.countFlowProfile();
            }
        });

        mEditTextZip.removeXButton();

        mEditTextZip.addTextChangedListener(new TextViewUtils.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable edit) {
                // Also fires for the text set in setSecondaryText, so binding pushes the shown
                // zip, or "" when hidden, back into the presenter.
                mPresenter.setZip(mEditTextZip.getText().toString());
            }
        });

        mEditTextZip.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                holder.mPresenter.countFlowProfileZip();
            }
        });
    }

    @Override
    public void bindPresenter(Presenter presenter) {
        super.bindPresenter(presenter);

        setInteractable();
        setText();
        setSecondaryText();
        setZipInputType();
    }

    private void setInteractable() {
        boolean interactable = mPresenter.isInteractable();

        mTextViewCountry.setEnabled(interactable);
        mEditTextZip.setEnabled(interactable);
    }
    
    private void setText() {
        mTextViewCountry.setText(mPresenter.getText());
    }

    private void setSecondaryText() {
        // A hidden zip is shown as empty text with no hint; the field's visibility is not changed.
        if (mPresenter.shouldShowZip()) {
            mEditTextZip.setText(mPresenter.getZip());
            mEditTextZip.setHint(getContext().getString(R.string.profile_edit_hint_zip));
        } else {
            mEditTextZip.setText("");
            mEditTextZip.setHint("");
        }
    }

    private void setZipInputType() {
        // The country label's typeface is applied after the input type so both views use the same
        // face.
        mEditTextZip.setInputType(mPresenter.getZipInputType());
        mEditTextZip.setTypeface(mTextViewCountry.getTypeface());
    }
}
