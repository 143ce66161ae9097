package com.meldelix.authentication.unity.captchaunityadapter;

/**
 * Automatically generated file. DO NOT MODIFY
 */

public final class R {
    private R() {
    }

    public static final class id {
        public static final int webview_captcha = 2131362859;

        private id() {
        }
    }

    public static final class layout {
        public static final int fragment_captcha = 2131558479;

        private layout() {
        }
    }
}
