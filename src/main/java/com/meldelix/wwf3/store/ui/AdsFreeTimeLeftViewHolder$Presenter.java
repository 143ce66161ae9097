/*
 * Values the ads-free countdown row reads when binding: text and a colour resource id.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.base.uistring.UIString;

public interface AdsFreeTimeLeftViewHolder$Presenter
{
    UIString getNumOfDaysString();

    int getTextColor();
}
