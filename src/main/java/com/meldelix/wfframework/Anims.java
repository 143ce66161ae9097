/*
 * Names the two slide animation resources used when one screen replaces another: the one for the
 * screen coming in and the one for the screen going out.
 */
package com.meldelix.wfframework;

/**
 * The screen transitions of the framework's screens, by the names their code uses: a new screen
 * slides in from the right while the one it covers slides out to the left.
 */
public final class Anims {
    private Anims() {
    }

    public static final int screenEnter = R.anim.slide_in_from_right;
    public static final int screenExit = R.anim.slide_out_to_left;
}
