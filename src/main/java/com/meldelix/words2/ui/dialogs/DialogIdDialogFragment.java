/*
 * Stores the id in the argument bundle under ARG_DIALOG_ID and reads it back, with -1 meaning no
 * id was set.
 */
package com.meldelix.words2.ui.dialogs;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment that carries the id it was created with. Fragments add it under the tag
 * "dialog" + its id, so one id shows at most one dialog at a time. The id is kept in the
 * arguments, so it survives the fragment being recreated.
 */
public abstract class DialogIdDialogFragment extends DialogFragment {

    protected static final String ARG_DIALOG_ID = "dialog_id";

    protected void setDialogId(int dialogId) {
        Bundle args = getArguments();
        // Reuses an existing bundle, so arguments set earlier, such as a title, are kept.
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        args.putInt(ARG_DIALOG_ID, dialogId);
    }

    public int getDialogId() {
        Bundle args = getArguments();
        // Returns -1 when there are no arguments or the arguments hold no id.
        return args != null ? args.getInt(ARG_DIALOG_ID, -1) : -1;
    }
}
