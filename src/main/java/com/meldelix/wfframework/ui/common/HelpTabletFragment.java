/*
 * Runs the tablet help panel: it reads the launch bounds from its arguments and finds the
 * HelpTabletView in its layout. It then acts as that view's delegate, supplying the help URL and
 * the bounds, and as its event listener, receiving ready and page-load events. If the layout has
 * no such view, the host activity is told to close at once. Starting logs a flows/help event and
 * stores a start time for the latency logged on each page load, and back presses are swallowed
 * while the web page is ready.
 */
package com.meldelix.wfframework.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.ui.base.BaseFragment;

public class HelpTabletFragment extends BaseFragment implements HelpDelegate, HelpEventListener {
    private int[] launchDimensions;
    private HelpTabletView tabletView;
    private long startTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.help_tablet_fragment, container, false);
        // The bounds must be read before setHelpDelegate, because the view asks the delegate for
        // them as soon as it is set.
        if (this.getArguments() != null) {
            this.launchDimensions = this.getArguments().getIntArray(LaunchExtra.LaunchViewDimensions.name());
        }

        this.tabletView = (HelpTabletView)root.findViewById(ViewIds.help_tablet_view);
        
        if (this.tabletView == null) {
            // The host must implement HelpCloseListener, or this cast throws.
            HelpCloseListener listener = (HelpCloseListener)super.getHostActivity();
            
            if (listener != null) {
                listener.onClose();
            }
        } else {
            this.tabletView.setHelpDelegate((HelpDelegate)this);
            this.tabletView.setEventListener((HelpEventListener)this);
        }
        
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        ToyboxServices.getAnalytics().logEvent("flows",
                                               "help",
                                               null,
                                               null,
                                               null,
                                               "1",
                                               null);
        this.startTime = System.currentTimeMillis();
    }
    
    @Override
    public final String getHelpUrl() {
        StringBuilder sb = new StringBuilder(
                AppConfig.buildUrl(getPageId(), AppConfig.getLocale(getPageId())));
        sb.append(AppConfig.getUrlSuffix(getPageId()));
        
        return sb.toString();
    }

    @Override
    public final void onHelpReady() {
        // The page is ready to read: the help stays open until the user closes it.
    }

    @Override
    public final int[] getLaunchDimensions() {
        return this.launchDimensions;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        //Need to tell the underlying web view to resume
        this.tabletView.resumeWebView();
    }
    
    /**
     * While the web view is ready, back is consumed and does nothing else, so it neither pops the
     * fragment nor leaves the activity; until then, the base class decides.
     */
    @Override
    public final boolean handleBackPressed() {
        boolean handled = false;
        
        if (this.tabletView != null && this.tabletView.isWebViewReady()) {
            handled = true;
        } else {
            handled = super.handleBackPressed();
        }
        
        return handled;
    }
    
    /**
     * Latency is (messageSent - startTime) / 1000 with integer division, so a gap of 1500 logs
     * "1".
     */
    @Override
    public final void onPageLoaded(long messageSent) {
        // record server latency
        ToyboxServices.getAnalytics().logEvent("server_performance_tracking",
                                                    "load_help_page",
                                                    "time_to_respond",
                                                    null,
                                                    null,
                                                    String.valueOf((messageSent - this.startTime)/1000),
                                                    null);
    }
}
