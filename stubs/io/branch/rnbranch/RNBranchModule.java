/* Stand-in for Branch's React Native module (not served): lets the project's code run; starts no Branch session. */
package io.branch.rnbranch;

import android.app.Activity;
import android.net.Uri;

public class RNBranchModule {

    public static void initSession(Uri uri, Activity reactActivity, Activity initListener) {
    }
}
