/*
 * Runnable that opens WordsChallengeOfTheWeekFTUEActivity with a boolean extra set to true under
 * the key given at construction, so whoever creates it chooses the key.
 */
package com.meldelix.words.ui.game;

import android.content.Intent;

import com.meldelix.words.ui.challengeoftheweek.WordsChallengeOfTheWeekFTUEActivity;

class WordsGameFragment$27
implements Runnable {
    final String val$extraKey;
    final WordsGameFragment val$fragment;

    WordsGameFragment$27(WordsGameFragment wordsGameFragment, String string2) {
        this.val$fragment = wordsGameFragment;
        this.val$extraKey = string2;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.val$fragment.getActivity(), WordsChallengeOfTheWeekFTUEActivity.class);
        intent.putExtra(this.val$extraKey, true);
        this.val$fragment.startActivity(intent);
    }
}
