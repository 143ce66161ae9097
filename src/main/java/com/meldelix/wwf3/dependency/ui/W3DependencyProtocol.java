/*
 * Answers the W3 FTUE readiness checks by looking up fixed task names in the dependency manager
 * supplied by the base protocol.
 */
package com.meldelix.wwf3.dependency.ui;

import com.meldelix.words2.dependency.ui.BaseDependencyProtocol;

import javax.inject.Inject;

public class W3DependencyProtocol extends BaseDependencyProtocol {

    @Inject
    public W3DependencyProtocol() {

    }

    @Override
    public boolean isHamburgerMenuFtueReady() {
        return getDependencyManager().isTaskReady("w3_hamburger");
    }

    @Override
    public boolean isDictionaryFtueReady() {
        return getDependencyManager().isTaskReady("w3_dictionary");
    }

    @Override
    public boolean isAfterTurnUXReady() {
        // Unlike the other two checks, after-turn UX also counts as ready once its task is
        // finished, so the result stays true after completion.
        return getDependencyManager().isTaskReady("w3_atux")
                || getDependencyManager().isTaskFinished("w3_atux");
    }
}
