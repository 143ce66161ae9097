/*
 * Opens the captcha page in the in-app web view activity for a given email and locale, started for
 * a result under request code 801. It then records a captcha view through the taxonomy helper. The
 * URL is baseUrl, then "/auth/captcha?email=", the URL-encoded email, "&locale=" and the locale.
 */
package com.meldelix.words2.auth.ui;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf2.free.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;
import javax.inject.Named;

public class CaptchaWebViewNavigator extends BaseNavigator<CaptchaWebViewNavigatorData> {
    private String baseUrl;
    private CaptchaTaxonomyHelper taxonomyHelper;
    private ExceptionLogger exceptionLogger;

    @Inject
    public CaptchaWebViewNavigator(
            Words2UXBaseActivity activity,
            @Named("base_url") String baseUrl,
            CaptchaTaxonomyHelper captchaTaxonomyHelper,
            ExceptionLogger exceptionLogger) {
        super(activity);

        this.baseUrl = baseUrl;
        this.taxonomyHelper = captchaTaxonomyHelper;
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public void execute(CaptchaWebViewNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();

        // With no activity, nothing is launched or tracked.
        if (activity == null)
        {
            return;
        }

        String email = data.email();
        try {
            email = URLEncoder.encode(email, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            exceptionLogger.caughtException(e);
        }
        // The locale is appended without encoding.
        String locale = data.locale();
        String url = new StringBuilder(baseUrl)
                .append('/').append("auth/captcha?email=")
                .append(email).append("&locale=")
                .append(locale).toString();

        Bundle b = new Bundle();
        b.putString("URL", url);
        b.putString("TITLE", activity.getString(R.string.auth_captcha_title));

        Intent intent = new Intent(activity, Words2UXWebviewActivity.class);
        intent.putExtras(b);
        // The caller's result handling has to match request code 801 to recognise this screen
        // closing.
        activity.startActivityForResult(intent, 801);

        taxonomyHelper.trackCaptchaView();
    }
}
