/*
 * Android list cell that shows an auto-complete college field and forwards its edits and focus
 * changes to a presenter. The constructor wires the listeners once; bindPresenter then copies the
 * presenter's enabled flag, text, error and suggestion adapter into the field. Each text change
 * stores the text in the presenter and revalidates it, and losing focus revalidates again and
 * opens the college dialog if the presenter reports an error.
 */
package com.meldelix.words2.editprofile.ui;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.TextViewUtils;
import com.meldelix.words2.ui.common.widget.AutoCompleteText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfileCollegeViewHolder extends ViewHolder<EditProfileCollegeViewHolder.Presenter> {

    /**
     * The holder reads its state through the getters and reports user actions through the void
     * methods.
     */
    public interface Presenter {
        ArrayAdapter<String> getArrayAdapter();

        String getText();
        CharSequence getErrorMessage();
        Drawable getDrawable();
        boolean isInErrorState();
        boolean isInteractable();
        void setNewText(String text);
        void countFlowProfile();
        void showCollegeDialog();
        void validateCollege();
    }

    @BindView(R.id.edit_profile_college)
    AutoCompleteText_Museo mEditTextCollege;

    public EditProfileCollegeViewHolder(ViewGroup root) {
        super(root, R.layout.edit_profile_cell_college);

        final EditProfileCollegeViewHolder holder = this;

        // Fires on every change, including the setText done in bindPresenter, so binding also
        // pushes the bound text back to the presenter and runs validation.
        mEditTextCollege.addTextChangedListener(new TextViewUtils.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable edit) {
                mPresenter.setNewText(mEditTextCollege.getText().toString());
                mPresenter.validateCollege();
            }
        });

        // Gaining focus only calls countFlowProfile; losing focus validates first so
        // isInErrorState reflects the latest text before the dialog decision.
        mEditTextCollege.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                holder.mPresenter.countFlowProfile();
            } else {
                holder.mPresenter.validateCollege();

                // If we're in an error state, show the dialog now
                if (holder.mPresenter.isInErrorState()) {
                    holder.mPresenter.showCollegeDialog();
                }
            }
        });

        // Fix AutoCompleteTextView dropdown alignment.
        mEditTextCollege.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Convert dp to px.
            final float pixels = 26;
            // Runs after every layout pass: the dropdown is made 26 dp narrower than the field and
            // shifted right by half of that, centring it under the field. At density 2.0, 26 dp is
            // 52 px, so a 600 px field gets a 548 px dropdown offset by 26 px.
            final float convertedAmount = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixels,
                    holder.getContext().getResources().getDisplayMetrics());

            holder.mEditTextCollege.setDropDownWidth((int)(holder.mEditTextCollege.getWidth() - convertedAmount));
            holder.mEditTextCollege.setDropDownHorizontalOffset((int)(convertedAmount / 2));
        });
    }

    @Override
    public void bindPresenter(Presenter presenter) {
        super.bindPresenter(presenter);

        setInteractable();
        setText();
        setError();
        setArrayAdapter();
    }

    private void setInteractable() {
        boolean interactable = mPresenter.isInteractable();
        
        mEditTextCollege.setEnabled(interactable);
    }

    private void setText() {
        mEditTextCollege.setText(mPresenter.getText());
    }

    private void setError() {
        // Message and icon are set only while the presenter reports an error state.
        if (mPresenter.isInErrorState()) {
            mEditTextCollege.setError(mPresenter.getErrorMessage(), mPresenter.getDrawable());
        }
    }

    private void setArrayAdapter() {
        mEditTextCollege.setAdapter(mPresenter.getArrayAdapter());
    }
}
