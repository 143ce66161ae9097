/*
 * Sends the game client's HTTP requests to the host in serverAddress and turns the XML replies
 * into android Message objects posted to a caller's Handler. Public operations such as login,
 * addGame, getGames or putUserInfo build a query string and/or a payload, store a response-kind
 * code in mRequestType, then go through request and myRequest, which start a worker thread per
 * call. The worker takes the one permit of a static fair semaphore, so requests run one at a time,
 * and routes by verb code to getRequest, postRequest, deleteRequest or putRequest. Those methods
 * pick a response* parser from mRequestType. The session cookie and four version values read from
 * the Client-Version header are static and shared by every instance; most parsers copy the version
 * values into the bundles they send.
 */
package com.meldelix.gwf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.meldelix.words.Constants;
import com.meldelix.words.game.CurrentUser;
import com.meldelix.words.game.WordGame;
import com.meldelix.words.game.WordMove;
import com.meldelix.words.game.WordUser;
import com.meldelix.toybox.utils.Base64;
import com.meldelix.toybox.utils.CryptoUtils;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Semaphore;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * An instance holds only mRequestType. The cookie, the version values and the semaphore are
 * static, so every instance shares them, and requests from all instances are serialized by the
 * same lock.
 */
public class ServerConnection implements Constants{

	private static String LOG_TAG = "wwfnetwork";
	/**
	 * Because this is false, every log call wrapped in a DEBUG_SERVER check is skipped. The Log.e
	 * calls in the parsers' catch blocks are not wrapped and still run.
	 */
	private static boolean DEBUG_SERVER = false;
    /**
     * These four values start at 0 and are overwritten by formatVersionsResponse whenever a
     * response carries a Client-Version header. Parsers copy them into bundles under the keys
     * MinClientVersion, ReqDbVersion, ForceDbReset and ForceGameDbReset, so a handler sees the
     * values from the latest such header, whichever request it came from.
     */
    private static int mForceGameDBReset = 0;
    private static int mForcedDBReset = 0;
    private static int mRequiredDBVersion = 0;
    private static int mMinClientVersion = 0;

    private static final int MAX_AVAILABLE = 1;
    /**
     * The semaphore has one permit and is fair. Worker threads therefore send their requests one
     * after another, and the permit goes to waiting threads in the order they asked for it.
     */
    private final static Semaphore mLock = new Semaphore(MAX_AVAILABLE, true); 
    /**
     * This bounds only the GET branch of myRequest. The loop there allows this many retries after
     * the first attempt, so one call makes at most four attempts.
     */
    private static final int MAX_RETRIES = 3;
    
    /**
     * Of these codes, only RCSuccess and RCConflict are compared against response codes in the
     * code below. RCSuccess is checked by responsePutUserInfo, responseLogin and responseFindUser,
     * and RCConflict by responseAddGame.
     */
    public static final int RCSuccess = 200;
    public static final int RCOK = 201;
    public static final int RCCreated = 202;
    public static final int RCAccepted = 203;
    public static final int RCBadRequest = 400;
    public static final int RCUnauthorized = 401;
    public static final int RCForbidden = 403;
    public static final int RCNotFound = 404;
    public static final int RCInternalServerError = 500;
    public static final int RCUpgradeRequired = 426;

    /**
     * These values are passed as the requestType argument of getGames. It maps them to the
     * poll_type strings timer, empty_db and load, and any other value also maps to timer.
     */
    public static final int RTTimer = 0;
    public static final int RTEmptyDB = 1;
    public static final int RTLoadGame = 2;
    
    //Status codes
    public static final int RCPreconditionFailed = 412;
    public static final int RCConflict = 409;
    
    private static final String SERVER_APP_DESCRIPTION = "WordsWithFriendsAndroid";

    /**
     * Sent as the User-Agent on every request to serverAddress. It is SERVER_APP_DESCRIPTION
     * followed by a slash and a version string. The external post in sendTapJoyAdBuy sets no
     * User-Agent.
     */
    private static final String USER_AGENT_DETAILS = SERVER_APP_DESCRIPTION + "/3.41";
                       
    
    /**
     * All four verb methods read these headers from each response. Set-Cookie replaces mCookie,
     * and Client-Version is fed to formatVersionsResponse before the status code is examined.
     */
    private static final String RESPONSE_HEADER_SET_COOKIE = "Set-Cookie";
    private static final String RESPONSE_HEADER_CLIENT_VERSION = "Client-Version";
	
    
    //Server internal error codes
    public static final int RCParseFailure = 450;
    public static final int RCInvalidServerVersion = 451;

    
	public static final String  serverAddress = "play.example";
	public static final String  CHECKIN_SERVER_ADDRESS = "registry.example";
	

	
	/**
	 * These request-kind codes go into mRequestType. The verb methods switch on them to pick a
	 * parser, and several parsers reuse them as msg.what. LOG_MSG has no parser case, so a log
	 * post sends no message back.
	 */
	public static final int FIND_USER = 1;
	public static final int GET_GAMES = 2;
	public static final int ADD_GAME = 3;
	public static final int ADD_MOVE = 4;
	public static final int ADD_USER = 5;
	public static final int LOGIN = 6;
	public static final int ADD_CHAT_MESSAGE = 7;
	public static final int LOG_MSG = 8;
    public static final int DELETE_GAME = 9;
	public static final int GET_SINGLE_GAME = 10;
	public static final int GET_USER_INFO = 11;
	public static final int PUT_USER_INFO = 12;
	
	/**
	 * These verb codes share values with the request kinds above: SRCreate equals GET_SINGLE_GAME,
	 * SRRetrieve equals GET_USER_INFO (both 11), and SRUpdate equals PUT_USER_INFO. As a result, a
	 * request passed SRRetrieve lands on the GET_USER_INFO case of the switch in myRequest, which
	 * is the GET path.
	 */
	public static final int SRCreate = 10;
	public static final int SRRetrieve = 11;
	public static final int SRUpdate = 12;
	public static final int SRDelete = 13;
	public static final int SRPut= 14;
	
	/**
	 * The cookie is shared by all instances and requests. It starts empty and, because only null
	 * is checked, an empty Cookie header is sent until a response supplies Set-Cookie. Only the
	 * first Set-Cookie header of a response is kept, and it replaces the whole value.
	 */
	private static String mCookie = "";
	
	//Responses are parsed without resolving external entities
	private static final EntityResolver NO_EXTERNAL_ENTITIES = new EntityResolver()
	{
		// Each external entity resolves to an empty reader, so the parser reads it as empty text
		// instead of fetching the public or system id.
		public InputSource resolveEntity(String publicId, String systemId)
		{
			return new InputSource(new StringReader(""));
		}
	};
	
	/**
	 * Each public operation sets this field before starting its request. The worker thread reads
	 * it only when the response arrives, so the value the field holds at that moment decides which
	 * parser runs and, in several parsers, the msg.what value.
	 */
	private int mRequestType;
	
	public String buildServerURLForResource(String resource)
	{
	    return "https://" +  serverAddress + "/" + resource;
		
	}

	/**
	 * String.getBytes() uses the platform default charset, so the Base64 output depends on that
	 * charset for any non-ASCII input.
	 */
	public static String base64Encode(String string){
		
		return Base64.encodeBytes(string.getBytes());
	}
	
	/**
	 * The URL is used exactly as given, with no query appended. GET_USER_INFO routes to the GET
	 * branch, where the parser is chosen by whatever mRequestType was last set on this instance.
	 */
	public void requestURL(String inURL, final android.os.Handler handler)
	{
        myRequest(handler, GET_USER_INFO, inURL, false, null, null, null);  	
	}
	
	/**
	 * This overload has the handler last and no header map. It only forwards to the six-argument
	 * form with null headers.
	 */
	public void request(int inRequestType, String resource,
			String parameters,
			String payloadXML,
			final android.os.Handler mHandler)
	{
		request(inRequestType, resource, parameters, payloadXML, null, mHandler);
	}
	
	/**
	 * This builds the full URL from the resource and always passes requestXML as true. It then
	 * hands the call to myRequest, which returns at once.
	 */
	public void request(int inRequestType,
			String resource,
			String parameters,
			String payloadXML,
			HashMap <String, String> headerFields,
			final android.os.Handler mHandler)
	{
		String inURL = buildServerURLForResource(resource);
		myRequest(mHandler, inRequestType, inURL, true, parameters, payloadXML, headerFields);

	}
	
