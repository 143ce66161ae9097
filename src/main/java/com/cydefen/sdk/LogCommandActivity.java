/*
 * Shows a small confirmation screen for log commands that arrive as a URI. onCreate first checks
 * the shared session from SessionFactory; if it is not initialized, it shows a notice whose OK
 * button closes the activity. Otherwise it reads the action query parameter of the intent's URI:
 * logenable and logdisable show an OK/Cancel prompt, logsend passes the URI on at once, and a
 * missing URI, a missing action or any other action just finishes. Acting on a command always
 * means handing the whole URI string to the session's acceptURI and then finishing.
 */
package com.cydefen.sdk;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

// This activity can be launched via URI. It handles UI related to Tango log functionality.
public class LogCommandActivity extends Activity {
	private static final String TAG = "tango.sdk.LogCommandActivity";
	private static final String SDK_NOT_INIT_PROMPT = "Tango SDK is not initialized. Please launch your app first.";
	private static final String ENABLE_LOG_PROMPT = "Enable Tango SDK log?";
	private static final String DISABLE_LOG_PROMPT = "Disable Tango SDK log?";

	/**
	 * Set from the launching intent in onCreate; the OK listener reads it later, so it must still
	 * hold the URI that produced the prompt.
	 */
	Uri m_uri;

	@Override
	protected void
	onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Log.d(TAG, "onCreate");

		Session s = SessionFactory.getSession();
		// Without an initialized session there is nothing to hand the command to, so only the
		// notice is shown and m_uri stays unset.
		if (!s.isInitialized()) {
			// inform user to start application first.
			Button ok_button = new Button(this);
			ok_button.setText("OK");
			ok_button.setOnClickListener(new DismissActivityOnClickListener());

			TextView tv = new TextView(this);
			tv.setText(SDK_NOT_INIT_PROMPT);
			tv.setTextSize(24);
			tv.setPadding(8, 8, 0, 0);

			RelativeLayout layout = new RelativeLayout(this);
			RelativeLayout.LayoutParams tv_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tv_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			tv_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layout.addView(tv, tv_params);

			RelativeLayout.LayoutParams ok_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			ok_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			ok_params.addRule(RelativeLayout.CENTER_VERTICAL);
			layout.addView(ok_button, ok_params);

			setContentView(layout);
		}
		else {
			m_uri = getIntent().getData();
			// No data URI means no command, so the activity closes without showing anything.
			if (m_uri == null) {
				finish();
			}
			else {
				// take appropriate action
				String action = m_uri.getQueryParameter("action");
				// A URI without the action parameter closes the activity; the checks below ignore
				// case, so LogEnable and logenable behave the same.
				if (action == null) {
					finish();
				}
				else if (action.equalsIgnoreCase("logenable") || action.equalsIgnoreCase("logdisable")) {
					// user message asking for confirmation
					Button ok_button = new Button(this);
					ok_button.setText("OK");
					ok_button.setId(1);
					// OK does not change the log itself; its listener forwards the URI, and the
					// action inside it, to the session.
					ok_button.setOnClickListener(new EnableDisableLogOnClickListener());

					Button cancel_button = new Button(this);
					cancel_button.setId(2);
					cancel_button.setText("Cancel");
					cancel_button.setOnClickListener(new DismissActivityOnClickListener());

					TextView tv = new TextView(this);
					tv.setTextSize(24);
					tv.setPadding(8, 8, 0, 0);
					// The prompt text is the only difference between enable and disable; both OK
					// paths forward the same URI.
					if (action.equalsIgnoreCase("logenable")) {
						tv.setText(ENABLE_LOG_PROMPT);
					}
					else {
						tv.setText(DISABLE_LOG_PROMPT);
					}

					RelativeLayout layout = new RelativeLayout(this);
					RelativeLayout.LayoutParams tv_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					tv_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					tv_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					layout.addView(tv, tv_params);

					RelativeLayout.LayoutParams ok_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					ok_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					ok_params.addRule(RelativeLayout.CENTER_VERTICAL);
					// The 160-pixel margins pull OK in from the left edge and Cancel in from the
					// right, and both stay vertically centred.
					ok_params.setMargins(160, 0, 0, 0);
					layout.addView(ok_button, ok_params);

					RelativeLayout.LayoutParams cancel_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					cancel_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					cancel_params.addRule(RelativeLayout.CENTER_VERTICAL);
					cancel_params.setMargins(0, 0, 160, 0);
					layout.addView(cancel_button, cancel_params);

					setContentView(layout);
				}
				else if (action.equalsIgnoreCase("logsend")) {
					// just send the log
					SessionFactory.getSession().acceptURI(m_uri.toString());
					finish();
				}
				else {
					// Unknown actions are dropped without any message.
					finish();
				}
			}
		}
	}


	// Dismiss the current LogCommandActivity
	class DismissActivityOnClickListener implements OnClickListener {
		@Override
		public void
				onClick(View v) {
			finish();
		}
	}

	// Enable or disable the log
	class EnableDisableLogOnClickListener implements OnClickListener {
		@Override
		public void
				onClick(View v) {
			// m_uri is non-null here because this listener is only attached after the null check
			// in onCreate.
			Session s = SessionFactory.getSession();
			s.acceptURI(m_uri.toString());
			finish();
		}
	}
}
