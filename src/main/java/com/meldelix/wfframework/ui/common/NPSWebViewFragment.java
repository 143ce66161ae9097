/*
 * Shows a survey web page without back or help buttons, framed with registry assets, and closes it
 * either from its close button or on the second page load. Each outcome is counted as a
 * flows/nps_survey event labelled view, complete or close. Closing goes through the result
 * listener when one is set.
 */
package com.meldelix.wfframework.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.meldelix.toybox.analytics.EventBuilder;
import com.meldelix.toybox.analytics.EventType;
import com.meldelix.wfframework.AssetKey;
import com.meldelix.wfframework.AssetRegistry;
import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.ui.general.ActivityHeader;

public class NPSWebViewFragment extends GenericWebViewFragment
{
    /**
     * False until the first page load. That load counts as the survey being shown, and any later
     * load counts as it being completed.
     */
    private boolean shownOnce = false;

    @Override
    protected final int getLayoutId() {
        return LayoutIds.nps_web_view_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        ActivityHeader header = (ActivityHeader)v.findViewById(ViewIds.activity_header);
        header.setBackButtonVisible(false);
        header.setHelpButtonVisible(false);

        View webView = v.findViewById(ViewIds.web_view);
        // The frame and close-button images come from AssetRegistry rather than from the layout.
        webView.setBackgroundResource(AssetRegistry.getInstance().getResourceId(AssetKey.NPSWebViewFrame));

        ImageButton closeButton = (ImageButton)v.findViewById(ViewIds.close_button);
        closeButton.setBackgroundResource(AssetRegistry.getInstance()
                                                       .getResourceId(AssetKey.NPSCloseButton));
        closeButton.setOnClickListener(new View.OnClickListener() {
            // Counts the close before reporting the result, so the event goes out even when there
            // is no listener.
            @Override
            public final void onClick(View v) {
                // record the user click action
                new EventBuilder(EventType.Count)
                        .setCategory("flows")
                        .setAction("nps_survey")
                        .setLabel("close")
                        .build()
                        .send();

                if (getResultListener() != null) {
                    getResultListener().onResult();
                }
            }
        });

        return v;
    }

    @Override
    public final void onPageLoaded(long messageSent) {
        // record the NPS survey analytics event
        EventBuilder eventBuilder = new EventBuilder(EventType.Count)
                                     .setCategory("flows")
                                     .setAction("nps_survey")
                                     .build();

        // Any load after the first is labelled complete and ends the page, while the first only
        // sets the flag. For example, load one logs view, and load two logs complete and calls
        // onResult.
        if (this.shownOnce) {
            eventBuilder.setLabel("complete");

            if (getResultListener() != null) {
                getResultListener().onResult();
            }
        } else {
            this.shownOnce = true;
            eventBuilder.setLabel("view");
        }

        eventBuilder.send();
    }
}
