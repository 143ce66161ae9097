/*
 * Shows a one-field text prompt as an untitled activity with a blurred background, configured
 * entirely from an IntentParams parcel in the launching Intent, and reports the outcome through
 * the activity result. onCreate reads the parcel, throws if it is absent, and registers itself as
 * both data source and delegate of the CustomDialogView before calling refreshUI. The view
 * therefore pulls its texts, field type and cancelable flag straight from the parcel. The view's
 * OK and cancel callbacks finish the activity: OK returns RESULT_OK with a ResultIntentParams
 * holding the typed text, and cancel returns RESULT_CANCELED. Back presses are ignored unless the
 * params allow cancelling.
 */
package com.meldelix.wfframework.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Window;
import android.view.WindowManager;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.ui.base.WFBaseActivity;

/**
 * The general custom dialog activity.
 *
 * Create an Intent, add any necessary properties to the Intent, and simply start the activity:
 * context.startActivity(intent); startActivityForResult(intent, requestCode);
 */
public class CustomDialogActivity extends WFBaseActivity implements
        CustomDialogView.CustomDialogViewDataSource, CustomDialogView.CustomDialogViewDelegate {

    /**
     * Chooses which entry field the view shows. Its ordinal is what gets parceled, so reordering
     * the constants changes what a parceled value means.
     */
    public enum DialogType {
        PasswordOnly,
        UsernameOnly
    }

    /**
     * Launch configuration for the dialog. A null cancel or OK string hides that button in the
     * view.
     */
    public static class IntentParams implements Parcelable {
        /**
         * The nested class name includes '$'. The key is
         * "com.meldelix.wfframework.ui.dialog.CustomDialogActivity.com.meldelix.wfframework.ui.dialog.CustomDialogActivity$IntentParams".
         */
        public static final String KEY = String.format("%s.%s",
                CustomDialogActivity.class.getName(), IntentParams.class.getName());

        private DialogType mDialogType;
        private String mTitle;
        private String mMessage;
        private String mCancel;
        private String mOk;
        private boolean mCancelable;

        public IntentParams(DialogType dialogType, String title, String message, String cancel,
               String ok, boolean cancelable) {
            mDialogType = dialogType;
            mTitle = title;
            mMessage = message;
            mCancel = cancel;
            mOk = ok;
            mCancelable = cancelable;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * createFromParcel must read fields in exactly this order: ordinal, title, message,
         * cancel, OK, then a one-element boolean array.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            // mDialogType must be non-null here, or ordinal() throws.
            out.writeInt(mDialogType.ordinal());
            out.writeString(mTitle);
            out.writeString(mMessage);
            out.writeString(mCancel);
            out.writeString(mOk);
            // The flag is stored as a one-element array, and the reader sizes its array to one to
            // match.
            out.writeBooleanArray(new boolean[] {mCancelable});
        }

        public static final Parcelable.Creator<IntentParams> CREATOR = new Parcelable.Creator<IntentParams>() {
            public IntentParams createFromParcel(Parcel in) {
                // The ordinal indexes values(), so a value outside that range throws
                // ArrayIndexOutOfBoundsException.
                DialogType dialogType = DialogType.values()[in.readInt()];
                String title = in.readString();
                String message = in.readString();
                String cancel = in.readString();
                String ok = in.readString();
                boolean[] buttons = new boolean[1];
                // readBooleanArray needs the destination length to equal the stored length, and
                // both are 1.
                in.readBooleanArray(buttons);
                IntentParams params = new IntentParams(dialogType, title, message, cancel, ok, buttons[0]);
                return params;
            }

            public IntentParams[] newArray(int size) {
                return new IntentParams[size];
            }
        };

        public DialogType getDialogType() { return mDialogType; }
        public String getTitle() { return mTitle; }
        public String getMessage() { return mMessage; }
        public String getCancel() { return mCancel; }
        public String getOk() { return mOk; }
        public boolean getCancelable() { return mCancelable; }
    }

    /**
     * Result payload. Its KEY is built the same way as IntentParams.KEY, from the nested class
     * name, so the caller reads the result with ResultIntentParams.KEY.
     */
    public static class ResultIntentParams implements Parcelable {
        public static final String KEY = String.format("%s.%s",
                CustomDialogActivity.class.getName(), ResultIntentParams.class.getName());

        private String mInput;

        /**
         * The input is the text from whichever field the dialog type selected.
         */
        public ResultIntentParams(String input) {
            mInput = input;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(mInput);
        }

        public static final Parcelable.Creator<ResultIntentParams> CREATOR
                = new Parcelable.Creator<ResultIntentParams>() {
            public ResultIntentParams createFromParcel(Parcel in) {
                String input = in.readString();
                ResultIntentParams params = new ResultIntentParams(input);
                return params;
            }

            public ResultIntentParams[] newArray(int size) {
                return new ResultIntentParams[size];
            }
        };

        public String getInput() { return mInput; }
    }

    private CustomDialogView mCustomDialogView;
    /**
     * Set once in onCreate. Every data source getter below reads it, so they only work after
     * onCreate.
     */
    private IntentParams mIntentParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Change characteristics of the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // requestWindowFeature comes before setContentView because Android requires window
        // features to be requested before content is added.
        setContentView(R.layout.wffwk_custom_dialog_activity);

        Intent intent = getIntent();
        // Callers must store IntentParams under IntentParams.KEY. Without it the activity throws
        // rather than showing an unconfigured dialog.
        mIntentParams = (IntentParams) intent.getParcelableExtra(IntentParams.KEY);
        if (null == mIntentParams) {
            throw new IllegalStateException("Intent params cannot be null.");
        }

        // Initialize the custom view.
        mCustomDialogView = (CustomDialogView) findViewById(R.id.custom_dialog_view);
        // The data source and delegate are set before refreshUI because refreshUI reads the source
        // and attaches the button listeners that call the delegate.
        mCustomDialogView.setDataSource(this);
        mCustomDialogView.setDelegate(this);
        mCustomDialogView.refreshUI();
    }

    @Override
    public void onBackPressed() {
        // When the dialog is not cancelable, back presses are swallowed and only the view's
        // buttons or the enter key can end it.
        if (isCancellable()) {
            super.onBackPressed();
        }
    }

    private void cancelAction() {
        // Once finish() is under way, any further OK or cancel callback is ignored, so the result
        // is set only once.
        if (!isFinishing()) {
            Intent resultIntent = new Intent();
            ResultIntentParams resultParams = new ResultIntentParams(null);
            resultIntent.putExtra(ResultIntentParams.KEY, resultParams);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void okAction() {
        if (!isFinishing()) {
            Intent resultIntent = new Intent();
            // getEntryText returns the text of the field that refreshUI chose for the dialog type.
            ResultIntentParams resultParams = new ResultIntentParams(mCustomDialogView.getEntryText());
            resultIntent.putExtra(ResultIntentParams.KEY, resultParams);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    protected boolean shouldScheduleSyncInBackground() {
        return false;
    }
    @Override
    public void onCancel(CustomDialogView view) {
        cancelAction();
    }

    @Override
    public void onOk(CustomDialogView view) {
        okAction();
    }

    @Override
    public String getCancelButtonText() {
        // A null value here makes the view hide the cancel button.
        return mIntentParams.getCancel();
    }

    @Override
    public DialogType getDialogType() {
        return mIntentParams.getDialogType();
    }

    @Override
    public String getDialogMessage() {
        return mIntentParams.getMessage();
    }

    @Override
    public String getOkButtonText() {
        return mIntentParams.getOk();
    }

    @Override
    public final String getDialogTitle() {
        return mIntentParams.getTitle();
    }

    @Override
    public boolean isCancellable() {
        // onBackPressed and the view both read this flag.
        return mIntentParams.getCancelable();
    }
}
