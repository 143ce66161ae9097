package com.meldelix.words.game;

import android.database.Cursor;
import android.util.Log;

import com.meldelix.gwf.DatabaseConstants;
import com.meldelix.gwf.DatabaseHelper;
import com.meldelix.gwf.DatabaseHelper.DatabaseMember;
import com.meldelix.gwf.DateTimeHelper;
import com.meldelix.gwf.LogManager;
import com.meldelix.gwf.XmlConstants;
import com.meldelix.words.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

public class WordMove implements Constants, XmlConstants, DatabaseConstants {
	
	public static final int AMNone   = 0;
	public static final int AMRentavik= 1;
	public static final int AMMobclix= 2;
	
	private static final int cMaskHorizontal = 1;
	private static final int cMaskVertical = 2;

	private static String LOG_TAG = "wwf_wordmove";
	
	public int      x1;
	public int      y1;
	public int      x2;
	public int      y2;
	public int      mPromoted;
	public int      mGameId;
	public long   mServerId;
	public long   mCreatedAt;
	public int      mUserId;
	public int      mPrimaryKey;
	public int      mGamePrimaryKey;
	public boolean mIsHorizontal;
	public boolean mIsVertical;
	public int      mBoardChecksum;
	public int      mMoveIndex;
	public String   mText; 
	
	/**
	 * Keeps an existing placement list and only clears the text.
	 */
	public void init() {
		if(mPiecePlacements == null) {
	        mPiecePlacements = new ArrayList<GamePieceMove>();
	    }
	    mText = "";
	}
	
	//this would be for skip moves
	public WordMove() {
		super();
		init();
	}
	
	public WordMove(int rx1, int ry1, int rx2, int ry2, String text, int gameId) {
	    super();
		init();
		x1 = rx1;
		y1 = ry1;
		x2 = rx2;
		y2 = ry2;
		mText = text;
		mGameId = gameId;
	}
	

    public ArrayList<GamePieceMove> mPiecePlacements;

	/**
	 * A piece can be placed only once per move: placing it again drops the older entry and appends
	 * the new one, so it becomes the last move.
	 */
	public void addMove(GamePieceMove move) {
	    int idx = findMove(move.mPieceId);
	    if(idx>=0)
	        removeMoveAtIndex(idx);  //get rid of duplicate
		mPiecePlacements.add(move);
	}

	/**
	 * Throws IndexOutOfBoundsException when there are no placements.
	 */
	public GamePieceMove getLastMove() {
		return mPiecePlacements.get(mPiecePlacements.size() -1);
	}

	
	public int getCount() {
		return mPiecePlacements.size();
	}
	
	/**
	 * Returns null rather than throwing for an out-of-range index.
	 */
	public GamePieceMove getMoveAtIndex(int idx) {
		return (idx>=0 && idx< mPiecePlacements.size()) ? mPiecePlacements.get(idx) : null;
	}
	
	public void removeMoveAtIndex(int idx) {
	    if(idx>=0 && idx< mPiecePlacements.size())
	        mPiecePlacements.remove(idx);
	}
	
	public void removeMove(int pieceId) {
	    int idx = findMove(pieceId);

	    if(idx>=0)
	        removeMoveAtIndex(idx);
	}
    /**
     * Returns the index of the first placement with this piece id, or -1.
     */
    public int findMove(int pieceId) {
        for(int i=0; i<mPiecePlacements.size(); i++) {
            GamePieceMove piece = mPiecePlacements.get(i);
            if(piece.mPieceId == pieceId)
                return i;
        }
        
        return -1;
    }
    
