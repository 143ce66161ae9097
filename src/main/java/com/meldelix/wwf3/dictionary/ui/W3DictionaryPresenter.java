/*
 * Presents one dictionary card to its fragment view. The view pushes in a word-history string and
 * a DictionaryDataCard, and the accessors read the word, the definition and the top-score fields
 * from that card, falling back when no card is set. The presenter registers itself with the
 * connectivity manager on construction, unregisters in onDestroy, and forwards connect and
 * disconnect events while a view is attached. setWordFrequencyData asks DictionaryManager for the
 * current word's frequencies and hands the response to the view from onComplete, so the card
 * should be set first.
 */
package com.meldelix.wwf3.dictionary.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.dictionary.domain.DictionaryManager;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

import javax.inject.Inject;

public class W3DictionaryPresenter extends BaseFragmentPresenter<W3DictionaryView> implements Words2ConnectivityManager.ConnectionChangedListener, W3DictionaryViewHolder.Presenter {
    private static final String TAG = "W3DictionaryPresenter";
    private final Words2ConnectivityManager connectivityManager;
    /**
     * Raw history text from the view; hasWordsPlayed treats only the exact string "[]" as no
     * plays, so null or any other text counts as played.
     */
    private String wordHistory;
    /**
     * Null until setDictionaryDataCard runs; every card accessor below checks it and returns "" or
     * -1 in that case.
     */
    private DictionaryDataCard dictionaryDataCard;
    private DictionaryManager dictionaryManager;

    // Class initialisation is measured by SafeDK when the SDK is enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/W3DictionaryPresenter;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/dictionary/ui/W3DictionaryPresenter;-><clinit>()V");
            // classInit has an empty body, so this block only records the class-load timing.
            classInit();
            instance.stopMeasure("Lcom/meldelix/wwf3/dictionary/ui/W3DictionaryPresenter;-><clinit>()V");
        }
    }

    @Inject
    public W3DictionaryPresenter(@NonNull W3DictionaryView fragmentView, Words2ConnectivityManager connectivityManager, DictionaryManager dictionaryManager) {
        super(fragmentView);
        this.connectivityManager = connectivityManager;
        this.dictionaryManager = dictionaryManager;
        // The listener stays registered for the presenter's whole life, so onDestroy must run to
        // remove it from the manager.
        this.connectivityManager.addConnectivityListener(this);
    }

    @Override
    public void setWordHistory(String wordHistory) {
        this.wordHistory = wordHistory;
    }

    @Override
    public String getWordHistory() {
        return wordHistory;
    }

    @Override
    public void setDictionaryDataCard(DictionaryDataCard dictionaryDataCard) {
        this.dictionaryDataCard = dictionaryDataCard;
    }

    public void setWordFrequencyData() {
        // getContext reads the view's activity when this line runs, so the view must still be
        // attached when setWordFrequencyData is called.
        SimpleRemoteServiceCallback<DictionaryFrequencies,DictionaryFrequencies> callback = new SimpleRemoteServiceCallback<DictionaryFrequencies, DictionaryFrequencies>(getContext(), null) {
            @Override
            public void onComplete(int opId, DictionaryFrequencies response) {
                // Guards against a cleared view reference at the moment the result is delivered.
                if (mFragmentView != null) {
                    mFragmentView.onWordFrequency(response);
                }
            }

            // Left empty; all handling of the response happens in onComplete.
            @Override
            public void onPostExecute(int opId, DictionaryFrequencies response) {

            }
        };

        // getWord returns "" when no card is set, so in that case the request is made with an
        // empty word.
        dictionaryManager.getDictionaryWordFrequency(getWord(), callback);
    }

    @Override
    public boolean hasWordsPlayed(){
        // Example: "[]" gives false, while "[\"CAT\"]" or null gives true; calling equals on the
        // literal avoids a null dereference.
        return !"[]".equals(getWordHistory());
    }

    @Override
    public boolean hasDefinition(){
        return dictionaryDataCard != null && dictionaryDataCard.hasDefinition();
    }

    @Override
    public String getWord() { return dictionaryDataCard == null ? "" : dictionaryDataCard.getWord(); }

    /**
     * -1 marks the missing-card case here and in getTopScore, and "" does so for the name.
     */
    @Override
    public long getTopScoreUserID() { return dictionaryDataCard == null ? -1 : dictionaryDataCard.getTopScoreUserID(); }

    @Override
    public String getTopScoreUserName() { return dictionaryDataCard == null ? "" : dictionaryDataCard.getTopScoreUserName(); }

    @Override
    public int getTopScore() { return dictionaryDataCard == null ? -1 : dictionaryDataCard.getTopScore(); }

    @Override
    public void onConnected() {
        if (mFragmentView != null) {
            mFragmentView.onConnected();
        }
    }

    @Override
    public void onDisconnected() {
        if (mFragmentView != null) {
            mFragmentView.onDisconnected();
        }
    }

    @Override
    public Context getContext() {
        // Unlike the connectivity callbacks, this does not null-check the view, so it needs an
        // attached view.
        return mFragmentView.getActivity();
    }

    @Override
    public void onDestroy() {
        // Unregistering after the base cleanup stops further onConnected and onDisconnected calls
        // to this presenter.
        super.onDestroy();
        connectivityManager.removeConnectivityListener(this);
    }

    static void classInit() {}
}
