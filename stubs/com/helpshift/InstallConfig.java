/* Stand-in for the Helpshift SDK (not served): lets the project's code run; opens no support screen and sends nothing. */
package com.helpshift;

public class InstallConfig {

    public static class Builder {

        /**
         * Each setting is dropped, whereas Helpshift's builder records it.
         */
        public Builder setEnableInAppNotification(boolean enable) {
            return this;
        }

        public Builder setNotificationIcon(int iconResId) {
            return this;
        }

        public Builder setEnableInboxPolling(boolean enable) {
            return this;
        }

        public InstallConfig build() {
            return new InstallConfig();
        }
    }
}
