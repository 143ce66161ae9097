/*
 * Inflates the word-stat row, shows its title from a string resource and hands the word and score
 * to a StatsWordLinear view for display.
 */
package com.meldelix.words2.ui.main.myprofile.wordstat;

import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.myprofile.ui.StatsWordLinear;

import java.util.Locale;

public class ProfileWordStatViewHolder extends ViewHolder<Void> {
    @BindView(R.id.word_stat_title)
    protected TextView mTitleTextView;

    @BindView(R.id.view_stats_word)
    protected StatsWordLinear mStatsWordLinear;

    public ProfileWordStatViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.profile_word_stat);
    }

    public void setTitle(@StringRes int titleResource) {
        mTitleTextView.setText(titleResource);
    }

    public void setWord(String word, int score) {
        // Upper-casing with Locale.ENGLISH maps letters the same way on every device locale; for
        // example, "quiz" becomes "QUIZ" even under a Turkish locale, where a default-locale call
        // would give a dotted capital I.
        mStatsWordLinear.setWord(word.toUpperCase(Locale.ENGLISH), score, 0L, true);
    }
}
