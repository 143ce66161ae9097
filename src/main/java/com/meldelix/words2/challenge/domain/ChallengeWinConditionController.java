/*
 * Base for win-condition views that read typed values out of a model's loosely typed condition
 * map. The constructor stores the type and map through mapModelToFields, which subclasses extend
 * to derive their own fields. The getCondition overloads return the fallback whenever a key is
 * missing or holds the wrong type.
 */
package com.meldelix.words2.challenge.domain;

import com.meldelix.words2.challenge.data.ChallengeWinCondition;
import com.meldelix.words2.challenge.data.ChallengeWinConditionType;

import java.util.Map;

public abstract class ChallengeWinConditionController {

    private ChallengeWinConditionType type;
    private Map<String, Object> conditions;

    public ChallengeWinConditionController(ChallengeWinCondition condition) {
        // An override runs here before the subclass constructor body and field initializers, so
        // subclass fields it sets must not have initializers, which would overwrite them.
        mapModelToFields(condition);
    }

    protected void mapModelToFields(ChallengeWinCondition condition) {
        this.type = condition.getType();
        conditions = condition.getConditions();
    }

    public ChallengeWinConditionType getType() {
        return type;
    }

    /**
     * Any Number is accepted and narrowed, so a stored 2.9 yields 2.
     */
    public int getCondition(final String key, final int fallback) {
        Number condition = getNumberCondition(key);
        if (condition != null) {
            return condition.intValue();
        }
        return fallback;
    }
    public long getCondition(final String key, final long fallback) {
        Number condition = getNumberCondition(key);
        if (condition != null) {
            return condition.longValue();
        }
        return fallback;
    }
    public double getCondition(final String key, final double fallback) {
        Number condition = getNumberCondition(key);
        if (condition != null) {
            return condition.doubleValue();
        }
        return fallback;
    }
    public boolean getCondition(final String key, final boolean fallback) {
        // Only a real Boolean counts; the string true returns the fallback.
        Object condition = conditions.get(key);
        if (condition != null) {
            if (condition instanceof Boolean) {
                return (Boolean) condition;
            }
        }
        return fallback;
    }
    public String getCondition(final String key, final String fallback) {
        Object condition = conditions.get(key);
        if (condition != null) {
            // Numbers are not converted, so a numeric value returns the fallback.
            if (condition instanceof String) {
                return (String) condition;
            }
        }
        return fallback;
    }

    private Number getNumberCondition(final String key) {
        Object condition = conditions.get(key);
        if (condition != null) {
            if (condition instanceof Number) {
                return (Number) condition;
            }
        }
        return null;
    }

    public abstract float getCompletionPercent();
}
