/*
 * Holds the SQLite table and column names for the four local tables, plus one projection array per
 * table listing its columns. The data homes pass these arrays to DatabaseManager as query
 * projections and read results back by column name, so any column a cursor read asks for must
 * appear in its table's array or the lookup finds no column.
 */
package com.meldelix.wfframework.localstorage;

/**
 * Fields in an interface are implicitly public, static and final, so the repeated modifiers change
 * nothing; code may reference them qualified, as the data homes do, or by implementing the
 * interface.
 */
public interface WFLocalStorageConstants {
	
	// ================================================================================================
	// MARK: Table Names
	// ================================================================================================
	
	public static final String TABLE_USER 				= "users";
	/**
	 * Table names are spliced straight into SQL text such as UPDATE chat_messages SET ..., so they
	 * must stay plain identifiers with no spaces or quotes.
	 */
	public static final String TABLE_GAME 				= "games";
	public static final String TABLE_MOVE 				= "moves";
	public static final String TABLE_CHAT_MESSAGE 		= "chat_messages";
	
	// ================================================================================================
	// MARK: User Table
	// ================================================================================================

	public static final String COLUMN_USER_PRIMARY_KEY 							= "pk";
	/**
	 * Every table uses the same name pk for its local primary key, and each also has its own
	 * separate id column such as this one.
	 */
	public static final String COLUMN_USER_USER_ID 								= "user_id";
	public static final String COLUMN_USER_NAME									= "name";
	public static final String COLUMN_USER_EMAIL_ADDRESS						= "email_address";
	public static final String COLUMN_USER_PHONE_NUMBER							= "phone_number";
	public static final String COLUMN_USER_CREATED_AT							= "created_at";
	public static final String COLUMN_USER_LAST_SIGNED_EULA_DATE				= "last_signed_eula_date";
	public static final String COLUMN_USER_ENCODED_AUTHENTICATION				= "encoded_authentication";
	public static final String COLUMN_USER_AVATAR_ID							= "avatar_id";
	public static final String COLUMN_USER_XP									= "user_xp";
	public static final String COLUMN_USER_LEVEL								= "user_level";
	public static final String COLUMN_USER_COIN									= "user_coin";
	public static final String COLUMN_USER_LAST_SYNC_GAME_DATE					= "last_sync_game_date";
	public static final String COLUMN_USER_LAST_SYNC_CHAT_MESSAGE_ID			= "last_sync_chat_message_id";
	public static final String COLUMN_USER_LAST_SYNC_MOVE_ID					= "last_sync_move_id";
	public static final String COLUMN_USER_LAST_GAME_ACTIVE_DATE				= "last_game_active_date";	
	public static final String COLUMN_USER_FACEBOOK_ID							= "facebook_id";
	public static final String COLUMN_USER_FACEBOOK_NAME						= "facebook_name";
	public static final String COLUMN_USER_FACEBOOK_SHARE_FEED					= "facebook_feed";
	public static final String COLUMN_USER_FACEBOOK_INVITE_FEED					= "facebook_invite_feed";
	public static final String COLUMN_USER_FACEBOOK_IS_NEW						= "facebook_is_new";

	/**
	 * Projection for user queries; readers that look columns up by name do not care about order
	 * here, but a column left out of this array is absent from every cursor built with it.
	 */
	public static final String[] COLUMNS_USER_ALL = 							{ 	
																					COLUMN_USER_PRIMARY_KEY,
																					COLUMN_USER_USER_ID,
																					COLUMN_USER_NAME,
																					COLUMN_USER_EMAIL_ADDRESS,
																					COLUMN_USER_PHONE_NUMBER,
																					COLUMN_USER_CREATED_AT,
																					COLUMN_USER_LAST_SIGNED_EULA_DATE,
																					COLUMN_USER_ENCODED_AUTHENTICATION,
																					COLUMN_USER_AVATAR_ID,
																					COLUMN_USER_XP,
																					COLUMN_USER_LEVEL,
																					COLUMN_USER_COIN, 
																					COLUMN_USER_LAST_SYNC_GAME_DATE,
																					COLUMN_USER_LAST_SYNC_CHAT_MESSAGE_ID,
																					COLUMN_USER_LAST_SYNC_MOVE_ID,
																					COLUMN_USER_LAST_GAME_ACTIVE_DATE,
																					COLUMN_USER_FACEBOOK_ID,
																					COLUMN_USER_FACEBOOK_NAME,
																					COLUMN_USER_FACEBOOK_SHARE_FEED,
																					COLUMN_USER_FACEBOOK_INVITE_FEED, 
																					COLUMN_USER_FACEBOOK_IS_NEW          																					
																			};

	// ================================================================================================
	// MARK: ChatMessage Table
	// ================================================================================================
	
	public static final String COLUMN_CHAT_MESSAGE_PRIMARY_KEY 					= "pk";
	/**
	 * WFChatMessageDataHome reports this as its server key column, so the inherited get(long),
	 * find(Set), delete(long) and doUpdate match on it, and getLastChatMessageId takes its MAX.
	 */
	public static final String COLUMN_CHAT_MESSAGE_CHAT_MESSAGE_ID 				= "chat_message_id";
	public static final String COLUMN_CHAT_MESSAGE_MESSAGE						= "message";
	/**
	 * In the chat table this int column doubles as the read flag: WFChatMessageDataHome sets it to
	 * 1 when marking messages read and counts rows where it is 0 as unread, so any other value is
	 * neither counted as unread nor produced by those updates.
	 */
	public static final String COLUMN_CHAT_MESSAGE_CODE							= "code";
	/**
	 * Creation time is stored as ISO 8601 text, and chat lookups by game sort on the literal
	 * created_at ASC, so renaming this column means changing that sort string too.
	 */
	public static final String COLUMN_CHAT_MESSAGE_CREATED_AT					= "created_at";
	public static final String COLUMN_CHAT_MESSAGE_USER_ID						= "user_id";
	/**
	 * Filter column for per-game chat reads and unread counts.
	 */
	public static final String COLUMN_CHAT_MESSAGE_GAME_ID						= "game_id";
	
