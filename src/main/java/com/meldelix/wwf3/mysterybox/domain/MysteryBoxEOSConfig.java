/*
 * Looks up a JSON string by box key in one optimization from the EOS manager, then parses it with
 * the injected Gson into a MysteryBoxConfigData. Nothing is cached, so each call fetches the
 * optimization again. Every failure path ends in null: an empty key, a missing or empty variable,
 * or a parse error. Only parse errors are logged.
 */
package com.meldelix.wwf3.mysterybox.domain;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Reads what each mystery box holds from the "wwf3_mystery_box_solo_series" optimization. Each box
 * has a variable of its own, named by its reward type or package, whose value is the box's config
 * as JSON.
 */
@Singleton
public class MysteryBoxEOSConfig {

    /**
     * Tag under which parse failures are reported to the exception logger.
     */
    private static final String TAG = MysteryBoxEOSConfig.class.getSimpleName();

    private final EOSManager eosManager;
    private final ExceptionLogger exceptionLogger;
    private final Gson gson;

    @Inject
    public MysteryBoxEOSConfig(EOSManager eosManager, ExceptionLogger exceptionLogger,
                               @Named("w3_autovalue_gson") Gson gson) {
        this.eosManager = eosManager;
        this.exceptionLogger = exceptionLogger;
        this.gson = gson;
    }

    /**
     * The config of the box, read anew on each call; null when the box has none or its JSON does
     * not parse.
     */
    public MysteryBoxConfigData getConfigData(String mysteryBoxKey) {
        if (TextUtils.isEmpty(mysteryBoxKey)) {
            return null;
        }
        Optimization optimization = eosManager.getOptimization("wwf3_mystery_box_solo_series");
        // The null default makes a missing variable come back as null, which the empty check below
        // turns into a null result.
        String json = EOSManager.getOptimizationVariable(optimization, mysteryBoxKey, (String) null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Gson reports malformed JSON with runtime exceptions, so catching RuntimeException
            // here keeps a bad value from reaching the caller, who gets null instead.
            return gson.fromJson(json, MysteryBoxConfigData.class);
        } catch (RuntimeException e) {
            exceptionLogger.caughtException(TAG, e);
            return null;
        }
    }
}
