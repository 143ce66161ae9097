/*
 * An immutable captcha outcome that is built only through its two factories, so a result carries
 * either a token or an error, never both.
 */
package com.meldelix.authentication;

/**
 * Outcome of one captcha: a completed captcha carries the token with status 0; a failed one
 * carries a negative status code (-1 internal failure or expired data, -2 network error, -3 user
 * cancellation) and the error text.
 */
public class CaptchaResult {

    public final int mStatusCode;
    public final String mToken;
    public final String mError;

    private CaptchaResult(int statusCode, String token, String error) {
        mStatusCode = statusCode;
        mToken = token;
        mError = error;
    }

    public static CaptchaResult CreateCompletedCaptchaResult(String token) {
        // The status is always 0 and the error always null, so callers can test the status code
        // alone.
        return new CaptchaResult(0, token, null);
    }

    public static CaptchaResult CreateFailedCaptchaResult(int statusCode, String error) {
        // The token is null, and the code is stored as given, with no check that it is negative.
        return new CaptchaResult(statusCode, null, error);
    }
}
