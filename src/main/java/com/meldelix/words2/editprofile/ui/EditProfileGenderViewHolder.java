/*
 * Row for the gender field. The constructor inflates the cell layout and wires the label's
 * listeners once, and each bindPresenter call refreshes the label's enabled state and text from
 * the newly bound presenter.
 */
package com.meldelix.words2.editprofile.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

/**
 * Binds the gender label. Clicking it opens the picker through the presenter; focus only counts
 * the flow.
 */
public class EditProfileGenderViewHolder extends ViewHolder<EditProfileGenderViewHolder.Presenter> {

    public interface Presenter {
        String getText();
        boolean isInteractable();
        void onClick();
        void onTextViewFocus();
    }

    @BindView(R.id.edit_profile_gender) TextView mTextViewGender;

    public EditProfileGenderViewHolder(ViewGroup root) {
        super(root, R.layout.edit_profile_cell_gender);

        final EditProfileGenderViewHolder holder = this;

        // The listeners read mPresenter through the holder when the event fires, so they follow
        // whichever presenter was bound last.
        mTextViewGender.setOnClickListener(view -> holder.mPresenter.onClick());

        mTextViewGender.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                holder.mPresenter.onTextViewFocus();
            }
        });
    }

    @Override
    public void bindPresenter(Presenter presenter) {
        super.bindPresenter(presenter);

        // A disabled view does not dispatch clicks, so onClick is not called while the presenter
        // says the row is not interactable.
        mTextViewGender.setEnabled(mPresenter.isInteractable());
        mTextViewGender.setText(mPresenter.getText());
    }
}
