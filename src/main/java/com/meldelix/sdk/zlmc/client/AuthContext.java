package com.meldelix.sdk.zlmc.client;

import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;

/**
 * This class should contain all the information about the user.
 * 
 */
public class AuthContext {
	/**
	 * Key names for the fields below. Nothing in this class reads them, so changing one changes
	 * only what outside code that uses it reads or writes.
	 */
	public static String snidKey = "snid";
	public static String zidKey = "zid";
	public static String appIdKey = "appId";
	public static String userIdKey = "userId";
	public static String tokenKey = "token";
	public static String anonPasswordKey = "anonPassword";
	public static String tokenExpirationKey = "tokenExpiration";
	public static String anonTokenExpirationKey = "anonTokenExpiration";

	//The SNID the user is currently authenticated with
	private SNID snid;
	
	//The zid associated with the token
	private String zid;
	
	//The appid associated with the token
	private String appId;
	
	//the user id in the game
	private String userId;
	
	//The oauth token for the current snid
	private String token;
	
	//The anon password for the current guest user
	private String anonPassword;
	
	//The expiration time for the currently associated oauth token
	private long accessTokenExpires;
	
	//The expiration time for the currently associated anon token
	private String anonTokenExpires;
	
	/**
	 * This class should contain all the information about the user.
	 */
	public AuthContext(){
		// Starting from clearData gives a new context the same state as a cleared one, so
		// accessTokenExpires is -1 rather than the default 0.
		clearData();
	}

	/**
	 * @return the snid
	 */
	public SNID getSNID() {
		return this.snid;
	}

	/**
	 * @param snid the snid to set
	 */
	public void setSNID(SNID snid) {
		this.snid = snid;
	}

	/**
	 * @return the zid
	 */
	public String getZid() {
		return this.zid;
	}

	/**
	 * @param zid the zid to set
	 */
	public void setZid(String zid) {
		this.zid = zid;
	}

	/**
	 * @return the appId
	 */
	public String getAppId() {
		return this.appId;
	}

	/**
	 * @param appId the appId to set
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return this.userId;
	}

	/**
	 * @param userId the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return the token
	 */
	public String getToken() {
		return this.token;
	}

	/**
	 * @param token the token to set
	 */
	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * @return the anonPassword
	 */
	public String getAnonPassword() {
		return this.anonPassword;
	}

	/**
	 * @param anonPassword the anonPassword to set
	 */
	public void setAnonPassword(String anonPassword) {
		this.anonPassword = anonPassword;
	}

	/**
	 * Time when the oauth token expires.
	 * @return the accessTokenExpires
	 */
	public long getAccessTokenExpires() {
		return this.accessTokenExpires;
	}

	/**
	 * @param accessTokenExpires the accessTokenExpires to set
	 */
	public void setAccessTokenExpires(long accessTokenExpires) {
		this.accessTokenExpires = accessTokenExpires;
	}

	/**
	 * Time when the anon token expires.
	 * @return the anonTokenExpires
	 */
	public String getAnonTokenExpires() {
		// Unlike accessTokenExpires, this expiry is kept as text and is null after clearData.
		return this.anonTokenExpires;
	}

	/**
	 * @param anonTokenExpires the anonTokenExpires to set
	 */
	public void setAnonTokenExpires(String anonTokenExpires) {
		this.anonTokenExpires = anonTokenExpires;
	}

	/**
	 * Resets all the data to null and the access token expiration to -1.
	 */
	public void clearData(){
		// -1 marks that no oauth token expiry is set. It is the one field that cannot be nulled,
		// being a primitive long.
		this.accessTokenExpires = -1;
		this.snid = null;
		this.zid = null;
		this.appId = null;
		this.userId = null;
		this.token = null;
		this.anonPassword = null;
		this.anonTokenExpires = null;
	}
}
