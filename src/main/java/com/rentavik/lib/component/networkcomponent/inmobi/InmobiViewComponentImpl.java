/*
 * Loads InMobi banners through an ad renderer that is also the component's view.
 * initializeComponent builds the renderer around an InmobiDelegate, which supplies the site id and
 * declines all targeting data. Each handleNewDataForComponent call stores the site id, starts
 * loadNewAd and waits on the returned Future inside an AsyncTask, so the blocking wait runs on a
 * background thread. The result comes back on the UI thread to a new InmobiListener for that
 * request. Its callbacks end either in handleSuccessToLoad or in marking the component as failed
 * and notifying.
 */
package com.rentavik.lib.component.networkcomponent.inmobi;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.rentavik.lib.component.IViewComponent;
import com.rentavik.lib.component.animation.BaseLayoutAnimation;
import com.rentavik.lib.component.networkcomponent.AbstractLifecycleAdapter;
import com.rentavik.lib.component.networkcomponent.AbstractThirdPartyComponent;
import com.inmobi.androidsdk.EducationType;
import com.inmobi.androidsdk.EthnicityType;
import com.inmobi.androidsdk.GenderType;
import com.inmobi.androidsdk.InMobiAdDelegate;
import com.inmobi.androidsdk.InMobiAdRenderer;
import com.inmobi.androidsdk.InMobiRuntime;

import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class InmobiViewComponentImpl extends AbstractThirdPartyComponent<InmobiParams> implements IViewComponent {
    private InMobiAdRenderer adRenderer;
    /**
     * The Future of the most recent loadNewAd call; each request overwrites it.
     */
    Future<Boolean> task;
    InmobiListener customListener;
    /**
     * The delegate reads this when asked, so it must be assigned before createComponent and
     * loadNewAd.
     */
    String siteId;
    
    public InmobiViewComponentImpl(final Context context) {
        super(context, InmobiParams.class);
        mTag = "InmobiViewComponentImpl";
        mComponentLabelForLog = "Inmobi";
        mPublicComponentName = "inmobi";
    }
    
    @Override
    protected void createLogTags() {
        mTag = createLogTag("InmobiViewComponentImpl");
        mComponentLabelForLog = createLogTag("Inmobi");
    }

    @Override
    protected void handleNewDataForComponent(final InmobiParams params) {
    	this.siteId = params.getSiteid();
    	
        if (LOG.isLoggable()) {
            LOG.logInfo(mTag, "siteId for inmobi: " + siteId);
        }
        
        createComponent();
        customListener = new InmobiListener();
        task = this.adRenderer.loadNewAd();
        // These local copies tie this AsyncTask to its own request, so a later request that
        // overwrites task and customListener cannot redirect this result.
        final Future<Boolean> requestTask = task;
        final InmobiListener requestListener = customListener;
        final boolean loggable = LOG.isLoggable();
        new AsyncTask<Void, Void, Boolean>() {
            
            @Override
            protected Boolean doInBackground(final Void... params) {
                // Starts as false, so an interrupted wait or an exception thrown by the load is
                // reported as a failure.
                boolean recieved = false;
                try {
                    recieved = requestTask.get();
                } catch (InterruptedException e) {
                    if (loggable) {
                        LOG.logDebug(mTag, e.getMessage());
                    }
                } catch (ExecutionException e) {
                    if (loggable) {
                        LOG.logDebug(mTag, e.getMessage());
                    }
                }
                return recieved;
            }
            
            @Override
            protected void onPostExecute(final Boolean result) {
                if (result) {
                    if (loggable) LOG.logInfo(mTag, "Inmobi banner recieved...");
                    
                    // The listener's parameter type is Void, so null is the only value to pass.
                    requestListener.success(null);
                } else {
                    if (loggable) LOG.logInfo(mTag, "Failed to recieve Inmobi...");
                    requestListener.fail(null);
                }
            };
            
        }.execute();
    }
    
    private class InmobiDelegate implements InMobiAdDelegate {
        
        @Override
        public String siteId() {
            return siteId;
        }
        
        /**
         * This and the remaining answers opt out of publisher location, location inquiry and test
         * mode. They supply no demographic data: -1 for numbers, null for strings, dates and
         * location, and the None value of each enum.
         */
        @Override
        public boolean isPublisherProvidingLocation() {
            return false;
        }
        
        @Override
        public boolean isLocationInquiryAllowed() {
            return false;
        }
        
        @Override
        public boolean testMode() {
            return false;
        }
        
        @Override
        public Location currentLocation() {
            return null;
        }
        
        @Override
        public int age() {
            return -1;
        }
        
        @Override
        public String areaCode() {
            return null;
        }
        
        @Override
        public Date dateOfBirth() {
            return null;
        }
        
        @Override
        public EducationType education() {
            return EducationType.Edu_None;
        }
        
        @Override
        public EthnicityType ethnicity() {
            return EthnicityType.Eth_None;
        }
        
        @Override
        public GenderType gender() {
            return GenderType.G_None;
        }
        
        @Override
        public int income() {
            return -1;
        }
        
        @Override
        public String interests() {
            return null;
        }
        
        @Override
        public String keywords() {
            return null;
        }
        
        @Override
        public String postalCode() {
            return null;
        }
        
        @Override
        public String searchString() {
            return null;
        }
    }
    
    @Override
    protected void initializeComponent() {
        adRenderer = InMobiRuntime.initializeAdRenderer(new InmobiDelegate(), mActivity);
        // The renderer is cast to both ViewGroup and View, so these casts succeed only if the
        // SDK's renderer is a view.
        mAnimation = new BaseLayoutAnimation((ViewGroup)adRenderer);
        mComponent = (View) adRenderer;
    }
    
    @Override
    protected void applyConfiguration() {
        // not used
    }

    
    /**
     * A lifecycle adapter with no payload; a new instance is made for each request, and its log
     * tag carries this component's view id.
     */
    private class InmobiListener extends AbstractLifecycleAdapter<Void> {

        private InmobiListener() {
            super(InmobiViewComponentImpl.this.getViewId() + " InmobiListenerLifecycleAdapter");
        }
        
        @Override
        protected void invokeFailImpl(final Void params, final Object... extraParams) {
        	addComponentToFailedCollector();
            notifyFailed();
        }

        @Override
        protected void invokeSuccessImpl(final Void params, final Object... extraParams) {
            handleSuccessToLoad();
        }
        
    }

    @Override
    protected boolean areParamsValid(final InmobiParams params) {
        // Only the site id is checked; a null site id rejects the params.
        return (params.getSiteid() != null);
    }
}
