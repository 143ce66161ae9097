/*
 * Static accessors with no state of their own. User identity and the current game id are read from
 * the WFApplication singleton's user and game centers, and missing data surfaces as the checked
 * UserNotFoundException or GameNotFoundException for the caller to handle. The EOS getters read a
 * named optimization through EOSManager and fall back to the caller's default whenever the
 * optimization or its variant is absent. updateUserId writes through W2ComponentProvider's config
 * manager instead.
 */
package com.meldelix.words2.jni;

import android.text.TextUtils;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;

public class WFBindings {

    private static final String LOG_TAG = WFBindings.class.getSimpleName();

    public static long getUserId() throws UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser().getUserId();
    }

    /**
     * Returns the value of getMeldelixAccountId on the current user, a different accessor from the
     * one getUserId reads.
     */
    public static long getZid() throws UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId();
    }

    public static String getUserDisplayName() throws UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser().getDisplayName();
    }

    /**
     * Looks up the given user id rather than the current user. hasUser lets a caller test for that
     * user first, without relying on the exception.
     */
    public static String getUserDisplayName(long userId) throws UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser(userId).getDisplayName();
    }

    public static String getUsername() throws UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser().getUsername();
    }

    public static String getUsername(long userId) throws UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser(userId).getUsername();
    }

    public static long getGameId() throws GameNotFoundException {
        return WFApplication.getInstance().getGameCenter().getCurrentGameId();
    }

    public static boolean hasUser(long userId) {
        return WFApplication.getInstance().getUserCenter().hasUser(userId);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so an optimization with no variant
     * yields defaultVal without consulting variableName. Example: optimization found with variant
     * "" returns defaultVal; with a non-empty variant, getVariable decides and still receives
     * defaultVal as its own fallback.
     */
    public static String getVariableForEOSOptimization(String optimizationName, String variableName, String defaultVal) {
        Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
        if (optimization == null ||
            TextUtils.isEmpty(optimization.getVariant())) {
            return defaultVal;
        }
        return optimization.getVariable(variableName, defaultVal);
    }

    /**
     * Same guard as the String version. The boolean, int and float overloads differ only in which
     * typed getVariable overload the defaultVal argument selects.
     */
    public static boolean getBoolVariableForEOSOptimization(String optimizationName, String variableName, boolean defaultVal) {
        Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
        if (optimization == null ||
            TextUtils.isEmpty(optimization.getVariant())) {
            return defaultVal;
        }
        return optimization.getVariable(variableName, defaultVal);
    }

    /**
     * An int default selects the int overload of getVariable; passing a literal like 0 keeps this
     * overload rather than the float one.
     */
    public static int getIntVariableForEOSOptimization(String optimizationName, String variableName, int defaultVal) {
        Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
        if (optimization == null ||
            TextUtils.isEmpty(optimization.getVariant())) {
            return defaultVal;
        }
        return optimization.getVariable(variableName, defaultVal);
    }

    public static float getFloatVariableForEOSOptimization(String optimizationName, String variableName, float defaultVal) {
        Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
        if (optimization == null ||
            TextUtils.isEmpty(optimization.getVariant())) {
            return defaultVal;
        }
        return optimization.getVariable(variableName, defaultVal);
    }

    /**
     * Stores the id as a long under the key "CurrentUserId" in the config manager obtained from
     * W2ComponentProvider, not through WFApplication as the getters above do.
     */
    public static void updateUserId(long newUserId) {
        W2ComponentProvider.get().provideConfigManager().setLong("CurrentUserId", newUserId);
    }
}
