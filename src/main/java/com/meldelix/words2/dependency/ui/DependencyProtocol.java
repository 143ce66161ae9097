/*
 * The gameboard side queries this interface: three yes/no readiness checks, plus one step that
 * reports completion through the onFinished callback rather than through a return value.
 */
package com.meldelix.words2.dependency.ui;

import com.meldelix.words2.protocol.IProtocol;

import java.util.List;

/**
 * The dependency (FTUE ordering) checks that the gameboard asks of the app, and the finishing of
 * the gameboard FTUE tasks that the user has already seen.
 */
public interface DependencyProtocol extends IProtocol {

    boolean isHamburgerMenuFtueReady();

    boolean isDictionaryFtueReady();

    boolean isAfterTurnUXReady();

    /**
     * Finishes those of the given tasks whose gameboard FTUE the user has seen, then runs
     * onFinished.
     */
    void finishGameboardFtueTasksIfSeen(List<String> taskNames, Runnable onFinished);
}
