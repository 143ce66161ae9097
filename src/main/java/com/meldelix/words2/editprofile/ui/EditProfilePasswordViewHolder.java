/*
 * Password cell of the edit-profile list with two fields: the password and its verify copy. Each
 * keystroke and each focus loss is forwarded to the Presenter, which revalidates and holds the
 * resulting error state. The holder then pulls the error text and icon back from the Presenter and
 * shows them on the field that changed. Gaining focus calls countFlowProfile instead.
 * bindPresenter enables both fields according to isInteractable and repaints both fields' errors.
 */
package com.meldelix.words2.editprofile.ui;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.TextViewUtils;
import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfilePasswordViewHolder extends ViewHolder<EditProfilePasswordViewHolder.Presenter> {

    @BindView(R.id.edit_profile_password)
    EditText_Museo mEditTextPassword;
    @BindView(R.id.edit_profile_verify)
    EditText_Museo mEditTextVerify;

    public EditProfilePasswordViewHolder(ViewGroup parent) {
        super(parent, R.layout.edit_profile_cell_password);
        mEditTextPassword.removeXButton();
        mEditTextVerify.removeXButton();
        mEditTextPassword.addTextChangedListener(new TextViewUtils.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The presenter is updated before setError so the shown error reflects this
                // keystroke; only this field is repainted, though the presenter may also have
                // changed the verify field's state.
                mPresenter.notifyPasswordChanged(mEditTextPassword.getText().toString(), true);
                setError(true);
            }
        });

        EditProfilePasswordViewHolder holder = this;
        // mPresenter is read when the listener fires, not at construction, so the presenter bound
        // later in bindPresenter is the one used.
        mEditTextPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                holder.mPresenter.notifyPasswordFocusChange();
            } else {
                holder.mPresenter.countFlowProfile();
            }
        });

        mEditTextVerify.addTextChangedListener(new TextViewUtils.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                mPresenter.notifyPasswordChanged(mEditTextVerify.getText().toString(), false);
                setError(false);
            }
        });

        mEditTextVerify.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                holder.mPresenter.notifyPasswordFocusChange();
            } else {
                holder.mPresenter.countFlowProfile();
            }
        });
    }

    //region ViewHolder

    @Override
    public void bindPresenter(Presenter presenter) {
        super.bindPresenter(presenter);
        // Both fields are repainted on bind, so a recycled holder shows the new presenter's state.
        setInteractable();
        setError(true);
        setError(false);
    }
    //endregion

    //region Helpers
    private void setInteractable() {
        boolean nonGuest = mPresenter.isInteractable();

        mEditTextPassword.setEnabled(nonGuest);
        mEditTextVerify.setEnabled(nonGuest);
    }

    /**
     * State is pushed only when the field is in error; otherwise the field's current display is
     * left as it is.
     */
    private void setError(boolean first) {
        if (first && mPresenter.isInErrorState(true)) {
            mEditTextPassword.setError(mPresenter.getErrorMessage(true), mPresenter.getDrawable(true));
        } else if (!first && mPresenter.isInErrorState(false)) {
            mEditTextVerify.setError(mPresenter.getErrorMessage(false), mPresenter.getDrawable(false));
        }
    }
    //endregion

    //region Presenter
    public interface Presenter {
        boolean isInteractable();

        void notifyPasswordChanged(String password, boolean first);

        Drawable getDrawable(boolean first);

        void notifyPasswordFocusChange();

        CharSequence getErrorMessage(boolean first);

        void countFlowProfile();

        boolean isInErrorState(boolean first);
    }
    //endregion
}