    //      Verify tiles placed were contiguous, horizontal or vertical
    //      for valid placement have to have moved at least one tile
    //      adjacent to existing tile or some tile on board in center of the board
	public boolean checkPlacement(WordGame game) {
		mIsHorizontal = false;
		mIsVertical = false;
		int count = mPiecePlacements.size();
		if(count > 0) {
		    // set this up thinking it might be horizontal & vertical
			boolean h = true, v = true;
			GamePieceMove firstPiece = mPiecePlacements.get(0);
			for(int i=1; i<count; i++) {
				GamePieceMove piece = mPiecePlacements.get(i);
				// Only the first tile is the reference, so the line is fixed by tile 0.
				if(piece.mSquare.mRow == firstPiece.mSquare.mRow) {
				    // this isn't vertical
					v = false;
				}
				if(piece.mSquare.mCol == firstPiece.mSquare.mCol) {
				    // this isn't horizontal
					h = false;
				}
				if(v == false && h == false) {
				    // it's neither horizontal nor vertical
					return false;
				}
			}
			// right now, v & h are set according to what we see right now.  will be either
			// true for one (or both if just one tile placed)
			// otherwise, we would have bailed by this point
			mIsHorizontal = h;
			mIsVertical = v;
			
			// now, make sure the tiles were properly adjacently placed
			// looking for contiguous visual spots on the board
			int ourPiecesFound = 0;
			boolean hasAdjacent = false;
            // start the scan at the topmost (or leftmost) placed piece
			if(v) {
			    // if we're placing vertically, then the rows will change and order for columns is irrelevant
			    int row = firstPiece.mSquare.mRow;
			    for(int i=0; i<count; i++ ) {
					GamePieceMove piece = mPiecePlacements.get(i);
					if(piece.mSquare.mRow < row) {
			            row = piece.mSquare.mRow;                        
			        }	
			    }
			    GameBoardSquare square;
			    for(int col = firstPiece.mSquare.mCol; ; row ++) {
			        square = GameBoardSquare.GameBoardSquareMake(row, col);
			        // this time, take into accounting pieces that were just placed
			        // if we hit a blank space, we're done
		            int pieceId = game.getPieceFromBoard(square, true);

		            if(pieceId != -1) {
		                // is this one of our pieces?
		                if(-1 != findMove(pieceId)) {
		                    ++ourPiecesFound;
		                    if(game.hasAdjacentPiece(square, false)) {
                                // one of our new pieces touches a piece already on the board
		                        hasAdjacent = true;
		                    }
		                }
		            	continue;
		            }
		            // hit an empty square, so the run of tiles ends here
		            break;
			    }
			} else if(h) {
	            int col = firstPiece.mSquare.mCol;
	            for(int i=0; i<count; i++ ) {
					GamePieceMove piece = mPiecePlacements.get(i);
					if(piece.mSquare.mCol < col) {
			            col = piece.mSquare.mCol;                        
			        }	
			    }
	            GameBoardSquare square;
	            // the same scan as above, moving along the columns of the row
			    for(int row = firstPiece.mSquare.mRow; ; col++) {
			        square = GameBoardSquare.GameBoardSquareMake(row, col);
		            int pieceId = game.getPieceFromBoard(square, true);

			        // if we hit a blank space, we're done
		            if(pieceId != -1) {
		                // is this one of our pieces?
		                if(-1 != findMove(pieceId)) {
		                    ++ourPiecesFound;
		                    if(game.hasAdjacentPiece(square, false)) {
		                        // one of our new pieces touches a piece already on the board
		                        hasAdjacent = true;
		                    }
		                }
		            	continue;
		            }
		            // hit an empty square, so the run of tiles ends here
		            break;
			    }
			}
			// in addition, the number of pieces we saw between scans has to match the move count
			// else there was an empty space between those tiles
			boolean isValidPlacement = false;
            
            if(ourPiecesFound == count) {
                // If we placed tiles next to other tiles already on the board, it's all good
                if(hasAdjacent) {
                    isValidPlacement = true;
                }
                //if the board is empty, we'll need a center, as in center of the board
                else {
                    boolean foundTilesOnBoard = false;
                    GameBoardSquare square = new GameBoardSquare();
                    for (int i=0; i<15 && !foundTilesOnBoard; i++) {
                        for(int j=0; j<15 && !foundTilesOnBoard; j++) {
                            square.mRow = i;
                            square.mCol = j;
                            // Passing false leaves out this move's own tiles, so only earlier
                            // tiles count.
                            if (game.getPieceFromBoard(square, false) != -1) {
                                foundTilesOnBoard = true;
                            }                            
                        }
                    }
                    if (!foundTilesOnBoard) {
                        GameBoardSquare check2 = GameBoardSquare.GameBoardSquareMake(7,7);
                        if(game.getPieceFromBoard(check2, true) != -1) {
                            isValidPlacement = true;
                        } else {
                            isValidPlacement = false;
                        }
                    } else {
                        isValidPlacement = false;
                    }                        
                }
            }
			return isValidPlacement;
		}
		
		return false;
	}

