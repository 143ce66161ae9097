/*
 * The two values a separator cell needs when it binds.
 */
package com.meldelix.wwf3.common.recyclerview;

public interface CellSeparatorViewHolder$Presenter {
        boolean isHorizontal();
        int getColorResId();
    }
