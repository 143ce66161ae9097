/*
 * Binds one edit-profile list cell, a username field plus an avatar image, to a Presenter that
 * supplies the shown state and receives user actions. The constructor wires the listeners once.
 * Each bindPresenter call then pushes enabled state, text, picture and error from the presenter
 * into the views. Typing reports every change through validateString and setNewText. Leaving the
 * field runs validateField and then redraws the error, gaining focus calls countFlowProfile, and a
 * tap on the avatar asks for the photo picker.
 */
package com.meldelix.words2.editprofile.ui;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.TextViewUtils;
import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfileUsernamePictureViewHolder extends ViewHolder<EditProfileUsernamePictureViewHolder.Presenter> {

    /**
     * Supplies the state read in bindPresenter and receives each edit, focus and tap event raised
     * by the two views.
     */
    public interface Presenter {
        boolean isInteractable();
        CharSequence getErrorMessage();
        Drawable getDrawable();
        String getText();
        boolean isInErrorState();
        AvatarViewData getAvatarViewData();

        void validateField();
        void countFlowProfile();
        void validateString(String str);
        void setNewText(String str);
        void showPhotoPickerDialog();

    }

    /**
     * Filled by the generated view binding, which assigns the field directly, so it cannot be
     * private.
     */
    @BindView(R.id.edit_profile_username)
    EditText_Museo mEditTextUsername;
    @BindView(R.id.edit_profile_avatarview)
    AvatarView mAvatarView;

    public EditProfileUsernamePictureViewHolder(ViewGroup parent) {
        super(parent, R.layout.edit_profile_cell_username_picture);
        mEditTextUsername.removeXButton();

        mEditTextUsername.addTextChangedListener(new TextViewUtils.SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPresenter.validateString(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.setNewText(mEditTextUsername.getText().toString());
            }
        });

        mEditTextUsername.setOnFocusChangeListener((v, hasFocus) -> {
            // validateField runs before setError so the error drawn reflects the check just done.
            if (!hasFocus) {
                mPresenter.validateField();
                setError();
            } else {
                mPresenter.countFlowProfile();
            }
        });

        mEditTextUsername.setOnClickListener((v) -> {
            // Tapping a focused field that shows an error clears it, so the user can edit without
            // the message in the way.
            if (mEditTextUsername.isFocused() && mEditTextUsername.isInErrorState()) {
                mEditTextUsername.setErrorWithClear(null, null);
            }
        });

        mAvatarView.setOnClickListener((v) -> {
            mPresenter.showPhotoPickerDialog();
        });
    }

    @Override
    public void bindPresenter(Presenter presenter) {
        super.bindPresenter(presenter);
        setInteractable();
        // setText fires the text watcher above, so the presenter also gets validateString and
        // setNewText for the bound text itself.
        setText();
        setPicture();
        setError();
    }

    private void setInteractable() {
        boolean isInteractable = mPresenter.isInteractable();
        mEditTextUsername.setEnabled(isInteractable);
        mAvatarView.setEnabled(isInteractable);
    }

    private void setText() {
        mEditTextUsername.setText(mPresenter.getText());
    }

    private void setError() {
        // Does nothing unless the presenter reports an error; this method never clears one.
        if (mPresenter.isInErrorState()) {
            mEditTextUsername.setError(mPresenter.getErrorMessage(), mPresenter.getDrawable());
        }
    }

    private void setPicture() {
        // Null avatar data skips loading, so the view keeps whatever it last displayed.
        if (mPresenter.getAvatarViewData() != null) {
            mAvatarView.loadAvatar(mPresenter.getAvatarViewData());
        }
    }
}
