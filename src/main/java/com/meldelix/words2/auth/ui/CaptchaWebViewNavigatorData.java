/*
 * Holds the email and locale that the captcha navigator builds its URL from. builder() returns a
 * CaptchaWebViewNavigatorDataBuilderImpl, so values are set through email(...) and locale(...)
 * before build().
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.wwf2.free.CaptchaWebViewNavigatorDataBuilderImpl;

public abstract class CaptchaWebViewNavigatorData {
    public abstract String email();

    public abstract String locale();

    public static Builder builder() {
        return new CaptchaWebViewNavigatorDataBuilderImpl();
    }

    public abstract static class Builder {
        public abstract CaptchaWebViewNavigatorData build();

        public abstract Builder email(String email);
        public abstract Builder locale(String locale);
    }
}
