package com.meldelix.words2.rateme.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.wwf2.free.R;

// A themed dialog showing the rate me prompt
public class RateMeDialog {

    private Context context;
    private int starRating = 0;
    /**
     * Static, so it is shared by every RateMeDialog instance and blocks a second dialog while any
     * one is up. Every dismiss path must reset it, or no later rate me dialog will show.
     */
    private static boolean customDialogShowing = false;

    //Shows dialog
    public void show(Context context, int starRating) {
        this.starRating = starRating;

        this.context = context;

        // Set up layout
        ConfirmationDialogData basicData = new BasicConfirmationDialogData(
                context,
                this.context.getString(R.string.rate_me_feedback),
                null,
                R.drawable.button_star_small_states,
                this.context.getString(R.string.rate_me_feedback_subtext),
                null,
                this.context.getString(R.string.common_dialog_not_now));

        // Track the new option
        Words2ZTrackHelper.getInstance().countRateMe("tell_us_what_you_think", "viewed",
                null, null, null, null, null);

        // basicData has no positive text and a non-zero image. That makes RateMeDialogBuilder show
        // the stars and use them as the positive buttons, and the negative text becomes the Not
        // now button.
        showRateMeConfirmationDialog(basicData);
    }

    //True if any custom dialog is showing (there will only be one)
    public static boolean getIsCustomDialogShowing() {
        return customDialogShowing;
    }

