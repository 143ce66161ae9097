/* Stand-in for the Helpshift SDK (not served): lets the project's code run; opens no support screen and sends nothing. */
package com.helpshift.support;

public class ApiConfig {

    public static class Builder {

        /**
         * Settings are dropped, whereas Helpshift's builder keeps them.
         */
        public Builder setCustomMetadata(Metadata metadata) {
            return this;
        }

        public Builder setRequireEmail(boolean requireEmail) {
            return this;
        }

        public ApiConfig build() {
            return new ApiConfig();
        }
    }
}
