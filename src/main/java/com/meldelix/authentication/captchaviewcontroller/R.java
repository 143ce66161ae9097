package com.meldelix.authentication.captchaviewcontroller;

public final class R {
    public static final class id {

        private id() {
        }

        public static final int webview_captcha = 0x7f0a042b;
    }

    public static final class layout {

        private layout() {
        }

        public static final int fragment_captcha = 0x7f0d004f;
    }

    private R() {

    }
}
