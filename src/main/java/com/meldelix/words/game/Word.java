/*
 * Turns a sequence of placed tiles into a word's text and score. Each WordElement holds only a
 * tile id, so both getWord and getScore look the tile up in LetterBag.FULL_LETTER_BAG. A blank
 * tile takes its letter from the element instead. Square bonuses come from the layout of
 * GameBoard.EMPTY_GAME_BOARD, not from any live board. The score is worked out on the first call
 * and then kept.
 */
package com.meldelix.words.game;

import java.util.List;

public class Word {

    private List<WordElement> mLetters;
    /**
     * -1 means the score has not been worked out yet; getScore fills it on its first call and
     * returns the kept value after that, so later changes to the letters list are not reflected.
     */
    private int mScore = -1;

    public Word(List<WordElement> letters) {
        mLetters = letters;
    }

    public List<WordElement> getLetters() {
        return mLetters;
    }

    public int getNumberOfLetters(){
        return mLetters.size();
    }

    public String getWord() {
        StringBuilder sb = new StringBuilder();
        for(WordElement element: mLetters) {
            int tileId = element.getTileId();
            Tile t = LetterBag.FULL_LETTER_BAG.getTileById(tileId);
            // A blank tile has no letter of its own, so the letter the player chose for it, kept
            // on the element, is used instead.
            if(t.isBlank()) {
                sb.append(element.getBlankLetter());
            } else {
                sb.append(t.getLetter());
            }
        }
        return sb.toString();
    }

    public int getScore() {
        if (mScore == -1) {
            int wordScore = 0;
            int wordMultiplier = 1;

            for (WordElement letter : getLetters()) {
                Tile tile = LetterBag.FULL_LETTER_BAG.getTileById(letter.getTileId());
                int letterMultiplier = 1;
                // Elements with the flag off count at face value only, so a square's bonus is
                // applied only for the elements marked to include it.
                if (letter.isIncludeTileBonus()) {
                    GameBoardSquareType gameBoardSquareType =
                            GameBoard.EMPTY_GAME_BOARD.getGameBoardSquare(letter.getColumn(), letter.getRow()).getGameBoardSquareType();
                    switch (gameBoardSquareType) {
                        case DoubleWord:
                            // Word multipliers compound: two DoubleWord squares in one word give a
                            // factor of 4, and DoubleWord plus TripleWord give 6.
                            wordMultiplier *= 2;
                            break;
                        case TripleWord:
                            wordMultiplier *= 3;
                            break;
                        case DoubleLetter:
                            letterMultiplier = 2;
                            break;
                        case TripleLetter:
                            letterMultiplier = 3;
                            break;
                        default:
                            break;
                    }
                }
                int letterScore = tile.getTileType().getPointValue() * letterMultiplier;
                wordScore += letterScore;
            }
            // The word factor is applied once, after all letters are summed: tiles worth 1, 4 and
            // 1, with the 4 on DoubleLetter and another tile on DoubleWord, give (1 + 8 + 1) * 2 =
            // 20.
            wordScore = wordScore * wordMultiplier;
            mScore = wordScore;
        }
        return mScore;
    }

    @Override
    public String toString() {
        return mLetters.toString();
    }
}
