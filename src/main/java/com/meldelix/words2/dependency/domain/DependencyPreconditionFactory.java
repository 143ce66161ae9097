/*
 * Builds dependency preconditions from JSON conditions made of a type plus a param. The type
 * string selects one of two sub-factories, and the new precondition is then initialized with the
 * raw param element. Unknown types and any failure yield null, which the config loader logs and
 * skips.
 */
package com.meldelix.words2.dependency.domain;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DependencyPreconditionFactory {
    private MovesSinceTaskPreconditionFactory movesSinceTaskPreconditionFactory;
    private TotalMovesPreconditionFactory totalMovesPreconditionFactory;

    @Inject
    public DependencyPreconditionFactory(MovesSinceTaskPreconditionFactory movesSinceTaskPreconditionFactory,
                                         TotalMovesPreconditionFactory totalMovesPreconditionFactory) {
        this.movesSinceTaskPreconditionFactory = movesSinceTaskPreconditionFactory;
        this.totalMovesPreconditionFactory = totalMovesPreconditionFactory;
    }

    /**
     * Any exception, such as a missing or non-string type or a failure inside the precondition's
     * initialize, is logged and turns into a null result.
     */
    public IDependencyPrecondition createDependencyPrecondition(final JsonObject jsonCondition) {
        try {
            String type = jsonCondition.get("type").getAsString();
            JsonElement param = jsonCondition.get("param");

            IDependencyPrecondition precondition = this.constructPreconditionByTypeName(type);
            if (null != precondition) {
                // param is passed as-is and is null when the key is absent, leaving the
                // precondition to cope with that.
                precondition.initialize(param);
                return precondition;
            }
        } catch (Exception x) {
            Log.e(this.getClass().getSimpleName(), String.format("Couldn't create precondition from JSON: %s", jsonCondition != null ? jsonCondition.toString() : "(null)"), x);
        }

        return null;
    }

    /**
     * Construct a Dependency Precondition by precondition name.
     *
     * @param type The precondition name.
     * @return The dependency precondition, or null if the type is unknown.
     */
    protected IDependencyPrecondition constructPreconditionByTypeName(final String type) {
        // Matching is case-sensitive, so a type of movessince yields null.
        switch (type) {
            case "MovesSince":
                return this.movesSinceTaskPreconditionFactory.create();
            case "TotalMoves":
                return this.totalMovesPreconditionFactory.create();
            default:
                return null;
        }
    }
}