	/**
	 * Letters come out in list order, which matches board order only after orderPiecePlacements
	 * has run.
	 */
	public String getWord(WordGame game) {
		StringBuffer wordString = new StringBuffer();
		for(int i=0; i< mPiecePlacements.size(); i++ ) {
			GamePieceMove pieceMove = mPiecePlacements.get(i);
			WordPiece piece = game.getPieceById(pieceMove.mPieceId);
			wordString.append(piece.mPieceString);
		}
		return wordString.toString();
	}
	
	   public ArrayList<GamePieceMove> orderPiecePlacements(ArrayList<GamePieceMove> pieces) {
		   if(pieces.size() == 0 || pieces.size() == 1) {
			   // not need to sort no moves or one move
			   return pieces;
		   }
		   
           boolean hori = false;  
           //the idea is that every move will be a straight line so I can just check if the first and last items row match
		   if(mPiecePlacements.get(0).mSquare.mRow == mPiecePlacements.get(mPiecePlacements.size() -1).mSquare.mRow) { 
			   hori = true;
		   } 
		   if(hori) {
			   Collections.sort(pieces,COLUMN_ORDER);
		   }
		   else {
			   Collections.sort(pieces,ROW_ORDER);
		   }
		   return pieces;
	   }
	
	   //The text of the move has a cleared spot = * and other spots are a number.  Parsing is complicated.
	public void convertWordMoveToMove() {
		if(isMetaMove()) {
			return;
		}
		LogManager.ntAddAssertEntryFromFile(mGameId > 0, "convertWordMoveToMove", "baseMove.gameID is 0");
		mText = "";  //buildin a string we dont have one to append to yet
		int pieceIDnum;
		StringBuilder wordToBuild = new StringBuilder();
		
		LogManager.ntAddAssertEntryFromFile(mPiecePlacements.size() > 0 || isSkipMove(), "convertWordMoveToMove", "0 piecePlacements and move is not skipped");
		// Sorting must come first: diff below assumes each tile lies after the previous one, and
		// an unsorted list gives diff <= 0, which writes no "*" and leaves x2/y2 at whatever tile
		// came last.
		mPiecePlacements = orderPiecePlacements(mPiecePlacements);
		
		if(isSwapTilesMove()){
		    GamePieceMove pieceMove;
			// The swap text lists piece ids only, with no "*" or blank letters. x1..y2 are left
			// untouched so x1 keeps the swap marker.
			for(Iterator<GamePieceMove> iter=mPiecePlacements.iterator(); iter.hasNext();) {
				pieceMove  = iter.next();
				pieceIDnum = pieceMove.mPieceId;		
				wordToBuild.append(pieceIDnum);
				wordToBuild.append(",");
				mText = wordToBuild.toString();
			}
		}
		else {
		    GamePieceMove pieceMove;
            boolean horizontal = false;
            int startX = 0;
            int startY = 0;
            int lastX = 0;
            int lastY = 0;
            if(mPiecePlacements.size() > 0){
                if(mPiecePlacements.get(0).mSquare.mRow == mPiecePlacements.get(mPiecePlacements.size() -1).mSquare.mRow) {             
                    horizontal = true;
                }    
                
                startX  = mPiecePlacements.get(0).mSquare.mCol;
                startY = mPiecePlacements.get(0).mSquare.mRow;
                // track the previous tile so gaps between new tiles can be written as *
                lastX = startX;
                lastY = startY;
                
                int diff;
                int num;
                WordPiece wordPiece;
            	for(Iterator<GamePieceMove> iter=mPiecePlacements.iterator(); iter.hasNext();) {
            		pieceMove = iter.next();		
                    if(horizontal){
                        diff = pieceMove.mSquare.mCol - lastX;
                    } else {
                        diff = pieceMove.mSquare.mRow - lastY;
                    }
                    int skipnum = diff - 1;
                    lastX = pieceMove.mSquare.mCol;
                    lastY = pieceMove.mSquare.mRow;
                    
                    for (int idx = 0; idx < skipnum; idx++) {
                        wordToBuild.append("*");
                        wordToBuild.append(",");
                    }
                                       
                    num = pieceMove.mPieceId;
                    wordToBuild.append(num);
                    wordToBuild.append(",");                    
                         
                    wordPiece = WordGameDictionary.mStaticPieceDefinitions305.get(pieceMove.mPieceId);
                    // only write the string for blanks
                    if(wordPiece.mLetter == 26) {
                        wordToBuild.append(pieceMove.mPieceString);
                        wordToBuild.append(",");
                    }
            	}
            }
            mText = wordToBuild.toString();
            mPromoted = 0;
            // Bit 1 marks horizontal and bit 2 vertical; a single tile sets both, giving 3.
            if (mIsHorizontal) {
                mPromoted|=cMaskHorizontal;
            }
            if (mIsVertical) {
                mPromoted |= cMaskVertical;
            }
            
            x1 = startX;
            y1 = startY;
            x2 = lastX;
            y2 = lastY;
		}
		return;
	}
  
