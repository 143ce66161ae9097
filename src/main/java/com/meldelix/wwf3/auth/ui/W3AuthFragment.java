/*
 * Auth screen fragment that adds an SSO headline and a spacer to the base auth fragment and picks
 * the first screen when its view is created. onCreateView binds the extra views and registers them
 * in extendedViewMap. It then either continues an existing authFlow, or shows the splash and
 * chooses between the listener's launchRNLogin (when the Zis config is on) and the regular
 * flowEntry. configureUI sets which base and extended views are visible for each configuration,
 * and the showLogin overrides fill in the headline text.
 */
package com.meldelix.wwf3.auth.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.words.R;
import com.meldelix.words2.auth.domain.ZisAuthEOSConfig;
import com.meldelix.words2.auth.ui.AuthWidgetLoginForm.AuthWidgetLoginFormConfigurations;
import com.meldelix.words2.auth.ui.Words2AuthFragment;
import com.meldelix.words2.auth.ui.Words2AuthFragment.AuthView;
import com.meldelix.words2.auth.ui.Words2AuthFragment.Configuration;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Set;

import javax.inject.Inject;

public class W3AuthFragment extends Words2AuthFragment {
    protected TextView  headerTitle;
    protected TextView  ssoHeadline;
    protected View loginWithPasswordTopSpacer;

    @Inject ZisAuthEOSConfig zisAuthEOSConfig;
    @Inject RNDataSyncHelper rnDataSyncHelper;
    @Inject RNHelper rnHelper;

    /**
     * Extended views to show for the current configuration. It is null until configureUI first
     * runs.
     */
    protected EnumSet<ExtendedAuthView> extendedAuthViews;
    /**
     * Maps each extended view kind to its view. An entry can be null when the inflated layout
     * lacks that id, which is why the loops in configureUI check for null.
     */
    private final EnumMap<ExtendedAuthView, View> extendedViewMap = new EnumMap<>(ExtendedAuthView.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes after super.onCreate, so zisAuthEOSConfig and the RN helpers are set
        // before onCreateView reads them.
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        headerTitle= (TextView)contentView.findViewById(R.id.auth_fragment_header_title);
        ssoHeadline= (TextView)contentView.findViewById(R.id.auth_fragment_textview_sso_headline);
        loginWithPasswordTopSpacer = contentView.findViewById(R.id.auth_fragment_login_with_password_top_spacer);
        // Must run after the lookups above, because it stores those references into
        // extendedViewMap.
        initViewMap();

        // A non-null authFlow continues through flowOptions instead of returning to the splash and
        // entry choice.
        if (authFlow != null) {
            flowOptions();
        } else {
            showSplash();
            // Without a fragment listener the Zis path has no one to hand off to, so it falls back
            // to flowEntry.
            if (zisAuthEOSConfig.isZisEnabled() && getFragmentListener() != null) {
                rnHelper.setIsPreAuth(true);
                rnDataSyncHelper.sendEventZisPreAuthExperiment();
                getFragmentListener().launchRNLogin();
            } else {
                // A missing "flag_logout" value counts as false.
                final boolean isLoggingOut = configManager.getBoolean("flag_logout", false);
                flowEntry(isLoggingOut, false);
            }
        }

        return contentView;
    }

    @Override
    public void setDefaultText() {
        super.setDefaultText();
        if (headerTitle != null) {
            headerTitle.setText(R.string.auth_reskin_header_text);
        }
    }

    @Override
    public void initViewMap() {
        super.initViewMap();
        // Extended views live in their own map, apart from the base views, so configureUI can
        // toggle them separately from setupAuthViews.
        extendedViewMap.put(ExtendedAuthView.SSOHeadline, ssoHeadline);
        extendedViewMap.put(ExtendedAuthView.LoginWithPasswordTopSpacer, loginWithPasswordTopSpacer);
    }

    /**
     * Casts loginForm to W3AuthWidgetLoginForm, so any other form type raises ClassCastException
     * here.
     */
    @Override
    public void setMessage(String message){
        ((W3AuthWidgetLoginForm)loginForm).displayErrorMessage(message);
    }

    @Override
    public void flowCreateEmailAccount() {
        super.flowCreateEmailAccount();
        // After super sets up the create-account flow, the base headline is cleared and the header
        // shows the welcome text.
        headlineView.setText("");
        headerTitle.setText(R.string.auth_header_welcome);
    }

    @Override
    public void configureUI(Configuration config) {
        super.configureUI(config);

        // Reset to empty first, so a configuration that falls to the default case shows no
        // extended views, and visibleViews keeps whatever super set.
        extendedAuthViews = EnumSet.noneOf(ExtendedAuthView.class);

        // Example: LoginWithPassword shows the login form configured for email and password, plus
        // the top spacer, while SSOHeadline ends up hidden.
        switch (config) {
            case LoginZPIDFB:
                visibleViews = EnumSet.of(AuthView.PrimaryLayout, AuthView.Logo, AuthView.ButtonFacebook, AuthView.BackCTA, AuthView.LegalInfo);
                extendedAuthViews = EnumSet.of(ExtendedAuthView.SSOHeadline);
                break;
            case LoginZPIDGWF:
                visibleViews = EnumSet.of(AuthView.PrimaryLayout, AuthView.Logo, AuthView.ButtonNext, AuthView.BackCTA, AuthView.LegalInfo);
                extendedAuthViews = EnumSet.of(ExtendedAuthView.SSOHeadline);
                break;
            case LoginWithPassword:
                visibleViews = EnumSet.of(AuthView.PrimaryLayout, AuthView.LoginForm, AuthView.ForgotPassword, AuthView.Header, AuthView.LegalInfo);
                extendedAuthViews = EnumSet.of(ExtendedAuthView.LoginWithPasswordTopSpacer);
                loginForm.configure(AuthWidgetLoginFormConfigurations.EmailAndPassword);
                break;
            default:
                break;
        }

        setupAuthViews(visibleViews);

        // Hides the complement first and then shows the chosen set. With LoginZPIDFB this hides
        // LoginWithPasswordTopSpacer and shows SSOHeadline.
        final Set<ExtendedAuthView> hideViews = EnumSet.complementOf(extendedAuthViews);
        for (final ExtendedAuthView view : hideViews) {
            final View element = extendedViewMap.get(view);
            if (element != null) {
                element.setVisibility(View.GONE);
            }
        }

        for (final ExtendedAuthView view : extendedAuthViews) {
            final View element = extendedViewMap.get(view);
            if (element != null) {
                element.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showLoginZPIDFB(final boolean explainerText) {
        super.showLoginZPIDFB(explainerText);
        // Runs after super, so this text is what remains on ssoHeadline.
        this.ssoHeadline.setText(R.string.auth_headline_zpid_fb);
    }

    @Override
    public void showLoginZPIDGWF(final String name, boolean explainText, View.OnClickListener retry){
        super.showLoginZPIDGWF(name, explainText, retry);
        // The name is formatted into the string resource and the result is parsed as HTML, so
        // markup in the resource or in name is rendered rather than shown as text.
        String headline = String.format(getContext().getString(R.string.auth_headline_zpid_gwf), name);
        this.ssoHeadline.setText(Html.fromHtml(headline));
    }

    /**
     * Views this subclass adds beyond AuthView. Each value has one slot in extendedViewMap.
     */
    public enum ExtendedAuthView {
        SSOHeadline,
        LoginWithPasswordTopSpacer,
    }
}
