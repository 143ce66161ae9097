package com.rentavik.lib.component.networkcomponent;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.rentavik.lib.component.IViewComponent;
import com.rentavik.lib.network.beans.ResponseBean;
import com.rentavik.lib.network.request.SafeAsyncTask;
import com.rentavik.lib.util.Utils;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;

import junit.framework.Assert;

/**
 * Every component which implement all battle and advertise provided by 3rd party per se
 * just inherits this component. Implementation of lifecycle will parse response data 
 * into the parameters and start real lifecycle.
 * 
 * <p>Component lifecycle: 
 * - validate any data incoming from server;
 * - prepare data and initialize (update parameters) component;
 * - add component into queue for fetching.
 */
public abstract class AbstractThirdPartyComponent<T extends IAutorefreshParamSupport> extends AbstractComponent {
    protected String mComponentLabelForLog;
    protected final Class<T> paramsClass;
    protected T params;

	public AbstractThirdPartyComponent(
			Context activityContext,
			final Class<T> paramsClass) {
		super(activityContext);
		// Fails at construction because the background parse needs the class.
		Assert.assertNotNull("Parameters class can not be NULL", paramsClass);
		this.paramsClass = paramsClass;
	}

	/**
     * Parse server response in different thread
	 */
	private void getDataForComponent(final ResponseBean.ResponseData d) {
		final ParseParamsAsyncTask<T> task = new ParseParamsAsyncTask<T>(this);
		task.execute();
	}

	/**
	 * This method proceed response from server. At this state mCurrentAd holds current ad for which this
	 * component is realisation.
	 * If proceed is not failed then component is going to show up.
	 * If some error has been caught (including incorrect statements in server response)
	 * then this component is going to be removed from queue.
	 * 
	 * @param newData data in object form which is passed by server and is valid against JSON schema or couldn't be
	 * validate at all (any data in server response)
	 * @return return true if response is correct (all parameters are passed correctly), otherwise return false
	 */
	boolean isContinueProcessing(T newData) {
        boolean result = false;
        if (newData != null) {
            // Autorefresh is applied before validation, so a server timeout takes effect even when
            // areParamsValid later rejects the params.
            initAutorefresh(newData);
            result = areParamsValid(newData);
        }
        return result;
	}

    /*
     * Gives the server the ability to override the component refresh timeout.
     */
    private void initAutorefresh(T newData) {
        // Prefetch requests never change autorefresh. Otherwise only a positive value with a
        // listener set restarts it, so a timeout of 30 is passed on as 30 and 0 leaves the current
        // state.
        if (!mIsPrefetchRequest) {
            final int sessionLength = newData.getAutorefreshTimeout();
            final IViewComponent.IComponentQueueLifecycleListener lifeCycleListener = getLifeCycleListener();
            if ((sessionLength > 0) && (lifeCycleListener != null)) {
                if (LOG.isLoggable()) {
                    LOG.logInfo(mComponentLabelForLog, "Session length presents in response: " + sessionLength
                            + ". Overriding current autorefresh state...");
                }
                lifeCycleListener.startAutorefreshByParam(sessionLength);
            }
        }
    }

    /**
     * This method will check parameters to be valid against other than JSON schema validation. For example,
     * a valid campaign id or email or any.<br />
     * In case of fail this component will be removed from queue and processed.
     * 
     * @param params parameters that is come from the server and is transformed into object
     * @return <code>true</code> if parameters are valid and <code>false</code> otherwise
     */
    protected abstract boolean areParamsValid(T params);
    
    /**
     * Initializes the component once, hides it and adds it to the parent.
     */
    @Override
    protected void createComponent() {
        // The guard makes repeated calls add the view only once; the component starts hidden until
        // a later step shows it.
        if (!mIsCreated) {
            initializeComponent();
            mComponent.setVisibility(View.GONE);
            // Added to avoid several components adding for single view.
            // Now component from single view is able to replace old ones. If it was added before,
            // expecting that it will remain on screen.
            mIsCreated = true;
            addComponentToParent(mComponent);
        }
    }
    
