package com.rentavik.lib.component.networkcomponent;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.rentavik.lib.component.IViewComponent;
import com.rentavik.lib.network.beans.RequestData;
import com.rentavik.lib.network.beans.ResponseBean;
import com.rentavik.lib.network.request.RequestManager;
import com.rentavik.lib.ui.IRentavikAdListener;
import com.rentavik.lib.util.Logger;

import java.util.List;
import java.util.Map;

/**
 * This wrapper delegates every call to the real component implementor and
 * starts the real component only if a network connection is available.
 */
public final class NetworkAwareComponentWrapper implements IViewComponent {
	
	/**
	 * Name-space part of component name.
	 */
	static final String COMPONENT_NAME = "rentavik";
	private static final Logger LOG = Logger.getInstance();
	
	/**
	 * Instance of real component.
	 */
	private IViewComponent component;

	/**
	 * Default constructor.
	 * 
	 * @param component real instance of real component implementor. Should not be <code>null</code>.
	 */
	public NetworkAwareComponentWrapper(final IViewComponent component) {
		// The component is stored without a check. A null value surfaces as a NullPointerException
		// on the first delegated call, not here.
		this.component = component;
	}
	
	/* (non-Javadoc)
	 * @see com.rentavik.lib.component.IViewComponent#addAdvertise(com.rentavik.lib.network.beans.ResponseBean.ResponseData)
	 */
	@Override
	public void addAdvertise(final ResponseBean.ResponseData newAd) {
		component.addAdvertise(newAd);
	}

	/* (non-Javadoc)
	 * @see com.rentavik.lib.component.IViewComponent#click()
	 */
	@Override
	public void click() {
		component.click();
	}

	/* (non-Javadoc)
	 * @see com.rentavik.lib.component.IViewComponent#getCurrentAdData()
	 */
	@Override
	public ResponseBean.ResponseData getCurrentAdData() {
		return component.getCurrentAdData();
	}

	/* (non-Javadoc)
	 * @see com.rentavik.lib.component.IViewComponent#getImplementor()
	 */
	@Override
	public View getImplementor() {
		return component.getImplementor();
	}

	/* (non-Javadoc)
	 * @see com.rentavik.lib.component.IViewComponent#hideComponent()
	 */
	@Override
	public void hideComponent() {
		component.hideComponent();
	}

	/* (non-Javadoc)
	 * @see com.rentavik.lib.component.IViewComponent#isSingleView()
	 */
	@Override
	public boolean isSingleView() {
		return component.isSingleView();
	}

	/* (non-Javadoc)
	 * @see com.rentavik.lib.component.IViewComponent#setFullResponse(com.rentavik.lib.network.beans.ResponseBean)
	 */
	@Override
	public void setFullResponse(final ResponseBean responseBean) {
		component.setFullResponse(responseBean);
	}

	/* (non-Javadoc)
	 * @see com.rentavik.lib.component.IViewComponent#setLifeCycleListener(IComponentQueueLifecycleListener)
	 */
	@Override
	public void setLifeCycleListener(final IViewComponent.IComponentQueueLifecycleListener lcListener) {
		component.setLifeCycleListener(lcListener);
	}

	/* (non-Javadoc)
	 * @see com.rentavik.lib.component.IViewComponent#setParent(android.view.ViewGroup)
	 */
	@Override
	public void setParent(final ViewGroup parent) {
		component.setParent(parent);
	}

	/* (non-Javadoc)
	 * @see com.rentavik.lib.component.IViewComponent#setRequestData(com.rentavik.lib.network.beans.RequestData)
	 */
	@Override
	public void setRequestData(final RequestData requestData) {
		component.setRequestData(requestData);
	}

	/* (non-Javadoc)
	 * @see com.rentavik.lib.component.IViewComponent#setXMLAttributes(android.util.AttributeSet)
	 */
	@Override
	public void setXMLAttributes(final AttributeSet configAttributes) {
		component.setXMLAttributes(configAttributes);
	}

	/* (non-Javadoc)
	 * @see com.rentavik.lib.component.IViewComponent#showComponent()
	 */
	@Override
	public void showComponent() {
		component.showComponent();
	}
	/**
	 * This method makes a check that network connection is available and invoke real component
	 * lifecycle. If it is not available, this state is logged.
	 * @see IViewComponent#start()
	 */
	@Override
	public void start() {
		// Only start() is gated on connectivity; every other method is forwarded unchanged whether
		// or not the device is online.
		if (RequestManager.isOnline()) {
			component.start();
		} else {
			// When offline, the call simply returns: the wrapped component is not started and no
			// failure is reported to it or to its listeners, so nothing is retried here.
			if (LOG.isLoggable()) {
				LOG.logWarning("Network-aware wrapper", "No network connection available. Can not start component lifecycle.");
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.rentavik.lib.component.IViewComponent#getParameters()
	 */
	@Override
	public Map<String, String> getParameters() {
		return component.getParameters();
	}

	/* (non-Javadoc)
	 * @see com.rentavik.lib.component.IViewComponent#setBursltlyAdListener(com.rentavik.lib.ui.IRentavikAdListener)
	 */
	@Override
	public void setBursltlyAdListener(final IRentavikAdListener rentavikListener) {
		component.setBursltlyAdListener(rentavikListener);
	}

	/* (non-Javadoc)
	 * @see com.rentavik.lib.component.IViewComponent#toString()
	 */
	@Override
	public String toString() {
		// toString() is delegated, so logs and dumps show the wrapped component's description
		// rather than the wrapper's.
		return component.toString();
	}

    @Override
    public void onClearCache() {
        component.onClearCache();
    }

    @Override
    public boolean isPrefetchRequest() {
        return component.isPrefetchRequest();
    }

    @Override
    public void setPrefetchedRequest(final boolean isPrefetched) {
        component.setPrefetchedRequest(isPrefetched);
    }

    @Override
    public void showPrecachedAd() {
        component.showPrecachedAd();
    }

    @Override
    public void destroy() {
        // destroy() is forwarded even if start() was skipped while offline. The wrapper keeps its
        // reference afterwards.
        component.destroy();
    }

    @Override
    public List<ResponseBean.ResponseData> getAdverts() {
        // The list is whatever the wrapped component returns; the wrapper makes no copy, so
        // changes affect the component's own data.
        return component.getAdverts();
    }

    @Override
    public String dump() {
        return component.dump();
    }

    @Override
    public String getViewId() {
        return component.getViewId();
    }
}
