/*
 * Connects one profile cell's EditText to its Presenter. On bind it copies the enabled state,
 * background, spacer, hint, text and any error from the presenter into the view. From then on
 * every edit goes back to the presenter through setNewText. Losing focus runs validation for
 * fields that need it and shows the result, while other focus changes report an analytics event.
 * Tapping a focused field that shows an error clears the error display.
 */
package com.meldelix.words2.editprofile.ui;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.TextViewUtils;
import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfileBaseCellViewHolder extends ViewHolder<EditProfileBaseCellViewHolder.Presenter> {

    @BindView(R.id.edit_profile_edittext)
    EditText_Museo mEditTextProfileField;

    /**
     * The layout may not contain the spacer, so this reference can be null and setSpacer checks
     * for it.
     */
    @BindView(R.id.edit_profile_spacer)
    @Nullable
    View mTopSpacer;

    public EditProfileBaseCellViewHolder(ViewGroup parentView) {
        super(parentView, R.layout.edit_profile_cell);
        mEditTextProfileField.removeXButton();
        // The watcher fires on every change, including the setText done during bind, so the
        // presenter's text always mirrors the box.
        mEditTextProfileField.addTextChangedListener(new TextViewUtils.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.setNewText(mEditTextProfileField.getText().toString());
            }
        });
        EditProfileBaseCellViewHolder holder = this;
        // Only a focus loss on a validated field goes to validation. A focus gain, or any focus
        // change on a field without validation, calls countFlowProfile instead.
        mEditTextProfileField.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && holder.mPresenter.needsValidation()) {
                holder.mPresenter.validateField();
                holder.setError();
            } else  {
                holder.mPresenter.countFlowProfile();
            }
        });
        // Clears only the shown error and icon; the presenter's error state is left as it is.
        mEditTextProfileField.setOnClickListener(v -> {
            if (holder.mPresenter.needsValidation() && holder.mEditTextProfileField.isFocused() && holder.mEditTextProfileField.isInErrorState()) {
                holder.mEditTextProfileField.setErrorWithClear(null, null);
            }
        });
    }

    @Override
    public void bindPresenter(EditProfileBaseCellViewHolder.Presenter presenter) {
        // super.bindPresenter must run first so mPresenter points at the new presenter before
        // setText fires the text watcher.
        super.bindPresenter(presenter);
        setInteractable();
        setBackground();
        setSpacer();
        setHint();
        setText();
        setError();
    }

    private void setInteractable() {
        boolean isInteractable = mPresenter.isInteractable();
        mEditTextProfileField.setEnabled(isInteractable);
    }

    private void setSpacer() {
        if (mTopSpacer != null) {
            boolean shouldShow = mPresenter.shouldShowSpacer();

            if (shouldShow) {
                mTopSpacer.setVisibility(View.VISIBLE);
            } else {
                mTopSpacer.setVisibility(View.GONE);
            }
        }
    }

    private void setBackground() {
        // Padding is captured first because setBackgroundResource can replace it with the new
        // background's padding. Left, top and bottom are restored afterwards, and right is forced
        // to 0.
        int paddingBottom = mEditTextProfileField.getPaddingBottom();
        int paddingTop = mEditTextProfileField.getPaddingTop();
        int paddingLeft = mEditTextProfileField.getPaddingLeft();

        mEditTextProfileField.setBackgroundResource(mPresenter.getBackground());
        mEditTextProfileField.setPadding(paddingLeft, paddingTop, 0, paddingBottom);
    }

    private void setHint() {
        mEditTextProfileField.setHint(mPresenter.getHint());
    }

    private void setText() {
        mEditTextProfileField.setText(mPresenter.getText());
    }

    /**
     * Shows an error only when the presenter reports one; it never clears an error already shown
     * in the box.
     */
    void setError() {
        if (mPresenter.isInErrorState()) {
            mEditTextProfileField.setError(mPresenter.getErrorMessage(), mPresenter.getDrawable());
        }
    }

    public interface Presenter {

        String getHint();
        int getBackground();
        Drawable getDrawable();
        String getText();
        CharSequence getErrorMessage();
        boolean isInErrorState();
        boolean shouldShowSpacer();
        boolean needsValidation();
        boolean isInteractable();

        void setNewText(String text);
        void validateField();
        void countFlowProfile();
    }

}