	//This builds the gamepiecemoves from the text string
	public void convertMoveToWordMove() {
		if(isMetaMove()) {
			return;
		}
		
		LogManager.ntAddAssertEntryFromFile(mGameId > 0, "convertMoveToWordMove", "baseMove.gameID is 0");
		
		mPiecePlacements = new ArrayList<GamePieceMove>();
		boolean horizontal = false;
		// A one-tile move has x1 == x2 and is walked vertically; with a single square the
		// direction makes no difference.
		if(x1 != x2) {
			horizontal = true;
		}
		
		// Decodes the bitmask written in convertWordMoveToMove. Values other than 1, 2 or 3 leave
		// both flags as they were, since they are not cleared here.
		if(mPromoted == 2) {
			mIsVertical = true;
		} else if(mPromoted == 1) {
			mIsHorizontal = true;
		} else if(mPromoted == 3) {
			mIsVertical = true;
			mIsHorizontal = true;
		}
		
		int x = x1;
		int y = y1;
        int pieceIDnum;
        int i = 0;
        char ch;
        String charString;
        GameBoardSquare square;
        WordPiece wordPiece;
        String letterString;
        GamePieceMove pieceMove;
		while(i < mText.length()){
		    ch = mText.charAt(i);
		    charString = Character.toString(ch);
		    // skip past the comma
		    if(",".equals(charString)){
                i++;
			    continue;
			}
		    
			square = new GameBoardSquare();
			square.mCol = x;
			square.mRow = y;
			if(horizontal){
			    x++;
			} else {
			    y++;
			}
			
			// skip past the asterisk
			if("*".equals(charString)) {
	            i++; 
			    continue;
		    }
			
			// up to and not including the next comma is the number
			StringBuffer pieceIDString = new StringBuffer();
			// Collects the digits of the id up to the next comma.
			while(i < mText.length() && !",".equals(charString)){
				pieceIDString.append(charString);
	            i++; 
	            charString = Character.toString(mText.charAt(i));
			}       
			// leaves the index on the comma
			pieceIDnum = Integer.parseInt(pieceIDString.toString());	
            
            wordPiece = WordGameDictionary.mStaticPieceDefinitions305.get(pieceIDnum);               
            
            letterString = wordPiece.mPieceString;
            
            // If this is a blank piece, the next char represents the letter
            if(wordPiece.mLetter == 26 && !isSwapTilesMove()) {
	            // Reads exactly one character after the id's comma as the blank's letter, so a
	            // blank's string must be a single character.
	            charString = Character.toString(mText.charAt(++i));                
                letterString = charString;
            }

            pieceMove = new GamePieceMove();
            pieceMove.initWithParams(pieceIDnum, square, true, letterString);
            mPiecePlacements.add(pieceMove);
            
            // go to the next comma
            i++;
		}
		return ;
	}
	
	public void buildExchangeTilesMove(ArrayList<Integer> gamePieceIds) {
		// Every swap placement shares this one square object; its position has no meaning.
		GameBoardSquare square = new GameBoardSquare();
		for(Iterator<Integer> iterator=gamePieceIds.iterator(); iterator.hasNext();) {
			int pieceIDnum = iterator.next();
			GamePieceMove pieceMove = new GamePieceMove();
			pieceMove.initWithParams(pieceIDnum, square, true, "");
            mPiecePlacements.add(pieceMove);
		}
	}
	
    /* convert the pieceIDs */
    public ArrayList<Integer> getExchangeTilePieceIds() {
        ArrayList<Integer> exchangePieceIds = new ArrayList<Integer>();
        int pieceNum;
        for(Iterator<GamePieceMove> iter=mPiecePlacements.iterator(); iter.hasNext();) {
            GamePieceMove pieceMove = iter.next();
            pieceNum = pieceMove.mPieceId;
            exchangePieceIds.add(pieceNum);
        }
        return exchangePieceIds;
    }
    	