	/**
	 * The call returns immediately. All network work happens on a new thread named "Request
	 * Thread", and results reach the caller only as messages posted to the handler, which the
	 * handler's own looper delivers.
	 */
	public void myRequest(final android.os.Handler handler, final int request,
			final String inURL,
			final boolean requestXML,
			final String parameters,
			final String payloadXML,
			final HashMap <String, String> headerFields)
	{

	    Thread thread =new Thread()  
     {  
		public void run() 
		{
			// Preparing a looper makes Looper.myLooper() non-null on this worker thread. The
			// finally block relies on this to quit the looper when the request is done.
			Looper.prepare();
			int retries = 0;
			
			if (DEBUG_SERVER){
    			Log.i(LOG_TAG, "myRequest: " + inURL);
  			}
			
			if (payloadXML != null)
			{
				if (DEBUG_SERVER){
					Log.i(LOG_TAG, "payloadXML: " + payloadXML);
				}
				
				if (DEBUG_SERVER){
					Log.i(LOG_TAG, "payloadXML length: " + payloadXML.length());
				}
			}
			
			// Null parameters become an empty string. Without this, the verb methods'
			// concatenation of URL and parameters would append the text "null", for example for
			// deleteGame, which passes null.
			String params = "";
			
			if (parameters != null){
				params = parameters;

			}
			
			if (DEBUG_SERVER){
				Log.i(LOG_TAG, "parameters: " + params);
			}
			
            try {
				// This blocks until the previous request has released the single permit, so two
				// requests are never on the wire from this path at the same time.
				mLock.acquire();
				
                    // The switch is on the verb code. GET_USER_INFO (equal to SRRetrieve) takes
                    // the GET path; SRCreate, SRUpdate, SRDelete and SRPut take the others. Any
                    // other value, such as FIND_USER passed directly, matches no case, and nothing
                    // is sent.
                    switch(request)
					{
					case GET_USER_INFO:
					if (DEBUG_SERVER){
						Log.i(LOG_TAG, "GET request");
					}

					// getRequest returns false only when a response parser returned false, that
					// is, when the XML could not be parsed. Trace of repeated failures: retries
					// goes from 0 to 1, 2 and 3, and after the fourth failure retries equals 3, so
					// the loop breaks. Each failed attempt's parser has already posted its own 101
					// message.
					while (!getRequest(handler, inURL, requestXML, params, payloadXML, headerFields))
					 {
							if (retries == MAX_RETRIES)
								break;
							
							++retries;
					 }
					break;
					
					case SRCreate:{
						
						if (DEBUG_SERVER){
							Log.i(LOG_TAG, "POST request");
						}
						// A POST is made once. Its boolean result is not looked at, so a failed
						// parse is not retried.
						postRequest(handler, inURL, requestXML, params, payloadXML, headerFields);
					}
					break;
					case SRUpdate:{
						
						if (DEBUG_SERVER){
							Log.i(LOG_TAG, "UPDATE request");
						}
						updateRequest(handler, inURL, requestXML, params, payloadXML, headerFields);
					}
					break;
					case SRDelete:{
						
						if (DEBUG_SERVER){
							Log.i(LOG_TAG, "DELETE request");
						}
						deleteRequest(handler, inURL, requestXML, params, payloadXML, headerFields);
					}
					break;
					case SRPut:{
						
						if (DEBUG_SERVER){
							Log.i(LOG_TAG, "PUT request");
						}
						// The PUT path uses only the URL and the payload. Parameters and header
						// fields are not passed to putRequest.
						putRequest(handler, inURL, payloadXML);
					}
					break;

				}

				
            } catch (InterruptedException e) {
            	
            	Log.e(LOG_TAG, "Interrupted Exception: " + e);
            	
            }
            finally {

                // The permit is released in finally, so the next waiting request can proceed even
                // when this one threw an exception.
                mLock.release();
				
                // This stops the looper prepared at the top of run, so the worker thread's looper
                // does not stay alive after the request.
                if ( Looper.myLooper() != null )
                    Looper.myLooper().quit();
            }
		
		} 
     };
      
     thread.setName("Request Thread");
     thread.start();    
	
	}
	
	/**
	 * This sends a form-encoded PUT with the shared cookie and auth headers. It hands the response
	 * to responsePutUserInfo when mRequestType is PUT_USER_INFO and returns that parser's result;
	 * otherwise it returns true.
	 */
	private boolean putRequest(final android.os.Handler handler,
			final String myInURL,
			final String myPayLoad)
	{
		boolean success = true;
		
		HttpClient myhttpclient = new DefaultHttpClient();
		HttpPut put = new HttpPut(myInURL);
		put.setHeader("User-Agent", USER_AGENT_DETAILS);

		//Set request headers
		put.setHeader("Content-Type", "application/x-www-form-urlencoded");
        // The Authorization header is added only when a current user exists and has an encoded
        // authentication value. The value is sent exactly as stored.
        if ((CurrentUser.mCurrentUser != null) &&
        	(CurrentUser.mCurrentUser.mEncodedAuthentication != null))
        {
            if (DEBUG_SERVER){
            	Log.i(LOG_TAG, "ServerConnection request, adding encodedAuth: " + 
            			CurrentUser.mCurrentUser.mEncodedAuthentication);
            }
        	put.setHeader("Authorization", CurrentUser.mCurrentUser.mEncodedAuthentication);
        }
	
		put.setHeader("Device-OS", Build.VERSION.RELEASE);
		// Spaces in the device model are replaced with %20 before the value goes into a header.
		// For example, "Model X 2" becomes "Model%20X%202".
		put.setHeader("Device-Id", Build.MODEL.replace(" ", "%20"));
	
		put.setHeader("Accept", "text/xml");
		put.setHeader("Cache-Control", "no-cache");
		put.setHeader("Pragma", "no-cache");
		// Turning off expect-continue makes the Apache client send the body straight away instead
		// of first waiting for a 100 Continue reply.
		put.getParams().setParameter("http.protocol.expect-continue", false);
		
		// The shared cookie from the last response is replayed so that the server sees the same
		// session.
		if (mCookie != null){
			put.setHeader("Cookie", mCookie);
		}
	
		try {
			
			StringEntity myEntity;
	    		
			if (myPayLoad != null)
			{
					myEntity = new StringEntity(myPayLoad);
					put.setEntity(myEntity);
			}
		} catch (UnsupportedEncodingException e) {
	    			
			if (DEBUG_SERVER) {
				Log.e(LOG_TAG, "putRequest UnsupportedEncodingException: " + e);
			}
			
			// A failed entity creation reports failure to the handler through notifyRequestFailed,
			// which posts a bare 101 message.
			notifyRequestFailed(handler);
		}
		

		try {
			
			HttpContext localContext = new BasicHttpContext();
			HttpResponse response = myhttpclient.execute(put, localContext);

			// The session cookie is refreshed from every response that sets one, whatever the
			// status code.
			if (response.getFirstHeader(RESPONSE_HEADER_SET_COOKIE) != null){
				mCookie = response.getFirstHeader(RESPONSE_HEADER_SET_COOKIE).getValue();
			}
			
			// The version header is parsed before the status is checked, so even error responses
			// update the shared version values.
			if (response.getFirstHeader(RESPONSE_HEADER_CLIENT_VERSION) != null){
				formatVersionsResponse(response.getFirstHeader(RESPONSE_HEADER_CLIENT_VERSION).getValue());
			}
			
			
	        int responseCode = response.getStatusLine().getStatusCode();
	        
	        if (DEBUG_SERVER) {
	        	Log.i(LOG_TAG, "response code: " + responseCode);
	        }
	        
			HttpEntity resEntity = response.getEntity();
			
			if (resEntity != null)
			{	
				if (DEBUG_SERVER) {
					Log.i(LOG_TAG, "Response content length: " + resEntity.getContentLength());
				}
				
				// Only PUT_USER_INFO has a parser here. For any other kind, the body is consumed
				// and no message is posted.
				switch (mRequestType){

				case PUT_USER_INFO:
					success = responsePutUserInfo(resEntity, responseCode, handler);
					break;
					
				default:
					break;
				}

				// Consuming the entity finishes reading the response body before the client's
				// connection manager is shut down.
				resEntity.consumeContent();
			}	
		} catch (ClientProtocolException e) {
	    			
			if (DEBUG_SERVER) {
				Log.e(LOG_TAG, "postRequest ClientProtocolException: " + e);
			}
			
			notifyRequestFailed(handler);
			
			
		} catch (IOException e) {
	    			
			if (DEBUG_SERVER) {
				Log.e(LOG_TAG, "postRequest IOException: " + e);
			}

			notifyRequestFailed(handler);
			
		}
		
		// A fresh DefaultHttpClient is created for each request and shut down here. No connection
		// is reused between requests, and session state carries over only through mCookie.
		myhttpclient.getConnectionManager().shutdown();
		
		return success;

	}
	
	
	/**
	 * This sends an XML POST. It returns false only when the chosen response parser returns false.
	 * Transport errors post a 101 message through notifyRequestFailed but leave the result true.
	 */
	public boolean postRequest(final android.os.Handler handler,
			final String myInURL,
			final boolean myRequestXML,
			final String myParameters,
			final String myPayLoad,
			final HashMap <String, String> myHeaderFields)
	{
		boolean success = true;
		
		HttpClient myhttpclient = new DefaultHttpClient();
		// The parameters must already start with "?" when they are not empty. For example, login
		// passes "?device_identifier=..." and addChatMessage passes nothing, which myRequest
		// turned into an empty string.
		HttpPost post = new HttpPost(myInURL + myParameters);
		post.setHeader("User-Agent", USER_AGENT_DETAILS);
	
		//Set post header
		post.setHeader("Content-Type", "application/xml");
        if ((CurrentUser.mCurrentUser != null) &&
        	(CurrentUser.mCurrentUser.mEncodedAuthentication != null))
        {
            if (DEBUG_SERVER){
            	Log.i(LOG_TAG, "ServerConnection request, adding encodedAuth: " + 
            			CurrentUser.mCurrentUser.mEncodedAuthentication);
            }
        	post.setHeader("Authorization", CurrentUser.mCurrentUser.mEncodedAuthentication);
        }
	
		post.setHeader("Device-OS", Build.VERSION.RELEASE);
		post.setHeader("Device-Id", Build.MODEL.replace(" ", "%20"));
	
		post.setHeader("Accept", "text/xml");
		post.setHeader("Cache-Control", "no-cache");
		post.setHeader("Pragma", "no-cache");
		post.getParams().setParameter("http.protocol.expect-continue", false);
		
		if (mCookie != null){
			post.setHeader("Cookie", mCookie);
		}
	
		StringEntity myEntity = null;
    		
		if (myPayLoad != null)
		{
			
			try{
	
				// The payload is encoded as UTF-8. When the payload is null, no entity is attached
				// and the POST has no body.
				myEntity = new StringEntity(myPayLoad, "UTF-8");
			} catch (java.nio.charset.UnsupportedCharsetException e) {
	    			
				if (DEBUG_SERVER) {
					Log.e(LOG_TAG, "myRequest UnsupportedEncodingException: " + e);
				}
			}
		}

		// The entity's content type is set to application/xml to match the Content-Type request
		// header set above.
		if (myEntity != null){
			myEntity.setContentType("application/xml");	
			post.setEntity(myEntity);  
		}
		
		
		try {
			
			HttpContext localContext = new BasicHttpContext();
			HttpResponse response = myhttpclient.execute(post, localContext);

			if (response.getFirstHeader(RESPONSE_HEADER_SET_COOKIE) != null){
				mCookie = response.getFirstHeader(RESPONSE_HEADER_SET_COOKIE).getValue();
			}
			
			if (response.getFirstHeader(RESPONSE_HEADER_CLIENT_VERSION) != null){
				formatVersionsResponse(response.getFirstHeader(RESPONSE_HEADER_CLIENT_VERSION).getValue());
			}
			
			
	        int responseCode = response.getStatusLine().getStatusCode();
	        
	        if (DEBUG_SERVER) {
	        	Log.i(LOG_TAG, "response code: " + responseCode);
	        }
	        
			HttpEntity resEntity = response.getEntity();
			
			if (resEntity != null)
			{	
				if (DEBUG_SERVER) {
					Log.i(LOG_TAG, "Response content length: " + resEntity.getContentLength());
				}
				
				// These five request kinds have parsers here. LOG_MSG and any other kind fall to
				// default, so no reply reaches a handler.
				switch (mRequestType){
				
				case ADD_CHAT_MESSAGE:
					
					success = responseAddChatMessage(resEntity, responseCode, handler);
					break;
				
				case ADD_GAME:
					success = responseAddGame(resEntity, responseCode, handler);
					break;
				case ADD_MOVE:

					success = responseAddMove(resEntity, responseCode, handler);
					break;
				case ADD_USER:
	
					success = responseAddUser(resEntity, responseCode, handler);
					break;
				case LOGIN:
					
					success = responseLogin(resEntity, responseCode, handler);
					break;
					
				default:
					break;
				}

				resEntity.consumeContent();
			}	
		} catch (ClientProtocolException e) {
	    			
			if (DEBUG_SERVER) {
				Log.e(LOG_TAG, "postRequest ClientProtocolException: " + e);
			}
			
			notifyRequestFailed(handler);
			
			
		} catch (IOException e) {
	    			
			if (DEBUG_SERVER) {
				Log.e(LOG_TAG, "postRequest IOException: " + e);
			}

			notifyRequestFailed(handler);
			
		}
		
		myhttpclient.getConnectionManager().shutdown();
		
		return success;
	}
	
