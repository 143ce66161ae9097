/*
 * Shows a script ad in a WebView. start() takes the next queued ad, builds the WebView once, and
 * wraps the ad markup in a fixed HTML page whose width comes from the ad type. When the markup is
 * a single script tag with a src attribute, the script is downloaded here and embedded as an eval
 * inside try/catch, so the page runs the fetched text rather than the URL. The nested WebClient
 * reports success when a page finishes, tracks and opens followed links externally, and on load
 * errors marks the ad failed and restarts with the next queued ad.
 */
package com.rentavik.lib.component.networkcomponent.rentavik;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rentavik.lib.component.IViewComponent;
import com.rentavik.lib.component.networkcomponent.AbstractComponent;
import com.rentavik.lib.network.beans.ResponseBean;

import java.io.ByteArrayOutputStream;
import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

@SuppressWarnings("all") final class ScriptViewComponentImpl extends AbstractComponent implements IViewComponent {

	private static final String DEFAULT_TAG = "ScriptViewComponentImpl";

	private WebView webView;

	/**
	 * String.replace substitutes every occurrence, so "_width_" and "?" must appear in the
	 * template only at these placeholder spots.
	 */
	private final static String HTML = "" +
						"<html>" +
						"<head><style>html, body {" +
						"width: _width_; " + 
						"padding: 0; " +
						"margin: 0; " +
						"border: 0; " +
						"text-align: center; " +
						"background-color: #000000;}" + 
						"</style></head>" + 
						"<body>?</body>" +
						"</html>";
	
	// matches a script tag, capturing either its src attribute or its inline body
	private static final String REGEXP = "<script(?:[^>]*src=['\"]([^'\"]*)['\"][^>]*>|[^>]*>([^<]*)</script>)";

