/*
 * Builds a first-run dialog for the live game mode. When init runs it picks one of three contents:
 * a prize-multiplier layout driven by the presenter's active challenge, a remotely configured
 * layout when the device language is English, or a default layout built from string resources.
 * init inflates the layout and binds the views before any layout method writes to them, so the
 * bound fields, the injected presenter and the config must all be in place by then. The two
 * image-backed layouts ask the presenter to load an image and receive it through onImageLoaded.
 * Button clicks, back presses and taps on the legal link are all forwarded to the presenter.
 */
package com.meldelix.wwf3.wordslive.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.typeface.CustomTypefaceSpan;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeController;
import com.meldelix.wwf3.wordslive.domain.WordsLiveFTUERulesDialogEOSConfig;

import javax.inject.Inject;

public class WordsLiveFTUEView extends BaseDialogView<WordsLiveFTUEPresenter, WordsLiveFTUENavigatorData, Void> implements WordsLiveImageLoaderManager.ImageLoadCallback {
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.subtitle)
    TextView mSubtitle;

    @BindView(R.id.center_image)
    ImageView mCenterImage;

    @BindView(R.id.center_image_prize_multiplier)
    WordsLivePrizeMultiplierView mCenterImagePrizeMultiplier;

    @BindView(R.id.description)
    TextView mDescription;

    @BindView(R.id.legal)
    TextView mLegal;

    @BindView(R.id.positive_cta_button)
    Button mPositiveCTAButton;

    @BindView(R.id.negative_cta_button)
    TextView mNegativeCTAButton;

    /**
     * Supplies the title, texts, legal link token and CTA labels for the English layout, and the
     * image name for both image-backed layouts; it is set by the members injector, not by
     * ButterKnife.
     */
    @Inject
    WordsLiveFTUERulesDialogEOSConfig rulesDialogEOSConfig;

    public WordsLiveFTUEView(@NonNull Activity parent, WordsLiveFTUENavigatorData navigatorData) {
        super(parent, navigatorData, null, R.style.Theme_WordsLiveFTUEDialog);
    }

    @Override
    public void init() {
        super.init();

        // The layout must be inflated before binding, and binding must come before the show
        // methods, which write to the bound views.
        setContentView(R.layout.words_live_ftue);
        bindButterKnife(this);

        // The prize-multiplier state takes priority over language; only when it is off does the
        // device UI language choose between the configured and the default layout.
        if (this.mPresenter.usePrizeMultiplierFTUEState()) {
            showPrizeMultiplierLayout();
        } else {
            if (LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH) {
                showEosLayout();
            } else {
                showDefaultLayout();
            }
        }
    }

    @Override
    public void buildObjectGraph() {
        W3ComponentProvider.get().newWordsLiveFTUEComponent(
                new WordsLiveFTUEDxModule(this, this.presenterData, (Words2UXBaseActivity) getActivity())
        ).inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();
        Window window = getWindow();
        if (window != null) {
            // Dims the screen behind the dialog to 90 percent; this is skipped when the dialog has
            // no window yet.
            window.setDimAmount(0.9f);
        }
        // onBackPressed below replaces the default back handling with the negative action.
        setCancelable(true);
    }

    private void showPrizeMultiplierLayout() {
        Context context = getContext();

        MultiplierEventChallengeController activeChallenge = this.mPresenter.getActiveChallenge();
        // A missing challenge yields empty strings, so the formatted texts show blanks instead of
        // failing on null.
        String multiplierText = activeChallenge != null ? activeChallenge.getMultiplierText() : "";
        String monthDayText = activeChallenge != null ? activeChallenge.getWordsLiveGameMonthDayText() : "";
        String timeOfDayText = activeChallenge != null ? activeChallenge.getWordsLiveGameTimeOfDayText() : "";

        mSubtitle.setText(R.string.words_live_ftue_prize_multiplier_subtitle);
        mDescription.setText(context.getString(R.string.words_live_ftue_prize_multiplier_description, monthDayText, timeOfDayText));
        mPositiveCTAButton.setText(context.getString(R.string.words_live_ftue_prize_multiplier_positive_cta_button, multiplierText));
        // The legal sentence quotes the same formatted button label, multiplier included, so the
        // wording it refers to matches the button.
        mLegal.setText(createLegalText(context.getString(R.string.words_live_ftue_prize_multiplier_positive_cta_button, multiplierText)), TextView.BufferType.SPANNABLE);
        // LinkMovementMethod lets the ClickableSpan inside the legal text receive taps; without it
        // the link does not respond.
        mLegal.setMovementMethod(LinkMovementMethod.getInstance());

        // Only the multiplier view is made visible here, and no image load is started for this
        // layout.
        mCenterImagePrizeMultiplier.setVisibility(View.VISIBLE);
        mCenterImagePrizeMultiplier.setMultiplierText(multiplierText);
    }

    private void showDefaultLayout() {
        Context context = getContext();

        mSubtitle.setText(R.string.words_live_ftue_subtitle);
        mDescription.setText(R.string.words_live_ftue_description);
        mPositiveCTAButton.setText(R.string.words_live_ftue_positive_cta);
        mLegal.setText(createLegalText(context.getString(R.string.words_live_ftue_positive_cta)), TextView.BufferType.SPANNABLE);
        mLegal.setMovementMethod(LinkMovementMethod.getInstance());

        mCenterImage.setVisibility(View.VISIBLE);
        // The default layout still takes its image name from the remote config; the bitmap comes
        // back to onImageLoaded because this view is passed as the callback.
        this.mPresenter.loadFtueImage(rulesDialogEOSConfig.getImageName(), this);
    }

    private void showEosLayout() {
        mTitle.setText(rulesDialogEOSConfig.getTitleText());
        mSubtitle.setText(rulesDialogEOSConfig.getSubtitleText());
        mDescription.setText(rulesDialogEOSConfig.getDescriptionText());

        String legalText = rulesDialogEOSConfig.getLegalText();
        String legalTextLinkToken = rulesDialogEOSConfig.getLegalTextLinkToken();
        // With no legal text or no token, the text is shown as is, with no link styling or click
        // handler.
        if (TextUtils.isEmpty(legalText) || TextUtils.isEmpty(legalTextLinkToken)) {
            mLegal.setText(legalText);
        } else {
            // Underline, the bold font and a click handler that calls the presenter are handed to
            // UIUtils together with the token, for the part of the text that the token marks.
            CharacterStyle[] characterStyles = new CharacterStyle[]{
                    new UnderlineSpan(),
                    new CustomTypefaceSpan(TypefaceCache.get(getActivity(), "fonts/MuseoSansRounded-700.otf")),
                    new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            mPresenter.onLegalTextClicked();
                        }
                    }
            };

            mLegal.setText(UIUtils.createSpannableWithTokenStyles(legalText, legalTextLinkToken, characterStyles));
            mLegal.setMovementMethod(LinkMovementMethod.getInstance());
        }

        mPositiveCTAButton.setText(rulesDialogEOSConfig.getPositiveCTAText());
        mNegativeCTAButton.setText(rulesDialogEOSConfig.getNegativeCTAText());
        // ORs in the underline flag so that the paint's existing flags are kept.
        mNegativeCTAButton.setPaintFlags(mNegativeCTAButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        mCenterImage.setVisibility(View.VISIBLE);
        this.mPresenter.loadFtueImage(rulesDialogEOSConfig.getImageName(), this);
    }

    /**
     * Builds the legal sentence from a resource template filled with the button label and the link
     * text, then styles the link text as an underlined, bold, clickable span. The link is located
     * with indexOf, so the formatted sentence must contain the link text, and its first occurrence
     * is used. Example: for the sentence "Tap Go to accept the Terms" with link text "Terms", the
     * index is 21 and all three spans cover 21 to 26.
     */
    private SpannableString createLegalText(String positiveCtaButton) {
        Context context = getContext();
        String legalLinkText = context.getString(R.string.words_live_ftue_legal_link);
        String legalText = context.getString(R.string.words_live_ftue_legal, positiveCtaButton, legalLinkText);
        int legalLinkIndex = legalText.indexOf(legalLinkText);
        int legalLinkLength = legalLinkText.length();

        SpannableString spannable = new SpannableString(legalText);
        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of the link takes the style
        // and text inserted at its end does not.
        spannable.setSpan(new UnderlineSpan(), legalLinkIndex, legalLinkIndex + legalLinkLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        Typeface fontMuseoSansRounded700 = TypefaceCache.get(getActivity(), "fonts/MuseoSansRounded-700.otf");
        spannable.setSpan(new CustomTypefaceSpan(fontMuseoSansRounded700), legalLinkIndex, legalLinkIndex + legalLinkLength,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ClickableSpan() {
                      @Override
                      public void onClick(@NonNull View widget) {
                          mPresenter.onLegalTextClicked();
                      }
                  },
                legalLinkIndex,
                legalLinkIndex + legalLinkLength,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * The image type is ignored, so whichever image arrives is shown in the center image view.
     */
    @Override
    public void onImageLoaded(Bitmap bitmap, WordsLiveImageLoaderManager.ImageType type) {
        mCenterImage.setImageBitmap(bitmap);
    }

    @OnClick(R.id.positive_cta_button)
    void onPositiveCtaClicked() {
        this.mPresenter.onPositiveCtaClicked();
    }

    @OnClick(R.id.negative_cta_button)
    void onNegativeCtaClicked() {
        this.mPresenter.onNegativeCtaClicked();
    }

    /**
     * Back acts exactly like the negative button, so the presenter sees the same event for both.
     */
    @Override
    public void onBackPressed() {
        onNegativeCtaClicked();
    }

    // SafeDK-instrumented ButterKnife.bind; returns null without binding when the SDK is disabled.
    public static Unbinder bindButterKnife(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        // Timing is measured only around the actual bind call, under the same key that was checked
        // above.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
