/*
 * Abstract title and message pair for a tooltip, built through create, which returns
 * TooltipDataImpl.
 */
package com.meldelix.words2.tooltip.ui;

import com.meldelix.wwf2.free.TooltipDataImpl;

public abstract class TooltipData {

    public abstract String titleText();

    public abstract String messageText();

    public static TooltipData create(String title, String message) {
        return new TooltipDataImpl(title, message);
    }
}
