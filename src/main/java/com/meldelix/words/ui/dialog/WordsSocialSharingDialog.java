/*
 * Hosts the word-sharing dialog. It reads the shared word from the fragment arguments and logs a
 * screen view with it. It also sets the dialog theme, sets up the action bar and hides the
 * keyboard. Clicks on the action-bar Share item call the inherited share flow. Shares that reach
 * onShare go to SocialWordSharingService through a started-service intent. The Facebook, Twitter
 * and Instagram icon handlers do nothing at this level.
 */
package com.meldelix.words.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.ui.dialog.ShareContent;
import com.meldelix.wfframework.ui.dialog.ShareDialog;
import com.meldelix.wfframework.ui.dialog.ShareScope;
import com.meldelix.wfframework.ui.dialog.ShareTarget;
import com.meldelix.words.R;
import com.meldelix.words.WordsImageLoader;
import com.meldelix.words.data.GameConfig;
import com.meldelix.words.services.SocialWordSharingService;

import java.util.Collection;

import org.json.JSONObject;

public class WordsSocialSharingDialog extends ShareDialog {
    protected ImageView facebookIcon;
    protected ImageView twitterIcon;
    protected ImageView instagramIcon;

    /**
     * Starts as an empty string and stays non-null, because a missing key or missing argument
     * bundle leaves it empty. It is logged with the screen view and passed to the sharing service.
     */
    protected String sharedWord = "";

    @Override
    public int layoutId() {
        return R.layout.wwf_choice_social_sharing;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Styles must be set in onCreate for DialogFragment
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SocialSharingTheme);

        final FragmentActivity activity = getActivity();
        // Only phones hosted in an ActionBarActivity get the options menu and the header title.
        // Tablets and other hosts get neither.
        if (!AppContext.isTablet() && activity instanceof ActionBarActivity) {
            setHasOptionsMenu(true);

            ActionBar actionBar = ((ActionBarActivity)activity).getSupportActionBar();
            if(actionBar != null){
                actionBar.d(R.string.social_sharing_header);
            }
        }

        // The keyboard may still be up from the previous screen, so it is hidden when the dialog
        // is created.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Hide the keyboard
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here rather than in onCreate so the word is known before the view event is logged
        // just below.
        Bundle args = getArguments();
        if (args != null) {
            sharedWord = args.getString("shared_word_key");
            if (sharedWord == null) {
                sharedWord = "";
            }
        }
        AnalyticsTracker.getInstance().logScreenEvent(getScreenName(), "view", sharedWord);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.social_sharing, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Defaults to true so both handled cases report consumption. Only the default branch asks
        // the superclass.
        boolean handled = true;
        switch (item.getItemId()) {
            // This is actually the Up button.  The compatibility library must translate 'Up'
            // clicks to the home button selection.
            case android.R.id.home:
                AnalyticsTracker.getInstance().logNavigation("back", "ui_back_button");
                closeDialog();
                break;
            case R.id.social_sharing_menu_item_share:
                // Shares with any scope to an external target, using the current message and
                // image.
                share(ShareScope.Any, ShareTarget.External, new ShareContent(getSharedMessage(), getImageUri()));
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    /**
     * A dedicated WordsSocialSharingActivity host is finished as a whole. Any other host only
     * dismisses this fragment, so the underlying screen stays open.
     */
    public final void closeDialog() {
        if (getActivity() instanceof WordsSocialSharingActivity) {
            getActivity().finish();
        } else {
            this.dismiss();
        }
    }

    @Override
    protected void bindIcons(View rootView) {
        facebookIcon = (ImageView) rootView.findViewById(R.id.social_sharing_facebook_icon);
        facebookIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFacebookClicked();
            }
        });

        twitterIcon = (ImageView) rootView.findViewById(R.id.social_sharing_twitter_icon);
        twitterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTwitterClicked();
            }
        });

        instagramIcon = (ImageView) rootView.findViewById(R.id.social_sharing_instagram_icon);
        instagramIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInstagramClicked();
            }
        });
    }

    /**
     * No-op here; the icon click listeners call these hooks.
     */
    protected void onFacebookClicked() {
    }

    protected void onTwitterClicked() {
    }

    protected void onInstagramClicked() {
    }

    /**
     * Static and only logs the navigation, so a host can report a hardware back press without a
     * dialog instance.
     */
    protected static void onPhysicalBackPressed() {
        AnalyticsTracker.getInstance().logNavigation("back", "physical_back_button");
    }

    public String getSharedMessage() {
        return this.shareMessage;
    }

    /**
     * @return -- the screen name to be logged to analytics
     */
    public String getScreenName() {
        // Screen view events use this empty name unless a subclass overrides it.
        return "";
    }

    /**
     * An image URI is what counts as having a share target here; the message plays no part.
     */
    protected boolean hasShareTarget() {
        return getImageUri() != null;
    }

    @Override
    protected final void loadImage(final Uri imageUri, final ImageView imageView) {
        if (imageView != null && imageUri != null) {
            final ImageDownloader.Scheme scheme = ImageDownloader.Scheme.ofUri(imageUri.toString());
            if (!(scheme == ImageDownloader.Scheme.HTTP || scheme == ImageDownloader.Scheme.HTTPS)) {
                super.loadImage(imageUri, imageView);
            } else {
                WordsImageLoader.displayImage(getActivity(), imageUri, imageView,
                        getImageOptionsBuilder().build(), imageLoadingListener);
            }
        }
    }

    protected final String getSharedContent() {
        return this.shareMessage;
    }

    @Override
    protected final JSONObject getShareData() {
        // Reads the social sharing data from GameConfig on each call rather than caching it.
        return GameConfig.getSocialSharingData();
    }

    @Override
    protected final void onShare(Collection<ShareScope> shareScopes, ShareContent content) {
        // The scopes are merged into one value with ShareScope.combine. The config JSON is sent as
        // a string so it can travel in the intent with the message, image URI and shared word.
        Intent serviceIntent = SocialWordSharingService.createShareIntent(
                getActivity(), content.getMessage(), content.getImageUri(), ShareScope.combine(shareScopes), sharedWord,
                GameConfig.getSocialSharingData().toString());
        getActivity().startService(serviceIntent);
    }
}
