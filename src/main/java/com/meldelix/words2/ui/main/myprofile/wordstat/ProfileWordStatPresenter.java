/*
 * Stores a title string resource, a word and its score for one profile word-stat row, and passes
 * all three to a ProfileWordStatViewHolder when a row is bound. The setters have to run before
 * binding; otherwise the row gets the defaults (resource 0, a null word, score 0).
 */
package com.meldelix.words2.ui.main.myprofile.wordstat;

import android.support.annotation.StringRes;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import javax.inject.Inject;

public class ProfileWordStatPresenter extends RecyclerViewPresenter<Void> {

    @StringRes
    private int titleResource;
    private String word;
    private int score;

    @Inject
    public ProfileWordStatPresenter() {
        super(ProfileWordStatViewHolder.class);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder) {
        super.bindViewHolder(viewHolder);

        if (viewHolder instanceof ProfileWordStatViewHolder) {
            ProfileWordStatViewHolder holder = (ProfileWordStatViewHolder)viewHolder;
            holder.setTitle(titleResource);
            holder.setWord(word, score);
        }
    }

    /**
     * Overrides a base-class setter, so code holding only the RecyclerViewPresenter type can still
     * set this title.
     */
    @Override
    public void setTitleResource(@StringRes int titleResource) {
        this.titleResource = titleResource;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