	public String toXml() {
		StringBuffer xml = new StringBuffer();
		xml.append("<move>");
		xml.append("   <from_x>" + x1 + "</from_x>");
		xml.append("   <from_y>" + y1 + "</from_y>");
		xml.append("   <to_x>" + x2 + "</to_x>");
		xml.append("   <to_y>" + y2 + "</to_y>");
		xml.append("   <promoted>" + mPromoted + "</promoted>");
		xml.append("   <text>" + mText + "</text>"); 
		xml.append("   <game_id>" + mGameId + "</game_id>");
		xml.append("   <primary_key>" + mPrimaryKey + "</primary_key>");
		xml.append("   <board_checksum>" + mBoardChecksum + "</board_checksum>");
		xml.append("   <move_index>" + mMoveIndex + "</move_index>");
		xml.append("</move>");
		return xml.toString();
	}

	// this should parse all the properties of a move that are <move>
	public void parser(String elementName, String content) {
		if("from_x".equals(elementName)) {
			x1 = Integer.parseInt(content);
			// A draw arriving from the server is stored as game over, so isGameOverMove covers
			// both.
			if(x1 == MetaMoveDrawMove) {
				x1 = MetaMoveGameOver;
			}
		} else if("from_y".equals(elementName)) {
			y1 = Integer.parseInt(content);
		} else if("to_x".equals(elementName)) {
			x2 = Integer.parseInt(content);
		} else if("to_y".equals(elementName)) {
			y2 = Integer.parseInt(content);
		} else if("promoted".equals(elementName)) {
			// A bad promoted value keeps the previous mask instead of failing the parse, and a bad
			// board_checksum is only logged. The other numeric fields throw NumberFormatException.
			try {
				mPromoted = Integer.parseInt(content);
			} catch(Exception e) {}
		} else if("game_id".equals(elementName)) {
			mGameId = Integer.parseInt(content);
		} else if("id".equals(elementName)) {
			mServerId = Long.parseLong(content);
		} else if("created_at".equals(elementName)) {
			mCreatedAt = DateTimeHelper.getDateFromRailsString(content);
		} else if("user_id".equals(elementName)) {
			mUserId = Integer.parseInt(content);
		} else if("board_checksum".equals(elementName)) {
            try {
                mBoardChecksum = Integer.parseInt(content);
            } catch (Exception e) {
                Log.e(LOG_TAG,"mBoardCheckSum exception: "+e);}
		} else if ("move_index".equals(elementName))	{
			mMoveIndex = Integer.parseInt(content);			
		} else if("text".equals(elementName)) { 
			mText = content;
		}
	}
	   
	//Called once the XML of a move has been parsed
    public void parseComplete(){
        convertMoveToWordMove();
    }
        
	/**
	 * Column names must match the keys in createDatabaseMembersWithInstance. The placements are
	 * rebuilt from the stored text at the end.
	 */
	public boolean loadFromDatabaseRow(Cursor row) {
		int colIndex;
		
		colIndex = row.getColumnIndex("x1");
		x1 = row.getInt(colIndex); 
		colIndex = row.getColumnIndex("y1");
		y1 = row.getInt(colIndex);
		colIndex = row.getColumnIndex("x2");
		x2 = row.getInt(colIndex);
		colIndex = row.getColumnIndex("y2");
		y2 = row.getInt(colIndex);
		colIndex = row.getColumnIndex("promoted");
		mPromoted = row.getInt(colIndex);
		colIndex = row.getColumnIndex("gamePrimaryKey");
		mGamePrimaryKey = row.getInt(colIndex);
		colIndex = row.getColumnIndex("gameID");
		mGameId = row.getInt(colIndex);
		colIndex = row.getColumnIndex("serverID");
		String serverIdString = row.getString(colIndex);
		// The server id and creation time are stored as strings and parsed back into longs.
		mServerId = Long.valueOf(serverIdString);		
		colIndex = row.getColumnIndex("createdAt2");
		mCreatedAt = Long.valueOf(row.getString(colIndex));
		colIndex = row.getColumnIndex("userID");
		mUserId = row.getInt(colIndex);
		colIndex = row.getColumnIndex("boardChecksum");
		mBoardChecksum = row.getInt(colIndex);
		colIndex = row.getColumnIndex("moveIndex");
		mMoveIndex = row.getInt(colIndex);
		colIndex = row.getColumnIndex("pk");
		mPrimaryKey = row.getInt(colIndex);
		colIndex = row.getColumnIndex("text");
		mText = row.getString(colIndex);
		
		convertMoveToWordMove();
		return true;
	}
	