    /**
     * The task is static and holds the component weakly, so a pending parse does not keep a
     * destroyed view's component alive.
     */
    private static class ParseParamsAsyncTask<D extends IAutorefreshParamSupport> extends SafeAsyncTask<D> {
        private final WeakReference<AbstractThirdPartyComponent<D>> comp;
        private ParseParamsAsyncTask(final AbstractThirdPartyComponent<D> comp) {
            this.comp = new WeakReference<AbstractThirdPartyComponent<D>>(comp);
        }
        /**
         * Parse server response in different thread
         */
        @Override
        protected D doInBackground(final Void... params){
            final AbstractThirdPartyComponent<D> c = comp.get();
            final D result;
            // If the component was already collected, parsing is skipped and null is returned;
            // onPostExecute then also finds no component and does nothing.
            if (c == null) {
                result = null;
            } else {
                super.doInBackground(params);
                // The third-party part of the current ad's parameters is parsed into the
                // component's own params class, off the calling thread.
                result = Utils.fromJson(Utils.get3rdPartySdkParams(c.mCurrentAdData.getParms()),
                                        c.paramsClass);                
            }
            return result;
        }
        /**
         * Depending on parsing of response data operation can be success or failed if component
         * wasn't destroyed. Otherwise we just skip it. This check may be helpful if we for some reason
         * use old Rentavik View and it has been destroyed before.
         * @param params Result of {@link #doInBackground(Void...)}
         * 
         * @see AbstractThirdPartyComponent#isContinueProcessing(IAutorefreshParamSupport)
         */
        @Override
        protected void onPostExecute(final D params) {
            final AbstractThirdPartyComponent<D> c = comp.get();
            if (c != null) {
                // A destroyed component is skipped silently: it is neither added to the failed
                // collector nor notified.
                if (!c.mDestroyed) {
                    // A null parse result counts as invalid and takes the failure branch below.
                    if (c.isContinueProcessing(params)) {
                        // The params are stored before the handler runs so the error log below can
                        // print the response that caused the failure.
                        c.params = params;
                        try {
                            c.handleNewDataForComponent(c.params);
                        } catch (Throwable exc) {
                            final String stackTrace = Log.getStackTraceString(exc);
                            LOG.logError(c.mTag, MessageFormat.format("Caught an unchecked exception in handleNewDataForComponent() for {0} mComponent.\nCaused response: {1}\nStacktrace : {2}", c.mComponentLabelForLog, c.params, stackTrace));
                            c.addComponentToFailedCollector();
                            c.notifyFailed();
                        }
                    } else {
                        LOG.logError(c.mTag, "Parsed response is null or parameters for this network are incorrect.");
                        c.addComponentToFailedCollector();
                        c.notifyFailed();
                    }
                } else {
                    LOG.logWarning(c.mTag, "Old Rentavik View has been destroyed so safely skip rest of lifecycle.");
                }
            }
        }
    }

	/**
	 * This method is responding for initialize new data for component after correct data checking and classes 
	 * constructing. This method is idempotent: use this method to init or reinit. This method creates new 
	 * real mComponent if it necessary.  
	 */
	protected abstract void handleNewDataForComponent(final T params);

	/**
	 * Layout parameters wrapping the component's content.
	 */
	@Override
	protected ViewGroup.LayoutParams getLayoutParams() {
		return new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}
	
    /**
     * Set a component label for logging, fetch server response from the queue and get data for component.
     */
	public void start() {
        createTags();
        LOG.logInfo(mTag, "Server has passed an " + mComponentLabelForLog + " advertise...");
        LOG.logInfo(mTag, "Try to get data for this component if any...");
        // Take the first queued ad.
        mCurrentAdData = mAdverts.poll();
        if (mCurrentAdData != null) {
            if (LOG.isLoggable()) {
                LOG.logInfo(mTag, mCurrentAdData.toString());
            }
            // This returns at once. Parsing, validation and the success or failure report finish
            // later in ParseParamsAsyncTask.
            getDataForComponent(mCurrentAdData);
        }
	}

    /**
     * This method realize initializing of component: initialize network component 
     * description, components view, initial settings and so on.  
     * <p>
     * Every implementing method should at least initialize {@link #mComponent}.
     * This value is used intensively inside this class.   
     */
    protected abstract void initializeComponent();
}
