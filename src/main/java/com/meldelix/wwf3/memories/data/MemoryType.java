/*
 * Holds, per memory type, the resource ids that differ between types, and offers accessors for the
 * resources every type shares. fromName maps the server's type string to a constant, and callers
 * read each resource through a getter.
 */
package com.meldelix.wwf3.memories.data;

import com.meldelix.wwf3.R;

/**
 * The kinds of memory, each with the art and copy of its games-list cell, its dialog and its badge.
 * The server names a type by its lower-case name; an unknown name reads as GAMES_PLAYED.
 */
public enum MemoryType {
    GAMES_PLAYED(R.color.memories_games_played, R.string.memories_cell_games_played, R.string.memories_dialog_title_games_played,
            R.string.memories_dialog_copy_games_played, R.string.memories_badge_games_played),
    WORDS_PLAYED(R.color.memories_words_played, R.string.memories_cell_words_played, R.string.memories_dialog_title_words_played,
            R.string.memories_dialog_copy_words_played, R.string.memories_badge_words_played),
    POINTS_SCORED(R.color.memories_points_scored, R.string.memories_cell_points_scored, R.string.memories_dialog_title_points_scored,
            R.string.memories_dialog_copy_points_scored, R.string.memories_badge_points_scored);

    /**
     * One color resource serves two getters: the cell's color indicator and the dialog's CTA text
     * color.
     */
    private final int color;
    private final int cellCopyText;
    private final int dialogTitleText;
    private final int dialogCopyText;
    private final int badgeCopyText;

    MemoryType(int color, int cellCopyText, int dialogTitleText, int dialogCopyText, int badgeCopyText) {
        this.color = color;
        this.cellCopyText = cellCopyText;
        this.dialogTitleText = dialogTitleText;
        this.dialogCopyText = dialogCopyText;
        this.badgeCopyText = badgeCopyText;
    }

    /**
     * Compares ignoring case, so "words_played" and "WORDS_PLAYED" both give WORDS_PLAYED. Null or
     * an unknown name matches nothing and falls back to GAMES_PLAYED.
     */
    static MemoryType fromName(String name) {
        for (MemoryType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return GAMES_PLAYED;
    }

    /**
     * The same drawable is used for every type; only color and copy vary.
     */
    public int getCellBackgroundResource() {
        return R.drawable.memories_cell_background;
    }

    public int getCellColorIndicatorResource() {
        return color;
    }

    public int getCellCopyTextResource() {
        return cellCopyText;
    }

    /**
     * The gradient, logo and CTA text are shared by all types, like the cell background.
     */
    public int getDialogGradientResource() {
        return R.drawable.memories_dialog_gradient;
    }

    public int getDialogLogoResource() {
        return R.drawable.memories_dialog_logo;
    }

    public int getDialogTitleTextResource() {
        return dialogTitleText;
    }

    public int getDialogCtaTextResource() {
        return R.string.memories_dialog_cta;
    }

    public int getDialogCtaTextColorResource() {
        return color;
    }

    public int getDialogCopyTextResource() {
        return dialogCopyText;
    }

    public int getBadgeCopyTextResource() {
        return badgeCopyText;
    }
}
