/*
 * Supplies an event cell's color, title, subtitle and tap handling.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

public interface EventViewHolder$Presenter {
        int getColor();
        String getTitle();
        String getSubtitle();
        void onClickCell();
    }
