/*
 * SAX handler that turns one server XML document into game objects and flat key/value data.
 * startDocument allocates the lists, startElement marks which container is open and names the
 * current element, and characters gathers that element's text into mData. endElement hands leaf
 * text to the open move, user, chat, current user or game, then closes that container. When a game
 * element ends, its collected moves, users and chats are fed into the WordGame, and a summary
 * Bundle may be added to mGameData. After parsing, callers read the results through the three
 * getters.
 */
package com.meldelix.gwf;

import android.os.Bundle;

import com.meldelix.words.game.LoadedUsers;
import com.meldelix.words.game.WordGame;
import com.meldelix.words.game.WordMove;
import com.meldelix.words.game.WordUser;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parser for xml data we get from the server.
 */
public class XmlParser extends DefaultHandler
{
	// xml markers
	private static final String MOVES = "moves";
	private static final String MOVE = "move";
	private static final String CHAT_MESSAGES = "chat-messages";
	private static final String CHAT_MESSAGE = "chat-message";
	private static final String USERS = "users";
	private static final String USER = "user";
	private static final String CURRENT_USER = "current-user";
	
	// for parsing the main xml
	private static final String GAMES = "games";
	private static final String GAME = "game";
	
	// for config settings parse
	private static final String ERRORS = "errors";
	private static final String ERROR = "error";
	
	// logging
	private static final String LOG_TAG = "wwfxml";
	private static final boolean DEBUG_XML = false;

	// parsing state variables
	private boolean mErrorsArrayTag = false;
	private boolean mErrorTag = false;
	private ArrayList<String> mErrors = null;
	
	private boolean mGamesArrayTag = false;
	private ArrayList<Bundle> mGameData = null;
	
	private boolean mMovesArrayTag = false;
	private boolean mMoveTag = false;
	private ArrayList<WordMove> mMoves = null;
	private WordMove move = null;
	
	private boolean mUsersArrayTag = false;
	private boolean mUserTag = false;
	private ArrayList<WordUser> mUsers = null;
	private WordUser user = null;
	
	private boolean mChatArrayTag = false;
	private boolean mChatTag = false;
	private ArrayList<ChatMessage> mChats = null;
	private ChatMessage chat = null;
	
	private boolean mCurrentUserTag = false;
	private WordUser mCurrentUser = null;
	
	private boolean mGameTag = false;
	private WordGame mGame = null;
	
	// parsing data
	private Bundle mData = null;
	/**
	 * Name of the current element with hyphens replaced by underscores; it is used as the mData
	 * key.
	 */
	String mElement;
	StringBuffer mContent;
	/**
	 * True from a start tag until the next end tag; text is collected and passed to the parsers
	 * only while it is set.
	 */
	private boolean mParsingElement;
	
