/*
 * Decides where the launch screen goes next: if a feature check, ShareConfig's migration
 * eligibility and a minimum play count all pass, migration starts; otherwise the main activity
 * opens with details copied from the launch intent, and the launcher finishes either way.
 */
package com.meldelix.wfframework.ui.launch;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.toybox.SessionManager;
import com.meldelix.wfframework.config.ShareConfig;

public class WFLaunchActivity extends Activity {
    
    private static final String TAG = WFLaunchActivity.class.getSimpleName();

    protected Class<?> getMainActivityClass() {
        return MainActivity.class;
    }

    /**
     * Start the next screen
     */
    public final void launchNextScreen() {
        if (SessionManager.getInstance().isFeatureEnabled("wwf_new_migration_play") &&
                ShareConfig.canMigrate(this) &&
                ShareConfig.getPlayCount() >= ShareConfig.getRequiredPlayCount()) {
            ShareConfig.startMigration(this);
            finish();
        } else {
        	 // Forward the details of the launch intent to the main screen
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), getMainActivityClass());
            // FILL_IN_COMPONENT is not among the flags, so the class set above stays the target
            // while the flagged fields come from the launch intent.
            intent.fillIn(getIntent(), Intent.FILL_IN_ACTION | Intent.FILL_IN_DATA
                    | Intent.FILL_IN_CATEGORIES | Intent.FILL_IN_PACKAGE
                    | Intent.FILL_IN_SOURCE_BOUNDS | Intent.FILL_IN_SELECTOR
                    | Intent.FILL_IN_CLIP_DATA);
            startActivity(intent);
            finish();
        }
    }
}
