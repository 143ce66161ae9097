/*
 * Builds a cross-promotion message with type code 3, keeping the text and splitting the bot JSON's
 * "url" value into an image address and an install link; toContentValues adds the text to the base
 * values.
 */
package com.meldelix.words2.conversation.data;

import android.content.ContentValues;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class XpromoMessage extends Message {

  private String text;
  private String imageUrl;
  private String installLinkUrl;

  public XpromoMessage(String text, int status, String conversationId, long senderId, long creationTime, String bot) {
    super(3, status, conversationId, senderId, creationTime, bot);
    this.text = text;
    try {
      JSONObject object = new JSONObject(bot);
      String urlStr = object.optString("url");
      if (!TextUtils.isEmpty(urlStr)) {
        // The "url" value holds the image url and the install link, separated by a space
        String[] urls = urlStr.split(" ");
        // Only the first two space-separated parts are used, so "A B C" gives image A and link B;
        // a value with no space leaves both fields null.
        if (urls != null && urls.length > 1) {
          this.imageUrl = urls[0];
          this.installLinkUrl = urls[1];
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public String getText() {
    return this.text;
  }

  public String getImageUrl() {
    return this.imageUrl;
  }

  public String getInstallLinkUrl() {
    return this.installLinkUrl;
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = super.toContentValues();
    values.put("text", this.text);
    return values;

  }
}
