/*
 * Satisfied once the player has submitted a configured number of moves since another task
 * finished. initialize reads moves and task from the param, registers itself with
 * DependencyManager for that task, and loads any stored baseline. When the manager reports the
 * task finished, the current since-install count becomes the baseline, and isSatisfied compares
 * the moves made since then.
 */
package com.meldelix.words2.dependency.domain;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.words2.dependency.data.DependencyRepository;

import javax.inject.Inject;

/**
 * This precondition is satisfied when the player makes the desired number of moves since the taskId has been finished.
 */
public class MovesSinceTaskPrecondition implements IDependencyPrecondition, IDependencyTaskPrecondition {
    /**
     * -1 is treated as no baseline recorded yet.
     */
    private int baselineMoves;
    private int moves;
    private String taskId;
    private DependencyManager dependencyManager;
    private DependencyRepository dependencyRepository;

    @Inject
    public MovesSinceTaskPrecondition(DependencyManager dependencyManager, DependencyRepository dependencyRepository) {
        this.dependencyManager = dependencyManager;
        this.dependencyRepository = dependencyRepository;
    }

    @Override
    public void initialize(JsonElement param) {
        JsonObject jsonParam = param.getAsJsonObject();
        this.moves = jsonParam.get("moves").getAsInt();
        this.taskId = jsonParam.get("task").getAsString();
        this.dependencyManager.addTask(this, this.taskId);
        this.baselineMoves = this.dependencyRepository.getMovesSinceTask(this.taskId);
    }

    @Override
    public boolean isSatisfied() {
        int movesTaken;
        // For example, a baseline of 10, a since-install count of 17 and moves of 5 give 7 moves
        // taken, so the condition holds.
        if (this.baselineMoves != -1) {
            int totalMoves = this.dependencyRepository.getMovesSubmittedSinceInstall();
            movesTaken = totalMoves - this.baselineMoves;
        } else {
            // Without a baseline this is -1, so even a moves value of 0 stays unsatisfied.
            movesTaken = -1;
        }

        return (movesTaken >= this.moves);
    }

    @Override
    public void onTaskReady(String taskId) {
        // Do nothing
    }

    @Override
    public void onTaskFinished(String taskId) {
        if (this.baselineMoves == -1) {
            // No baseline stored yet, so record the current move count as the baseline.
            this.baselineMoves = this.dependencyRepository.getMovesSubmittedSinceInstall();
            this.dependencyRepository.storeMovesSinceTask(this.taskId, this.baselineMoves);
        }
    }

    @Override
    public String getDependentTaskId() {
        return this.taskId;
    }
}
