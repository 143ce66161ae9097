/*
 * Holds the title string resource, word and score for one word statistic row and exposes them
 * through WordStatSource, so ProfileWordStatViewHolder can read them when it binds. Callers fill
 * the values through the setters before binding; until then the resource and score are 0 and the
 * word is null.
 */
package com.meldelix.words2.myprofile.ui;

import androidx.annotation.StringRes;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

public class ProfileWordStatPresenter extends RecyclerViewPresenter<Void> implements ProfileWordStatViewHolder.WordStatSource {

    @StringRes
    private int titleStringResource;
    private String word;
    private int score;

    @Inject
    ProfileWordStatPresenter() {
        super(ProfileWordStatViewHolder.class);
    }

    public void setTitleResource(@StringRes int stringRes) {
        titleStringResource = stringRes;
    }

    public void setWord(String iWord) {
        word = iWord;
    }

    public void setScore(int iScore) {
        score = iScore;
    }

    @StringRes
    public int getTitleStringResource() {
        return titleStringResource;
    }

    public String getWord() {
        return word;
    }

    public int getScore() {
        return score;
    }
}
