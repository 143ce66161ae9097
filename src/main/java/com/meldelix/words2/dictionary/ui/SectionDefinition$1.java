package com.meldelix.words2.dictionary.ui;

import android.content.Context;

import android.view.View;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;

/**
 * Callback for a definition request for val$word. val$append is passed through to addDefinitions.
 */
class SectionDefinition$1 extends SimpleRemoteServiceCallback<DictionaryDefinitions, DictionaryDefinitions> {
/* synthetic */ final SectionDefinition this$0;
/* synthetic */ final String val$word;
/* synthetic */ final boolean val$append;

SectionDefinition$1(SectionDefinition sectionDefinition, Context context, AppModelCallback appModelCallback, String str, boolean z) {
    super(context, appModelCallback);
    this.this$0 = sectionDefinition;
    this.val$word = str;
    this.val$append = z;
}

@Override
public void onError(int id, RemoteServiceErrorCode resultCode, String errorMessage) {
    // On failure the view from loadingView is hidden and showNoDefinition receives the requested word.
    this.this$0.loadingView.setVisibility(View.GONE);
    this.this$0.showNoDefinition(this.val$word);
}

@Override
public void onPostExecute(int transactionId, DictionaryDefinitions response) {
    // Releases and drops the definitions currently held by the section.
    if (this.this$0.dictionaryDefinitions != null) {
        this.this$0.dictionaryDefinitions.release();
        SectionDefinition sectionDefinition = this.this$0;
        sectionDefinition.dictionaryDefinitions = null;

    }
}

@Override
public void onComplete(int transactionId, DictionaryDefinitions response) {
    if (response == null) {
        // Nothing came back: treated like a failed lookup.
        this.this$0.loadingView.setVisibility(View.GONE);
        this.this$0.showNoDefinition(this.val$word);
        return;
    }
    if (response != null) {
        // Only a non-null response replaces the stored definitions and pushes its rarity to the
        // listener listener.
        this.this$0.dictionaryDefinitions = response;
        if (this.this$0.listener != null) {
            this.this$0.listener.onWordRarityUpdated(this.this$0.dictionaryDefinitions.getRarity());
        }
    }
    this.this$0.loadingView.setVisibility(View.GONE);
    response.setWord(this.val$word);
    // The view from shareButton is shown only when listener is set and shareEnabled returns
    // true.
    if (this.this$0.listener != null && this.this$0.shareEnabled) {
        this.this$0.shareButton.setVisibility(View.VISIBLE);
    }
    this.this$0.addDefinitions(this.val$word, this.val$append);
    this.this$0.setEtymology(response.getEtymology());
    this.this$0.setSentence(response.getSentence());
    this.this$0.updateExpandControls();
    // The completion callback fires last, after definitions, etymology and sentence have been
    // applied.
    if (this.this$0.loadedListener != null) {
        this.this$0.loadedListener.onDefinitionLoadedOnComplete(this.val$word, this.this$0.wordType);
    }
}
}
