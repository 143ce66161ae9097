/*
 * Checked exception that carries the challenge whose event data failed validation, so a catcher
 * can tell which challenge to skip.
 */
package com.meldelix.words2.eventchallenge.domain;

import com.meldelix.words2.challenge.domain.ChallengeController;

public class InvalidEventChallengeDataException extends Exception {
    private ChallengeController mChallenge;

    public InvalidEventChallengeDataException(String msg, ChallengeController challenge) {
        super(msg);
        mChallenge = challenge;
    }

    public ChallengeController getChallenge() {
        return mChallenge;
    }
}
