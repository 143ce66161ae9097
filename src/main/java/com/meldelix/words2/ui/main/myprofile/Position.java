/*
 * Plain mutable pair of floats with no checks or bounds; both start at 0 until set.
 */
package com.meldelix.words2.ui.main.myprofile;

/**
 * One animated point of a LineGraphView line: the value currently drawn and the value that the
 * line animations move it towards.
 */
public class Position {

    private float position;
    /**
     * Only stored here. Moving position towards it is left to the code that owns the Position.
     */
    private float targetPosition;

    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        this.position = position;
    }

    public float getTargetPosition() {
        return targetPosition;
    }

    public void setTargetPosition(float targetPosition) {
        this.targetPosition = targetPosition;
    }
}
