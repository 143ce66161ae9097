/*
 * Builds the shared grandfathering dialog, then sets the no-ads phrase inside its congratulations
 * message in the MuseoSansRounded-700 font.
 */
package com.meldelix.wwf3.grandfathering.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import com.meldelix.words2.grandfathering.ui.GrandfatheringDialogBuilder;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.typeface.Words3TypefaceSpan;

public class W3GrandfatheringDialogBuilder extends GrandfatheringDialogBuilder
{
    public W3GrandfatheringDialogBuilder(final Context context)
    {
        super(context);
    }

    @Override
    public Dialog getResult()
    {
        // The base dialog has to exist first, because highlighting looks up its message view by
        // id.
        Dialog createdDialog = super.getResult();
        highlightNoAdsText(createdDialog);
        return createdDialog;
    }

    private void highlightNoAdsText(Dialog dialog)
    {
        TextView messageTextView = (TextView)dialog.findViewById(R.id.grandfathering_content_text);
        String message = dialog.getContext().getString(R.string.grandfathering_congratulations_text);
        String keyword = dialog.getContext().getString(R.string.grandfathering_no_ads_text);
        // For message "Enjoy no ads now" and keyword "no ads", start is 6 and end is 12, covering
        // exactly the keyword; -1 means not found.
        int start = message.indexOf(keyword);
        int end = start + keyword.length();
        SpannableString spannableMessage = new SpannableString(message);
        if (start >= 0) {
            spannableMessage.setSpan(new Words3TypefaceSpan(dialog.getContext(), "fonts/MuseoSansRounded-700.otf"), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Runs even when the keyword is absent, so the view then shows the congratulations text
        // unstyled.
        messageTextView.setText(spannableMessage);
    }
}
