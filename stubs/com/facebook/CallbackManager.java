/* Stand-in for the Facebook SDK 4.x API (the build serves 3.23.1, which lacks it): lets the project's code run; logs nobody in. */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Always false here; the real manager hands results to its callbacks.
                    return false;
                }
            };
        }
    }
}
