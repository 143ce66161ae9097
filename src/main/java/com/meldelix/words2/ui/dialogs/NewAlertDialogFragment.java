/*
 * Everything needed to rebuild the dialog travels in the argument bundle. The Builder collects the
 * texts and the progress flag, create packs them into the arguments along with the dialog id, and
 * onCreateDialog reads them back each time the dialog is made. Clicks and cancels look up the
 * listener from the activity attached at that moment, so after recreation they reach the new
 * activity.
 */
package com.meldelix.words2.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.meldelix.wwf2.free.R;

/**
 * An alert or progress dialog identified by its dialog id. Button clicks and cancels are reported
 * to the activity, when it implements INewAlertDialogFragmentListener, with the dialog id and the
 * fragment's tag; the activity passes them on to its fragments.
 */
public class NewAlertDialogFragment extends DialogIdDialogFragment {

    /**
     * requestCode receives the dialog id and tagName receives the fragment's tag; cancels report
     * only the id.
     */
    public interface INewAlertDialogFragmentListener {
        void onPositiveButtonClicked(int requestCode, String tagName);

        void onNeutralButtonClicked(int requestCode, String tagName);

        void onNegativeButtonClicked(int requestCode, String tagName);

        void onDialogCanceled(int requestCode);
    }

    /**
     * These keys share one bundle with the base class's ARG_DIALOG_ID, so none of them may reuse
     * its value.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_POSITIVE = "positive";
    private static final String ARG_NEUTRAL = "neutral";
    private static final String ARG_NEGATIVE = "negative";
    private static final String ARG_PROGRESS = "progress";

    /**
     * A spinner with the given message. It cannot be cancelled by the user; the caller hides it by
     * its dialog id.
     */
    public static NewAlertDialogFragment createGeneralProgressDialog(Context context, int dialogId, String message) {
        // The dialog has no title and no buttons, so only the message shows.
        Builder builder = new Builder(context, dialogId);
        builder.setMessage(message);
        // Set directly because the Builder has no setter for it; create then makes the fragment
        // non-cancelable.
        builder.progress = true;
        return builder.create();
    }

    /**
     * A dialog with a title, a message and one OK button.
     */
    public static NewAlertDialogFragment createGeneralOkayDialog(Context context, int dialogId, String title, String message) {
        Builder builder = new Builder(context, dialogId);
        builder.setTitle(title);
        builder.setMessage(message);
        // There is only a positive button, so a tap reports onPositiveButtonClicked with this
        // dialog id.
        builder.setPositiveButton(context.getString(R.string.common_dialog_ok));
        return builder.create();
    }

    /**
     * Collects the texts; any text left null leaves that part out of the dialog. Each call to
     * create gives a new fragment.
     */
    public static class Builder {
        private final Context context;
        private final int dialogId;
        private String title;
        private String message;
        private String positiveButton;
        private String neutralButton;
        private String negativeButton;
        private boolean progress;

        public Builder(Context context, int dialogId) {
            this.context = context;
            this.dialogId = dialogId;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text) {
            this.positiveButton = text;
            return this;
        }

        public Builder setNeutralButton(String text) {
            this.neutralButton = text;
            return this;
        }

        public Builder setNegativeButton(String text) {
            this.negativeButton = text;
            return this;
        }

        public NewAlertDialogFragment create() {
            NewAlertDialogFragment fragment = new NewAlertDialogFragment();
            Bundle args = new Bundle();
            args.putString(ARG_TITLE, title);
            args.putString(ARG_MESSAGE, message);
            args.putString(ARG_POSITIVE, positiveButton);
            args.putString(ARG_NEUTRAL, neutralButton);
            args.putString(ARG_NEGATIVE, negativeButton);
            args.putBoolean(ARG_PROGRESS, progress);
            fragment.setArguments(args);
            // Must follow setArguments. setDialogId adds the id to the bundle already set; called
            // first, it would put the id in its own bundle, which setArguments would then replace.
            fragment.setDialogId(dialogId);
            // A progress dialog cannot be closed by back or an outside tap. Any other dialog can,
            // and that path reaches onCancel.
            fragment.setCancelable(!progress);
            return fragment;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Assumes the arguments that Builder.create sets; a fragment made without them has no
        // bundle to read.
        Bundle args = getArguments();
        String title = args.getString(ARG_TITLE);
        String message = args.getString(ARG_MESSAGE);

        // Progress dialogs ignore the button texts.
        if (args.getBoolean(ARG_PROGRESS)) {
            ProgressDialog progressDialog = new ProgressDialog(getActivity());
            // Indeterminate, so it spins without showing a percentage.
            progressDialog.setIndeterminate(true);
            if (title != null) {
                progressDialog.setTitle(title);
            }
            // Unlike the title, the message is set even when it is null.
            progressDialog.setMessage(message);
            return progressDialog;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        // Each button is added only when its text is non-null. An alert with no buttons can still
        // be closed by cancelling it.
        String positive = args.getString(ARG_POSITIVE);
        if (positive != null) {
            builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Looked up at click time rather than cached, so it reaches the activity
                    // attached now. If no activity is attached, or it does not implement the
                    // interface, the click goes unreported.
                    INewAlertDialogFragmentListener listener = getListener();
                    if (listener != null) {
                        // The tag is whatever the fragment was added under, or null if it was
                        // added without one.
                        listener.onPositiveButtonClicked(getDialogId(), getTag());
                    }
                }
            });
        }
        String neutral = args.getString(ARG_NEUTRAL);
        if (neutral != null) {
            builder.setNeutralButton(neutral, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    INewAlertDialogFragmentListener listener = getListener();
                    if (listener != null) {
                        listener.onNeutralButtonClicked(getDialogId(), getTag());
                    }
                }
            });
        }
        String negative = args.getString(ARG_NEGATIVE);
        if (negative != null) {
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    INewAlertDialogFragmentListener listener = getListener();
                    if (listener != null) {
                        listener.onNegativeButtonClicked(getDialogId(), getTag());
                    }
                }
            });
        }
        // Dialog buttons dismiss the dialog rather than cancel it, so these clicks never also
        // reach onCancel.
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs for back presses and outside taps. The listener hears only the dialog id here, with
        // no tag.
        super.onCancel(dialog);
        INewAlertDialogFragmentListener listener = getListener();
        if (listener != null) {
            listener.onDialogCanceled(getDialogId());
        }
    }

    /**
     * Returns null when the fragment is detached or the activity does not implement the listener.
     */
    private INewAlertDialogFragmentListener getListener() {
        Activity activity = getActivity();
        if (activity instanceof INewAlertDialogFragmentListener) {
            return (INewAlertDialogFragmentListener) activity;
        }
        return null;
    }
}
