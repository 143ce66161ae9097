package com.meldelix.words.ui.login;

import android.os.Handler;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.appmodel.sync.SyncScheduler;
import com.meldelix.wfframework.appmodel.sync.SyncType;
import com.meldelix.wfframework.network.ConnectionState;
import com.meldelix.wfframework.ui.login.LoginFragment;
import com.meldelix.wfframework.ui.login.UserLoginActivity;

public class WordsUserLoginActivityTablet extends UserLoginActivity {
    private final Handler mFinishHandler = new Handler();

    @Override
    protected void onDestroy() {
        mFinishHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    public final void onLoginComplete(LoginFragment fragmentClass) {
        // Clears the sync schedule and queues a forced sync before waiting for a connection.
        SyncScheduler.clear();
        SyncScheduler.schedule(AppConfig.getInstance().getApplicationContext(), SyncType.Force);

        finishLogin();
    }

    // finishes only once connected; otherwise checks again every 500 ms
    final void finishLogin() {
        if(ConnectionState.isConnected()){
            setResult(RESULT_OK);
            ToyboxServices.getLoginTracker().onLoginFinished();
            finish();
        }
        else{
            // Retries with no limit while the activity lives. Each retry posts on the activity's
            // handler, whose pending retries are removed at destroy.
            mFinishHandler.postDelayed(new Runnable() {
                public final void run() {
                    finishLogin();
                }
            }, 500);
        }
    }
}
