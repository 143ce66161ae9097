package com.meldelix.words.game;

import android.content.res.Resources;

import com.meldelix.words.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Holds the static piece set and loads word lists for one first letter at a time, on demand.
 */
public class WordGameDictionary implements Constants, WordTypes {

    // This dictionary represents the available letters and their frequency in
    // the game.  Create new dictionaries for different combinations.
    public static ArrayList<WordPiece> mStaticPieceDefinitions305;

    /**
     * @param pieces holds the definition of available pieces (their letters and
     *        frequency.
     */
    public static void createPieceDefinitions305(ArrayList<WordPiece> pieces)
    {
        // Arguments are letter, point value, label and count. The full list holds 104 pieces.
        createAndAddLetterToArray(pieces, -1, 26, 0, "", 1*2); 
        createAndAddLetterToArray(pieces, -1, 4, 1, "e", 1*13);
        createAndAddLetterToArray(pieces, -1, 0, 1, "a", 1*9);
        createAndAddLetterToArray(pieces, -1, 8, 1, "i", 1*8);
        createAndAddLetterToArray(pieces, -1, 14, 1, "o", 1*8);
        createAndAddLetterToArray(pieces, -1, 13, 2, "n", 1*5);
        createAndAddLetterToArray(pieces, -1, 17, 1, "r", 1*6);
        createAndAddLetterToArray(pieces, -1, 19, 1, "t", 1*7);
        createAndAddLetterToArray(pieces, -1, 3, 2, "d", 1*5);
        createAndAddLetterToArray(pieces, -1, 11, 2, "l", 1*4);
        createAndAddLetterToArray(pieces, -1, 18, 1, "s", 1*5);
        createAndAddLetterToArray(pieces, -1, 20, 2, "u", 1*4);
        createAndAddLetterToArray(pieces, -1, 6, 3, "g", 1*3);
        createAndAddLetterToArray(pieces, -1, 1, 4, "b", 1*2);
        createAndAddLetterToArray(pieces, -1, 2, 4, "c", 1*2);
        createAndAddLetterToArray(pieces, -1, 5, 4, "f", 1*2);
        createAndAddLetterToArray(pieces, -1, 7, 3, "h", 1*4);
        createAndAddLetterToArray(pieces, -1, 12, 4, "m", 1*2);
        createAndAddLetterToArray(pieces, -1, 15, 4, "p", 1*2);
        createAndAddLetterToArray(pieces, -1, 21, 5, "v", 1*2);
        createAndAddLetterToArray(pieces, -1, 22, 4, "w", 1*2);
        createAndAddLetterToArray(pieces, -1, 24, 3, "y", 1*2);
        createAndAddLetterToArray(pieces, -1, 9, 10, "j", 1*1);
        createAndAddLetterToArray(pieces, -1, 10, 5, "k", 1*1);
        createAndAddLetterToArray(pieces, -1, 16, 10, "q", 1*1);
        createAndAddLetterToArray(pieces, -1, 23, 8, "x", 1*1);
        createAndAddLetterToArray(pieces, -1, 25, 10, "z", 1*1);
    }

    /**
     * Creates words with the given information and adds them to inArray.
     * Convenience method for creating pieces.
     * @param inArray Array list to add new pieces to.
     * @param pieceId id of piece
     * @param letter letter of WordPiece
     * @param pointValue base point value of this piece 
     * @param pieceString label of piece
     * @param count number of this type to add
     */
    public static void createAndAddLetterToArray(ArrayList<WordPiece> inArray,
            int pieceId, int letter, int pointValue, String pieceString, int count){
        for(int i=0; i < count; i++){
            WordPiece piece = new WordPiece(pieceId, letter, pieceString, pointValue);
            // The pieceId argument is overwritten, so ids equal list positions. The two letter 26
            // pieces get 0 and 1, and the "e" pieces get 2 to 14.
            piece.mPieceId = inArray.size();
            inArray.add(piece);
        }
    }

    private static ArrayList<String> mDictionaryStrings;
    
    /**
     * Definitions are set as static members of WordGameDictionary.
     */
    public void loadDictionary(){

        // Built once and shared by all instances, since the field is static.
        if (mStaticPieceDefinitions305 == null) {
            mStaticPieceDefinitions305 = new ArrayList<WordPiece>();
            createPieceDefinitions305(mStaticPieceDefinitions305);
        }
        if (mDictionaryStrings == null) {
            mDictionaryStrings = new ArrayList<String>();
        }
    }
    
    /**
     * mDictionaryStrings must already exist, so loadDictionary has to run first. Lines are
     * appended as read, and on a read error the lines read so far remain.
     */
    private void loadDictionaryFromRes(int resource, Resources res){
        InputStream inStream = res.openRawResource(resource);
        if(inStream != null){
            InputStreamReader isReader = null;
            BufferedReader bReader = null;
            isReader = new InputStreamReader(inStream);
            bReader = new BufferedReader(isReader);
            while(true){
                String sWord;
                try {
                    sWord = bReader.readLine();
                } catch (IOException e) {
                    return;
                }
                if(sWord == null){
                    break;
                }
                mDictionaryStrings.add(sWord);
            }
            try {
                inStream.close();
                bReader.close();
                isReader.close();
            } catch (IOException e) {
                //Shouldn't really happen - Probably not something recoverable
            }
        }
    }
    
    public boolean isValidWord(String str, Resources res){
        // str must be non-empty. Its first char picks the resource by offset from 'a'; "cat" gives
        // offset 2. The lookup is exact and case-sensitive.
        int dict = str.charAt(0) - 'a';
        //Go to the corresponding resource and look for the word
        loadDictionaryFromRes(2131034126 + dict, res);
        boolean bTemp = mDictionaryStrings.contains(str);
        // The list is cleared after each check, so it holds only one letter's file at a time and
        // every call reads the file again.
        mDictionaryStrings.clear();
        return bTemp; 
    }

}
