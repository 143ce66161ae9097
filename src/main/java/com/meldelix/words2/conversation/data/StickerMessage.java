/*
 * Builds a sticker message from a JSON string, passing type code 2 to the base Message and reading
 * the sticker address from the JSON's "url" key for getStickerUrl.
 */
package com.meldelix.words2.conversation.data;

import org.json.JSONException;
import org.json.JSONObject;

public class StickerMessage extends Message {

  private String stickerUrl;

  public StickerMessage(int status, String conversationId, long senderId,
                        long creationTime, String bot) {
    super(2, status, conversationId, senderId, creationTime, bot);

    try {
      // If the JSON is malformed or has no "url" key, the exception is only printed and stickerUrl
      // stays null.
      JSONObject object = new JSONObject(bot);
      stickerUrl = object.getString("url");
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public String getStickerUrl() {
    return stickerUrl;
  }

  @Override
  public String toString() {
    return new StringBuilder()
        .append("STICKER MESSAGE\n")
        .append("Message Id = " + messageId + "\n")
        .append("Conversation Id = "+ conversationId + "\n")
        .append("Creation Time = " + creationTime + "\n")
        .append("Creator Meldelix Id = " + creatorMeldelixId + "\n")
        .toString();
  }

}