	/**
	 * loadFromCursor in WFChatMessageDataHome reads all seven of these names, so every one must
	 * stay in this array.
	 */
	public static final String[] COLUMNS_CHAT_MESSAGE_ALL =						{ 
																					COLUMN_CHAT_MESSAGE_PRIMARY_KEY,
																					COLUMN_CHAT_MESSAGE_CHAT_MESSAGE_ID,
																					COLUMN_CHAT_MESSAGE_MESSAGE,
																					COLUMN_CHAT_MESSAGE_CODE,
																					COLUMN_CHAT_MESSAGE_CREATED_AT,
																					COLUMN_CHAT_MESSAGE_USER_ID,
																					COLUMN_CHAT_MESSAGE_GAME_ID																					
																			};
	
	// ================================================================================================
	// MARK: Move Table
	// ================================================================================================
	
	public static final String COLUMN_MOVE_PRIMARY_KEY 							= "pk";
	public static final String COLUMN_MOVE_MOVE_ID								= "move_id";
	public static final String COLUMN_MOVE_X1									= "x1";
	public static final String COLUMN_MOVE_X2									= "x2";
	public static final String COLUMN_MOVE_Y1									= "y1";
	public static final String COLUMN_MOVE_Y2									= "y2";
	public static final String COLUMN_MOVE_PROMOTED								= "promoted";
	public static final String COLUMN_MOVE_GAME_ID								= "game_id";
	/**
	 * Spelled createdAt, unlike the created_at used by the user, chat and game tables, so
	 * hand-written SQL against the move table must use this spelling.
	 */
	public static final String COLUMN_MOVE_CREATED_AT							= "createdAt";
	public static final String COLUMN_MOVE_USER_ID								= "user_id";
	public static final String COLUMN_MOVE_MOVE_INDEX							= "move_index";
	public static final String COLUMN_MOVE_TEXT									= "move_text";
	public static final String COLUMN_MOVE_BOARD_CHECKSUM						= "board_checksum";
	public static final String COLUMN_MOVE_CUSTOM_PROPERTIES					= "custom_properties";	
	
	public static final String[] COLUMNS_MOVE_ALL =								{ 
																					COLUMN_MOVE_PRIMARY_KEY,
																					COLUMN_MOVE_MOVE_ID,
																					COLUMN_MOVE_X1,
																					COLUMN_MOVE_X2,
																					COLUMN_MOVE_Y1,
																					COLUMN_MOVE_Y2,
																					COLUMN_MOVE_PROMOTED,
																					COLUMN_MOVE_GAME_ID,
																					COLUMN_MOVE_CREATED_AT,
																					COLUMN_MOVE_USER_ID,
																					COLUMN_MOVE_MOVE_INDEX,
																					COLUMN_MOVE_TEXT, 
																					COLUMN_MOVE_BOARD_CHECKSUM,
																					COLUMN_MOVE_CUSTOM_PROPERTIES
																					
																			};		
	
	// ================================================================================================
	// MARK: Game Table
	// ================================================================================================
	
	public static final String COLUMN_GAME_PRIMARY_KEY 							= "pk";
	public static final String COLUMN_GAME_GAME_ID								= "game_id";
	public static final String COLUMN_GAME_OPPONENT_ID							= "opponent_id";
	public static final String COLUMN_GAME_CREATED_BY_USER_ID					= "created_by_user_id";
	public static final String COLUMN_GAME_CREATED_AT							= "created_at";
	public static final String COLUMN_GAME_UPDATED_AT							= "updated_at";
	public static final String COLUMN_GAME_DISPLAY_STATE						= "display_state";
	public static final String COLUMN_GAME_OPPONENT_NAME						= "opponent_name";
	public static final String COLUMN_GAME_WAS_MATCH_MAKING						= "was_match_making";
	public static final String COLUMN_GAME_RANDOM_SEED							= "random_seed";
	/**
	 * Stored on the game row itself, apart from the count WFChatMessageDataHome derives by
	 * counting chat rows with code 0.
	 */
	public static final String COLUMN_GAME_UNREAD_MESSAGES						= "unread_message_count";
	public static final String COLUMN_GAME_DISPLAY_STRING						= "display_string";
	public static final String COLUMN_GAME_ACCEPTED_INVITE						= "accepted_invite";
	public static final String COLUMN_GAME_CREATION_TYPE						= "game_creation_type"; 
	
	public static final String[] COLUMNS_GAME_ALL =								{ 
																					COLUMN_GAME_PRIMARY_KEY,
																					COLUMN_GAME_GAME_ID,
																					COLUMN_GAME_OPPONENT_ID,
																					COLUMN_GAME_CREATED_BY_USER_ID,
																					COLUMN_GAME_CREATED_AT,
																					COLUMN_GAME_UPDATED_AT,
																					COLUMN_GAME_DISPLAY_STATE,
																					COLUMN_GAME_OPPONENT_NAME,
																					COLUMN_GAME_WAS_MATCH_MAKING,
																					COLUMN_GAME_RANDOM_SEED,
																					COLUMN_GAME_UNREAD_MESSAGES,
																					COLUMN_GAME_DISPLAY_STRING,
																					COLUMN_GAME_ACCEPTED_INVITE,
																					COLUMN_GAME_CREATION_TYPE																					
																			};		
}
