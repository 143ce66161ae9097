/*
 * Same header customization as W3ChatFragment, applied to the mHeader field inherited from
 * ChatFragmentV2: chat list header colour and right-button margin Words3UXMetrics.k.
 */
package com.meldelix.wwf3.chat.ui;

import com.meldelix.words2.chat.ui.ChatFragmentV2;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.Words3UXMetrics;

public class W3ChatFragmentV2 extends ChatFragmentV2 {
    @Override
    public void customizeHeader() {
        mHeader.setHeaderBackground(R.color.chat_list_header_color);
        int buttonMargins = Words3UXMetrics.k;
        mHeader.setRightButtonMargin(buttonMargins);
    }

}