	// this is for classes to customize databaseHelper.
	// if wordMove is null, this is being called to init a table with an empty object
    public static HashMap<String, DatabaseMember> createDatabaseMembersWithInstance(WordMove instance) {
        HashMap<String, DatabaseMember> dbcolumns= new HashMap<String, DatabaseHelper.DatabaseMember>();
        DatabaseHelper dbHelper = new DatabaseHelper();
        
        if(instance==null) {
            DatabaseMember dbMember;

            dbMember = dbHelper.new DatabaseMember(1, null);
            dbMember.indexedColumn = true;
            dbcolumns.put("gamePrimaryKey", dbMember);

            dbMember = dbHelper.new DatabaseMember(1, null);
            dbMember.indexedColumn = true;
            dbcolumns.put("x1", dbMember);

            dbMember = dbHelper.new DatabaseMember(1, null);
            dbMember.indexedColumn = true;
            dbcolumns.put("y1", dbMember);

            dbMember = dbHelper.new DatabaseMember(1, null);
            dbMember.indexedColumn = true;
            dbcolumns.put("x2", dbMember);

            dbMember = dbHelper.new DatabaseMember(1, null);
            dbMember.indexedColumn = true;
            dbcolumns.put("y2", dbMember);

            dbMember = dbHelper.new DatabaseMember(1, null);
            dbMember.indexedColumn = true;
            dbcolumns.put("promoted", dbMember);

            dbMember = dbHelper.new DatabaseMember(1, null);
            dbMember.indexedColumn = true;
            dbcolumns.put("gameID", dbMember);

            dbMember = dbHelper.new DatabaseMember(5, null);
            dbMember.indexedColumn = true;
            dbcolumns.put("serverID", dbMember);

            dbMember = dbHelper.new DatabaseMember(5, null);
            dbMember.indexedColumn = true;
            dbcolumns.put("createdAt2", dbMember);

            dbMember = dbHelper.new DatabaseMember(1, null);
            dbMember.indexedColumn = true;
            dbcolumns.put("userID", dbMember);

            dbMember = dbHelper.new DatabaseMember(1, null);
            dbMember.indexedColumn = true;
            dbcolumns.put("boardChecksum", dbMember);

            dbMember = dbHelper.new DatabaseMember(1, null);
            dbMember.indexedColumn = true;
            dbcolumns.put("moveIndex", dbMember);
            
            dbMember = dbHelper.new DatabaseMember(5, null);
            dbMember.indexedColumn = true;
            dbcolumns.put("text", dbMember);
        }
        else {
            //build real members
            DatabaseMember dbMember;			
            
            dbMember = dbHelper.new DatabaseMember(instance.mGamePrimaryKey);
            dbMember.indexedColumn = true;
            dbcolumns.put("gamePrimaryKey", dbMember);
            
            dbMember = dbHelper.new DatabaseMember(instance.x1);
            dbMember.indexedColumn = true;
            dbcolumns.put("x1", dbMember);
                        
            dbMember = dbHelper.new DatabaseMember(instance.y1);
            dbMember.indexedColumn = true;
            dbcolumns.put("y1", dbMember);
            
            dbMember = dbHelper.new DatabaseMember(instance.x2);
            dbMember.indexedColumn = true;
            dbcolumns.put("x2", dbMember);
            
            dbMember = dbHelper.new DatabaseMember(instance.y2);
            dbMember.indexedColumn = true;
            dbcolumns.put("y2", dbMember);
    
            dbMember = dbHelper.new DatabaseMember(instance.mPromoted);
            dbMember.indexedColumn = true;
            dbcolumns.put("promoted", dbMember);
            
            dbMember = dbHelper.new DatabaseMember(instance.mGameId);
            dbMember.indexedColumn = true;
            dbcolumns.put("gameID", dbMember);
            
            dbMember = dbHelper.new DatabaseMember(Long.toString(instance.mServerId));
            dbMember.indexedColumn = true;
            dbcolumns.put("serverID",dbMember);
            
            dbMember = dbHelper.new DatabaseMember(Long.toString(instance.mCreatedAt));
            dbMember.indexedColumn = true;
            dbcolumns.put("createdAt2", dbMember);
            
            dbMember = dbHelper.new DatabaseMember(instance.mUserId);
            dbMember.indexedColumn = true;
            dbcolumns.put("userID", dbMember);
            
            dbMember = dbHelper.new DatabaseMember(instance.mBoardChecksum);
            dbMember.indexedColumn = true;
            dbcolumns.put("boardChecksum", dbMember);

            dbMember = dbHelper.new DatabaseMember(instance.mMoveIndex);
            dbMember.indexedColumn = true;
            dbcolumns.put("moveIndex",dbMember);
            
            dbMember = dbHelper.new DatabaseMember(instance.mText);
            dbMember.indexedColumn = true;
            dbcolumns.put("text", dbMember);
       }
       
       return dbcolumns;
    }
    
