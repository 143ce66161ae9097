/*
 * Click handler for a round-over dialog button. It opens the configured challenge list activity
 * with enter_from_challenge_game_list set, logs the choice, dismisses the dialog and finishes the
 * fragment's activity.
 */
package com.meldelix.words.ui.game;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.FrameworkConfig;

class WordsGameFragment$12
implements View.OnClickListener {
    final Dialog val$dialog;
    final WordsGameFragment val$fragment;

    WordsGameFragment$12(WordsGameFragment wordsGameFragment, Dialog dialog) {
        this.val$fragment = wordsGameFragment;
        this.val$dialog = dialog;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.val$fragment.getActivity(), FrameworkConfig.getInstance().getChallengeListActivity());
        intent.putExtra("enter_from_challenge_game_list", true);
        this.val$fragment.startActivity(intent);
        // roundRank is logged in hexadecimal, so a rank of 26 is sent as "1a".
        ToyboxServices.getAnalytics().logExtendedEvent("cow", "round_over", "leaderboard", Integer.toHexString(this.val$fragment.roundRank), null, null, "1", null, false);
        this.val$dialog.dismiss();
        this.val$fragment.getActivity().finish();
    }
}