	@Override
	public void startDocument () throws SAXException
	{
		super.startDocument();
				
		// buffer used to store data we get from the parser
		mContent = new StringBuffer();
		
		// data for non-game related tags. keys case sensitive.
		mData = new Bundle();
		
		// arrays to hold data for games
		mMoves = new ArrayList<WordMove>();
		mUsers = new ArrayList<WordUser>();
		mChats = new ArrayList<ChatMessage>();

		// array to hold our errors
		mErrors = new ArrayList<String>();
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException
	{
		super.startElement(uri, localName, name, attributes);
				
		mParsingElement = true;
		
		// localName is filled only when the SAX parser is namespace aware, and tags are matched on
		// it alone.
		if (MOVE.equals(localName))
		{
			// clear out existing move
			move = new WordMove();
			mMoveTag = true;
		}
		else if (MOVES.equals(localName))
		{
			mMoves.clear(); // we probably won't need this... but for completeness...
			mMovesArrayTag = true;
		}
		else if (USER.equals(localName))
		{
			mUserTag = true;
			
			// clear out existing user
			user = new WordUser();
		}
		else if (USERS.equals(localName))
		{
			mUsers.clear();
			mUsersArrayTag = true;
		}
		else if (CHAT_MESSAGE.equals(localName))
		{
			// clear out existing chat
			chat = new ChatMessage();
			mChatTag = true;
		}
		else if (CHAT_MESSAGES.equals(localName))
		{
			mChats.clear();
			mChatArrayTag = true;
		}
		else if (CURRENT_USER.equals(localName))
		{
			mCurrentUserTag = true;
			mCurrentUser = new WordUser();
		}
		else if (GAME.equals(localName))
		{
			mGameTag = true;
			// A new WordGame is created for each game element. The move, user and chat lists are
			// emptied at its end, so each game receives only its own children.
			mGame = new WordGame();
		}
		else if (GAMES.equals(localName))
		{
			mGamesArrayTag = true;
			mGameData = new ArrayList<Bundle>();
		}
		else if (ERRORS.equals(localName))
		{
			mErrorsArrayTag = true;
			mErrors.clear();
		}
		else if (ERROR.equals(localName))
		{
			mErrorTag = true;
		}
		
		// replace -'s w/ _'s so we can use this as a key into mData
		mElement = localName.trim().replace("-", "_");
		mData.putString(mElement, "");
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException
	{
		super.characters(ch, start, length);
		
		// Text that comes after an end tag, such as whitespace between closing tags, is skipped
		// because the flag is false.
		if (mParsingElement)
		{
			// SAX may deliver one element's text in several calls. Each chunk is taken on its own
			// here and appended below to the value already stored.
			mContent.setLength(0);
			mContent.append(ch, start, length);

			if (mData.containsKey(mElement))
			{
				// current element's content already exists, so append the new content
				if (mGameTag && !mUsersArrayTag && mElement.equals("id"))
					mData.putString("gameid", mContent.toString());

				mData.putString(mElement, new StringBuilder(	mData.get(mElement).toString()).append(mContent.toString()).toString());
			}
			else if (mGameTag && !mUsersArrayTag && mElement.equals("id"))
			{
				mData.putString("gameid", mContent.toString());
			}
			else
			{
				mData.putString(mElement, mContent.toString());
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException
	{
		super.endElement(uri, localName, name);
		
		// A parent's end tag comes after its children's end tags have cleared the flag, so only
		// leaf elements reach these calls. The text goes to the first open container in this
		// order: move, user, chat, current user, game.
		if (mParsingElement)
		{
			if (mData.get(mElement) != null)
			{
				if (mMoveTag)       move.parser(mElement, mData.get(mElement).toString());
				else if (mUserTag)  user.parser(mElement, mData.get(mElement).toString());
				else if (mChatTag)  chat.parser(mElement, mData.get(mElement).toString());
				else if (mCurrentUserTag)  mCurrentUser.parser(mElement, mData.get(mElement).toString());
				else if (mGameTag)
				{
					mGame.parser(mElement, mData.get(mElement).toString());
				}
			}
		}
			
		if (ERROR.equals(localName))
		{
			mErrorTag = false;
			// The joined text of the error element becomes one entry in mErrors.
			mErrors.add(mData.get(mElement).toString());
		}
		else if (ERRORS.equals(localName))
		{
			mErrorsArrayTag = false;
		}
		else if (MOVE.equals(localName))
		{
			mMoveTag = false;
			// A move is completed and stored in mMoves when its tag closes, ready to be fed to the
			// enclosing game.
			move.parseComplete();
			
			if (mMoves != null)
				mMoves.add(move);
		}
		else if (MOVES.equals(localName))
		{
			mMovesArrayTag = false;
		}
		else if (USER.equals(localName))
		{
			mUserTag = false;
			
			if (mUsers != null)
				mUsers.add(user);
		}
		else if (USERS.equals(localName))
		{
			mUsersArrayTag = false;
		}
		else if (CHAT_MESSAGE.equals(localName))
		{
			mChatTag = false;
			
			if (mChats != null)
				mChats.add(chat);
		}
		else if (CHAT_MESSAGES.equals(localName))
		{
			mChatArrayTag = false;
		}
		else if (CURRENT_USER.equals(localName))
		{
			mCurrentUser.parseComplete();
			mCurrentUserTag = false;
		}
		else if (GAME.equals(localName))
		{
			// Moves, then users, then chats are fed into the game before parseComplete, each in
			// document order.
			if (mMoves != null)
			{
				for (int i = 0; i < mMoves.size(); i++)
					mGame.parseMove(mMoves.get(i));
			}
			
			for (int i = 0; i < mUsers.size(); i++)
				mGame.parseUser(mUsers.get(i));
			
			if (mChats != null)
			{
				for (int i = 0; i < mChats.size(); i++)
					mGame.parseChatMessage(mChats.get(i));
			}
			
			mGame.parseComplete();
			
			mGameTag = false;
			
			// Only games with at least one move get a summary Bundle. This happens only while
			// mGameData exists, which needs an earlier games tag.
			if (mGameData != null && mMoves.size() > 0)
			{					
				Bundle tempGameData = new Bundle();
				
				// OpponentName is left empty when LoadedUsers has no user with the opponent's
				// server id.
				WordUser opponent = LoadedUsers.findUserByServerId(mGame.mOpponentServerId);
				if (opponent != null)
					tempGameData.putString("OpponentName", opponent.mName);
				else
					tempGameData.putString("OpponentName", "");
				
				tempGameData.putInt("GamePrimaryKey", mGame.mPrimaryKey);

				mGameData.add(tempGameData);
				
				// With one move whose x2 is 100, or two moves whose second x2 is 100, mGameData
				// becomes null. The summaries already collected are then dropped,
				// getParsedGameInfo returns null, and later games skip this block.
				if (mMoves.size() == 1)
				{
					if (mMoves.get(0).x2 == 100)
						mGameData = null;
				}
				else if (mMoves.size() == 2)
				{
					if (mMoves.get(1).x2 == 100)
						mGameData = null;						
				}
			}
			
			// clear out our move / user storage since we don't need them any longer
			mMoves.clear();
			mUsers.clear();
			mChats.clear();
		}
		else if (GAMES.equals(localName))
		{
			mGamesArrayTag = false;
		}
		
		// Closing any tag stops text collection until the next start tag.
		mParsingElement = false;
		mContent.setLength(0);
	}

	@Override
	public void endDocument() throws SAXException
	{	
	}
	
	//////////////////////////////////////////////////////////////////////
	
	public Bundle getParsedData()
	{
		// Each key holds the text of the last element with that name, with hyphens turned into
		// underscores. Container elements hold only the text that came before their first child,
		// such as whitespace.
		return this.mData;
	}
	
	/**
	 * Get any errors we parsed.
	 */
	public ArrayList<String> getUserSettingsErrors()
	{
		return mErrors;
	}
	
	/**
	 * Get the game info that is fast to parse & small.
	 */
	public ArrayList<Bundle> getParsedGameInfo()
	{
		// Returns null when no games tag was parsed or when the x2 check in endElement cleared the
		// list.
		return mGameData;
	}
}
