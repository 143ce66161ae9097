/*
 * Uploads a list of log lines by joining them with commas and serializing the joined string into
 * an XML POST to the logs resource. The reply is not parsed: parseXml returns null, so a
 * successful callback gets a null result.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;

import java.io.IOException;
import java.util.List;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;
import org.json.JSONObject;

public class WFSendLogsRemoteServiceCommand extends WFRemoteServiceCommand<Void>
{
	private List<String> mLogs;
	
	public WFSendLogsRemoteServiceCommand(Context context, List<String> logs, WFRemoteServiceCallback<Void> callback)
	{
		super(context, callback);
		mLogs = logs;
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
				return buildServerUrl(Toybox.getConfigManager().getString("ServerUrl", "http://localhost"), LOGS_RESOURCE, null);
			}

			@Override
			public BodyType getRequestBodyType()
			{
				return BodyType.XML;
			}

			@Override
			public String getRequestBody()
			{
				// listToString turns a null list into null and an empty list into an empty string
				// before serialization.
				String body = WFFramework.getSerializer().serializeLogs(listToString(mLogs, ","));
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
	protected Void parseJson(JSONObject jsonObj) throws JSONException
	{
		assert(false) : "JSON not supported by service";
		return null;
	}

	@Override
	protected Void parseXml(String xml) throws IOException
	{
		return null;
	}

}
