/*
 * Declares the contract an ad view component offers to its host. The host configures it with XML
 * attributes, a parent, request data, the full response and queued ads. It then starts the
 * component, shows or hides it and reports clicks, and can read its state for logging. A component
 * holding a prefetched ad can later be shown through showPrecachedAd without a new server request.
 * The nested lifecycle listener is how a component reports back to whatever manages the component
 * queue.
 */
package com.rentavik.lib.component;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.rentavik.lib.network.beans.RequestData;
import com.rentavik.lib.network.beans.ResponseBean;
import com.rentavik.lib.ui.IRentavikAdListener;

import java.util.List;
import java.util.Map;

public interface IViewComponent {

    /**
     * Get implementor of the component.
     */
    View getImplementor();

    /**
     * Start request ad data and showing it.
     */
    void start();

    void destroy();

    /**
     * Handles a click on the component.
     */
    void click();

    void onClearCache();

    /**
     * Get parameters for the current component.
     */
    Map<String, String> getParameters();

    /**
     * Get view id for the component
     */
    String getViewId();

    /**
     * Sets xml attributes
     */
    void setXMLAttributes(AttributeSet configAttributes);

    /**
     * Sets parent for this component
     */
    void setParent(ViewGroup parent);


    /**
     * Hides related component.
     */
    void hideComponent();

    /**
     * Shows related component.
     */
    void showComponent();

    /**
     * Add advertise to advertises queue
     */
    void addAdvertise(ResponseBean.ResponseData newAd);

    /**
     * Sets full response form service.
     */
    void setFullResponse(ResponseBean fullResponse);

    void setRequestData(RequestData requestData);

    /**
     * Get current advertise data.
     */
    ResponseBean.ResponseData getCurrentAdData();

    void setLifeCycleListener(IComponentQueueLifecycleListener lcListener);

    /**
     * True while the component only precaches its ad; in AbstractComponent this suppresses
     * showing, show tracking and the success callback.
     */
    boolean isPrefetchRequest();

    void setPrefetchedRequest(boolean isPrefetchedRequest);

    /**
     * Shows a precached ad without requesting new ad data from the server.
     */
    void showPrecachedAd();

    boolean isSingleView();

    List<ResponseBean.ResponseData> getAdverts();

    void setBursltlyAdListener(IRentavikAdListener listener);

    /**
     * Returns a single string listing the component's fields for debugging.
     */
    String dump();

    /**
     * Each callback receives a copy of the failed-component list gathered so far;
     * AbstractComponent clears its own list right after calling it.
     */
    interface IComponentQueueLifecycleListener {
        /**
         * This method is invoked after successful show of the ad component.
         */
        void successToshow(List<FailedToShow> failedComponents);

        /**
         * This method is invoked when the ad component failed to show.
         */
        void failedToShow(List<FailedToShow> failedComponents);

        void startAutorefreshByParam(int time);

    }
}
