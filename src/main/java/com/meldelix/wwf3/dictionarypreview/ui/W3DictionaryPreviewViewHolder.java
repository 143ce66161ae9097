/*
 * Recycler view holder that shows a dictionary preview card and forwards its expand click to a
 * presenter of the nested Presenter type. The loading, with-definition and no-definition callbacks
 * switch the loading layout and the spinner. The no-definition path also draws the word as a tile
 * and picks a message based on whether the game logic accepts the word. The word and context come
 * from the presenter held by the base holder, so that presenter must be set before these callbacks
 * run.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;
import com.meldelix.wwf3.dictionary.ui.DictionaryDataCard;

import java.util.List;

public class W3DictionaryPreviewViewHolder extends W3ViewHolder<W3DictionaryPreviewViewHolder.Presenter> implements FragmentView, W3DictionaryPreviewListener {


    @BindView(R.id.dictionary_view_container)
    ViewGroup mDictionaryViewContainer;
    @BindView(R.id.layout_dictionary_loading)
    ViewGroup mDictionaryLoadingState;
    @BindView(R.id.textview_dictionary_invalid_word)
    TextView mInvalidWordFlavorText;
    @BindView(R.id.dictionary_null_tile_word)
    ImageView mInvalidWordTile;
    @BindView(R.id.dictionary_loading_spinner)
    Words2ProgressView mSpinner;

    @Override
    public Activity getActivity() {
        // Casts the item view's context, so the holder must be inflated with an Activity context.
        return (Activity) itemView.getContext();
    }

    /**
     * Contract between this holder and its presenter: click handlers, setters for the word, flags
     * and dictionary data, and getters for the loaded entry.
     */
    public interface Presenter {

        void onShareButtonClicked();
        void onAudioButtonClicked();
        void onExpandButtonClicked();
        void onFullDefinitionClicked();
        void setDictionaryWord(String word);
        void setDefinitionSize(int definitionSize);
        void setWordHistory(String wordHistory);
        void setFromFTUE(boolean ftue);
        void setFromPreview(boolean preview);
        void setDictionaryData(DictionaryDefinitions dictionaryData);
        DictionaryDataCard getDictionaryDataCard();
        void setDictionaryData(String s, AppModelCallback<DictionaryDefinitions> callback);
        void setDictionaryNullData(String word);
        String getDictionaryWord();
        boolean hasDefinition();
        boolean hasAudio();
        String getPronunciationIpa();
        String getEtymology();
        String getEntryRich();
        String getWord();
        List<DictionaryDefinitions.PartsOfSpeech> getPartsOfSpeech();
        Context getContext();
    }

    @OnClick(R.id.definition_expand_button)
    void onExpandButtonClicked() {
        mPresenter.onExpandButtonClicked();
    }

    @Override
    public void onDictionaryRequestNoDefinition() {
        mDictionaryLoadingState.setVisibility(View.GONE);
        mSpinner.setVisibility(View.GONE);
        // The loading views are hidden first, then the no-definition tile and text are filled in
        // with the presenter's current word.
        setDictionaryNoDefinition(mPresenter.getWord());
    }

    @Override
    public void onDictionaryRequestWithDefinition() {
        mDictionaryLoadingState.setVisibility(View.GONE);
        mSpinner.setVisibility(View.GONE);
    }
    @Override
    public void onDictionaryRequestLoading() {
        mDictionaryLoadingState.setVisibility(View.VISIBLE);
        mSpinner.setVisibility(View.VISIBLE);
    }

    private void setDictionaryNoDefinition(String word){
        // The tile is made visible only in the loader's callback, after the word bitmap has been
        // displayed.
        Words3Application.getInstance().getImageLoader().displayWordBitmap(mInvalidWordTile, word, 0, 1.0f, 1, new Runnable(){
            @Override
            public void run() {
                mInvalidWordTile.setVisibility(View.VISIBLE);

            }
        });

        // A word the game logic accepts gets the no-definition message; any other word gets the
        // invalid-word message, with the word formatted into either one.
        if(GameLogicCallbacks.isValidWord(word)){
            mInvalidWordFlavorText.setText(mPresenter.getContext().getString(R.string.dictionary_no_definition, word));
        }
        else{
            mInvalidWordFlavorText.setText(mPresenter.getContext().getString(R.string.dictionary_invalid_word, word));
        }
    }

    public W3DictionaryPreviewViewHolder(ViewGroup parent) {
        super(parent, R.layout.words3_dictionary_container);
        // Starts in the loading state: the spinner is shown as soon as the layout is inflated by
        // the base constructor.
        mSpinner.setVisibility(View.VISIBLE);
    }

    public boolean inFragment() {
        return false;
    }
}
