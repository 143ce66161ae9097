/*
 * Drives one runtime permission request from an activity. execute stores the request data, logs a
 * pre-prompt view, and either shows a two-button rationale dialog or asks the system directly.
 * Before the system request the navigator registers on the event bus for grant results and
 * deregisters when a matching single-permission result arrives. Outcomes go to analytics through
 * TaxonomyUseCase and to the caller's weakly held listener through UIUtils.runOnUIThreadImmediate.
 * Declining or cancelling the rationale dialog also updates the stored request count and
 * timestamp. Every callback reads the shared navigatorData field, so execute must run first.
 */
package com.meldelix.words2.permissions.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogPresenter;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.permissions.domain.PermissionGrantResultEvent;
import com.meldelix.words2.permissions.domain.UpdatePermissionRequestedTimestampUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class RequestPermissionNavigator extends BaseNavigator<PermissionRequestNavigatorData> implements EventBus.IEventHandler {
	TaxonomyUseCase taxonomyUseCase;
	UpdatePermissionRequestedTimestampUseCase updatePermissionUseCase;

	private EventBus eventBus;

	/**
	 * Set by execute and read by every callback; a second execute call replaces it for any request
	 * still pending.
	 */
	PermissionRequestNavigatorData navigatorData;

	@Inject
	public RequestPermissionNavigator(Words2UXBaseActivity activty, TaxonomyUseCase taxonomyUseCase, UpdatePermissionRequestedTimestampUseCase updatePermissionRequestedTimestampUseCase, EventBus eventBus) {
		super(activty);
		this.taxonomyUseCase = taxonomyUseCase;
		this.updatePermissionUseCase = updatePermissionRequestedTimestampUseCase;
		this.eventBus = eventBus;
	}

	/**
	 * The listener is looked up when the runnable runs, so one that has already been
	 * garbage-collected is silently skipped.
	 */
	final void notifyPermissionDeclined() {
		UIUtils.runOnUIThreadImmediate(new Runnable() {
			@Override
			public final void run() {
				RequestPermissionNavigator.Listener listener = RequestPermissionNavigator.this.navigatorData.listener().get();
				if (listener != null) {
					listener.onPermissionDeclined();
				}
			}
		});
	}

	@Override
	public void onEventDispatched(Event event) {
		if (event instanceof PermissionGrantResultEvent) {
			final PermissionGrantResultEvent permEvent = (PermissionGrantResultEvent) event;
			String[] permissions = permEvent.getPermissions();

			// Only a result for exactly one permission that matches the pending one, ignoring
			// case, is handled; any other result leaves the handler registered and waiting.
			if (permissions.length == 1
					&& this.navigatorData.permission().equalsIgnoreCase(permissions[0])) {
				// Deregistering before acting means a later duplicate result event is not handled
				// a second time.
				this.eventBus.deregisterHandler(this);
				// Any code other than PERMISSION_GRANTED counts as a decline.
				boolean permissionGranted = (permEvent.getGrantResults()[0] == PackageManager.PERMISSION_GRANTED);
				if (permissionGranted) {
					this.taxonomyUseCase.execute(Words2ZTrackEvent.builder()
							.counter("flows")
							.kingdom(this.navigatorData.taxonomyKingdom())
							.phylum(this.navigatorData.taxonomyPhylum())
							.clazz("dial_contact_actual_prompt")
							.family("clicked")
							.value("yes")
							.includeTimestamp(true)
							.build());
					UIUtils.runOnUIThreadImmediate(new Runnable() {
						@Override
						public final void run() {
							RequestPermissionNavigator.Listener listener = RequestPermissionNavigator.this.navigatorData.listener().get();
							if (listener != null) {
								listener.onPermissionGranted();
							}
						}
					});
				}
				else {
					this.taxonomyUseCase.execute(Words2ZTrackEvent.builder()
							.counter("flows")
							.kingdom(this.navigatorData.taxonomyKingdom())
							.phylum(this.navigatorData.taxonomyPhylum())
							.clazz("dial_contact_actual_prompt")
							.family("clicked")
							.value("no")
							.includeTimestamp(true)
							.build());

					// A system-level denial does not touch the stored request count; only the
					// rationale dialog's decline paths do.
					notifyPermissionDeclined();
				}
			}
		}
	}

	/**
	 * Registering before the system request ensures the result event is received. The request code
	 * 1 is never inspected; results are matched by permission name instead.
	 */
	final void requestPermission(final Activity activity) {
		this.eventBus.registerEvent(Event.Type.PERMISSION_GRANT_RESULT, this);
		ActivityCompat.requestPermissions(activity, new String[] { this.navigatorData.permission() }, 1);
	}

	@Override
	public void execute(final PermissionRequestNavigatorData navigatorData) {
		final Activity activity = this.getActivity();
		// A missing or finishing activity makes the call a no-op: navigatorData is not replaced,
		// nothing is logged and the listener is never called.
		if (activity != null && !activity.isFinishing()) {
			this.navigatorData = navigatorData;

			this.taxonomyUseCase.execute(Words2ZTrackEvent.builder()
					.counter("flows")
					.kingdom(this.navigatorData.taxonomyKingdom())
					.phylum(this.navigatorData.taxonomyPhylum())
					.clazz("dial_contact_pre_prompt")
					.family("viewed")
					.includeTimestamp(true)
					.build());

			// The dialog appears only when the caller allows it and the system reports that a
			// rationale should be shown; otherwise the system prompt is requested directly.
			boolean showPreeprompt = navigatorData.checkForPrePrompt() && ActivityCompat.shouldShowRequestPermissionRationale(activity, navigatorData.permission());
			if (showPreeprompt) {
				TwoButtonDialogPresenter dialogPresenter = new TwoButtonDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Boolean>() {
					public final void onComplete(Boolean result) {
						// Accepting logs a pre-prompt yes and an actual-prompt view, then asks the
						// system; the other branch logs a decline instead.
						if (result) {
							RequestPermissionNavigator.this.taxonomyUseCase.execute(Words2ZTrackEvent.builder()
									.counter("flows")
									.kingdom(RequestPermissionNavigator.this.navigatorData.taxonomyKingdom())
									.phylum(RequestPermissionNavigator.this.navigatorData.taxonomyPhylum())
									.clazz("dial_contact_pre_prompt")
									.family("clicked")
									.value("yes")
									.includeTimestamp(true)
									.build());
							RequestPermissionNavigator.this.taxonomyUseCase.execute(Words2ZTrackEvent.builder()
									.counter("flows")
									.kingdom(RequestPermissionNavigator.this.navigatorData.taxonomyKingdom())
									.phylum(RequestPermissionNavigator.this.navigatorData.taxonomyPhylum())
									.clazz("dial_contact_actual_prompt")
									.family("viewed")
									.includeTimestamp(true)
									.build());
							// Reuses the activity captured in execute without checking again
							// whether it is finishing.
							RequestPermissionNavigator.this.requestPermission(activity);
						} else {
							RequestPermissionNavigator.this.taxonomyUseCase.execute(Words2ZTrackEvent.builder()
									.counter("flows")
									.kingdom(RequestPermissionNavigator.this.navigatorData.taxonomyKingdom())
									.phylum(RequestPermissionNavigator.this.navigatorData.taxonomyPhylum())
									.clazz("dial_contact_pre_prompt")
									.family("clicked")
									.value("no")
									.includeTimestamp(true)
									.build());
							// Declining the pre-prompt counts as a request: the count and
							// timestamp update is started before the listener is told.
							RequestPermissionNavigator.this.updatePermissionUseCase.execute(RequestPermissionNavigator.this.navigatorData.permission());

							RequestPermissionNavigator.this.notifyPermissionDeclined();
						}
					}
				});
				// Dismissing the dialog without pressing a button is handled like the negative
				// button: same analytics, same request-count update, same decline notification.
				dialogPresenter.setCancelListener(new DialogInterface.OnCancelListener() {
					public final void onCancel(DialogInterface dialog) {
						RequestPermissionNavigator.this.taxonomyUseCase.execute(Words2ZTrackEvent.builder()
								.counter("flows")
								.kingdom(RequestPermissionNavigator.this.navigatorData.taxonomyKingdom())
								.phylum(RequestPermissionNavigator.this.navigatorData.taxonomyPhylum())
								.clazz("dial_contact_pre_prompt")
								.family("clicked")
								.value("no")
								.includeTimestamp(true)
								.build());
						RequestPermissionNavigator.this.updatePermissionUseCase.execute(RequestPermissionNavigator.this.navigatorData.permission());

						RequestPermissionNavigator.this.notifyPermissionDeclined();
					}
				});
				// Title and message come from caller-supplied string resource ids, while both
				// button labels are fixed resources.
				dialogPresenter.setTitle(activity.getString(this.navigatorData.permissionDialogTitle()),
						activity.getString(this.navigatorData.permissionDialogMessage()),
						activity.getString(R.string.permission_request_dialog_positive_button),
						activity.getString(R.string.permission_request_dialog_negative_button));

				dialogPresenter.show(activity);
			}
			else {
				this.requestPermission(activity);
			}
		}
	}

    /**
     * Callers implement this and must hold it strongly themselves, since the navigator keeps only
     * a weak reference and skips the calls once it is collected.
     */
    public static interface Listener {
    	void onPermissionGranted();
    	void onPermissionDeclined();
    }
}
