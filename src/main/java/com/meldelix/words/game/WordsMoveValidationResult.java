/*
 * Carries the outcome of checking a move: the result type, the words judged valid and invalid, and
 * the points awarded. The lists are stored as passed in and may be null. toString leaves out any
 * list that is null.
 */
package com.meldelix.words.game;

import java.util.List;

public class WordsMoveValidationResult {
    private WordsMoveValidationResultType mResultType;
    private List<Word> mValidWords;
    private List<Word> mInvalidWords;
    private int mPoints;

    public WordsMoveValidationResult(WordsMoveValidationResultType resultType, List<Word> validWords, List<Word> invalidWords, int points) {
        mResultType = resultType;
        mValidWords = validWords;
        mInvalidWords = invalidWords;
        mPoints = points;
    }

    public WordsMoveValidationResultType getResultType() {
        return mResultType;
    }

    public List<Word> getValidWords() {
        return mValidWords;
    }

    public List<Word> getInvalidWords() {
        return mInvalidWords;
    }

    public int getPoints() {
        return mPoints;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(mResultType.name());
        // No separator is added between the type name and the points, so a valid 12-point move
        // prints as "ValidPoints: 12".
        sb.append("Points: ").append(mPoints);

        if (mValidWords != null) {
            sb.append("\nValid Words: ").append(mValidWords.toString());
        }
        if (mInvalidWords != null) {
            sb.append("\nInvalid Words: ").append(mInvalidWords.toString());
        }
        return sb.toString();
    }
}
