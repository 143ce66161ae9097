/*
 * Runs the dictionary screen and brackets its creation and destruction with SafeDK timing, keyed
 * on whether the "com.adjust" SDK flag is enabled. If the flag is off, onCreate finishes the
 * activity at once. If it is on, onCreateInternal injects dependencies, inflates the layout, reads
 * the word extras, finds the existing fragment, tells the native callbacks that the dictionary
 * opened and sets up banner ads when the application allows them. onDestroy mirrors this with the
 * dismissal callback. A word picked in the history screen comes back through onActivityResult and
 * is pushed into the fragment.
 */
package com.meldelix.wwf3.dictionary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

public class W3DictionaryActivity extends Words2UXBaseActivity {

    /**
     * Read from the DICTIONARY_MAIN_WORD extra in onCreateInternal; it is null when the extra is
     * absent.
     */
    private String mainWord;
    private String wordHistory;
    /**
     * Found through the fragment manager and never created here, because newFragment returns null.
     */
    private W3DictionaryFragment fragment;

    /**
     * Set during the inject call in onCreateInternal and null before it, so nothing may read it
     * earlier.
     */
    @Inject
    Words2Application application;

    // SafeDK start-time measurement around construction
    public W3DictionaryActivity() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/W3DictionaryActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/W3DictionaryActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/dictionary/ui/W3DictionaryActivity;-><init>()V");
        instance.stopMeasure("Lcom/meldelix/wwf3/dictionary/ui/W3DictionaryActivity;-><init>()V");
    }

    public void onCreateInternal(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and the fragment lookup. Injection must
        // run before shouldShowAds is read, or application is still null.
        super.onCreate(savedInstanceState);
        W3ComponentProvider.get().inject(this);
        setContentView(R.layout.dictionary_main_container);
        Intent intent = getIntent();
        mainWord = getStringExtraSafely(intent, "DICTIONARY_MAIN_WORD");
        wordHistory = getStringExtraSafely(intent, "DICTIONARY_WORD_HISTORY");
        fragment = (W3DictionaryFragment) getSupportFragmentManager().findFragmentById(getFragmentContainerId());
        Words2Callbacks.onDictionaryOpened();
        if (application.shouldShowAds()) {
            // This has to follow setContentView, because it looks up ad_container in the inflated
            // layout.
            firstTimeSetupBannerAdViews();
        }
    }

    public void onDestroyInternal() {
        // The callback fires before super.onDestroy, while the activity is still valid.
        Words2Callbacks.onDictionaryDismissed();
        super.onDestroy();
    }

    // Returns SafeDK's empty placeholder when the intent is null
    public static String getStringExtraSafely(Intent intent, String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
        if (intent == null) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        // A missing key yields null, as Intent.getStringExtra does, so callers must test for null
        // or empty.
        return intent.getStringExtra(name);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DexBridge.isSDKEnabled("com.adjust");
        // Every touch is reported before normal dispatch, and the result of the normal dispatch is
        // returned unchanged.
        DetectTouchUtils.activityOnTouch(me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/W3DictionaryActivity;->onCreate(Landroid/os/Bundle;)V");
        // without the SDK the activity closes right away
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Android requires super.onCreate even on this early exit, or it throws.
            super.onCreate(bundle);
            finish();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/dictionary/ui/W3DictionaryActivity;->onCreate(Landroid/os/Bundle;)V");
        // onCreateInternal itself calls super.onCreate, so this path must not call it again.
        onCreateInternal(bundle);
        instance.stopMeasure("Lcom/meldelix/wwf3/dictionary/ui/W3DictionaryActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    @Override
    public void onDestroy() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/W3DictionaryActivity;->onDestroy()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // This path skips onDestroyInternal, so no dismissal callback fires. That matches
            // onCreate, which sent no open callback when the flag was off.
            super.onDestroy();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/dictionary/ui/W3DictionaryActivity;->onDestroy()V");
        onDestroyInternal();
        instance.stopMeasure("Lcom/meldelix/wwf3/dictionary/ui/W3DictionaryActivity;->onDestroy()V");
    }

    @Override
    public String getAdZTrackPhylum() {
        return "dictionary";
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // a word picked from the word history
        if (resultCode == 2 && data != null) {
            String historyWord = getStringExtraSafely(data, "WORD_HISTORY_WORD");
            if (!TextUtils.isEmpty(historyWord)) {
                // For example, resultCode 2 with WORD_HISTORY_WORD "cat" calls setWord("cat"). An
                // empty or missing word is ignored, and requestCode is never checked.
                fragment.setWord(historyWord);
            }
        }
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    protected void firstTimeSetupBannerAdViews() {
        ViewGroup rootView = (ViewGroup) findViewById(R.id.ad_container);
        setupBannerAdViews(rootView, application.getMobileAdsBannerAdSlotName());
    }

    @Override
    public void onBannerAdViewsHidden(boolean prepareForHiddenViewsDestruction) {
        Log.d(logTag, "onBannerAdViewsHidden");
        if (bannerAd != null) {
            Log.d(logTag, "onBannerAdViewsHidden: calling onViewHidden");
            bannerAd.onViewHidden();
            // remove from parent unless only preparing for destruction of the views
            if (!prepareForHiddenViewsDestruction) {
                if (bannerParent != null) {
                    // The view is removed only while its parent is still bannerParent, so a second
                    // call finds no match and does nothing.
                    if (bannerContainer != null && bannerContainer.getParent() == bannerParent) {
                        Log.d(logTag, "onBannerAdViewsHidden: removing ad container view from parent");
                        bannerParent.removeView(bannerContainer);
                    }
                }
            }
        }
    }

}
