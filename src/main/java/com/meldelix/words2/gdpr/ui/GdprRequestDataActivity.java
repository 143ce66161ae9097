/*
 * Screen that shows the GDPR request-data layout under a HeaderWithBack. On tablets, a touch that
 * starts left of touchBoundaryX triggers onBackPressed. That boundary is the display width minus
 * the header width. It is measured once after the first layout pass, and again on configuration
 * changes, but only on tablets that are not small.
 */
package com.meldelix.words2.gdpr.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class GdprRequestDataActivity extends Words2UXBaseActivity {

	HeaderWithBack header;

	/**
	 * Stays 0 on non-tablets. No touch at x 0 or more falls left of it, so touches there do not
	 * trigger back.
	 */
	private int touchBoundaryX = 0;

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		setContentView(R.layout.activity_gdpr);
		header = (HeaderWithBack) findViewById(R.id.gdpr_header);

		if (Words2Application.getInstance().isTablet()) {
			header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					int width = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay());
					// Example: a display width of 1280 and a header width of 800 give a boundary
					// of 480, so a touch that starts below x 480 goes back.
					touchBoundaryX = width - header.getWidth();
					// Removed after the first run so later layout passes do not recompute the
					// boundary. Later size changes are handled in onConfigurationChanged.
					UIUtils.removeOnGlobalLayoutListener(header.getViewTreeObserver(), this);
				}
			});
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The event is dispatched to the views first, so a touch outside the header still reaches
		// whatever lies under it before back is triggered.
		super.dispatchTouchEvent(ev);

		if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < touchBoundaryX) {
			onBackPressed();
			return true;
		}
		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
			int width = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay());
			touchBoundaryX = width - header.getWidth();
		}
	}

	@Override
	public Words2UXBaseFragment newFragment() {
		// No fragment is used, because the content comes from the layout set in onCreate.
		return null;
	}
}
