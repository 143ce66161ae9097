/*
 * A fire-and-forget GET command that requests a given URL with no request body and no expected
 * response body. It plugs into the RemoteServiceCommand base through getParameters and its hook
 * methods: both header hooks are empty, and every parse and error hook asserts false and returns
 * null, since nothing is read from the response.
 */
package com.meldelix.toybox.analytics;

import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;

import java.io.IOException;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitLinkRemoteServiceCommand extends RemoteServiceCommand<Boolean> {

  private String mUrl;

  public VisitLinkRemoteServiceCommand(Context applicationContext, String url) {
    super(applicationContext);
    mUrl = url;
  }

  /**
   * The anonymous parameters read mUrl when getUrl is called, so they always report the URL given
   * to the constructor.
   */
  protected TaskParameters getParameters() {
    return new TaskParameters() {
      public String getHttpMethod() {
        return "GET";
      }
      public String getUrl() {
        return mUrl;
      }
      public BodyType getRequestBodyType() {
        return BodyType.None;
      }
      public String getRequestBody() {
        return null;
      }
      public BodyType getResponseBodyType() {
        return BodyType.None;
      }
    };
  }

  @Override
  protected void addCustomHeaders(HttpRequest request) {
    // nothing
  }

  @Override
  protected void readCustomHeaders(HttpResponse response) {
    // nothing
  }

  @Override
  protected Boolean parseJson(JSONObject json) throws JSONException {
    // With Java assertions disabled, as they are by default, this and the other parse hooks simply
    // return null or do nothing.
    assert (false) : ("JSON not supported by service");
    return null;
  }

  @Override
  protected Boolean parseJsonArray(JSONArray json) throws JSONException {
    assert (false) : ("JSON not supported by service");
    return null;
  }

  @Override
  protected Boolean parseXml(String content) throws IOException {
    assert (false) : ("XML not supported by service");
    return null;
  }

  @Override
  protected void parseJsonErrors(JSONObject json) throws JSONException {
    assert (false) : ("JSON not supported by service");
  }

  @Override
  protected void parseJsonArrayErrors(JSONArray jsonArr) throws JSONException {
    assert (false) : ("JSON not supported by service");
  }

  @Override
  protected void parseXmlErrors(String content) throws IOException {
    assert (false) : ("XML not supported by service");
  }

}
