package com.meldelix.words2.base.uistring;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.words2.common.utils.SetUtils;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.Set;

/**
 * This UIString implementation will use the given string if the device UI language is one of the given
 * languages. Otherwise, the string resource will be shown.
 */
public class LocalizationUIString implements UIString {
    private final int resourceId;
    private String string;
    private Set<GameLanguage> languages;

    public LocalizationUIString(int resourceId, String string, Set<GameLanguage> languages) {
        this.resourceId = resourceId;
        this.string = string;
        this.languages = languages;
    }

    @Override
    public String getString(final Context context) {
        final GameLanguage gameLanguage = LocalizationManager.getDeviceUIGameLanguage();

        // Falls back to the resource when the override is null or empty, when no languages are
        // given, or when the device UI language is not among them.
        if (TextUtils.isEmpty(this.string) || SetUtils.isEmpty(this.languages) || !this.languages.contains(gameLanguage)) {
            return context.getString(this.resourceId);
        } else {
            return this.string;
        }
    }
}
