package com.meldelix.words2.dependency.domain;

import com.google.gson.JsonElement;

/**
 * Built by DependencyPreconditionFactory. initialize() runs once with the condition's "param"
 * before isSatisfied is used.
 */
public interface IDependencyPrecondition {
    /**
     * Initialize the Dependency Precondition with the EOS params
     *
     * @param param
     */
    void initialize(JsonElement param);

    boolean isSatisfied();

    /**
     * The id of the task this precondition waits on. An empty value means it adds no dependency
     * edge.
     */
    String getDependentTaskId();
}
