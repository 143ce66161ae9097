/*
 * Shows every Words2Config entry as sorted "key : value" text. The text is built once in the
 * constructor, so later config changes appear only in a new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs;

import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class DebugClientConfigsPresenter extends DebugMenuTextViewPresenter
{
    @Inject
    DebugClientConfigsPresenter()
    {
        super();
        List<String> keysList = new ArrayList<>();
        for (String key : Words2Config.getValues().keySet())
        {
            keysList.add(key);
        }
        // Sorting the copied keys gives alphabetical order; for example, keys b and a print with a
        // first.
        Collections.sort(keysList);

        StringBuilder sb = new StringBuilder();
        for (String str : keysList)
        {
            // Each entry ends with two newlines, which leaves a blank line between entries.
            sb.append(str).append(" : ").append(Words2Config.getValue(str)).append("\n\n");
        }

        setText(sb.toString());
    }
}
