/*
 * Shows a dictionary preview dialog holding a main word and an optional second word, each in a
 * W3DictionaryPreviewFragment declared in the layout. Intent extras supply the words and the FTUE
 * and preview flags, which are copied into the fragments before native code is told the preview
 * opened. The close button, the got-it button and the background each log a dismiss event and then
 * leave through onBackPressed, which plays the shrink-out animation. Lifecycle and binding calls
 * are wrapped in SafeDK timing measurements, and the measured destroy path reports the dismissal
 * to native code.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf3.R;

public class W3DictionaryPreviewActivity extends Words2UXBaseActivity {

    @BindView(R.id.dictionary_button_preview_close)
    Button mClose;
    @BindView(R.id.dictionary_button_preview_got_it)
    Button mGotIt;

    /**
     * Set from the FROM_FTUE extra; it picks which tracking call every dismiss handler makes and
     * whether got-it replaces close.
     */
    private boolean fromFtue;
    private boolean fromPreview;

    /**
     * Neither fragment is created here; both are looked up by id from the inflated layout in
     * onCreateMeasured.
     */
    private W3DictionaryPreviewFragment primaryFragment;
    private W3DictionaryPreviewFragment secondaryFragment;
    private Words2ZTrackHelper trackHelper = Words2ZTrackHelper.getInstance();

    /**
     * startConstructorMeasure is evaluated as the argument of this(...), which runs before any
     * field initialiser.
     */
    public W3DictionaryPreviewActivity() {
        this(startConstructorMeasure());
    }

    // Field initialisers run before this body, so the measurement covers them
    private W3DictionaryPreviewActivity(StartTimeStats stats) {
        stats.stopMeasure("Lcom/meldelix/wwf3/dictionarypreview/ui/W3DictionaryPreviewActivity;-><init>()V");
    }

    /**
     * Returns the shared StartTimeStats so the private constructor can stop the same measurement
     * this call starts.
     */
    private static StartTimeStats startConstructorMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionarypreview/ui/W3DictionaryPreviewActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionarypreview/ui/W3DictionaryPreviewActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/dictionarypreview/ui/W3DictionaryPreviewActivity;-><init>()V");
        return instance;
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        // No fragment is supplied here; the two preview fragments come from the layout.
        return null;
    }

    // Without the SDK enabled the activity closes right away
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionarypreview/ui/W3DictionaryPreviewActivity;->onCreate(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/dictionarypreview/ui/W3DictionaryPreviewActivity;->onCreate(Landroid/os/Bundle;)V");
        onCreateMeasured(savedInstanceState);
        instance.stopMeasure("Lcom/meldelix/wwf3/dictionarypreview/ui/W3DictionaryPreviewActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    /**
     * Order matters: super.onCreate and setContentView must come before binding and
     * findFragmentById, since both need the inflated layout.
     */
    public void onCreateMeasured(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dictionary_preview_container);

        // Fills mClose and mGotIt, which the FTUE branch below changes.
        bindViews(this);

        Intent intent = getIntent();
        // The cast expects a W3DictionaryPreviewFragment at this id, and setWord is then called on
        // it with no null check.
        primaryFragment = (W3DictionaryPreviewFragment)getSupportFragmentManager().findFragmentById(R.id.dictionary_preview);
        String mainWord = getIntentStringExtra(intent, "DICTIONARY_MAIN_WORD");
        primaryFragment.setWord(mainWord);
        fromFtue = getIntentBooleanExtra(intent, "FROM_FTUE", false);
        fromPreview = getIntentBooleanExtra(intent, "PREVIEW", false);

        primaryFragment.setFromFTUE(fromFtue);
        primaryFragment.setFromPreview(fromPreview);

        String secondaryWord = getIntentStringExtra(intent, "DICTIONARY_SECONDARY_WORD");
        secondaryFragment = (W3DictionaryPreviewFragment)getSupportFragmentManager().findFragmentById(R.id.dictionary_secondary_preview);
        // TextUtils.isEmpty treats null and "" alike, so a missing extra hides the secondary
        // fragment's view instead of configuring it.
        if(!TextUtils.isEmpty(secondaryWord)) {
            secondaryFragment.setFromFTUE(fromFtue);
            secondaryFragment.setFromPreview(fromPreview);
            secondaryFragment.setWord(secondaryWord);
        }
        else {
            secondaryFragment.getView().setVisibility(View.GONE);
        }

        Words2Callbacks.onDictionaryPreviewOpened();

        // Example: with FROM_FTUE true, ftue_2/view is logged, got-it is shown and close is made
        // INVISIBLE, which keeps its space; otherwise the buttons stay as laid out and a
        // mini-dialog view is counted.
        if(fromFtue) {
            trackHelper.countDictionaryPreviewFTUE("ftue_2", "view");
            mGotIt.setVisibility(View.VISIBLE);
            mClose.setVisibility(View.INVISIBLE);
        }
        else {
            trackHelper.countDictionaryPreviewMiniDialog("view", false);
        }
    }

    /**
     * Clicks on the preview panels are consumed here so they do not fall through to the background
     * handler and dismiss the dialog.
     */
    @OnClick(R.id.dictionary_preview)
    protected void containerClicked() {
        // consume input
    }

    @OnClick(R.id.dictionary_secondary_preview)
    protected void secondaryContainerClicked() {
        // consume input
    }

    /**
     * Close, got-it and background share one dismiss path: log ftue_3/dismiss when from FTUE,
     * otherwise a mini-dialog dismiss, then onBackPressed.
     */
    @Nullable
    @OnClick(R.id.dictionary_button_preview_close)
    protected void closeClicked() {
        if(fromFtue) {
            trackHelper.countDictionaryPreviewFTUE("ftue_3", "dismiss");
        }
        else {
            trackHelper.countDictionaryPreviewMiniDialog("dismiss", false);
        }
        onBackPressed();
    }

    @Nullable
    @OnClick(R.id.dictionary_button_preview_got_it)
    protected void gotItClicked() {
        if(fromFtue) {
            trackHelper.countDictionaryPreviewFTUE("ftue_3", "dismiss");
        }
        else {
            trackHelper.countDictionaryPreviewMiniDialog("dismiss", false);
        }
        onBackPressed();
    }

    @OnClick(R.id.dictionary_preview_background)
    protected void backgroundPressed() {
        if(fromFtue) {
            trackHelper.countDictionaryPreviewFTUE("ftue_3", "dismiss");
        }
        else {
            trackHelper.countDictionaryPreviewMiniDialog("dismiss", false);
        }
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Enter animation 0 leaves the revealed screen unanimated while this one shrinks out; the
        // call follows super.onBackPressed so that it applies to the finishing transition.
        overridePendingTransition(0, R.anim.dictionary_preview_shrink_out);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DexBridge.isSDKEnabled("com.adjust");
        // Every touch goes to DetectTouchUtils before normal dispatch, and the return value of
        // super is passed through unchanged.
        DetectTouchUtils.activityOnTouch(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDestroy() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionarypreview/ui/W3DictionaryPreviewActivity;->onDestroy()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onDestroy();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/dictionarypreview/ui/W3DictionaryPreviewActivity;->onDestroy()V");
        onDestroyMeasured();
        instance.stopMeasure("Lcom/meldelix/wwf3/dictionarypreview/ui/W3DictionaryPreviewActivity;->onDestroy()V");
    }

    /**
     * Native code is told of the dismissal before the super call tears the activity down.
     */
    public void onDestroyMeasured() {
        Words2Callbacks.onDictionaryPreviewDismissed();
        super.onDestroy();
    }

    /**
     * Binds the views; times ButterKnife.bind only when butterknife is enabled.
     */
    public static Unbinder bindViews(Activity activity) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Activity;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return ButterKnife.bind(activity);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Activity;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(activity);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Activity;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    /**
     * Both callers pass false as the default, so a null intent and a missing extra read the same.
     */
    public static boolean getIntentBooleanExtra(Intent intent, String name, boolean defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getBooleanExtra(Ljava/lang/String;Z)Z");
        if (intent == null) {
            return false;
        }
        return intent.getBooleanExtra(name, defaultValue);
    }

    /**
     * For a null intent this returns DexBridge's empty String object; a missing extra gives null,
     * which the isEmpty check handles for the secondary word.
     */
    public static String getIntentStringExtra(Intent intent, String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
        if (intent == null) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        return intent.getStringExtra(name);
    }
}
