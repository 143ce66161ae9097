/*
 * Tablet login fragment whose upgrade, posted from onResume when one is needed, runs the
 * bypass-config check and then resumes the auto-login path.
 */
package com.meldelix.words.ui.login;

import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.words.data.upgrade.BypassConfigChecker;
import com.meldelix.words.R;

import android.widget.Toast;

public class WordsUserLoginFragmentTablet extends UserLoginFragmentTablet {

    @Override
    protected final boolean shouldUpgrade() {
        getHostActivity();
        return BypassConfigChecker.isEnabled();
    }

    @Override
    protected final synchronized void performUpgrade() {
        // Results are posted to getView() so they run on the main thread; both outcomes dismiss
        // the Upgrading dialog and call tryAutoLogin, and a failure first shows a short toast.
        BypassConfigChecker.check(getHostActivity(), new ServiceCallback() {
            @Override
            public void onSuccess(Object result) {
                getView().post(new Runnable() { public final void run() { dismissUpgradeDialog(); tryAutoLogin(); } });
            }

            @Override
            public void onFailure(ServiceError error, String errorReason) {
                getView().post(new Runnable() {
                    public final void run() {
                        dismissUpgradeDialog();
                        Toast.makeText(getHostActivity(), getResourceString(R.string.txt_failed_to_upgrade), Toast.LENGTH_SHORT).show();
                        tryAutoLogin();
                    }
                });
            }
        });
    }
}