	/**
	 * This GET path is used by findUser, getGames, getUserInfo, getSingleGame and requestURL. Its
	 * boolean drives the retry loop in myRequest: it is false only when a parser failed to read
	 * the XML.
	 */
	public boolean getRequest(final android.os.Handler handler,
			final String myInURL,
			final boolean myRequestXML,
			final String myParameters,
			final String myPayLoad,
			final HashMap <String, String> myHeaderFields)
	{
		
		if (DEBUG_SERVER) {
			Log.i(LOG_TAG, "getRequest payloadXML: " + myPayLoad);
		}
		
		if (DEBUG_SERVER) {
			Log.i(LOG_TAG, "getRequest parameters: " + myParameters);
		}
		
		boolean success = true;
		
        HttpClient myhttpclient = new DefaultHttpClient();

        // The parameters string, for example "?game_type=WordGame", is appended directly to the
        // resource URL.
        HttpGet get = new HttpGet(myInURL + myParameters);		
       
        get.setHeader("User-Agent", USER_AGENT_DETAILS);
		
		//Set request headers
		get.setHeader("Content-Type", "application/xml");

        if ((CurrentUser.mCurrentUser != null) &&
            (CurrentUser.mCurrentUser.mEncodedAuthentication != null))
        {
            if (DEBUG_SERVER){
            	Log.i(LOG_TAG, "ServerConnection request, adding encodedAuth: " + 
            			CurrentUser.mCurrentUser.mEncodedAuthentication);
            }
        	get.setHeader("Authorization", CurrentUser.mCurrentUser.mEncodedAuthentication);
        }
		get.setHeader("Device-OS", Build.VERSION.RELEASE);
		get.setHeader("Device-Id", Build.MODEL.replace(" ", "%20"));

		get.setHeader("Accept", "text/xml");
		get.setHeader("Cache-Control", "no-cache");
		get.setHeader("Pragma", "no-cache");
		
		if (mCookie != null){
			get.setHeader("Cookie", mCookie);
		}


			try   
		    {
		    	    HttpContext localContext = new BasicHttpContext();
	    		    HttpResponse response = myhttpclient.execute(get, localContext);

	    			if (response.getFirstHeader(RESPONSE_HEADER_SET_COOKIE) != null){
	    				mCookie = response.getFirstHeader(RESPONSE_HEADER_SET_COOKIE).getValue();
	    			}
	    			
	    			if (response.getFirstHeader(RESPONSE_HEADER_CLIENT_VERSION) != null){
	    				formatVersionsResponse(response.getFirstHeader(RESPONSE_HEADER_CLIENT_VERSION).getValue());
	    			}
	    			
	    			int responseCode = response.getStatusLine().getStatusCode();
		        
			        if (DEBUG_SERVER) {
			        	Log.i(LOG_TAG, "response code: " + responseCode);
			        }
			        
	    			HttpEntity resEntity = response.getEntity();
	    			
	    			if (resEntity != null)
	    			{
	    				
	    				if (DEBUG_SERVER) {
	    					Log.i(LOG_TAG, "Response content length: " + resEntity.getContentLength());
	    				}
	    				
	    				// The same GET path serves four request kinds, and mRequestType decides
	    				// which parser runs. For example, findUser sends through the GET_USER_INFO
	    				// verb but sets FIND_USER, so responseFindUser handles the reply.
	    				switch (mRequestType){
	    				
	    				case FIND_USER:

	    					success = responseFindUser(resEntity,responseCode, handler);
	    					break;
	    					
		    			case GET_GAMES:

		    				success = responseGetGames(resEntity, responseCode, handler);
	    					break;
						case GET_SINGLE_GAME:
	
							success = responseGetSingleGame(resEntity, responseCode, handler);
							break;
		    				
	    				
		    			case GET_USER_INFO:

		    				success = responseGetUserInfo(resEntity, responseCode, handler);
		    				break;	
		    				
	    				default:
	    					break;
	    				}

	    				
	    				resEntity.consumeContent();
	    			}
	    			
	    			
		       } catch (ClientProtocolException e) {
		    		
	    			if (DEBUG_SERVER) {
		    			Log.e(LOG_TAG, "getRequest ClientProtocolException: " + e);
	    			}
	    			notifyRequestFailed(handler);
		    			
		       } catch (IOException e) {
		    			
	    			if (DEBUG_SERVER) {
		    			Log.e(LOG_TAG, "getRequest IOException: " + e);
	    			}
	    			
	    			notifyRequestFailed(handler);
		       }
			
		       
		       myhttpclient.getConnectionManager().shutdown();

		       // On a transport exception, notifyRequestFailed runs and success keeps its initial
		       // value, true. The retry loop in myRequest therefore stops after such an error.
		       return success;
	}

	 public boolean updateRequest(final android.os.Handler handler,
			final String myInURL,
			final boolean myRequestXML,
			final String myParameters,
			final String myPayLoad,
			final HashMap <String, String> myHeaderFields)
	 {
		 return true;
	 }
	
	/**
	 * This sends a DELETE with the same headers and cookie handling as the GET path. Only
	 * DELETE_GAME has a parser here.
	 */
	public boolean deleteRequest(final android.os.Handler handler,
			final String myInURL,
			final boolean myRequestXML,
			final String myParameters,
			final String myPayLoad,
			final HashMap <String, String> myHeaderFields)
	{
		
		if (DEBUG_SERVER) {
			Log.i(LOG_TAG, "deleteRequest payloadXML: " + myPayLoad);
		}
		
		if (DEBUG_SERVER) {
			Log.i(LOG_TAG, "deleteRequest parameters: " + myParameters);
		}
		
		boolean success = true;
		
        HttpClient myhttpclient = new DefaultHttpClient();

        HttpDelete delete = new HttpDelete(myInURL + myParameters);		
       
        delete.setHeader("User-Agent", USER_AGENT_DETAILS);
		
		//Set request headers
		delete.setHeader("Content-Type", "application/xml");

        if ((CurrentUser.mCurrentUser != null) &&
            (CurrentUser.mCurrentUser.mEncodedAuthentication != null))
        {
            if (DEBUG_SERVER){
            	Log.i(LOG_TAG, "ServerConnection request, adding encodedAuth: " + 
            			CurrentUser.mCurrentUser.mEncodedAuthentication);
            }
        	delete.setHeader("Authorization", CurrentUser.mCurrentUser.mEncodedAuthentication);
        }
		delete.setHeader("Device-OS", Build.VERSION.RELEASE);
		delete.setHeader("Device-Id", Build.MODEL.replace(" ", "%20"));

		delete.setHeader("Accept", "text/xml");
		delete.setHeader("Cache-Control", "no-cache");
		delete.setHeader("Pragma", "no-cache");
		
		if (mCookie != null){
			delete.setHeader("Cookie", mCookie);
		}


			try   
		    {
		    	    HttpContext localContext = new BasicHttpContext();
	    		    HttpResponse response = myhttpclient.execute(delete, localContext);

	    			if (response.getFirstHeader(RESPONSE_HEADER_SET_COOKIE) != null){
	    				mCookie = response.getFirstHeader(RESPONSE_HEADER_SET_COOKIE).getValue();
	    			}
	    			
	    			if (response.getFirstHeader(RESPONSE_HEADER_CLIENT_VERSION) != null){
	    				formatVersionsResponse(response.getFirstHeader(RESPONSE_HEADER_CLIENT_VERSION).getValue());
	    			}
	    			
	    			int responseCode = response.getStatusLine().getStatusCode();
		        
			        if (DEBUG_SERVER) {
			        	Log.i(LOG_TAG, "response code: " + responseCode);
			        }
			        
	    			HttpEntity resEntity = response.getEntity();
	    			
	    			if (resEntity != null)
	    			{
	    				
	    				if (DEBUG_SERVER) {
	    					Log.i(LOG_TAG, "Response content length: " + resEntity.getContentLength());
	    				}
	    				
	    				// Only a DELETE_GAME reply is parsed. Any other request kind is consumed
	    				// without a message.
	    				switch (mRequestType){
	    				
	    				case DELETE_GAME:

	    					success = responseDeleteGame(resEntity,responseCode, handler);
	    					break;
	    					
	    				default:
	    					break;
	    				}

	    				
	    				resEntity.consumeContent();
	    			}
	    			
	    			
		       } catch (ClientProtocolException e) {
		    		
	    			if (DEBUG_SERVER) {
		    			Log.e(LOG_TAG, "getRequest ClientProtocolException: " + e);
	    			}
	    			notifyRequestFailed(handler);
	    			// On this path a transport failure also makes the method return false, in
	    			// addition to posting the 101 message.
	    			success = false;
		    			
		       } catch (IOException e) {
		    			
	    			if (DEBUG_SERVER) {
		    			Log.e(LOG_TAG, "getRequest IOException: " + e);
	    			}
	    			
	    			notifyRequestFailed(handler);
	    			success = false;
		       }
			
		       
		       myhttpclient.getConnectionManager().shutdown();

		       return success;
	}