    //Show initial rate me dialog
    protected void showRateMeConfirmationDialog(ConfirmationDialogData dialogData) {
        // if we already have a dialog showing, cancel this one.
        if (customDialogShowing) {
            return;
        }

        // Set up the buttons
        ConfirmationDialogBuilder.DialogClickListener positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View view) {
                // Star number is the clicked view's index among its siblings plus one, e.g. the
                // third star gives 3. This relies on the stars being their parent's only children,
                // in order.
                int numClicked = ((ViewGroup) view.getParent()).indexOfChild(view) + 1;
                // Track
                Words2ZTrackHelper.getInstance().countRateMe("rate_this_app", "tell_us_what_you_think",
                        "clicked", "stars_clicked", String.valueOf(numClicked), null, null);
                Dialog d = getDialog();
                d.dismiss();
                // The flag must be cleared before showing the follow-up dialog, otherwise
                // showRatingResponseConfirmationDialog returns early and nothing shows.
                customDialogShowing = false;

                // starRating is the threshold: with 4, a click on 4 or 5 stars leads to the store
                // prompt and 1 to 3 to the thanks dialog. Follow-up dialogs pass image 0, so they
                // show no stars.
                if (numClicked >= starRating) {
                    // If amazon app, update copy
                    String subText;
                    subText = Words2Application.getInstance().isAmazon()
                            ? context.getString(R.string.rate_me_positive_feedback_subtext_amazon)
                            : context.getString(R.string.rate_me_positive_feedback_subtext);
                    // When we get appropriate feedback, show the ok and not now buttons
                    ConfirmationDialogData basic = new BasicConfirmationDialogData(
                            context,
                            context.getString(R.string.rate_me_positive_feedback),
                            null,
                            0,
                            subText,
                            context.getString(R.string.common_dialog_ok),
                            context.getString(R.string.common_dialog_not_now));
                    // Track
                    Words2ZTrackHelper.getInstance().countRateMe("glad_you_like_us", "viewed",
                            null, null, null, null, null);
                    // Show the dialog
                    showRatingResponseConfirmationDialog(basic, true);
                } else {
                    // Negative over here.
                    // If they give lower than appropriate feedback,
                    // just show them a dialog telling them we'll take steps to fix whatever it is they don't like
                    // and with an ok buton - no thanks button, nothing else
                    ConfirmationDialogData basic = new BasicConfirmationDialogData(
                            context,
                            context.getString(R.string.rate_me_negative_feedback),
                            null,
                            0,
                            context.getString(R.string.rate_me_negative_feedback_subtext),
                            context.getString(R.string.common_dialog_ok),
                            null);
                    Words2ZTrackHelper.getInstance().countRateMe("thanks_for_your_feedback", "viewed",
                            null, null, null, null, null);
                    // Show that dialog
                    showRatingResponseConfirmationDialog(basic, false);
                }
            }
        };

        ConfirmationDialogBuilder.DialogClickListener negativeListener = new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View view) {
                Words2ZTrackHelper.getInstance().countRateMe("tell_us_what_you_think", "clicked",
                        "not_now", null, null, null, null);
                Dialog d = getDialog();
                d.dismiss();
                customDialogShowing = false;
                // Tells PopupManager the prompt is finished, using the key RateMeManager
                // registered.
                W2ComponentProvider.get().providePopUpManager().popupDismissed("RateMePrompt");
            }
        };

        buildAndShowDialog(dialogData, positiveListener, negativeListener);
    }

    //Helper method to show dialogs.  Just buils the dialog, adds listeners, and show it.
    protected void buildAndShowDialog(ConfirmationDialogData dialogData, ConfirmationDialogBuilder.DialogClickListener positiveListener, ConfirmationDialogBuilder.DialogClickListener negativeListener) {
        RateMeDialogBuilder builder = new RateMeDialogBuilder();
        builder.setBasicData(dialogData);
        builder.setNegativeListener(negativeListener);
        builder.setPositiveListener(positiveListener);
        builder.getResult().show();
        // The flag is set only after show() returns, so a dialog that throws while showing leaves
        // it false.
        customDialogShowing = true;
    }

    //Show the subsequent dialogs - either the ok and not now or the just ok button for positive and negative, respectively
    protected void showRatingResponseConfirmationDialog(ConfirmationDialogData dialogData, boolean isOkButtonActionToTheMarket) {
        // if we already have a dialog showing, cancel this one.
        if (customDialogShowing) {
            return;
        }

        // Set up the buttons
        ConfirmationDialogBuilder.DialogClickListener negativeListener = new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View view) {
                // Track
                Words2ZTrackHelper.getInstance().countRateMe("glad_you_like_us", "clicked", "not_now",
                        null, null, null, null);
                Dialog d = getDialog();
                d.dismiss();
                customDialogShowing = false;
                W2ComponentProvider.get().providePopUpManager().popupDismissed("RateMePrompt");
            }
        };

        ConfirmationDialogBuilder.DialogClickListener positiveListener;

        // One take us to the market/amazon app store
        if (isOkButtonActionToTheMarket) {
            positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View view) {
                    final String appPackageName = context.getPackageName();
                    // Add extra copy if we're on amazon or not
                    String storeUrlPrefix = Words2Application.getInstance().isAmazon()
                            ? "amzn://apps/android?p="
                            : "market://details?id=";
                    // Try to go into the native app market first
                    try {
                        // The store app link is tried first. ActivityNotFoundException means no
                        // installed app handles that scheme, so the web URL is opened instead.
                        startActivityWithAdTracking(context, new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrlPrefix + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        // if we can't access the native app market, go to the web version
                        storeUrlPrefix = Words2Application.getInstance().isAmazon()
                                ? "https://www.amazon.com/gp/mas/dl/android?p="
                                : "http://play.google.com/store/apps/details?id=";
                        startActivityWithAdTracking(context, new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrlPrefix + appPackageName)));
                    }

                    // Track
                    Words2ZTrackHelper.getInstance().countRateMe("glad_you_like_us", "clicked", "ok",
                            null, null, null, null);
                    // Tracking and dismissal run only after the store launch call returns.
                    Dialog d = getDialog();
                    d.dismiss();
                    customDialogShowing = false;
                    W2ComponentProvider.get().providePopUpManager().popupDismissed("RateMePrompt");
                }
            };
        // Just dismiss the popup (after the ok click on negative feedback)
        } else {
            // Unlike the other buttons, this OK sends no tracking event.
            positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View view) {
                    Dialog d = getDialog();
                    d.dismiss();
                    customDialogShowing = false;
                    W2ComponentProvider.get().providePopUpManager().popupDismissed("RateMePrompt");
                }
            };
        }

        buildAndShowDialog(dialogData, positiveListener, negativeListener);
    }

    // Starts the activity through the SafeDK bridge so ad clicks can be detected
    private static void startActivityWithAdTracking(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The intent goes through the ad click check and is then launched through the bridge, not
        // through context.startActivity.
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }
}
