/*
 * Shows one word statistic row. The constructor inflates profile_word_stat under the parent, and
 * bindPresenterData reads the title, word and score from any WordStatSource and pushes them into
 * the title TextView and the StatsWordLinear.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

import java.util.Locale;

public class ProfileWordStatViewHolder extends ViewHolder<ProfileWordStatViewHolder.WordStatSource> {

   interface WordStatSource  {
       @StringRes
        int getTitleStringResource();
        String getWord();
        int getScore();
    }

    @BindView(R.id.word_stat_title)
    TextView mTitleTextView;
    @BindView(R.id.view_stats_word)
    StatsWordLinear mStatsWordLinear;

    public ProfileWordStatViewHolder(ViewGroup parent) {
        super(parent, R.layout.profile_word_stat);
    }

    @Override
    public void bindPresenterData(WordStatSource wordStatSource) {
        super.bindPresenterData(wordStatSource);
        setTitle(wordStatSource.getTitleStringResource());
        setWord(wordStatSource.getWord(), wordStatSource.getScore());
    }

    public void setTitle(@StringRes int stringResId) {
        mTitleTextView.setText(stringResId);
    }

    public void setWord(String word, int score) {
        mStatsWordLinear.setWord(word.toUpperCase(Locale.ENGLISH), score, 0L, true);
    }
}
