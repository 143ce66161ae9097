/*
 * Calls the presenter makes on the preview card. They fill in the word alone, full definitions, or
 * the no-definition state, and they handle sharing, expanding the definition, sizing and a height
 * observer on the definition container.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;

/**
 * The dictionary preview as its presenter sees it.
 */
public interface W3DictionaryPreviewView extends FragmentView {

    void onShareClicked();

    void expandDefinition();

    /**
     * Two overloads: this one takes only the word, and the next takes full definitions.
     */
    void setDictionaryData(String word);

    void setDictionaryData(DictionaryDefinitions dictionaryDefinitions);

    void setDefinitionSize(int definitionSize);

    void setNoDefinitionData();

    void onDictionaryRequestWithDefinition();

    void setupDefinitionContainerHeightObserver();
}
