/*
 * Round-over retry button that returns RESULT_OK with result_retry set, finishes the activity,
 * logs the choice with the rank in hexadecimal and dismisses the dialog.
 */
package com.meldelix.words.ui.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.meldelix.toybox.ToyboxServices;

class WordsGameFragment$23
implements View.OnClickListener {
    final Dialog val$dialog;
    final WordsGameFragment val$fragment;

    WordsGameFragment$23(WordsGameFragment wordsGameFragment, Dialog dialog) {
        this.val$fragment = wordsGameFragment;
        this.val$dialog = dialog;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("result_retry", true);
        // The extra carries the retry request back to the caller.
        this.val$fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        // setResult comes before finish, because the result is taken when the activity finishes
        // and a later setResult would not reach the caller.
        this.val$fragment.getActivity().finish();
        ToyboxServices.getAnalytics().logExtendedEvent("cow", "round_over", "retry", Integer.toHexString(this.val$fragment.roundRank), null, null, "1", null, false);
        this.val$dialog.dismiss();
    }
}
