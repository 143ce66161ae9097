package com.meldelix.words2.dictionary.ui;

import android.content.Context;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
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
    // On failure the view from access$5000 is hidden and access$5700 receives the requested word.
    SectionDefinition.access$5000(this.this$0).setVisibility(8);
    SectionDefinition.access$5700(this.this$0, this.val$word);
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
    if (response != null) {
        // Only a non-null response replaces the stored definitions and pushes its rarity to the
        // access$5300 listener.
        this.this$0.dictionaryDefinitions = response;
        SectionDefinition.access$5300(this.this$0).onWordRarityUpdated(this.this$0.dictionaryDefinitions.getRarity());
    }
    SectionDefinition.access$5000(this.this$0).setVisibility(8);
    response.setWord(this.val$word);
    // The view from access$5200 is shown only when access$5300 is set and access$5800 returns
    // true.
    if (SectionDefinition.access$5300(this.this$0) != null && SectionDefinition.access$5800(this.this$0)) {
        SectionDefinition.access$5200(this.this$0).setVisibility(0);
    }
    this.this$0.addDefinitions(this.val$word, this.val$append);
    SectionDefinition.access$6000(this.this$0, response.getEtymology());
    SectionDefinition.access$6100(this.this$0, response.getSentence());
    SectionDefinition.access$5600(this.this$0);
    // The completion callback fires last, after definitions, etymology and sentence have been
    // applied.
    if (SectionDefinition.access$5400(this.this$0) != null) {
        SectionDefinition.access$5400(this.this$0).onDefinitionLoadedOnComplete(this.val$word, SectionDefinition.access$5500(this.this$0));
    }
}
}
