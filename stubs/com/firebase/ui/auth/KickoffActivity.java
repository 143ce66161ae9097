/* Stand-in for FirebaseUI Auth (not served): lets the project's code run; its sign-in screen signs nobody in. */
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;

public class KickoffActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
