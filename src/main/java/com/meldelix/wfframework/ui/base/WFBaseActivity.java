package com.meldelix.wfframework.ui.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.toybox.R;
import com.meldelix.toybox.ToyboxConstants;
import com.meldelix.toybox.base.BaseActivity;
import com.meldelix.toybox.benchmark.Benchmark;
import com.meldelix.toybox.benchmark.ui.BenchmarkLayout;
import com.meldelix.toybox.benchmark.util.BenchmarkFactory;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.WFFrameworkConstants;
import com.meldelix.wfframework.appmodel.sync.WFSyncServiceManager;
import com.meldelix.wfframework.remoteservice.tasks.WFRemoteServiceCommand;

import java.util.logging.Level;

/**
 * Finishes on the unauthorized access broadcast and pairs background sync and game watcher polling
 * with resume and pause. Adds an optional benchmark overlay. On phones, dialogs and back presses
 * go to the root fragment.
 */
public abstract class WFBaseActivity extends BaseActivity {

    private static final String LOG_TAG = WFBaseActivity.class.getName();

    private Benchmark mBenchmark;

    /**
     * Listens for the unauthorized access broadcast and hands it to onUserDeauthorized.
     */
    private final BroadcastReceiver mDeauthReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            onUserDeauthorized();
        }
    };

    /**
     * Called when the unauthorized access broadcast is received; finishes the activity.
     * Subclasses can override this method when they need to do additional work (such as
     * displaying an alert message to the user).
     */
    protected void onUserDeauthorized() {
        if (WFFrameworkConstants.DEBUG_MODE) {
            Log.d(LOG_TAG, String.format("Class %s received deauthorized access broadcast and will now finish", this.getClass().getName()));
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle data) {
        super.onCreate(data);

        if (WFFrameworkConstants.DEBUG_MODE) {
            Log.d(LOG_TAG, String.format("Class %s has registered for deauthorized access broadcast", this.getClass().getName()));
        }

        // Registered for the whole lifetime, including while paused, and unregistered in
        // onDestroy. Registration and unregistration must stay paired, or unregisterReceiver
        // throws IllegalArgumentException.
        registerReceiver(mDeauthReceiver, new IntentFilter(WFRemoteServiceCommand.getUnauthorizedAccessAction(getApplicationContext())));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mDeauthReceiver);

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Sync is cancelled while in the foreground and scheduled again in onPause. The override
        // should return the same value at both points, or a schedule is left without a matching
        // cancel.
        if (shouldScheduleSyncInBackground()) {
            WFSyncServiceManager.getInstance().cancelSyncInBackground(this);
        }

        // Polling started here is stopped in onPause; the default is off.
        if (shouldRunGameWatcher()) {
            WFFramework.getGameCenter().startGameWatcherPolling();
        }

        if (ToyboxConstants.BENCHMARK_MODE) {
            // Benchmarking
            BenchmarkLayout bench = (BenchmarkLayout) findViewById(R.id.benchmark_layout);
            // A found overlay means an earlier resume created it and mBenchmark, so it is only
            // restarted.
            if (bench == null) {
                // No benchmark layout yet: add it on top of the content view and create the benchmark
                if (WFFrameworkConstants.DEBUG_MODE) {
                    Log.d("Benchmark", "setting up benchmarking for: " + this.getLocalClassName());
                }

                LayoutInflater vi =
                        (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = vi.inflate(R.layout.benchmark_layout, null);
                ViewGroup insertPoint = (ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content);
                // Adding at the last index draws the overlay above the existing content.
                insertPoint.addView(v, insertPoint.getChildCount(),
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                BenchmarkLayout bl = (BenchmarkLayout) findViewById(R.id.benchmark_layout);

                mBenchmark = BenchmarkFactory.createFullBenchmark(this, null, null, Level.OFF, bl, 1000L);
                mBenchmark.setEnabled(true);
                mBenchmark.start();
            } else {
                if (WFFrameworkConstants.DEBUG_MODE) {
                    Log.d("Benchmark", "restarting benchmarking for: " + this.getLocalClassName());
                }

                mBenchmark.start();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (shouldScheduleSyncInBackground()) {
            WFSyncServiceManager.getInstance().scheduleSyncInBackground(this);
        }

        if (shouldRunGameWatcher()) {
            WFFramework.getGameCenter().stopGameWatcherPolling();
        }

        if (ToyboxConstants.BENCHMARK_MODE) {
            // Stop Benchmarking
            if (WFFrameworkConstants.DEBUG_MODE) {
                Log.d("Benchmark", "stopping benchmarking for: " + WFBaseActivity.class.getName());
            }
            // mBenchmark was created in onResume, which always precedes onPause.
            mBenchmark.stop();
        }

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog result = null;
        // On tablets the fragment is not consulted, so only the activity default creates dialogs.
        if (!WFFramework.isTablet()) {
            WFBaseFragment fragment = getFragment();
            if (fragment != null) {
                result = fragment.onCreateDialog(id, null);
            }
        }

        // Falls back when no fragment exists or the fragment returns null for this id.
        if (result == null) {
            result = super.onCreateDialog(id);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        boolean backPressedProcessed = false;
        // On phones the fragment may consume back first; the activity default runs only when it
        // does not.
        if (!WFFramework.isTablet()) {
            WFBaseFragment fragment = getFragment();
            if (fragment != null) {
                backPressedProcessed = fragment.onBackPressed();
            }
        }
        if (!backPressedProcessed) {
            super.onBackPressed();
        }
    }

    protected boolean shouldScheduleSyncInBackground() {
        return true;
    }

    protected boolean shouldRunGameWatcher() {
        return false;
    }

    /**
     * An activity can override this method to return the id of the view that holds its root
     * fragment; on non-tablet devices, onCreateDialog and onBackPressed are dispatched to that
     * fragment.
     *
     * @return id of the fragment root
     */
    protected int getFragmentId() {
        // Default 0 means no fragment root. Fragment-based subclasses must override this.
        return 0;
    }

    /**
     * See {@code getFragmentId}. If an activity relies on fragments to implement its content,
     * override this method to return a new fragment to insert into the activity.
     *
     * @return new fragment for this activity or null if activity does not support fragments
     */
    protected WFBaseFragment newFragment() {
        return null;
    }

    /**
     * Subclasses that pass this to setContentView must override the default 0.
     */
    protected int getActivityLayoutId() {
        return 0;
    }

    protected WFBaseFragment getFragment() {
        // The fragment at this id must be a WFBaseFragment, or the cast throws ClassCastException.
        return (WFBaseFragment) getSupportFragmentManager().findFragmentById(getFragmentId());
    }

    protected void loadInitialFragment() {
        // Skipped when a fragment is already present, such as one restored after recreation, so no
        // duplicate is added. newFragment must return non-null here.
        if (getFragment() == null) {
            WFBaseFragment fragment = newFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(getFragmentId(), fragment).commit();
        }
    }
}
