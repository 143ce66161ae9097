/*
 * Builds UIString instances. The overload chosen by the argument types decides whether the text
 * comes from a resource, a literal string, a formatted resource or a language-dependent override.
 */
package com.meldelix.words2.base.uistring;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf2.free.FormattedResourceUIString;
import com.meldelix.wwf2.free.LiteralUIString;
import com.meldelix.wwf2.free.ResourceUIString;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UIStringFactory {

    @Inject
    UIStringFactory() { }

    public UIString create(final int resourceId) {
        return new ResourceUIString(resourceId);
    }

    public UIString create(final String string) {
        return new LiteralUIString(string);
    }

    /**
     * A single int matches create(int) rather than this varargs form, because Java tries
     * fixed-arity overloads first; create(id, "x") lands here.
     */
    public UIString create(final int resourceId, final Object... params) {
        return new FormattedResourceUIString(resourceId, params);
    }

    public UIString create(final int resourceId, final String string, final Set<GameLanguage> languages) {
        return new LocalizationUIString(resourceId, string, languages);
    }
}