	 public void retryRequest()
	 {
		 
	 }
	 
	 /**
	  * This overload has the handler first. It forwards with a null header map and, like the other
	  * overloads, always passes requestXML as true.
	  */
	 public void request(final android.os.Handler handler, int requestType, String resource,
			String parameters, String payloadXML)
	 {
		 request(handler, requestType, resource, parameters, payloadXML, null);
	 }
	 
	 public void request(final android.os.Handler handler, int requestType, String resource,
			String parameters, String payloadXML, HashMap <String, String> headerFields)
	 {
			String inURL = buildServerURLForResource(resource);

			myRequest(handler, requestType, inURL, true, parameters, payloadXML, headerFields);

	 }

	
	/**
	 * This builds the query string that login and addUser append to their POST URLs. The hash ties
	 * the app description, the installed version code and the lowercased email together.
	 */
	public String buildLoginParams(WordUser inUser, Context theContext)
	{
	
		String hash = "";
		
		String myHashString = String.format("%s, %s, %s", SERVER_APP_DESCRIPTION, getAppVersionCode(theContext), inUser.mEmailAddress.toLowerCase());
		try {
			
			hash = CryptoUtils.sha1HexHash(myHashString);
		} catch (NoSuchAlgorithmException e) {
			
	        Log.e(LOG_TAG, "buildLoginParams NoSuchAlgorithmException exception: " + e);
		} catch (UnsupportedEncodingException e) {
			
	        Log.e(LOG_TAG, "buildLoginParams UnsupportedEncodingException exception: " + e);
		}
		
		// If reading or rewriting Build.MODEL throws, the model parameter falls back to "Unknown".
		String model = "Unknown";
		
		try{
				
			model = Build.MODEL.replace(" ", "%20");
		} catch(Exception e){
		}
		
		if (DEBUG_SERVER) {
			Log.i(LOG_TAG, "Build.MODEL: " + Build.MODEL);
			Log.i(LOG_TAG, "Build.DEVICE: " + Build.DEVICE);
		    Log.i(LOG_TAG, "Build.VERSION.RELEASE: " + Build.VERSION.RELEASE);
		}
	
		// The resulting layout is
		// ?device_identifier=ID&device_model=M&bundle_name=D&client_version=V&hash=H&udid=ID. The
		// device id is looked up twice and appears as both device_identifier and udid.
		return "?device_identifier=" +
			getUdid(theContext) +
			"&" +
			"device_model=" +
	    	model +
			"&bundle_name=" +
			SERVER_APP_DESCRIPTION +
			"&client_version=" +
			getAppVersionCode(theContext) +
			"&hash=" +
			hash +
			"&" +
			"udid=" +
			getUdid(theContext);
	}
	