    /**
     * Placements are converted into text and coordinates first, because those are the fields that
     * get stored; the returned key replaces mPrimaryKey so the next save updates the same row.
     */
    public void saveToDatabase() {
        convertWordMoveToMove();
        DatabaseHelper dbHelper = new DatabaseHelper();

        // we'll pass sending in the string key and then the primaryKey
        mPrimaryKey = dbHelper.insertOrUpdateInstanceOfClass("Move", mPrimaryKey, createDatabaseMembersWithInstance(this));
    }
        
	public void removeFromDatabase() {
		DatabaseHelper dbHelper = new DatabaseHelper();
		dbHelper.removeInstanceOfClass("Move", mPrimaryKey);
	}

	// call the method above to create the table with the proper columns
    public static HashMap<String, DatabaseMember> buildSchema() {
        return createDatabaseMembersWithInstance(null);
    }
    
    public void setMetaMove(int metaState) {
        x1 = metaState;
    }
    
    /**
     * Meta states are kept in x1, so they must stay outside the 0..14 column range used by real
     * moves.
     */
    public static final int MetaMoveNone = 0;
    public static final int MetaMoveDeclineInvite = 97;
    public static final int MetaMoveDrawMove = 96;
    public static final int MetaMoveGameOver = 100;
    public static final int MetaMoveResign = 99;
    public static final int MetaMoveSwapTiles = 101;

	public boolean isDeclineInviteMove() {
		return x1 == MetaMoveDeclineInvite;
	}

    public boolean isResign() {
		return x1 == MetaMoveResign;
	}
	
	public boolean isGameOverMove() {
		return x1 == MetaMoveGameOver;
	}
	
    public boolean isSwapTilesMove() {
        return x1 == MetaMoveSwapTiles;
    }
    
	/**
	 * A move with no placements counts as a skip, whatever x1 holds.
	 */
	public boolean isSkipMove() {
		return mPiecePlacements.size() == 0;
	}
	
	/**
	 * Swap moves are not meta moves: they still go through the text conversions, as a
	 * comma-separated list of ids.
	 */
	public boolean isMetaMove() {
	    return (isResign() || isDeclineInviteMove() || isGameOverMove());
	}
	
	/**
	 * Ascending by piece id.
	 */
	static final Comparator<GamePieceMove> PIECE_ID_ORDER = 
	    new Comparator<GamePieceMove>() {
        public int compare(GamePieceMove gpm1, GamePieceMove gpm2) {
            return (gpm1.mPieceId > gpm2.mPieceId) ? 1 :
                       (gpm1.mPieceId == gpm2.mPieceId) ? 0 : -1;
            }	
	};
	
	/**
	 * Ascending by column, and equal columns keep their order. Used to sort horizontal moves from
	 * left to right.
	 */
	static final Comparator<GamePieceMove> COLUMN_ORDER = new Comparator<GamePieceMove>() {
		public int compare(GamePieceMove gpm1, GamePieceMove gpm2) {
			return (gpm1.mSquare.mCol < gpm2.mSquare.mCol) ? -1 :
					(gpm1.mSquare.mCol == gpm2.mSquare.mCol) ? 0 : 1;
		}
	};

	static final Comparator<GamePieceMove> ROW_ORDER = new Comparator<GamePieceMove>() {
		public int compare(GamePieceMove gpm1, GamePieceMove gpm2) {
			return (gpm1.mSquare.mRow < gpm2.mSquare.mRow) ? -1 :
					(gpm1.mSquare.mRow == gpm2.mSquare.mRow) ? 0 : 1;
		}
	};


}
