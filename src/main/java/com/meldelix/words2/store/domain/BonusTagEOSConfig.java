/*
 * Answers banner and badge tag texts and colours for store packages, backed by one lazily parsed
 * StoreBonusTagsDataResult per package. Every getter goes through getTags. On first use for a
 * package, getTags looks up the optimization, reads that package's variable and parses it with the
 * injected Gson. The result, null included, stays in the map for the life of this singleton. The
 * text getters also pick a language block through getLocaleTexts.
 */
package com.meldelix.words2.store.domain;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.store.data.StoreBonusTagsDataResult;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The bonus tags of store packages: a banner and a badge, each with a text and colours. The tags
 * of a package come from the store bonus tags optimization, as a JSON variable named after the
 * package identifier. A package without tags reads null for every value.
 */
@Singleton
public class BonusTagEOSConfig {
    /**
     * The name passed to EOSManager.getOptimization; the tags of every package are variables of
     * this one optimization.
     */
    private static final String OPTIMIZATION_NAME = "wwf2_store_bonus_tags";

    private final EOSManager eosManager;
    private final Gson gson;
    private final ExceptionLogger exceptionLogger;
    /**
     * Parsed tags by package identifier; a package whose variable is absent or unreadable maps
     * to null, so it is looked up only once.
     */
    private final Map<String, StoreBonusTagsDataResult> tagsByPackage = new HashMap<>();

    @Inject
    public BonusTagEOSConfig(EOSManager eosManager,
                             @Named("wf_autovalue_gson") Gson gson,
                             ExceptionLogger exceptionLogger) {
        this.eosManager = eosManager;
        this.gson = gson;
        this.exceptionLogger = exceptionLogger;
    }

    public String getBannerTagText(String packageIdentifier) {
        StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData texts = getLocaleTexts(packageIdentifier);
        // Null when the package has no tags, no strings block, or no text for either the device
        // language or English.
        return texts == null ? null : texts.bannerTagText();
    }

    public String getBadgeTagText(String packageIdentifier) {
        StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData texts = getLocaleTexts(packageIdentifier);
        return texts == null ? null : texts.badgeTagText();
    }

    public String getBannerTagBackgroundColor(String packageIdentifier) {
        StoreBonusTagsDataResult tags = getTags(packageIdentifier);
        // Colours are not per language, so they come straight from the parsed tags.
        return tags == null ? null : tags.bannerBackgroundColor();
    }

    public String getBadgeTagBackgroundColor(String packageIdentifier) {
        StoreBonusTagsDataResult tags = getTags(packageIdentifier);
        return tags == null ? null : tags.badgeBackgroundColor();
    }

    public String getBannerTagTextColor(String packageIdentifier) {
        StoreBonusTagsDataResult tags = getTags(packageIdentifier);
        return tags == null ? null : tags.bannerTagTextColor();
    }

    public String getBadgeTagTextColor(String packageIdentifier) {
        StoreBonusTagsDataResult tags = getTags(packageIdentifier);
        return tags == null ? null : tags.badgeTagTextColor();
    }

    /**
     * synchronized makes the check and put atomic, so two threads asking for the same package do
     * not both load and parse it. loadTags runs while the lock is held.
     */
    private synchronized StoreBonusTagsDataResult getTags(String packageIdentifier) {
        // A null id returns early and is never stored in the map.
        if (packageIdentifier == null) {
            return null;
        }
        // Uses containsKey rather than a null check on get, so a package that loaded as null is
        // remembered and not looked up again. Nothing here removes entries, so a cached package
        // never sees later changes to the optimization.
        if (!tagsByPackage.containsKey(packageIdentifier)) {
            tagsByPackage.put(packageIdentifier, loadTags(packageIdentifier));
        }
        return tagsByPackage.get(packageIdentifier);
    }

    private StoreBonusTagsDataResult loadTags(String packageIdentifier) {
        Optimization optimization = eosManager.getOptimization(OPTIMIZATION_NAME);
        // With no optimization available the result is null, and getTags caches that null.
        if (optimization == null) {
            return null;
        }
        String payload = optimization.getVariable(packageIdentifier);
        // A missing or empty variable means the package has no tags.
        if (TextUtils.isEmpty(payload)) {
            return null;
        }
        try {
            return gson.fromJson(payload, StoreBonusTagsDataResult.class);
        } catch (JsonSyntaxException e) {
            exceptionLogger.caughtException(e);
            return null;
        }
    }

    /**
     * The texts for the device language: British English has its own texts, and a language
     * without texts falls back to English.
     */
    private StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData getLocaleTexts(String packageIdentifier) {
        StoreBonusTagsDataResult tags = getTags(packageIdentifier);
        if (tags == null || tags.storeTagStrings() == null) {
            return null;
        }
        StoreBonusTagsDataResult.StoreBonusTagsDataLanguage strings = tags.storeTagStrings();
        Locale locale = Locale.getDefault();
        StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData texts;
        // Examples: de_DE reads the German block, and fr_CA reads the French one. en_US gets null
        // here and so falls back to English. en_GB reads the GB block, or English if that block is
        // absent. ja_JP hits default and gets English.
        switch (locale.getLanguage()) {
            case "en":
                texts = "GB".equals(locale.getCountry()) ? strings.storeTagStringsLocaleGB() : null;
                break;
            case "de":
                texts = strings.storeTagStringsLocaleDE();
                break;
            case "fr":
                texts = strings.storeTagStringsLocaleFR();
                break;
            case "it":
                texts = strings.storeTagStringsLocaleIT();
                break;
            case "pt":
                texts = strings.storeTagStringsLocalePT();
                break;
            case "es":
                texts = strings.storeTagStringsLocaleES();
                break;
            default:
                texts = null;
                break;
        }
        // English is the last fallback; if it is also absent, the text getters return null.
        return texts != null ? texts : strings.storeTagStringsLocaleEN();
    }
}
