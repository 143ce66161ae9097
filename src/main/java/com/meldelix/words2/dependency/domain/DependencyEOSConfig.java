/*
 * Turns the surface-dependencies optimization from EOSManager into lists of preconditions keyed by
 * task ID. initialize rebuilds the map from scratch. Each optimization variable is a task ID whose
 * value is a JSON object with a data array, and each array entry is handed to
 * DependencyPreconditionFactory. getTaskIds and getPreconditions read that map, so clear or
 * initialize must run before them.
 */
package com.meldelix.words2.dependency.domain;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DependencyEOSConfig {
    private static final String tag = DependencyEOSConfig.class.getSimpleName();
    private EOSManager eosManager;
    private DependencyPreconditionFactory preconditionFactory;
    /**
     * Created only in clear, so it stays null until clear or initialize has run.
     */
    private Map<String, List<IDependencyPrecondition>> preconditionsByTaskId;

    @Inject
    public DependencyEOSConfig(EOSManager eosManager, DependencyPreconditionFactory preconditionFactory) {
        this.eosManager = eosManager;
        this.preconditionFactory = preconditionFactory;
    }

    /**
     * Reads config changes from Eos optimizations
     */
    public boolean initialize() {
        this.clear();
        Optimization surfaceDependencyOptimization = this.eosManager.getOptimization("wwf2_feature_surface_dependencies");
        if (null == surfaceDependencyOptimization) {
            return false;
        }

        for (Map.Entry<String, String> surfaceDependencyConfig : surfaceDependencyOptimization.getVariables().entrySet()) {
            // Keys are lowercased with an English locale, so lookups through getPreconditions must
            // pass lowercase IDs.
            String taskId = surfaceDependencyConfig.getKey().toLowerCase(Locale.ENGLISH);
            try {
                JsonParser jsonParser = new JsonParser();
                JsonObject jsonChallengeConfig = jsonParser.parse(surfaceDependencyConfig.getValue()).getAsJsonObject();
                JsonArray jsonConditions = jsonChallengeConfig.getAsJsonArray("data");
                // An entry without a data array registers no task, so it is absent from
                // getTaskIds.
                if (null != jsonConditions) {
                    List<IDependencyPrecondition> preconditions = new ArrayList<>();
                    for (int i = 0; i < jsonConditions.size(); i++) {
                        JsonObject jsonCondition = jsonConditions.get(i).getAsJsonObject();
                        IDependencyPrecondition precondition = this.preconditionFactory.createDependencyPrecondition(jsonCondition);
                        if (null != precondition) {
                            preconditions.add(precondition);
                        } else {
                            Log.w(tag, String.format("Can't create precondition with data: %s", jsonCondition.toString()));
                        }
                    }
                    this.preconditionsByTaskId.put(taskId, preconditions);
                }
            } catch (JsonParseException | IllegalStateException | ClassCastException x) {
                Log.w(tag, x);
            }
        }

        // Returns true whenever the optimization exists, even if every entry failed to parse, and
        // false only when it is missing.
        return true;
    }

    public Set<String> getTaskIds() {
        // Returns the live key view of the current map; a later clear swaps in a new map, leaving
        // callers with the old set.
        return this.preconditionsByTaskId.keySet();
    }

    public List<IDependencyPrecondition> getPreconditions(final String taskId) {
        return this.preconditionsByTaskId.get(taskId);
    }

    public void clear() {
        this.preconditionsByTaskId = new HashMap<>();
    }
}
