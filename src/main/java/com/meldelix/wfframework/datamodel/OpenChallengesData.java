/*
 * Pairs a challenge id with its message as two final fields, set once in the constructor.
 */
package com.meldelix.wfframework.datamodel;

/**
 * One open challenge: its id and the message that comes with it.
 */
public class OpenChallengesData {

    private final long openChallengeId;
    private final String challenge;

    public OpenChallengesData(long openChallengeId, String challenge) {
        this.openChallengeId = openChallengeId;
        this.challenge = challenge;
    }
}