	/**
	 * The id comes from TelephonyManager.getDeviceId(), which needs the phone-state permission on
	 * the device.
	 */
	public String getUdid(Context context){
		
		TelephonyManager telephonyManager = 
	                (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

		// getDeviceId can return null, for example on devices without telephony. The check below
		// replaces null with "unknown".
		String udid = telephonyManager.getDeviceId();
		
		//Fall back when no device id is available
		if (udid == null){
			
			udid = "unknown";
		}
	    return udid;
	}
	
	/**
	 * This returns the installed package's integer versionCode as a string. It feeds both the
	 * client_version parameter and the login hash.
	 */
	public String getAppVersionCode(Context context)
	{  
		String ver;
	     
		try {

			// The flags value 0 asks for no extra package data, and only versionCode is read from
			// the result.
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			ver = Integer.toString(pi.versionCode);
			} catch(PackageManager.NameNotFoundException e) {

				if (DEBUG_SERVER){
					Log.e("wwf", "getVersion exception: " + e);
				}
		    	// If the package cannot be found, a fixed literal version code is reported
		    	// instead.
		    	ver = Integer.toString(341);
			
		}
		
	    return ver;
               
	}

	
	/**
	 * This posts the credentials to sessions/create with the login query string. mRequestType is
	 * set to LOGIN first, so responseLogin handles the reply.
	 */
	public void login(WordUser inUser, final android.os.Handler handler, Context theContext)
	{
		
		mRequestType = LOGIN;
		
		StringBuffer payload = new StringBuffer();
		
		// The XML header goes first. The tab characters are inside the document, between tags, and
		// no newlines are added.
		payload.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		
		payload.append("\t<login_request>");
		// The email is lowercased before escaping, matching the lowercased email used in the login
		// hash.
		payload.append("\t\t<login>" + escapeXmlText(inUser.mEmailAddress.toLowerCase()) + "</login>");
		payload.append("\t\t<password>" + escapeXmlText(inUser.mPassword) + "</password>");
		payload.append("\t</login_request>");	  
		
		// SRCreate routes this to postRequest, where mRequestType LOGIN selects responseLogin.
		request(handler, SRCreate, "sessions/create", buildLoginParams(inUser, theContext), payload.toString());

	}
	
	
	/**
	 * "&" must be replaced first; otherwise the "&" in the entities added by the later replaces
	 * would be escaped again. For example, "a<b&c" becomes "a&lt;b&amp;c". A null input returns
	 * null.
	 */
	private static String escapeXmlText(String text)
	{
		if (text == null){
			return null;
		}
		return text.replace("&", "&amp;")
				.replace("<", "&lt;")
				.replace(">", "&gt;")
				.replace("\"", "&quot;")
				.replace("'", "&apos;");
	}
	
	/**
	 * This creates an account by POSTing the user's XML to users with the same login query string.
	 * responseAddUser handles the reply.
	 */
	public void addUser(WordUser inUser, final android.os.Handler handler, Context inContext) 
	{
		
		mRequestType = ADD_USER;
		
		StringBuffer payload = new StringBuffer();
		
		payload.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	
		// The user's own toXML output is appended after the XML header, with no further escaping
		// here.
		payload.append(inUser.toXML());
	
		request(handler, SRCreate, "users", buildLoginParams(inUser, inContext), payload.toString());

	
	}
	
	/**
	 * This builds a comma-joined email list and a digits-only phone list. For example, emails
	 * [a@x, b@y] and phones ["(555) 123-4567"] give
	 * "email_addresses=a@x,b@y&phone_numbers=5551234567". Two null lists give an empty string.
	 */
	public String buildParamsForEmailAddresses(ArrayList<String> emailAddresses, ArrayList<String> phoneNumbers)
	{
		StringBuffer buf = new StringBuffer();
		
		int i; 
		if (emailAddresses != null){
			
			for (i=0;i<emailAddresses.size();i++)
			{
				if (i==0)
					buf.append("email_addresses=" + emailAddresses.get(0));
				else
					buf.append("," + emailAddresses.get(i));
			}
		}
		if (phoneNumbers != null){
			
			// The "&" is written whenever phones is non-null and emails is non-empty. If the phone
			// list is then empty, the result ends with that "&".
			if ( emailAddresses != null && emailAddresses.size() > 0 ){
				buf.append("&");
			}
			
			if (phoneNumbers.size() > 0){
				for(i=0; i < phoneNumbers.size(); i++){
					
					// Brackets, dashes, plus signs, dots and spaces are stripped. For example, "+1
					// (555) 123-4567" becomes "15551234567".
					String strippedNumber = phoneNumbers.get(i).replace("(","").replace(")", "").replace("-","").replace("+", "").replace(".", "").replace(" ","");
					if (i == 0){
						buf.append("phone_numbers=" + strippedNumber);
					}
					else{
						buf.append("," + strippedNumber);
					}
				}
			}
		}
	
	
		return buf.toString();
	}
	
	/**
	 * This searches users by id, name, emails and phones in one GET. Each present part is followed
	 * by "&", and the helper output comes last. For example, id 7 and name bob with no lists give
	 * "?id=7&name=bob&".
	 */
	public void findUser(ArrayList<String> emailAddresses, ArrayList<String> phoneNumbers, String userName, int userId, final android.os.Handler handler)
	{
			
		mRequestType = FIND_USER;
		
		StringBuffer params = new StringBuffer();
	
		params.append("?");
	
		// An id of 0 or less is treated as absent, and no id parameter is sent.
		if (userId > 0)
		{
			params.append("id=" + userId + "&");
		}
	
		if (userName != null)
		{
			params.append("name=" + userName + "&");
	
		}
	
		params.append(buildParamsForEmailAddresses(emailAddresses, phoneNumbers));
	
		// GET_USER_INFO chooses the GET path, while mRequestType FIND_USER, set above, makes
		// responseFindUser parse the reply.
		request(GET_USER_INFO, "users", params.toString(), null, handler);
	
	}
	
	public void updateUser(WordUser inUser)
	{
	}
	public void updateAccountSettings()
	{
		
	}
	/**
	 * This creates a game against a known opponent id. The game's XML is the body, and game type
	 * and opponent id go in the query, for example "?game_type=T&opponent_id=42".
	 */
	public void addGame(WordGame inGame, int opponentServerId, final android.os.Handler handler)
	{
		mRequestType = ADD_GAME;
		
		StringBuffer payload = new StringBuffer();
		
		payload.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	
		payload.append (inGame.toXml());
	 	
		// gameTypeString() and the id are joined into the URL without encoding.
		String params = "?game_type=" + inGame.gameTypeString() + "&opponent_id=" + opponentServerId;
		
		request(SRCreate, "games", params, payload.toString(), handler);
	}

	/**
	 * This creates a game addressed by opponent name plus optional email addresses and phone
	 * numbers. The contact lists come from buildParamsForEmailAddresses.
	 */
	public void addGame(WordGame inGame, String opponentName, ArrayList<String> emailAddresses, ArrayList<String> phoneNumbers, final android.os.Handler handler)
	{
		mRequestType = ADD_GAME;
		
		StringBuffer payload = new StringBuffer();
		
		payload.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	
		payload.append (inGame.toXml());
		
		String additionalEmails = buildParamsForEmailAddresses(emailAddresses, phoneNumbers);
		 	
		StringBuffer params = new StringBuffer();
		
		params.append("?game_type=" + inGame.gameTypeString());
		
		params.append("&opponent_name=" + opponentName);
		
		// The helper always returns a string, possibly empty, so "&" plus its output is appended
		// in every case.
		if (additionalEmails != null){
			
			params.append("&" + additionalEmails );
			
		}
		
		request(SRCreate, "games", params.toString(), payload.toString(), handler);
	}

	
	/**
	 * With no opponent details, this calls the name-based overload with null name and null lists.
	 * The null lists make the helper return an empty string.
	 */
	public void addGame(WordGame inGame, final android.os.Handler handler)
	{
		addGame(inGame, null, null, null, handler);

	}
	
	/**
	 * This posts a move as XML to moves. When a word is given, "&words=..." and "&points=..." are
	 * appended after the XML, and "&platform=android" is always appended last.
	 */
	public void addMove(final android.os.Handler handler, WordMove inMove, String word, int points)
	{
		
		mRequestType = ADD_MOVE;
		
		StringBuffer payload = new StringBuffer();
	
		payload.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	
		payload.append(inMove.toXml());

		// points is written only together with a word. With a null word, the payload is the XML
		// followed by "&platform=android".
		if (word != null)
		{
			payload.append("&words=" + word);
			payload.append("&points=" + points);
		}

		payload.append("&platform=android");
		
		request(handler, SRCreate, "moves", null, payload.toString());
	}

	/**
	 * This posts the chat message's XML to chat_messages. mRequestType ADD_CHAT_MESSAGE selects
	 * responseAddChatMessage.
	 */
	public void addChatMessage(ChatMessage chatMessage, final android.os.Handler handler)
	{
		mRequestType = ADD_CHAT_MESSAGE;
		StringBuffer payload = new StringBuffer();
		
		payload.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	
		payload.append(chatMessage.toXml());
		
		request(handler, SRCreate, "chat_messages", null, payload.toString());
		
	}
	
	/**
	 * A null argument sends nothing. Otherwise the text is wrapped in log and text elements and
	 * POSTed to logs with a null handler.
	 */
	public void addLog(String logMessages)
	{
		if (logMessages != null)
		{
			mRequestType = LOG_MSG;
			
			StringBuffer payload = new StringBuffer();
			
			payload.append("<log><text>");
			payload.append(logMessages);
			payload.append("</text></log>");
			
			// With mRequestType LOG_MSG, postRequest runs no parser. The only handler use on this
			// path is notifyRequestFailed, which skips a null handler.
			request(null, SRCreate, "logs", null, payload.toString());
		}
	}
	
	/**
	 * This sends the user's edited settings as a form-encoded PUT to users/ followed by the server
	 * id. responsePutUserInfo posts the result.
	 */
	public void putUserInfo(int serverid, String userName, String primaryEmailAddress, 
			String mobilePhoneNumber, String newPassword, String newPasswordConfirm,
			final Handler handler){
		

		mRequestType = PUT_USER_INFO;

		StringBuffer payload = new StringBuffer();
		
		// %5B and %5D are URL-encoded square brackets, so the keys arrive as user[name],
		// user[phone_number] and so on. The one-argument URLEncoder.encode uses the platform
		// default charset.
		payload.append("user%5Bname%5D=" + URLEncoder.encode(userName));
		payload.append("&user%5Bphone_number%5D=" + URLEncoder.encode(mobilePhoneNumber));
		payload.append("&user%5Blogin%5D=" + URLEncoder.encode(primaryEmailAddress));
		payload.append("&user%5Bpassword%5D=" + URLEncoder.encode(newPassword));
		payload.append("&aleonidas=" + URLEncoder.encode(newPasswordConfirm));
		
		if (DEBUG_SERVER){
			Log.i(LOG_TAG, "putUserInfo payLoad: " + payload.toString() );
		}
		// SRPut routes to putRequest, which sends only the URL and this body. No parameters are
		// passed.
		request(SRPut, "users/" + serverid, null, payload.toString(), handler);

	}
	
	/**
	 * This fetches the user's editable settings with a GET to users/ID/edit. mRequestType
	 * GET_USER_INFO makes responseGetUserInfo post the reply with what 102.
	 */
	public void getUserInfo(int serverId, final android.os.Handler handler){
		
		mRequestType = GET_USER_INFO;
		
		StringBuffer params = new StringBuffer();
		params.append("?game_type=WordGame");
	
	
		// SRRetrieve has the same value as GET_USER_INFO, so myRequest takes the GET branch.
		request(SRRetrieve, "users/" + serverId + "/edit", params.toString(), null, handler);
		
	}

	public void getGames(String gameType, long currentUserTimeStamp,
			long lastServerMoveId, int lastChatMessageId, int requestType, final android.os.Handler handler)
	{
		getGames(null, gameType, currentUserTimeStamp, lastServerMoveId, lastChatMessageId, null, requestType, handler);
	}
	 
	/**
	 * This polls for game updates since a timestamp, a move id and a chat message id, optionally
	 * observing one game. The reply is parsed by responseGetGames into one summary message and one
	 * message per game.
	 */
	public void getGames(ArrayList <WordGame> inGames,
			String gameType,
			long currentUserTimeStamp,
			long lastServerMoveId,
			int lastChatMessageId,
			WordGame observeGame,
			int requestType,
			final android.os.Handler handler)
	{
		mRequestType = GET_GAMES;
		
		StringBuffer params = new StringBuffer();
	
		params.append("?game_type=" + gameType);
		params.append("&include_invitations=true");
	
		// The timestamp is converted to a date string by DateTimeHelper before it is added to the
		// query.
		params.append("&games_since=" + DateTimeHelper.getRailsStringFromDate(currentUserTimeStamp));
		params.append("&moves_since=" + lastServerMoveId);
		
		params.append("&chat_messages_since=" + lastChatMessageId);
		
		// observe is added only when a game to observe is given, using that game's server id.
		if (observeGame != null)
		{
			
			params.append("&observe=" + observeGame.mServerId);
		}	
	
		
		params.append("&get_current_user=true");
		
		HashMap <String, String>headerFields = new HashMap<String, String>();
		
		String requestTypeStr;
		
		// For example, RTEmptyDB becomes "empty_db". Unknown request types become "timer", the
		// same as RTTimer.
		switch(requestType){
		
		case RTTimer:
			requestTypeStr = "timer";
			break;
		case RTEmptyDB:
			requestTypeStr = "empty_db";
			break;
		case RTLoadGame:
			requestTypeStr = "load";
			break;
		default:
			requestTypeStr = "timer";
			break;
		}
		
		// The poll type is put into the header map that is passed down through request.
		headerFields.put("poll_type", requestTypeStr);
		
		if (DEBUG_SERVER){
			Log.i(LOG_TAG, "gamelist request type: " + requestTypeStr);
		}
		
		if (DEBUG_SERVER){
			Log.i(LOG_TAG, "getGames params: " + params.toString());
		}
		
		// This is the six-argument overload with the handler last. SRRetrieve leads to the GET
		// branch, where GET_GAMES selects responseGetGames.
		request(SRRetrieve, "games", params.toString(), null, headerFields, handler);
	
	}
	
	/**
	 * This sends a DELETE to games/ID with no parameters or body. mRequestType DELETE_GAME makes
	 * responseDeleteGame parse the reply.
	 */
	public void deleteGame(int gameServerId, final android.os.Handler handler)
	{
		mRequestType = DELETE_GAME;
		
		request(handler, SRDelete, "games/" + gameServerId, null, null);
		
	}
	
	/**
	 * This fetches one game with a GET to games/ID. responseGetSingleGame always posts exactly one
	 * message for it.
	 */
	public void getSingleGame(int gameServerId, final android.os.Handler handler)
	{
		mRequestType = GET_SINGLE_GAME;
		
		request(handler, SRRetrieve, "games/" + gameServerId, null, null);
	
	}
	
	/**
	 * This posts a message with what 101 and no data. A null handler, as used by addLog, is
	 * skipped.
	 */
	public void notifyRequestFailed(final android.os.Handler handler){  		     
    	
		if (handler != null){
    		Message msg = Message.obtain();
	  	    msg.what = 101;
	    	handler.sendMessage(msg);
		}
	}
	

	/**
	 * This parses the move reply and posts it with what set to mRequestType, plus the response
	 * code and the version values. Any parse or read failure instead posts 101 with only
	 * ResponseCode and returns false.
	 */
	public boolean responseAddMove(HttpEntity resEntity, int responseCode, final android.os.Handler handler)
	{
		
		if (DEBUG_SERVER){
			Log.i(LOG_TAG, "responseAddMove responseCode: " + responseCode);
		}
		
		boolean errorHandled = false;
		
		try{
		
			InputSource is = new InputSource(resEntity.getContent());
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			xr.setEntityResolver(NO_EXTERNAL_ENTITIES);
			
			XmlParser myexample = new XmlParser();
			xr.setContentHandler(myexample);
			xr.parse(is);

			Message msg = Message.obtain();

	  	    // what is mRequestType as it stands when the reply arrives, normally ADD_MOVE.
	  	    msg.what = mRequestType;

			// The bundle built by XmlParser during parsing is reused and gets the status and
			// shared version values added to it.
			Bundle bits = myexample.getParsedData();
			
			bits.putInt("ResponseCode", responseCode);
			bits.putInt("MinClientVersion", mMinClientVersion);
	    	
			bits.putInt("ReqDbVersion", mRequiredDBVersion);

			bits.putInt("ForceDbReset", mForcedDBReset);
			bits.putInt("ForceGameDbReset", mForceGameDBReset);
			
			msg.setData(bits);
	    	
			handler.sendMessage(msg);	
			
		}catch(ParserConfigurationException e){
			
	        Log.e(LOG_TAG, "ParserConfigurationException exception: " + e);
	        errorHandled = true;
		}catch(SAXException e){
		
			Log.e(LOG_TAG, "SAXException exception: " + e);
			errorHandled = true;
			
		} catch (IOException e) {
			
	        Log.e(LOG_TAG, "responseAddMove:IOException exception: " + e);
	        errorHandled = true;
			
		}
		finally{
			// The failure message is built in finally, so exactly one of the two messages is
			// posted for each call.
			if (errorHandled){
				Message msg = Message.obtain();
		  	    msg.what = 101;
		  	    
		  	  	Bundle bits = new Bundle();
				
		  	  	bits.putInt("ResponseCode", responseCode);
		  	  	
		  	  	msg.setData(bits);
				
				handler.sendMessage(msg);
			}
		}
		
		// The return value is false only after a parse or read failure. postRequest passes it back
		// to myRequest.
		return !errorHandled;
	}

	
	/**
	 * This parses a settings or user lookup reply and posts it with what 102, the response code
	 * and the version values. A failure posts a bare 101 and returns false, which makes the GET
	 * retry loop try again.
	 */
	public boolean responseGetUserInfo(HttpEntity resEntity, int responseCode, final android.os.Handler handler)
	{

		if (DEBUG_SERVER){
			Log.i(LOG_TAG, "responseGetUserInfo responseCode: " + responseCode);
		}
		
		boolean errorHandled = false;
		
		try{
		
			InputSource is = new InputSource(resEntity.getContent());
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			xr.setEntityResolver(NO_EXTERNAL_ENTITIES);
			
			XmlParser myexample = new XmlParser();
			xr.setContentHandler(myexample);
			xr.parse(is);
	
			Message msg = Message.obtain();
	  	    // what is fixed at 102 here, whatever mRequestType holds, unlike the parsers that use
	  	    // mRequestType.
	  	    msg.what = 102;	    	
			
			Bundle bits = myexample.getParsedData();
			bits.putInt("ResponseCode", responseCode);
			bits.putInt("MinClientVersion", mMinClientVersion);

			bits.putInt("ReqDbVersion", mRequiredDBVersion);
			bits.putInt("ForceDbReset", mForcedDBReset);
			bits.putInt("ForceGameDbReset", mForceGameDBReset);
			
			msg.setData(bits);
	    	
			handler.sendMessage(msg);
			
		} catch (IOException e) {
			
	        Log.e(LOG_TAG, "responseGetUserInfo:IOException exception: " + e);
	        errorHandled = true;
	       
		}catch(ParserConfigurationException e){
		
	        Log.e(LOG_TAG, "ParserConfigurationException exception: " + e);
	        errorHandled = true;
	       
		}catch(SAXException e){
		
	        Log.e(LOG_TAG, "SAXException exception: " + e);
	        errorHandled = true;
	       
		}
	    finally{
			if (errorHandled){
				Message msg = Message.obtain();
		  	    msg.what = 101;
		  	    handler.sendMessage(msg);
			}
	    }
		
		return !errorHandled;
	}
	
	public boolean responseAddGame(HttpEntity resEntity, int responseCode, final android.os.Handler handler)
	{
		
		if (DEBUG_SERVER){
			Log.i(LOG_TAG, "responseAddGame responseCode: " + responseCode);
		}
		
		// A 409 reply is answered without reading the body: the message carries only ResponseCode,
		// what is mRequestType, and the method returns true.
		boolean errorHandled = false;
		
		//If there's a conflict code, no need to parse the XML
		if (responseCode == RCConflict){
		
			Message msg = Message.obtain();

	  	    msg.what = mRequestType;

			Bundle bits = new Bundle();
			
			bits.putInt("ResponseCode", responseCode);
	    	
			msg.setData(bits);
	    	
			handler.sendMessage(msg);
		}
		else{
		
			try{
		
				InputSource is = new InputSource(resEntity.getContent());
				SAXParserFactory spf = SAXParserFactory.newInstance();
				SAXParser sp = spf.newSAXParser();
				XMLReader xr = sp.getXMLReader();
				xr.setEntityResolver(NO_EXTERNAL_ENTITIES);
				
				XmlParser myexample = new XmlParser();
				xr.setContentHandler(myexample);
				xr.parse(is);
		
				Message msg = Message.obtain();
		
		  	    msg.what = mRequestType;
				
				
				Bundle bits = myexample.getParsedData();
				
				bits.putInt("ResponseCode", responseCode);
				bits.putInt("MinClientVersion", mMinClientVersion);

				bits.putInt("ReqDbVersion", mRequiredDBVersion);
				bits.putInt("ForceDbReset", mForcedDBReset);
				bits.putInt("ForceGameDbReset", mForceGameDBReset);
				
				msg.setData(bits);
		    	
				handler.sendMessage(msg);	
				
			}catch(ParserConfigurationException e){
				
		        Log.e(LOG_TAG, "ParserConfigurationException exception: " + e);
		        errorHandled = true;
			}catch(SAXException e){
			
				Log.e(LOG_TAG, "SAXException exception: " + e);
				errorHandled = true;
				
			} catch (IOException e) {
				
		        Log.e(LOG_TAG, "responseAddGame:IOException exception: " + e);
		        errorHandled = true;
				
			}
			finally{
				if (errorHandled){
					
					Message msg = Message.obtain();
					
			  	    msg.what = 101;
			  	    
			  	  	Bundle bits = new Bundle();
					
			  	  	bits.putInt("ResponseCode", responseCode);
			  	  	
			  	  	msg.setData(bits);
					
					handler.sendMessage(msg);
					
				}
			}
		}
		
		return !errorHandled;
	}

	/**
	 * This works like the other POST parsers, but the success bundle carries only ResponseCode and
	 * no version values.
	 */
	public boolean responseAddUser(HttpEntity resEntity, int responseCode, final android.os.Handler handler)
	{
		
		if (DEBUG_SERVER){
			Log.i(LOG_TAG, "responseAddUser");
		}
		
		boolean errorHandled = false;
		
		try{
		
			InputSource is = new InputSource(resEntity.getContent());
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			xr.setEntityResolver(NO_EXTERNAL_ENTITIES);
			
			XmlParser myexample = new XmlParser();
			xr.setContentHandler(myexample);
			xr.parse(is);
	
			Message msg = Message.obtain();
	  	    // what is mRequestType, normally ADD_USER as set by addUser.
	  	    msg.what = mRequestType;		
			
			Bundle bits = myexample.getParsedData();
			bits.putInt("ResponseCode", responseCode);
			
			msg.setData(bits);
	    	
			handler.sendMessage(msg);	
			
		}catch(ParserConfigurationException e){
			
	        Log.e(LOG_TAG, "ParserConfigurationException exception: " + e);
	        errorHandled = true;
		}catch(SAXException e){
		
			Log.e(LOG_TAG, "SAXException exception: " + e);
			errorHandled = true;
			
		} catch (IOException e) {
			
	        Log.e(LOG_TAG, "responseAddUser:IOException exception: " + e);
	        errorHandled = true;
			
		}
		finally{
			if (errorHandled){
				
				Message msg = Message.obtain();
				
		  	    msg.what = 101;
		  	    
		  	  	Bundle bits = new Bundle();
				
		  	  	bits.putInt("ResponseCode", responseCode);
		  	  	
		  	  	msg.setData(bits);
				
				handler.sendMessage(msg);
				
			}
		}
		
		return !errorHandled;
	}

	
	/**
	 * This parses the chat reply the same way as responseAddMove: on success, what is mRequestType
	 * plus the status and version values; on failure, 101 with only ResponseCode.
	 */
	public boolean responseAddChatMessage(HttpEntity resEntity, int responseCode, final android.os.Handler handler)
	{
		
		if (DEBUG_SERVER){
			Log.i(LOG_TAG, "responseAddChatMessage");
		}
		
		boolean errorHandled = false;
		
		try{
		
			InputSource is = new InputSource(resEntity.getContent());
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			xr.setEntityResolver(NO_EXTERNAL_ENTITIES);
			
			XmlParser myexample = new XmlParser();
			xr.setContentHandler(myexample);
			xr.parse(is);
	
			Message msg = Message.obtain();
	  	    msg.what = mRequestType;		
			
			Bundle bits = myexample.getParsedData();
			bits.putInt("ResponseCode", responseCode);
			bits.putInt("MinClientVersion", mMinClientVersion);

			bits.putInt("ReqDbVersion", mRequiredDBVersion);
			bits.putInt("ForceDbReset", mForcedDBReset);
			bits.putInt("ForceGameDbReset", mForceGameDBReset);
			
			msg.setData(bits);
	    	
			handler.sendMessage(msg);	
			
		}catch(ParserConfigurationException e){
			
	        Log.e(LOG_TAG, "ParserConfigurationException exception: " + e);
	        errorHandled = true;
		}catch(SAXException e){
		
			Log.e(LOG_TAG, "SAXException exception: " + e);
			errorHandled = true;
			
		} catch (IOException e) {
			
	        Log.e(LOG_TAG, "responseAddChatMessage:IOException exception: " + e);
	        errorHandled = true;
			
		}
		finally{
			if (errorHandled){
				
				Message msg = Message.obtain();
				
		  	    msg.what = 101;
		  	    
		  	  	Bundle bits = new Bundle();
				
		  	  	bits.putInt("ResponseCode", responseCode);
		  	  	
		  	  	msg.setData(bits);
				
				handler.sendMessage(msg);
				
			}
		}
		
		return !errorHandled;
	}

	/**
	 * The return value is inverted relative to errorHandled's name. It is true when a reply
	 * message was posted: 102 for status 200, or a parsed 101 otherwise. It is false only when
	 * parsing failed and a bare 101 was posted.
	 */
	public boolean responsePutUserInfo(HttpEntity resEntity, int responseCode, final android.os.Handler handler){

		if (DEBUG_SERVER){
			Log.i(LOG_TAG, "responsePutUserInfo responseCode: " + responseCode);
		}
		
		boolean errorHandled = false;
		
		// A 200 reply is not parsed. A bare 102 message is posted.
		if (responseCode == RCSuccess){
			Message msg = Message.obtain();
			
			msg.what = 102;
			
			handler.sendMessage(msg);

			// Setting the flag to true here keeps the finally branch below from posting a second
			// message, and makes the method return true.
			errorHandled = true;
		}
		else{
			try{
				// Any non-200 status is reported with what 101. If parsing succeeds, the message
				// carries the parsed bundle and any settings errors.
				Message msg = Message.obtain();
		  	    msg.what = 101;

				InputSource is = new InputSource(resEntity.getContent());
				SAXParserFactory spf = SAXParserFactory.newInstance();
				SAXParser sp = spf.newSAXParser();
				XMLReader xr = sp.getXMLReader();
				xr.setEntityResolver(NO_EXTERNAL_ENTITIES);
				
				XmlParser myexample = new XmlParser();
				xr.setContentHandler(myexample);
				xr.parse(is);
				
				Bundle bits = myexample.getParsedData();
				bits.putInt("ResponseCode", responseCode);
				
				// The error strings are joined with a blank line between them and none after the
				// last. For example, ["Name taken", "Bad phone"] become "Name taken\n\nBad phone".
				ArrayList<String> settingsErrors = myexample.getUserSettingsErrors();
				
				StringBuffer settingsErrorStr = new StringBuffer();
				
				int i;
				int errMsgSize = settingsErrors.size(); 
				
				for (i=0; i < errMsgSize; i++){
					
					String curErrorString = settingsErrors.get(i);
					if (i < (errMsgSize - 1)){
						curErrorString += "\n\n";
					}
					
					settingsErrorStr.append(curErrorString);
				}
				
				String userSettingsError = settingsErrorStr.toString();
				// SettingsError is added only when at least one non-empty error string was
				// collected.
				if ((userSettingsError != null) && (userSettingsError.length() > 0)){
					bits.putString("SettingsError", userSettingsError);
				}
				
				msg.setData(bits);
		    	
				handler.sendMessage(msg);	
				
				errorHandled = true;
			}catch(IOException e){
							
				Log.e(LOG_TAG, "responsePutUserInfo:IOException exception: " + e);
				errorHandled = false;
				
			}catch(ParserConfigurationException e){
				
				Log.e(LOG_TAG, "ParserConfigurationException exception: " + e);
				errorHandled = false;
				
			}catch(SAXException e){
				
				Log.e(LOG_TAG, "SAXException exception: " + e);
				errorHandled = false;
			}finally{
				// Only a parse or read failure reaches this point. Exactly one bare 101 message is
				// posted then.
				if (!errorHandled){
					
					Message msg = Message.obtain();
					
				    msg.what = 101;	
			  	    handler.sendMessage(msg);
				}
			}
		}
		
		return errorHandled;
		
	}
	
	/**
	 * Any status other than 200 posts what 102 with only ResponseCode, so the handler has to check
	 * ResponseCode. For example, a 401 arrives as what 102 with ResponseCode 401. A 200 is parsed
	 * into a full 102 bundle, and a parse failure posts 101 and returns false.
	 */
	public boolean responseLogin(HttpEntity resEntity, int responseCode, final android.os.Handler handler)
	{
		if (DEBUG_SERVER){
			Log.i(LOG_TAG, "responseLogin responseCode: " + responseCode);
		}
		
		boolean errorHandled = false;
		
		// On this branch the body is not read, and the method returns true.
		if (responseCode != RCSuccess)
		{
			Message msg = Message.obtain();

	  	    msg.what = 102;
	  	    
	  	    Bundle bits = new Bundle();
	  	    bits.putInt("ResponseCode", responseCode);
	    	msg.setData(bits);
	    	
			handler.sendMessage(msg);
		}
		else
		{
			
			try{
			
				InputSource is = new InputSource(resEntity.getContent());
				SAXParserFactory spf = SAXParserFactory.newInstance();
				SAXParser sp = spf.newSAXParser();
				XMLReader xr = sp.getXMLReader();
				xr.setEntityResolver(NO_EXTERNAL_ENTITIES);
				
				XmlParser myexample = new XmlParser();
				xr.setContentHandler(myexample);
				xr.parse(is);
		
				Message msg = Message.obtain();
		
		  	    msg.what = 102;
				
				Bundle bits = myexample.getParsedData();
				bits.putInt("ResponseCode", responseCode);
				bits.putInt("MinClientVersion", mMinClientVersion);

				bits.putInt("ReqDbVersion", mRequiredDBVersion);
				bits.putInt("ForceDbReset", mForcedDBReset);
				bits.putInt("ForceGameDbReset", mForceGameDBReset);
				
				msg.setData(bits);
		    	
				handler.sendMessage(msg);	
				
			}catch(ParserConfigurationException e){
				
		        Log.e(LOG_TAG, "ParserConfigurationException exception: " + e);
		        errorHandled = true;
			}catch(SAXException e){
			
				Log.e(LOG_TAG, "SAXException exception: " + e);
				errorHandled = true;
				
			} catch (IOException e) {
				
		        Log.e(LOG_TAG, "responseLogin:IOException exception: " + e);
		        errorHandled = true;
				
			}
		
			finally{
				if (errorHandled){
					
					Message msg = Message.obtain();
					
			  	    msg.what = 101;
			  	    
			  	  	Bundle bits = new Bundle();
					
			  	  	bits.putInt("ResponseCode", responseCode);
			  	  	
			  	  	msg.setData(bits);
					
					handler.sendMessage(msg);
					
				}
			}
		}
		return !errorHandled;
	}
	
	/**
	 * A 200 reply is parsed and posted with what set to mRequestType plus the version values. Any
	 * other status posts mRequestType with only ResponseCode and returns true. A parse failure
	 * posts a bare 101 and returns false, which leads to a retry.
	 */
	public boolean responseFindUser(HttpEntity resEntity, int responseCode, final android.os.Handler handler)
	{
		
		if (DEBUG_SERVER){
			Log.i(LOG_TAG, "responseFindUser");
		}
		
		boolean errorHandled = false;
		
		// Only status 200 is parsed. Other statuses take the else branch below.
		if (responseCode == RCSuccess)
		{
			try{
			
				InputSource is = new InputSource(resEntity.getContent());
				SAXParserFactory spf = SAXParserFactory.newInstance();
				SAXParser sp = spf.newSAXParser();
				XMLReader xr = sp.getXMLReader();
				xr.setEntityResolver(NO_EXTERNAL_ENTITIES);
				
				XmlParser myexample = new XmlParser();
				xr.setContentHandler(myexample);
				xr.parse(is);
		
				Message msg = Message.obtain();
		
		  	    msg.what = mRequestType;
				
				
				Bundle bits = myexample.getParsedData();

				bits.putInt("ResponseCode", responseCode);
				bits.putInt("MinClientVersion", mMinClientVersion);

				bits.putInt("ReqDbVersion", mRequiredDBVersion);
				bits.putInt("ForceDbReset", mForcedDBReset);
				bits.putInt("ForceGameDbReset", mForceGameDBReset);
				
				msg.setData(bits);
		    	
				handler.sendMessage(msg);	
				
			}catch(ParserConfigurationException e){
				
		        Log.e(LOG_TAG, "ParserConfigurationException exception: " + e);
		        errorHandled = true;
			}catch(SAXException e){
			
				Log.e(LOG_TAG, "SAXException exception: " + e);
				errorHandled = true;
				
			} catch (IOException e) {
				
		        Log.e(LOG_TAG, "responseFindUser:IOException exception: " + e);
		        errorHandled = true;
				
			}
			finally{
				if (errorHandled){
					
					Message msg = Message.obtain();
					
			  	    msg.what = 101;
			  	    handler.sendMessage(msg);
					
				}
			}
		}
		else
		{
			
			// A non-200 reply is still posted with what set to mRequestType, so the handler tells
			// a failed search apart by ResponseCode, not by what.
			Message msg = Message.obtain();

	  	    msg.what = mRequestType;

			Bundle bits = new Bundle();
			
			bits.putInt("ResponseCode", responseCode);
	    	
			msg.setData(bits);
	    	
			handler.sendMessage(msg);
		}

		return !errorHandled;
	}
	
	/**
	 * This parses the reply whatever its status. On success it posts what set to mRequestType,
	 * normally DELETE_GAME, with the status and version values. On failure it posts a bare 101.
	 */
	public boolean responseDeleteGame(HttpEntity resEntity, int responseCode, final android.os.Handler handler)
	{
		
		if (DEBUG_SERVER){
			Log.i(LOG_TAG, "responseDeleteGame");
		}
		
		boolean errorHandled = false;
		
		
		
		try{
		
			InputSource is = new InputSource(resEntity.getContent());
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			xr.setEntityResolver(NO_EXTERNAL_ENTITIES);
			
			XmlParser myexample = new XmlParser();
			xr.setContentHandler(myexample);
			xr.parse(is);
	
			Message msg = Message.obtain();

	  	    msg.what = mRequestType;	    	
			
			Bundle bits = myexample.getParsedData();
			bits.putInt("ResponseCode", responseCode);
			bits.putInt("MinClientVersion", mMinClientVersion);

			bits.putInt("ReqDbVersion", mRequiredDBVersion);
			bits.putInt("ForceDbReset", mForcedDBReset);
			bits.putInt("ForceGameDbReset", mForceGameDBReset);
			
			msg.setData(bits);
	    	
			handler.sendMessage(msg);
			
		} catch (IOException e) {
			
	        Log.e(LOG_TAG, "responseDeleteGame:IOException exception: " + e);
	        errorHandled = true;
	       
		}catch(ParserConfigurationException e){
		
	        Log.e(LOG_TAG, "ParserConfigurationException exception: " + e);
	        errorHandled = true;
	       
		}catch(SAXException e){
		
	        Log.e(LOG_TAG, "SAXException exception: " + e);
	        errorHandled = true;
	       
		}
	    finally{
			if (errorHandled){
				Message msg = Message.obtain();
		  	    msg.what = 101;
		  	    handler.sendMessage(msg);
			}
	    }
		
		return !errorHandled;
	}

	/**
	 * This posts one summary message with what 102 and the status and version values, followed by
	 * one message with what 104 for each game bundle the parser collected, in order. Any failure
	 * posts a bare 101 and returns false, which leads to a retry.
	 */
	public boolean responseGetGames(HttpEntity resEntity, int responseCode, final android.os.Handler handler)
	{
		
		if (DEBUG_SERVER){
			Log.i(LOG_TAG, "responseGetGames");
		}
		boolean errorHandled = false;
		
		new DatabaseHelper();
	
		try{
		
			InputSource is = new InputSource(resEntity.getContent());
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			xr.setEntityResolver(NO_EXTERNAL_ENTITIES);
			
			XmlParser myexample = new XmlParser();
			xr.setContentHandler(myexample);
			xr.parse(is);
	
			Message msg = Message.obtain();
	
	  	    // The summary goes first, so the handler has the version values and the status before
	  	    // any per-game message arrives.
	  	    msg.what = 102;	    	
			
			Bundle bits = myexample.getParsedData();
			bits.putInt("ResponseCode", responseCode);
			bits.putInt("MinClientVersion", mMinClientVersion);

			bits.putInt("ReqDbVersion", mRequiredDBVersion);
			bits.putInt("ForceDbReset", mForcedDBReset);
			bits.putInt("ForceGameDbReset", mForceGameDBReset);
			
			msg.setData(bits);
			
			handler.sendMessage(msg);
				
			//Each parsed game is posted as its own message
			ArrayList<Bundle> gameData = myexample.getParsedGameInfo();
			
			// Each game bundle from the parser becomes the data of its own message. No status or
			// version values are added to these bundles.
			if (gameData != null){
				for (int i = 0; i < gameData.size(); i++ ) {
		  	    	msg = Message.obtain();
		  	    	msg.what = 104; 

		        	bits = gameData.get(i);  		
		  	    	msg.setData(bits);
		  	    	handler.sendMessage(msg);
				}
			} 
			// The list is cleared after the messages are posted. The bundles themselves are still
			// held by the queued messages.
			if (gameData != null){
				gameData.clear();
			}
			
		}catch(IOException e){
				
	        Log.e(LOG_TAG, "responseGetGames:IOException exception: " + e);
	        errorHandled = true;
	       
		}catch(ParserConfigurationException e){
		
	        Log.e(LOG_TAG, "ParserConfigurationException exception: " + e);
	        errorHandled = true;
	       
		}catch(SAXException e){
		
	        Log.e(LOG_TAG, "SAXException exception: " + e);
	        errorHandled = true;
	       
		}
		finally{
			if (errorHandled){
				Message msg = Message.obtain();
		  	    msg.what = 101;
		  	    handler.sendMessage(msg);
				
			}
		}
		return !errorHandled;
	}
	
	/**
	 * Exactly one message is posted through finally. what is mRequestType and arg2 is the status
	 * code. arg1 is 102 when the parse succeeds, with the full bundle attached, and 101 when it
	 * fails, with no bundle.
	 */
	public boolean responseGetSingleGame(HttpEntity resEntity, int responseCode,
			final android.os.Handler handler)
	{
		
		if (DEBUG_SERVER){
			Log.i(LOG_TAG, "******************* responseGetSingleGame with responseCode: " + responseCode);
		}
		
		boolean errorHandled = false;
		
		// The message is created before parsing so that the finally block can post it on both
		// paths.
		Message msg = Message.obtain();
		msg.what = mRequestType;
		msg.arg2 = responseCode;
	
		try{
		
			InputSource is = new InputSource(resEntity.getContent());
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			xr.setEntityResolver(NO_EXTERNAL_ENTITIES);
			
			XmlParser myexample = new XmlParser();
			xr.setContentHandler(myexample);
			xr.parse(is);
	
			Bundle bits = myexample.getParsedData();
			bits.putInt("ResponseCode", responseCode);
			bits.putInt("MinClientVersion", mMinClientVersion);

			bits.putInt("ReqDbVersion", mRequiredDBVersion);
			bits.putInt("ForceDbReset", mForcedDBReset);
			bits.putInt("ForceGameDbReset", mForceGameDBReset);
			
			// arg1 carries the outcome here, instead of what as in the other parsers.
			msg.arg1 = 102;
			
			msg.setData(bits);
	    	
			
		} catch (IOException e) {
			
	        Log.e(LOG_TAG, "responseGetSingleGame:IOException exception: " + e);
	        errorHandled = true;
	       
		}catch(ParserConfigurationException e){
		
	        Log.e(LOG_TAG, "ParserConfigurationException exception: " + e);
	        errorHandled = true;
	       
		}catch(SAXException e){
		
	        Log.e(LOG_TAG, "SAXException exception: " + e);
	        errorHandled = true;
	       
		}
	    finally{
	    	// On failure, no bundle has been set, so the handler gets only arg1 101 and arg2.
	    	if (errorHandled){
	    		msg.arg1 = 101;
	    	}
	    	
	    	// This is the only parser that posts its single message from finally, on both the
	    	// success path and the failure path.
	    	handler.sendMessage(msg);
	    }
		
		return !errorHandled;
	}

	/**
	 * This reports the device and app details as query parameters in a POST to a fixed external
	 * endpoint on its own thread. It does not use the request semaphore, the cookie or any auth
	 * headers, and the response is read only for its status code, which is logged only in debug.
	 */
	public void sendTapJoyAdBuy(String udid, String app_id, String app_version){
		
		
		Thread thread =new Thread()  
	     {  
			public void run() {
				Looper.prepare();
					
				StringBuffer params = new StringBuffer();

				// Spaces are replaced by %20 in udid, app_id, the OS release and the model.
				// app_version is appended unchanged.
				params.append( "?udid=" + udid.replace(" ", "%20"));

				if (app_id != null){
					params.append("&app_id=" + app_id.replace(" ", "%20"));
				}
				
				params.append("&device_os_version=" + Build.VERSION.RELEASE.replace(" ", "%20"));
				params.append("&device_type=" + Build.MODEL.replace(" ", "%20"));
				
				if (app_version != null){
					params.append("&app_version=" + app_version);					
				}
				
				params.append("&library_version=server");
				
		        HttpClient myhttpclient = new DefaultHttpClient();
		        // The endpoint is a fixed plain-http URL with the built query string appended. The
		        // POST has no body.
		        HttpPost post = new HttpPost("http://ws.tapjoyads.com/log_device_app" + params);		        
		        post.getParams().setParameter("http.protocol.expect-continue", false);
				try   
			    {
			    	    HttpContext localContext = new BasicHttpContext();
		    		    HttpResponse response = myhttpclient.execute(post, localContext);
		    			      	    			
		    			int responseCode = response.getStatusLine().getStatusCode();
		    			
				        if (DEBUG_SERVER) {
				        	Log.i(LOG_TAG, "sendTapJoyAdBuy response code: " + responseCode);
				        }
				        
		    			HttpEntity resEntity = response.getEntity();
		    			// Consuming the entity finishes reading the response before the client's
		    			// connection manager is shut down below.
		    			resEntity.consumeContent();
		    			
			       } catch (ClientProtocolException e) {
			    		
		    			if (DEBUG_SERVER) {
			    			Log.e(LOG_TAG, "sendTapJoyAdBuy ClientProtocolException: " + e);
		    			}
		    			
		    			
			       } catch (IOException e) {
			    			
		    			if (DEBUG_SERVER) {
			    			Log.e(LOG_TAG, "sendTapJoyAdBuy IOException: " + e);
		    			}
		    			
				   }
			       
			       myhttpclient.getConnectionManager().shutdown();
			       
					// The looper prepared at the start of run is quit here, as myRequest does for
					// its own worker thread.
					if (Looper.myLooper() != null)
						Looper.myLooper().quit();
	    	}
	     };
	     thread.start();
	     
	}
	
	/**
	 * This parses a header of four comma-separated integers: minimum client version, required
	 * database version, forced database reset and forced game database reset. For example, "120,
	 * 5, 0, 1" sets them to 120, 5, 0 and 1. Whitespace around each part is trimmed.
	 */
	public void formatVersionsResponse(String versionString){
		
		try{
			
			if (DEBUG_SERVER) {
				Log.i(LOG_TAG, "formatVersionResponse: " + versionString);
			}
			
			//Client versions
			int locationCommaVersion1 = versionString.indexOf(",");
			// indexOf finds the first comma. For "120, 5, 0, 1" it is 3, giving "120", and the
			// rest becomes " 5, 0, 1" for the next step.
			String clientVersionStr = versionString.substring(0, locationCommaVersion1).trim();
	
			versionString = versionString.substring(locationCommaVersion1+1, versionString.length());
			
			//Db version required by server
			int  locationCommaVersion2 = versionString.indexOf(",");
			String requiredDBVersion = versionString.substring(0, locationCommaVersion2).trim();
	
			versionString = versionString.substring(locationCommaVersion2+1, versionString.length());
			//Database forced reset
			int locationCommaVersion3 = versionString.indexOf(",");
			String forcedDBReset = versionString.substring(0, locationCommaVersion3).trim();
	
	
			versionString = versionString.substring(locationCommaVersion3+1, versionString.length());
			
			//Game database forced reset
			String forceGameDBReset = versionString.substring(0, versionString.length()).trim();
			
			// All four substrings are cut before any field is assigned. With only three parts, for
			// example "1,2,3", indexOf returns -1, substring throws, and no field changes. With
			// five parts, the last piece is "4,5", so the first three fields update and valueOf
			// throws on the fourth. Exceptions are caught and ignored.
			mMinClientVersion = Integer.valueOf(clientVersionStr);
			mRequiredDBVersion = Integer.valueOf(requiredDBVersion);
			mForcedDBReset = Integer.valueOf(forcedDBReset);
			mForceGameDBReset = Integer.valueOf(forceGameDBReset);
			
			if (DEBUG_SERVER) {
				
				Log.i(LOG_TAG, "minClientVersion: " + mMinClientVersion +
						" requiredDBVersion: " + mRequiredDBVersion +
						" forcedDBReset: " + mForcedDBReset +
						" forceGameDBReset: " + mForceGameDBReset);
			}
		}
		catch (Exception e){
			
		}
	}

 
}
