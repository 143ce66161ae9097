/*
 * Phone login fragment whose upgrade runs the bypass-config check and then returns to the login
 * flow on the main thread, whatever the outcome.
 */
package com.meldelix.words.ui.login;

import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.words.data.upgrade.BypassConfigChecker;
import com.meldelix.words.R;

import android.widget.Toast;

public class WordsUserLoginFragment extends UserLoginFragmentPhone {

    @Override
    protected final boolean shouldUpgrade() {
        getHostActivity();
        return BypassConfigChecker.isEnabled();
    }

    @Override
    protected final synchronized void performUpgrade() {
        // Both callbacks post onto loginView, so dismissing the upgrade dialog and calling
        // retryLogin run on the main thread; a failed check only adds a short toast before the
        // same retry.
        BypassConfigChecker.check(getHostActivity(), new ServiceCallback() {
            @Override
            public void onSuccess(Object result) {
                loginView.post(new Runnable() { public final void run() { dismissUpgradeDialog(); retryLogin(); } });
            }

            @Override
            public void onFailure(ServiceError error, String errorReason) {
                loginView.post(new Runnable() { public final void run() {
                    dismissUpgradeDialog();
                    Toast.makeText(getHostActivity(), getResourceString(R.string.txt_failed_to_upgrade), Toast.LENGTH_SHORT).show();
                    retryLogin();
                } });
            }
        });
    }
}
