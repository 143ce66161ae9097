/*
 * Fetches a word's definitions through DictionaryManager, keeps the result in a
 * DictionaryDataCard, and answers the view's getters from that card. Share, audio and
 * full-definition clicks act first and then log one tracking event: the FTUE event if that flag is
 * set, else the mini-dialog event if the preview flag is set, else the full-dialog event. The
 * connectivity listener registered in the constructor is removed in onDestroy, so onDestroy must
 * run to detach the presenter from the connectivity manager. Several getters read the card without
 * a null check, so setDictionaryData or setDictionaryNullData must run before them.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.dictionary.domain.DictionaryManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.dictionary.ui.DictionaryDataCard;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryActivity;

import java.util.List;

import javax.inject.Inject;

public class W3DictionaryPreviewPresenter extends BaseFragmentPresenter<W3DictionaryPreviewView> implements Words2ConnectivityManager.ConnectionChangedListener, W3DictionaryPreviewViewHolder.Presenter {

    private static final String TAG = "W3DictionaryPreviewPresenter";
    private final Words2ConnectivityManager connectivityManager;
    /**
     * Set through setDictionaryWord and sent as the main-word extra to the full dictionary screen;
     * getDictionaryWord does not read this field but reads the card's word.
     */
    private String dictionaryWord;
    /**
     * Passed unchanged as the word-history extra; nothing else in this class reads it.
     */
    private String wordHistory;
    /**
     * Together with fromPreview, this picks which tracking event the click handlers log; fromFtue
     * wins when both are true.
     */
    private boolean fromFtue;
    private boolean fromPreview;
    private final Words2ZTrackHelper trackHelper = Words2ZTrackHelper.getInstance();
    /**
     * Current card, replaced whole by each setDictionaryData(definitions) or setDictionaryNullData
     * call and null until one of them runs.
     */
    private DictionaryDataCard dictionaryDataCard;
    private DictionaryManager dictionaryManager;


    @Inject
    public W3DictionaryPreviewPresenter(@NonNull W3DictionaryPreviewView view,
                                        Words2ConnectivityManager connectivityManager,
                                        DictionaryManager dictionaryManager){
        super(view);
        this.connectivityManager = connectivityManager;
        this.dictionaryManager = dictionaryManager;
        // Registers this presenter with the connectivity manager; onDestroy removes it again.
        this.connectivityManager.addConnectivityListener(this);
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onShareButtonClicked() {
        // When offline, share does nothing and no event is logged.
        if(connectivityManager.isConnected()) {
            this.mFragmentView.onShareClicked();
            if (fromFtue) {
                trackHelper.countDictionaryPreviewFTUE( "ftue_3", "share");
            } else if (fromPreview){
                trackHelper.countDictionaryPreviewMiniDialog("share", true);
            } else {
                trackHelper.countDictionaryPreviewFullDialog("share", true);
            }
        }

    }

    @Override
    public void onAudioButtonClicked() {
        // Needs a card already set; the event is logged only after playback has been started.
        this.dictionaryDataCard.playAudioPronunciation();
        if(fromFtue){
            trackHelper.countDictionaryPreviewFTUE( "ftue_3", "sound");
        } else if (fromPreview){
            trackHelper.countDictionaryPreviewMiniDialog("sound", true);
        } else {
            trackHelper.countDictionaryPreviewFullDialog("sound", true);
        }

    }

    @Override
    public void onFullDefinitionClicked() {
        Intent intent = new Intent(getActivity(), W3DictionaryActivity.class);
        // Clear-top with single-top brings an existing dictionary activity in the task forward
        // instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("DICTIONARY_MAIN_WORD", dictionaryWord);
        intent.putExtra("DICTIONARY_WORD_HISTORY", wordHistory);
        getActivity().startActivity(intent);
        // The hosting activity is closed so the preview does not remain behind the full dictionary
        // screen.
        getActivity().finish();

        if(fromFtue) {
            trackHelper.countDictionaryPreviewFTUE("ftue_3", "full_definition");
        }
        else if (fromPreview){
            trackHelper.countDictionaryPreviewMiniDialog("full_definition", true);
        } else {
            trackHelper.countDictionaryPreviewFullDialog("full_definition", true);
        }

    }

    @Override
    public void onExpandButtonClicked() {
        this.mFragmentView.expandDefinition();
    }

    @Override
    public void setDictionaryWord(String word) {
        this.dictionaryWord = word;
        // Only the field and the view get the word; the card is untouched, so getWord and
        // getDictionaryWord still report the card's word.
        this.mFragmentView.setDictionaryData(word);

    }



    @Override
    public void setDefinitionSize(int expandedDefinitionSize) {
        this.mFragmentView.setDefinitionSize(expandedDefinitionSize);
    }

    @Override
    public void setWordHistory(String wordHistory) {
        this.wordHistory = wordHistory;
    }

    @Override
    public void setFromFTUE(boolean ftue) {
        this.fromFtue = ftue;
    }

    @Override
    public void setFromPreview(boolean preview) {
        this.fromPreview = preview;
    }

    @Override
    public void setDictionaryData(final DictionaryDefinitions definitions) {
        this.dictionaryDataCard = new DictionaryDataCard(definitions);
    }

    @Override
    public DictionaryDataCard getDictionaryDataCard() {
        return dictionaryDataCard;
    }

    @Override
    public void setDictionaryData(final String word, final AppModelCallback<DictionaryDefinitions> callback) {
        // The base callback gets the activity and the caller's callback; the overrides below
        // decide what reaches the view and the caller.
        SimpleRemoteServiceCallback<DictionaryDefinitions, DictionaryDefinitions> remoteCallback = new SimpleRemoteServiceCallback<DictionaryDefinitions, DictionaryDefinitions>(W3DictionaryPreviewPresenter.this.mFragmentView.getActivity(), callback) {
            @Override
            public void onPostExecute(final int n, final DictionaryDefinitions dictionaryDefinitions) {
            }

            @Override
            public void onError(final int n, final RemoteServiceErrorCode remoteServiceErrorCode, final String s) {
                // On failure, a card holding only the word replaces the old one. Getters then keep
                // returning data for this word, and the caller gets error code RemoteContentFetchFailed with the message.
                W3DictionaryPreviewPresenter.this.setDictionaryNullData(word);
                if (callback != null) {
                    callback.onError(AppModelErrorCode.RemoteContentFetchFailed, s);
                }
            }

            @Override
            public void onComplete(final int n, final DictionaryDefinitions dictionaryData) {
                // When the result is null or the view is gone, nothing is shown and the caller is
                // never notified.
                if (dictionaryData != null && W3DictionaryPreviewPresenter.this.mFragmentView != null) {
                    // The requested word is stamped on the result so the shown entry carries the
                    // word that was asked for.
                    dictionaryData.setWord(word);
                    W3DictionaryPreviewPresenter.this.mFragmentView.setDictionaryData(dictionaryData);
                    // This branch reads the presenter's current card, not dictionaryData directly,
                    // so it depends on what the card holds once the view has received the data.
                    if (!W3DictionaryPreviewPresenter.this.hasDefinition()) {
                        W3DictionaryPreviewPresenter.this.mFragmentView.setNoDefinitionData();
                    } else {
                        W3DictionaryPreviewPresenter.this.mFragmentView.onDictionaryRequestWithDefinition();
                    }
                    // The height observer is set up after either branch, once the definition or
                    // no-definition content has been chosen.
                    W3DictionaryPreviewPresenter.this.observeDefinitionHeight();
                    if (callback != null) {
                        callback.onComplete(dictionaryData);
                    }
                }
            }
        };
        // TextUtils.isEmpty also treats null as empty, so a null or empty word completes with null
        // at once and no request is sent.
        if (!TextUtils.isEmpty(word)) {
            this.dictionaryManager.getWordDefinitionWithLeaderboard(word, remoteCallback);
        } else {
            callback.onComplete(null);
        }
    }

    private void observeDefinitionHeight() {
        this.mFragmentView.setupDefinitionContainerHeightObserver();
    }

    /**
     * Builds plain text for each part of speech: its name upper-cased with the default locale,
     * then its numbered meanings, each followed by a blank line; numbering restarts at 1 for every
     * part. For noun with meanings a and b and etymology x, the result is NOUN, 1. a, a blank
     * line, 2. b, a blank line, then the etymology label, a line holding one space, and x. An
     * empty or null etymology adds nothing after the meanings.
     */
    public String formatDefinition(final List<DictionaryDefinitions.PartsOfSpeech> list, final String s) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); ++i) {
            sb.append(list.get(i).partOfSpeech.toUpperCase());
            sb.append('\n');
            final List<String> meanings = list.get(i).meanings;
            final int size = meanings.size();
            for (int j = 0; j < size; ++j) {
                sb.append(j + 1);
                sb.append(". ");
                sb.append(meanings.get(j));
                sb.append('\n');
                sb.append('\n');
            }
        }
        if (!TextUtils.isEmpty((CharSequence)s)) {
            sb.append(this.getContext().getString(R.string.dictionary_etymology));
            sb.append("\n \n");
            sb.append(s);
        }
        return sb.toString();
    }

    @Override
    public void setDictionaryNullData(final String s) {
        this.dictionaryDataCard = new DictionaryDataCard(s);
    }

    @Override
    public String getDictionaryWord() {
        // Reads the card's word, not the dictionaryWord field, and needs a card to be set.
        return this.dictionaryDataCard.getWord();
    }

    @Override
    public boolean hasDefinition() {
        // A missing card counts as having no definition; hasAudio below follows the same rule.
        return this.dictionaryDataCard != null && this.dictionaryDataCard.hasDefinition();
    }

    @Override
    public boolean hasAudio() {
        return this.dictionaryDataCard != null && this.dictionaryDataCard.hasAudio();
    }

    @Override
    public String getPronunciationIpa() {
        return this.dictionaryDataCard.getPronunciationIpa();
    }

    @Override
    public String getEtymology() {
        return this.dictionaryDataCard.getEtymology();
    }

    @Override
    public String getEntryRich() {
        return this.dictionaryDataCard.getEntryRich();
    }

    @Override
    public String getWord() {
        String word;
        // Unlike getDictionaryWord, this returns null instead of reading a missing card.
        if (this.dictionaryDataCard != null) {
            word = this.dictionaryDataCard.getWord();
        }
        else {
            word = null;
        }
        return word;
    }

    @Override
    public List<DictionaryDefinitions.PartsOfSpeech> getPartsOfSpeech() {
        return this.dictionaryDataCard.getPartsOfSpeech();
    }

    @Override
    public Context getContext() {
        // The context is the view's activity; formatDefinition reads its etymology label string
        // from it.
        return this.mFragmentView.getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in the constructor; without it the connectivity manager
        // would keep a reference to this presenter.
        this.connectivityManager.removeConnectivityListener(this);
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        // Stops any pronunciation on leaving; the null check covers leaving before any card was
        // built.
        if (this.dictionaryDataCard != null) {
            this.dictionaryDataCard.stopAudioPronunciation();
        }
    }
}
