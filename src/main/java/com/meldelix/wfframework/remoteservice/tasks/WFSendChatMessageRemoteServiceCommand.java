/*
 * Stores the message text, code, user id and chat session id at construction and serializes them
 * into the request body only when the base class asks for it. The base class supplies the headers,
 * URL building and error handling, and this class adds only the request description and the reply
 * parsing.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;

import java.io.IOException;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts one chat message as an XML body to chat_messages. The XML response is parsed into the
 * ChatMessage handed to the callback.
 */
public class WFSendChatMessageRemoteServiceCommand extends WFRemoteServiceCommand<ChatMessage>
{
	private String mMessage;
	private int mCode;
	private long mUserId;
	private long mChatSessionId;
	
    public WFSendChatMessageRemoteServiceCommand(Context context, String message, int code, long userId, long chatSessionId, WFRemoteServiceCallback<ChatMessage> callback)
    {
    	super(context, callback);
    	mMessage = message;
    	mCode = code;
    	mUserId = userId;
    	mChatSessionId = chatSessionId;
    }

	@Override
	protected TaskParameters getParameters()
	{
		return new TaskParameters()
		{
			@Override
			public String getHttpMethod()
			{
				return HttpPost.METHOD_NAME;
			}

			@Override
			public String getUrl()
			{
				return buildServerUrl(Toybox.getConfigManager().getString("ServerUrl", "http://localhost"), CHAT_MESSAGE_RESOURCE, null);
			}

			@Override
			public BodyType getRequestBodyType()
			{
				return BodyType.XML;
			}

			@Override
			public String getRequestBody()
			{
				String body = WFFramework.getSerializer().serializeChatMessageFields(mMessage, mCode, mUserId, mChatSessionId);
				return body;
			}

			@Override
			public BodyType getResponseBodyType()
			{
				return BodyType.XML;
			}			
		};
	}

	@Override
	protected ChatMessage parseJson(JSONObject jsonObj) throws JSONException
	{
		// The response body type is XML, so JSON parsing is not expected here; with assertions off
		// this just returns null.
		assert(false) : "JSON not supported by service";
		return null;
	}

	@Override
	protected ChatMessage parseXml(String xml) throws IOException
	{
		ChatMessage chatMessage = WFFramework.getSerializer().parseChatMessage(xml);
		return chatMessage;
	}	
}
