/*
 * Shows a cancelable dialog with a checkbox and a close button, and reports the checkbox state
 * when the dialog is closed or canceled. onCreateDialog reads the dialog id and the initial
 * checked state from the arguments. It wires the close button to a listener that calls
 * reportOptOut and then dismissDialog, while canceling reaches reportOptOut through onCancel.
 * reportOptOut logs an analytics event with the checked state and the configured variant, then
 * passes the same state to the callback, cast to OptOutListener.
 */
package com.meldelix.words.ui.leaderboard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;
import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;

/**
 * Leaderboard opt out dialog.
 */
public class LeaderboardOptOutDialog extends WFAlertDialogFragment {
    private CheckBox optOutCheckBox;
    private boolean leaderboardEnabled;
    private Button closeButton;

    @Override
    protected final int getDialogTheme() {
        return R.style.wffwk_alert_dialog_theme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // use a custom view
        View customView = ((LayoutInflater)
                            getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                               R.layout.leaderboard_opt_out_dialog, null);

        Bundle args = getArguments();
        // Without arguments the box starts unchecked, since leaderboardEnabled keeps its default
        // false.
        if (args != null) {
            setDialogId(args.getInt("dialog_id"));
            leaderboardEnabled = args.getBoolean("is_leaderboard_enabled");
        }

        optOutCheckBox = (CheckBox) customView.findViewById(R.id.leaderboard_opt_out_modal_checkbox);
        optOutCheckBox.setChecked(leaderboardEnabled);

        closeButton = (Button) customView.findViewById(R.id.default_close_button);
        closeButton.setOnClickListener(new LeaderboardOptOutCloseListener(this));

        // create the dialog
        Dialog dialog = new Dialog(getActivity(), R.style.wffwk_alert_dialog_theme);
        dialog.setContentView(customView);
        dialog.setCancelable(true);

        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Reporting here covers a back-press cancel, which does not go through the close button's
        // listener.
        reportOptOut();
    }

    /**
     * Needs optOutCheckBox, which is set only in onCreateDialog, so it must run after the dialog
     * has been created.
     */
    final void reportOptOut() {
        ToyboxServices.getAnalytics().logEvent("flows", "leaderboard",
                             "opt_out", optOutCheckBox.isChecked() ? "opt_out_checked" : "opt_out_unchecked", "in-line",
                             String.valueOf(WordsConfig.getLeaderboardOptOutVariant()), null, false);

        // A non-null callback that is not an OptOutListener fails this cast with a
        // ClassCastException.
        if (callback != null) {
            ((OptOutListener) callback).onOptOutChanged(this, dialogId, optOutCheckBox.isChecked());
        }
    }

}
