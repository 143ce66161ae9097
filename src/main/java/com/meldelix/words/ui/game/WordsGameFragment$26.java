/*
 * Round-over cancel button that logs the cancel choice with roundRank in hexadecimal, for example
 * 10 as "a", and dismisses the dialog without leaving the activity.
 */
package com.meldelix.words.ui.game;

import android.app.Dialog;
import android.view.View;

import com.meldelix.toybox.ToyboxServices;

class WordsGameFragment$26
implements View.OnClickListener {
    final Dialog val$dialog;
    final WordsGameFragment val$fragment;

    WordsGameFragment$26(WordsGameFragment wordsGameFragment, Dialog dialog) {
        this.val$fragment = wordsGameFragment;
        this.val$dialog = dialog;
    }

    public void onClick(View view) {
        ToyboxServices.getAnalytics().logExtendedEvent("cow", "round_over", "cancel", Integer.toHexString(this.val$fragment.roundRank), null, null, "1", null, false);
        this.val$dialog.dismiss();
    }
}
