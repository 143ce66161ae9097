/*
 * Customizes the header field inherited from ChatFragment: background colour
 * R.color.chat_list_header_color and right-button margin Words3UXMetrics.k.
 */
package com.meldelix.wwf3.chat.ui;

import com.meldelix.words2.chat.ui.ChatFragment;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.Words3UXMetrics;

public class W3ChatFragment extends ChatFragment {
    @Override
    public void customizeHeader() {
        header.setHeaderBackground(R.color.chat_list_header_color);
        int buttonMargins = Words3UXMetrics.k;
        header.setRightButtonMargin(buttonMargins);
    }
}
