/*
 * Shows the celebrity tournament web page, with its URL taken from AppConfig for the fragment's
 * page id and its headers from the base class's map. Starting the fragment logs a flows/ct event
 * and records the start time, and each page load logs its gap from that time as server latency.
 * The layout's dismiss button is made visible and reports a result to the result listener.
 */
package com.meldelix.wfframework.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.ui.base.WebFragment;

import java.util.Map;

public class CelebrityTournamentFragment extends WebFragment {
    /**
     * Reset on every onStart, so latency is measured from the latest start rather than from
     * creation.
     */
    private long startTime = 0;
    
    @Override
    public void onStart() {
        super.onStart();
        ToyboxServices.getAnalytics().logEvent("flows",
                                                    "ct",
                                                    null,
                                                    null,
                                                    null,
                                                    "1",
                                                    null);
        this.startTime = System.currentTimeMillis();
    }
    
    @Override
    public final String getPageUrl() {
        StringBuilder sb = new StringBuilder(
                AppConfig.getPageUrl(getPageId()));
        return sb.toString();
    }

    @Override
    public final Map<String, String> getHeaders() {
        return getHeadersMap();
    }
    
    /**
     * Logs (messageSent - startTime) / 1000 with integer division: a gap of 2500 logs "2", and any
     * gap under 1000 logs "0".
     */
    @Override
    public final void onPageLoaded(long messageSent) {
        // record server latency
        ToyboxServices.getAnalytics().logEvent("server_performance_tracking",
                                                    "load_ct_page",
                                                    "time_to_respond",
                                                    null,
                                                    null,
                                                    String.valueOf((messageSent - this.startTime)/1000),
                                                    null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        ImageView iv = (ImageView)v.findViewById(ViewIds.dismiss_button);
        // Made visible here so the page can be closed; a tap reports a result to the result
        // listener.
        iv.setVisibility(View.VISIBLE);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getResultListener().onResult();
            }
        });
        
        return v;
    }
}
