/*
 * Sends one game move as an XML POST to the moves resource and parses the server's XML reply into
 * a WFMove. The coordinates, promotion value, text, ids, move index and board checksum are
 * captured at construction and serialized when the body is requested, while the custom parameters
 * become the URL query string. A 412 reply is translated to InvalidMove, and other codes fall back
 * to the base mapping.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.WFMove;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceErrorCode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;
import org.json.JSONObject;

public class WFSendMoveRemoteServiceCommand extends WFRemoteServiceCommand<WFMove>
{
	private int x1, y1, x2, y2;
	private int mPromoted;
	private String mText;
	private long mGameId;
	private int mPrimaryKey;

	private int mMoveIndex;
	private int mBoardChecksum;

	// extra query parameters for the move request; always carries platform=android
	private Map<String, String> mCustomParameters;

	/**
	 * The coordinates arrive as x1, x2, y1, y2 and are passed to serializeMoveFields in that same
	 * order.
	 */
	public WFSendMoveRemoteServiceCommand(
			Context context,
			int x1,
			int x2,
			int y1,
			int y2,
			int promoted,
			String text,
			long gameId,
			int primaryKey,
			int moveIndex,
			int boardChecksum,
			Map<String, String> customParameters,
			WFRemoteServiceCallback<WFMove> wfSendMoveCallback) {
		super(context, wfSendMoveCallback);
		this.x1 = x1;
		this.x2 = x2;
		this.y1 = y1;
		this.y2 = y2;
		this.mPromoted = promoted;
		this.mText = text;
		this.mGameId = gameId;
		this.mPrimaryKey = primaryKey;
		this.mMoveIndex = moveIndex;
		this.mBoardChecksum = boardChecksum;
		this.mCustomParameters = customParameters;
		// The caller's map is stored by reference, so the platform entry is written into it. A
		// null map is replaced, so the URL always carries at least platform=android.
		if (this.mCustomParameters == null)
		{
			this.mCustomParameters = new HashMap<String,String>();
		}
		this.mCustomParameters.put("platform", "android");
	}
	
	@Override
	protected TaskParameters getParameters()
	{
		return new TaskParameters() {
			@Override
			public String getHttpMethod()
			{
				return HttpPost.METHOD_NAME;
			}

			@Override
			public String getUrl()
			{
				return buildServerUrl(Toybox.getConfigManager().getString("ServerUrl", "http://localhost"), MOVE_RESOURCE, mCustomParameters);
			}

			@Override
			public BodyType getRequestBodyType()
			{
				return BodyType.XML;
			}

			@Override
			public String getRequestBody()
			{
				String body = WFFramework.getSerializer().serializeMoveFields(x1, x2, y1, y2, mPromoted, mText, mGameId, mPrimaryKey, mMoveIndex, mBoardChecksum);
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
	protected WFMove parseJson(JSONObject json) throws JSONException
	{
		assert(false) : "JSON not supported by service";
		return null;
	}

	@Override
	protected WFMove parseXml(String xml) throws IOException
	{
		WFMove move = WFFramework.getSerializer().parseMove(xml);
		return move;
	}
	
	@Override
	protected WFRemoteServiceErrorCode translateServerErrorCode(int code)
	{
		WFRemoteServiceErrorCode errorCode;
		
		// Because the base convertServerErrorCode calls this override, a 412 leaves
		// mServiceErrorCode as InvalidMove for onError.
		if (code == 412)
		{
			// the server rejected the move
			errorCode = WFRemoteServiceErrorCode.InvalidMove;
		}
		else
		{
			// all other error codes translate the same way
			errorCode = super.translateServerErrorCode(code);
		}
		return errorCode;
	}
}
