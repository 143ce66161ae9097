/*
 * Extends EditText with a clear icon and error display, built on a four-slot array of compound
 * drawables. init must run first: it saves the default text colours, sets the typeface and creates
 * the slots and the clear and error drawables, and every slot method dereferences that array.
 * addXButton installs a clear icon in the right slot, a touch listener that empties the text when
 * the icon is tapped, and a text watcher that shows or hides the icon. inErrorState, set by
 * setErrorWithClear and cleared by removeErrorWithClear, changes what clearing and typing do.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.meldelix.words2.Words2Application;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class EditText_Museo extends EditText {
    Drawable errorDrawable;
    Drawable clearDrawable;
    /**
     * Slots follow setCompoundDrawables order: left, top, right, bottom. Index 2, the right slot,
     * holds the clear or error icon.
     */
    private Drawable[] compoundDrawableSlots;
    ColorStateList defaultTextColors;
    boolean inErrorState = false;
    float touchDownX;
    private int xButtonResource = R.drawable.red_clear;
    int textColorResource = R.color.profile_section_edit_content;
    private OnKeyboardDismissListener keyboardDismissListener;

    public EditText_Museo(Context context) {
        super(context);
    }

    public EditText_Museo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextColorResource(int textColorResource) {
        this.textColorResource = textColorResource;
    }

    public void setXButtonResource(int xButtonResource) {
        this.xButtonResource = xButtonResource;
    }

    /**
     * Hides the icon only when nothing was inserted and the trimmed text is empty. For example, "
     * " with a count of 0 hides it, while typing one character (count 1) shows it.
     */
    public void manageClearButton(int insertedCount) {
        if (insertedCount <= 0 && this.getText().toString().trim().length() == 0) {
            this.removeClearButton();
        } else {
            this.addClearButton();
        }
    }

    protected void addClearButton() {
        // After removeXButton, clearDrawable is null, so this leaves the right slot empty.
        this.compoundDrawableSlots[2] = this.clearDrawable;
        this.applyCompoundDrawables();
    }

    protected void removeClearButton() {
        this.compoundDrawableSlots[2] = null;
        this.applyCompoundDrawables();
        // Restores the colours captured in init, undoing the red set by setError.
        this.setTextColor(this.defaultTextColors);
    }

    private void applyCompoundDrawables() {
        this.setCompoundDrawables(this.compoundDrawableSlots[0], this.compoundDrawableSlots[1], this.compoundDrawableSlots[2], this.compoundDrawableSlots[3]);
    }

    protected void init(String museoStringId) {
        this.defaultTextColors = this.getTextColors();
        if (!this.isInEditMode()) {
            this.setTypeface(TypefaceCache.get(this.getContext(), museoStringId));
        }

        this.compoundDrawableSlots = new Drawable[4];
        this.clearDrawable = this.getResources().getDrawable(android.R.drawable.presence_offline);
        // setCompoundDrawables draws with the drawable's existing bounds, so bounds are set to the
        // intrinsic size first.
        this.clearDrawable.setBounds(0, 0, this.clearDrawable.getIntrinsicWidth(), this.clearDrawable.getIntrinsicHeight());
        this.errorDrawable = this.getResources().getDrawable(R.drawable.auth_error_red);
        this.errorDrawable.setBounds(0, 0, this.errorDrawable.getIntrinsicWidth(), this.errorDrawable.getIntrinsicHeight());
    }

    public void removeXButton() {
        // Until addXButton loads a new drawable, addClearButton puts null in the right slot.
        this.clearDrawable = null;
        this.removeClearButton();
    }

    public void addXButton(int resourceId) {
        // Keeps the current left, top and bottom drawables. manageClearButton(0) then fills the
        // right slot only if the text is not blank.
        this.compoundDrawableSlots[0] = this.getCompoundDrawables()[0];
        this.compoundDrawableSlots[1] = this.getCompoundDrawables()[1];
        this.compoundDrawableSlots[2] = null;
        this.compoundDrawableSlots[3] = this.getCompoundDrawables()[3];
        this.clearDrawable = this.getResources().getDrawable(resourceId);
        this.clearDrawable.setBounds(0, 0, this.clearDrawable.getIntrinsicWidth(), this.clearDrawable.getIntrinsicHeight());
        this.manageClearButton(0);
        // Clears the text when both press and release land on the right-hand clear icon.
        this.setOnTouchListener(new OnTouchListener() {
            public final boolean onTouch(View view, MotionEvent event) {
                EditText_Museo editText = EditText_Museo.this;
                if(editText.getCompoundDrawables()[2] == null) {
                    return false;
                } else if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    editText.touchDownX = event.getX();
                    return false;
                } else if(event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                } else {
                    // The tap area starts at the width minus the right padding minus the icon
                    // width. For example, width 400, padding 16 and icon 48 give x greater than
                    // 336. If no clear drawable is set, a 20-pixel strip is used instead. Both the
                    // press and the release must fall past this point.
                    float clearAreaStart = editText.clearDrawable != null?(float)editText.getWidth() - (float)editText.getPaddingRight() - (float)editText.clearDrawable.getIntrinsicWidth():(float)editText.getWidth() - (float)editText.getPaddingRight() - 20.0F;
                    if(editText.touchDownX > clearAreaStart && event.getX() > clearAreaStart) {
                        // In the error state, clearing also removes the error and uses
                        // textColorResource instead of the default colours.
                        if(editText.inErrorState) {
                            editText.setText("");
                            editText.removeErrorWithClear();
                            editText.setTextColor(editText.getResources().getColor(editText.textColorResource));
                        } else {
                            editText.setText("");
                            editText.removeClearButton();
                        }
                    }

                    // Resetting stops a later release without a new press from reusing the old
                    // position.
                    editText.touchDownX = 0.0F;
                    // Returning false lets the EditText still handle the touch itself.
                    return false;
                }
            }
        });
        this.addTextChangedListener(new TextWatcher() {
            public final void afterTextChanged(Editable editable) {
            }

            public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            public final void onTextChanged(CharSequence text, int start, int before, int count) {
                // Any text change in the error state, including setText(""), removes the error.
                // Otherwise the icon follows the text.
                if(EditText_Museo.this.inErrorState) {
                    EditText_Museo.this.removeErrorWithClear();
                    EditText_Museo.this.setTextColor(EditText_Museo.this.getResources().getColor(EditText_Museo.this.textColorResource));
                } else {
                    EditText_Museo.this.manageClearButton(count);
                }

            }
        });
    }

    public void setErrorWithClear(String msg, Drawable icon) {
        this.inErrorState = true;
        this.setError(msg, icon);
        // Uses xButtonResource, which is red_clear unless setXButtonResource changed it.
        this.addXButton(this.xButtonResource);
    }

    public void removeErrorWithClear() {
        this.inErrorState = false;
        this.setError((CharSequence)null);
        this.removeXButton();
    }

    public boolean isInErrorState() {
        return this.inErrorState;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        // Clearing path. An IllegalArgumentException is reported to caughtException and is not
        // rethrown.
        if(error == null && icon == null) {
            try {
                super.setError((CharSequence)null, (Drawable)null);
                this.removeXButton();
            } catch (IllegalArgumentException e) {
                Words2Application.getInstance().caughtException(e);
            }

        } else {
            if(icon == null) {
                // With no icon given, the error drawable loaded in init is used.
                icon = this.errorDrawable;
            }

            // An empty message only shows the error icon and turns the text red.
            if(error != null && error.length() == 0) {
                this.compoundDrawableSlots[2] = icon;
                this.applyCompoundDrawables();
                this.setTextColor(this.getResources().getColor(R.color.red));
            } else {
                // A non-empty message uses the platform error popup. removeClearButton first frees
                // the right slot and restores the text colours.
                this.removeClearButton();
                super.setError(error, icon);
            }

        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The back key first notifies the dismiss listener. Returning false lets the key still be
        // handled normally.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if(this.keyboardDismissListener != null) {
                this.keyboardDismissListener.onDismiss();
            }
            return false;
        } else {
            return super.onKeyPreIme(keyCode, event);
        }
    }

    public void setOnKeyboardDismissListener(OnKeyboardDismissListener listener) {
        this.keyboardDismissListener = listener;
    }

    public interface OnKeyboardDismissListener {
        void onDismiss();
    }
}