	/**
	 * Group 1 captures the src value and group 2 the inline body; only group 1 is read.
	 */
	private static final Pattern PATTERN = Pattern.compile(REGEXP, Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	public ScriptViewComponentImpl(Context context) {
		super(context);
		mTag = DEFAULT_TAG;
		mPublicComponentName = MessageFormat.format("{0}Script", RentavikViewComponentImpl.COMPONENT_NAME);
	}

	@Override
	protected void createLogTags() {
		if (mTag == DEFAULT_TAG) {
			String componentTag = DEFAULT_TAG;
			mTag = createLogTag(componentTag);
		}
	}

	@Override
	protected void applyConfiguration() {

	}

	@Override
	public void click() {
		// clicks are tracked in WebClient.shouldOverrideUrlLoading
	}

	@SuppressWarnings("deprecation")
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	protected void createComponent() {
		// Unlike the image component, a second call does nothing, including no reattach.
		if (!mIsCreated) {
			webView = new WebView(mContext);
			webView.setWebViewClient(new WebClient());
			webView.setMinimumHeight(50);
			webView.setBackgroundColor(Color.BLACK);
			WebSettings webSettings = webView.getSettings();
			webSettings.setSavePassword(false);
			webSettings.setSaveFormData(false);
			webSettings.setJavaScriptEnabled(true);
			webSettings.setSupportZoom(false);
			mComponent = webView;
			addComponentToParent(webView);
			mIsCreated = true;
		}
	}

	@Override
	public void start() {
		final boolean loggable = LOG.isLoggable();
		if (loggable) {
			LOG.logInfo(mTag, "Server passed a rentavik script advertise...");
			LOG.logInfo(mTag, "Try to get data for this  if any...");
		}
		// If the queue is empty nothing is shown and no failure is reported.
		mCurrentAdData = mAdverts.poll();
		if (mCurrentAdData != null) {
			if (loggable) {
				LOG.logInfo(mTag, mCurrentAdData.toString());
			}
			createComponent();
			String html = createHTMLContent(mCurrentAdData.getData());
			if (html != null) {
				// A null base URL loads the page with no origin for relative links.
				webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
			} else {
				addComponentToFailedCollector();
				notifyFailed();
			}
		}
	}

	private String createHTMLContent(String data) {
		// The default width is 300 unless the ad type gives one; a width of 320, for example,
		// becomes "320px" in the style.
		String width = "300";
		ResponseBean.ResponseData.AdType adType = mCurrentAdData.getAdType();
		if (adType != null && adType.getWidth() != null) {
			width = String.valueOf(adType.getWidth());
		} else if (LOG.isLoggable()) {
			LOG.logWarning(mTag, "Can not assign width! Use default 300px");
		}

		final String htmlForWebView = HTML.replace("_width_", width+"px");
		String html;

		// The script is fetched only when the whole data is wrapped in one script tag. Inline
		// markup such as "<script>x()</script>" yields a null group 1 and is inserted as is.
		String scriptSrc = (data.startsWith("<script") && data.endsWith("</script>")) ? getScriptSrc(data) : null;
		if (scriptSrc != null) {
			// This is a blocking network call on whatever thread runs start().
			String scriptConent = makeRequest(scriptSrc);
			if (scriptConent == null) {
				if (LOG.isLoggable()) {
					LOG.logError(mTag, "Could not load " + data + " script! ");
				}
				// On download failure the page shows a message on a white background instead.
				html = htmlForWebView.replace("?", "<script type='text/javascript'>" + "document.write('Could not download script!');" + "document.body.style.backgroundColor = '#FFFFFF';</script>");
			} else {
				// Backslashes are escaped first so the backslashes added afterwards are not
				// doubled. This turns the text into a valid single-quoted JavaScript literal; for
				// example it's becomes it\'s and a newline becomes \n.
				scriptConent = scriptConent.replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r").replace("\n", "\\n");
				// If eval throws, the catch block writes the script text itself into the page on
				// white.
				String exceptionHandler = "');}catch(error){document.write('" + scriptConent + "');document.body.style.backgroundColor = '#FFFFFF';}</script>";
				String evalScript = "<script type='text/javascript'>try{eval('" + scriptConent;
				// The two halves join into try{eval('…');}catch(error){…}</script>.
				html = htmlForWebView.replace("?", evalScript + exceptionHandler);
			}
		} else {
			html = htmlForWebView.replace("?", data);
		}

		return html;
	}

	private static String getScriptSrc(String data) {
		Matcher matcher = PATTERN.matcher(data);
		if (matcher.find()) {
			// When the first match is an inline script, group 1 is null, so the caller treats the
			// data as plain markup.
			return matcher.group(1);
		}
		return null;
	}

	private static String makeRequest(String remoteUri) {
		HttpGet getRequest = new HttpGet(remoteUri);
		getRequest.setHeader("Content-type", "text/javascript");

		HttpParams httpParameters = new BasicHttpParams();
		// Connection setup may take up to 3 s and each read may wait up to 7 s.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 3000);
		HttpConnectionParams.setSoTimeout(httpParameters, 7000);

		HttpClient client = new DefaultHttpClient(httpParameters);
		String contents = null;
		try {
			HttpResponse response = client.execute(getRequest);
			ByteArrayOutputStream outputString = new ByteArrayOutputStream();
			response.getEntity().writeTo(outputString);
			// Non-success HTTP statuses do not throw, so their body is returned as content. The
			// bytes are decoded with the platform default charset.
			contents = outputString.toString();
		} catch (Exception e) {
			// do nothing
		}
		return contents;
	}

	private class WebClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every navigation is counted as a click. Returning true stops the WebView from
			// loading the URL itself, and the URL is handed to an external app instead.
			sendTrackClickRequest();
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			try{
			    mActivity.startActivity(intent);
			} catch (ActivityNotFoundException anfe) {
				if (LOG.isLoggable()) {
					LOG.logError(mTag, anfe.getMessage());
				}
			}
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// This runs for each finished page load, not only the first.
			handleSuccessToLoad();
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			if (LOG.isLoggable()) {
				LOG.logError(mTag, "Failed to load " + failingUrl + " because of " + description);
			}
			addComponentToFailedCollector();
			// start() polls the next ad, so an error moves on to the following queued ad; an empty
			// queue ends the retries.
			start();
		}
	}

}
