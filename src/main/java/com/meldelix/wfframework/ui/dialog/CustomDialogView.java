/*
 * Lays out a titled prompt with an optional message, a username or password field and optional OK
 * and cancel buttons. Its content comes from a CustomDialogViewDataSource, and button and enter
 * presses are reported to a CustomDialogViewDelegate. Construction inflates the layout and caches
 * the child views, but nothing from the source appears until refreshUI, which must run after
 * setDataSource. refreshUI picks the active field for the dialog type, attaches the editor and key
 * listeners to it, and forces the soft keyboard open unless the screen is in landscape. OK and
 * cancel hide the keyboard and then call the delegate; with no delegate set they do nothing.
 */
package com.meldelix.wfframework.ui.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFFrameworkResourceManager;
import com.meldelix.wfframework.ui.general.UIUtils;

public class CustomDialogView extends RelativeLayout implements TextView.OnEditorActionListener,
        View.OnKeyListener {

    /**
     * refreshUI reads every getter. A null cancel or OK text hides that button instead of
     * labelling it.
     */
    public interface CustomDialogViewDataSource {
        String getCancelButtonText();
        CustomDialogActivity.DialogType getDialogType();
        boolean isCancellable();
        String getDialogMessage();
        String getOkButtonText();
        String getDialogTitle();
    }

    public interface CustomDialogViewDelegate {
        void onCancel(CustomDialogView view);
        void onOk(CustomDialogView view);
    }

    private TextView mTitle;
    private EditText mUsernameEntry;
    private EditText mPasswordEntry;
    /**
     * Points to the field chosen by refreshUI. It is null before refreshUI runs, so getEntryText
     * returns null then.
     */
    private EditText mEntry;
    private TextView mMessage;
    private Button mCancel;
    private Button mOk;

    private CustomDialogViewDataSource mDataSource;
    private CustomDialogViewDelegate mDelegate;

    public CustomDialogView(Context context) {
        super(context);
        initialize();
    }

    public CustomDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CustomDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating into this attaches the layout's children to this RelativeLayout, which is what
        // lets the findViewById calls below find them.
        inflater.inflate(R.layout.wffwk_custom_dialog, this);

        // First, get references to the view's components.
        mTitle = (TextView) findViewById(R.id.text_title);
        mUsernameEntry = (EditText) findViewById(R.id.edit_text);
        mPasswordEntry = (EditText) findViewById(R.id.edit_text_password);
        mMessage = (TextView) findViewById(R.id.text_message);
        mCancel = (Button) findViewById(R.id.button_cancel);
        mOk = (Button) findViewById(R.id.button_ok);

        loadResourceOverrides();
    }

    private void loadResourceOverrides() {
        UIUtils.overrideBackgroundDrawable(getContext(), findViewById(R.id.button_cancel),
                WFFrameworkResourceManager.CommonResourceKey.CancelButton);
        UIUtils.overrideBackgroundDrawable(getContext(), findViewById(R.id.button_ok),
                WFFrameworkResourceManager.CommonResourceKey.OkButton);
    }

    public CustomDialogViewDataSource getDataSource() {
        return mDataSource;
    }

    public CustomDialogViewDelegate getDelegate() {
        return mDelegate;
    }

    public void setDataSource(CustomDialogViewDataSource dataSource) {
        mDataSource = dataSource;
    }

    public void setDelegate(CustomDialogViewDelegate delegate) {
        mDelegate = delegate;
    }

    public void refreshUI() {
        // Configure the view's properties.
        mTitle.setText(mDataSource.getDialogTitle());
        mMessage.setText(mDataSource.getDialogMessage());
        // A message of zero or one character hides the message view.
        if (mMessage.getText().length() <= 1) {
            mMessage.setVisibility(View.GONE);
        }
        // The source is queried again for setText, so it should return the same value on each
        // call.
        if (mDataSource.getCancelButtonText() == null) {
            mCancel.setVisibility(View.GONE);
        } else {
            mCancel.setText(mDataSource.getCancelButtonText());
            mCancel.setOnClickListener(mCancelButtonOnClickListener);
        }
        if (mDataSource.getOkButtonText() == null) {
            mOk.setVisibility(View.GONE);
        } else {
            mOk.setText(mDataSource.getOkButtonText());
            mOk.setOnClickListener(mOkButtonOnClickListener);
        }

        CustomDialogActivity.DialogType dialogType = mDataSource.getDialogType();
        // A type this switch does not handle throws IllegalStateException, and a null type throws
        // NullPointerException when the switch evaluates it.
        switch (dialogType) {
            case PasswordOnly:
                mPasswordEntry.setVisibility(View.VISIBLE);
                mUsernameEntry.setVisibility(View.GONE);
                mEntry = mPasswordEntry;
                break;

            case UsernameOnly:
                mPasswordEntry.setVisibility(View.GONE);
                mUsernameEntry.setVisibility(View.VISIBLE);
                mEntry = mUsernameEntry;
                break;
            default:
                throw new IllegalStateException("CustomDialogActivity configured with unhandled DialogType");
        }

        if (null != mEntry) {
            mEntry.setOnEditorActionListener(CustomDialogView.this);
            mEntry.setOnKeyListener(CustomDialogView.this);

            // Bring up a soft keyboard.
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which okAction
                // and cancelAction do with hideSoftInputFromWindow.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the two entry fields are handled; actions from any other view are left unconsumed.
        if (v.getId() != R.id.edit_text && v.getId() != R.id.edit_text_password) {
            return false;
        }

        //
        // Accept the entry when the action is either:
        // (1) the enter key (action id 0)
        // (2) "Done" (IME_ACTION_DONE) key pressed
        //

        // When triggered by a key, the event is present; otherwise it is null.
        if (event != null) {
            // Only handle the initial key down, so that one key press is
            // processed once, not twice (key down, key up).
            if ((event.getAction() != KeyEvent.ACTION_DOWN)
                    || (event.getRepeatCount() != 0)) {
                // Returning false lets key-up events and repeats pass through unconsumed.
                return false;
            }
            if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_NULL) {
                return false;
            }
            // For example, a hardware Enter arrives as IME_NULL with a key-down event whose repeat
            // count is 0, so OK runs on the down event, and the matching up event returns false at
            // the check above.
            okAction();
        } else if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
            // If "done" key pressed, or enter key.
            okAction();
        } else {
            // Any other action is not consumed.
            return false;
        }

        return true;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Fires on the Enter key-up and returns false, so the key is never consumed here.
        if ((event.getAction() == KeyEvent.ACTION_UP)
                && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            okAction();
        }

        return false;
    }

    public String getEntryText() {
        return (null == mEntry) ? null : mEntry.getText().toString();
    }

    private void okAction() {
        // With no delegate this does nothing and the keyboard stays open.
        if (null != mDelegate) {
            if (null != mEntry) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEntry.getWindowToken(), 0);
            }
            // The keyboard is hidden first, using the field's window token, and then the delegate
            // decides the outcome.
            mDelegate.onOk(this);
        }
    }

    private void cancelAction() {
        if (null != mDelegate) {
            if (null != mEntry) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEntry.getWindowToken(), 0);
            }
            mDelegate.onCancel(this);
        }
    }

    /**
     * refreshUI attaches this only when the OK text is non-null; the cancel listener below follows
     * the same rule for the cancel text.
     */
    private final View.OnClickListener mOkButtonOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            okAction();
        }
    };

    private final View.OnClickListener mCancelButtonOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            cancelAction();
        }
    };


}
