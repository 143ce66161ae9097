/*
 * Shared integer constants for the word game: a sentinel piece id, board and rack sizes,
 * square-type codes and letter indices.
 */
package com.meldelix.words.game;

public interface WordTypes
{
    /**
     * Negative, so it cannot collide with any of the letter indices 0 to 26.
     */
    public static final int INVALID_PIECE_ID = -1;

    /**
     * Index 7 is the middle of 15 squares numbered 0 to 14.
     */
    public static final int CENTER_SQUARE = 7;
    
    public static final int MAX_PIECES_PER_PLAYER = 7;
    
    public static final int NUM_PIECES_IN_RACK = 7;
    
    public static final int NUM_SQUARES = 15;
    
    /**
     * Square types are coded 0 to 5, and S_AMOUNT is their count, usable as an array length.
     */
    public static final int S_N = 0;
    public static final int S_DW = 1;
    public static final int S_TW = 2;
    public static final int S_DL = 3;
    public static final int S_TL = 4;
    public static final int S_C = 5;
    public static final int S_AMOUNT = 6;

    /**
     * Letters A to Z map to 0 to 25 in alphabet order and the blank maps to 26, giving 27 index
     * values in all.
     */
    public static final int LETTER_A = 0;
    public static final int LETTER_B = 1;
    public static final int LETTER_C = 2;
    public static final int LETTER_D = 3;
    public static final int LETTER_E = 4;
    public static final int LETTER_F = 5;
    public static final int LETTER_G = 6;
    public static final int LETTER_H = 7;
    public static final int LETTER_I = 8;
    public static final int LETTER_J = 9;
    public static final int LETTER_K = 10;
    public static final int LETTER_L = 11;
    public static final int LETTER_M = 12;
    public static final int LETTER_N = 13;
    public static final int LETTER_O = 14;
    public static final int LETTER_P = 15;
    public static final int LETTER_Q = 16;
    public static final int LETTER_R = 17;
    public static final int LETTER_S = 18;
    public static final int LETTER_T = 19;
    public static final int LETTER_U = 20;
    public static final int LETTER_V = 21;
    public static final int LETTER_W = 22;
    public static final int LETTER_X = 23;
    public static final int LETTER_Y = 24;
    public static final int LETTER_Z = 25;
    public static final int LETTER_BLANK = 26;
}
