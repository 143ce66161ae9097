/*
 * This is the callback pair a task-watching precondition implements; both calls carry the watched
 * task's id.
 */
package com.meldelix.words2.dependency.domain;

/**
 * A precondition that watches another task: DependencyManager calls it when that task (the id it
 * was registered under with addTask) becomes ready and when it finishes.
 */
public interface IDependencyTaskPrecondition {

    void onTaskReady(String taskId);

    void onTaskFinished(String taskId);
}
