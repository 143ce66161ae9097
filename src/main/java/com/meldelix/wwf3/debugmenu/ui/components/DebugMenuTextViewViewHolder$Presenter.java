/*
 * Contract that the text-row view holder reads when binding, and it needs only the text to show.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

public interface DebugMenuTextViewViewHolder$Presenter {
    String getText();
}
