/*
 * Wraps one concrete component chosen by the "TYPE_KEY" parameter and forwards every
 * IViewComponent call to it. Callers fill getParameters() first. The first addAdvertise then
 * creates the delegate and copies those parameters into it. Every other method except
 * getParameters and toString dereferences the delegate without a null check, so they need
 * addAdvertise to have run first.
 */
package com.rentavik.lib.component.networkcomponent.rentavik;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.rentavik.lib.component.IViewComponent;
import com.rentavik.lib.network.beans.RequestData;
import com.rentavik.lib.network.beans.ResponseBean;
import com.rentavik.lib.ui.RentavikView;
import com.rentavik.lib.ui.IRentavikAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is a composite component that handles an ad of Rentavik company.
 */
public final class RentavikViewComponentImpl implements IViewComponent {
	/**
	 * Used as the prefix of the inner components' public names, e.g. "rentavikImage".
	 */
	static final String COMPONENT_NAME = "rentavik";

	private IViewComponent component;

	private final Context context;

	private final Map<String, String> params;

	public RentavikViewComponentImpl(Context context) {
		this.context = context;
		this.params = new HashMap<String, String>();
	}

	@Override
	public void addAdvertise(ResponseBean.ResponseData newAd) {
		// The delegate is created lazily on the first ad only. Later ads go to the same delegate
		// even if TYPE_KEY has changed since.
		if (this.component == null) {
			this.component = createSpecificComponent(this.context);
			// This is a one-time copy, so parameters added after the first ad do not reach the
			// delegate.
			this.component.getParameters().putAll(this.params);
		}
		this.component.addAdvertise(newAd);
	}

	private IViewComponent createSpecificComponent(Context context) {

		// A missing or unknown type throws a RuntimeException, which propagates out of
		// addAdvertise.
		final String cType = this.params.get("TYPE_KEY");
		IViewComponent component;

		if ("RENTAVIK_TEXT".equals(cType)) {
			component = new TextViewComponentImpl(context);
		} else if ("RENTAVIK_IMAGE".equals(cType)) {
			component = new ImageViewComponentImpl(context);
		} else if ("RENTAVIK_SCRIPT".equals(cType)) {
			component = new ScriptViewComponentImpl(context);
		} else if ("RENTAVIK_VIDEO".equals(cType)) {
			component = new VideoViewComponentImpl(context);
		} else {
			throw new RuntimeException("No Rentavik Component implementation available!");
		}

		return component;
	}

	@Override
	public void click() {
		this.component.click();
	}

	@Override
	public ResponseBean.ResponseData getCurrentAdData() {
		return this.component.getCurrentAdData();
	}

	@Override
	public View getImplementor() {
		return this.component.getImplementor();
	}

	@Override
	public void hideComponent() {
		this.component.hideComponent();
	}

	@Override
	public boolean isSingleView() {
		return this.component.isSingleView();
	}

	@Override
	public void setFullResponse(ResponseBean responseBean) {
		this.component.setFullResponse(responseBean);
	}

	@Override
	public void setLifeCycleListener(IComponentQueueLifecycleListener lcListener) {
		this.component.setLifeCycleListener(lcListener);
	}

	@Override
	public void setParent(ViewGroup parent) {
		this.component.setParent(parent);
	}

	@Override
	public void setRequestData(RequestData requestData) {
		this.component.setRequestData(requestData);
	}

	@Override
	public void setXMLAttributes(AttributeSet configAttributes) {
		this.component.setXMLAttributes(configAttributes);
	}

	@Override
	public void showComponent() {
		this.component.showComponent();
	}

	@Override
	public void start() {
		this.component.start();
	}

	@Override
	public Map<String, String> getParameters() {
		// Returns the live map rather than a copy, so values written by callers are what
		// createSpecificComponent reads.
		return this.params;
	}

	@Override
	public void setBursltlyAdListener(IRentavikAdListener rentavikListener) {
		this.component.setBursltlyAdListener(rentavikListener);
	}

	@Override
	public String toString() {
		// Before the first ad arrives there is no delegate, so this falls back to Object.toString.
		return this.component != null ? this.component.toString() : super.toString();
	}

	@Override
	public void onClearCache() {
		// The image cache is shared, so it is cleared only when the banner count is exactly 1.
		if (RentavikView.getBannerCount() == 1) {
			ImageCache imageCache = ImageCache.getInstance();
			if (imageCache != null) {
				imageCache.clearCache(false);
			}
		}
		this.component.onClearCache();
	}

	@Override
	public boolean isPrefetchRequest() {
		return this.component.isPrefetchRequest();
	}

	@Override
	public void setPrefetchedRequest(boolean isPrefetched) {
		this.component.setPrefetchedRequest(isPrefetched);
	}

	@Override
	public void showPrecachedAd() {
		this.component.showPrecachedAd();
	}

	@Override
	public void destroy() {
		this.component.destroy();
	}

	@Override
	public List<ResponseBean.ResponseData> getAdverts() {
		return this.component.getAdverts();
	}

	@Override
	public String dump() {
		return this.component.dump();
	}

	@Override
	public String getViewId() {
		return this.component.getViewId();
	}

}
