/*
 * Fills the confirmation dialog text for starting a game against a Facebook contact. It uses the
 * contact's username when one is known and generic wording otherwise.
 */
package com.meldelix.words2.facebook.ui;

import android.content.Context;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.wwf2.free.R;

public class FBConfirmationDialogData extends ConfirmationDialogData {
    public FBConfirmationDialogData(Context context, long gameId, String persistentUsername) {
        String title = context.getString(R.string.dialog_create_game_against);
        String message;

        // A null username picks the generic message. A non-null username, even an empty one, is
        // formatted into the username template.
        if (persistentUsername != null) {
            message = String.format(context.getString(R.string.dialog_create_game_username), persistentUsername);
        } else {
            message = context.getString(R.string.dialog_create_game_new);
        }

        this.titleTxt = title;
        this.messagetxt = message;
        this.positivetxt = context.getString(R.string.dialog_play);
        this.negativetxt = context.getString(R.string.dialog_cancel);

        // The context is stored on the dialog data as well as being used for these string lookups.
        this.context = context;
    }
}
