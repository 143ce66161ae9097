/*
 * Holds one user's privacy settings as a map of string keys to string values copied from JSON. It
 * also keeps a shared table that maps display labels to stored values. That table is filled by the
 * constructor, so getValue(String) and getKey find nothing until one instance has been built.
 */
package com.meldelix.words2.zlmc.domain;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPrivacy
{
  
  private static HashMap<String, String> valueByLabel = new HashMap();
  
  private final HashMap<String, String> privacyMap = new HashMap();
  
  public UserPrivacy(JSONObject privacy)
  {
    valueByLabel.put("Only Me", "user");
    valueByLabel.put("Friends", "friends");
    valueByLabel.put("Everyone", "everyone");
    if (privacy != null) {
      Iterator<String> keyIter = privacy.keys();
      while (keyIter.hasNext())
      {
        String key = keyIter.next();
        String value = null;
        try
        {
          // A value that is not a String fails this cast and throws an exception that is not
          // caught.
          value = (String)privacy.get(key);
        }
        catch (JSONException e)
        {
          e.printStackTrace();
        }
        // When get throws JSONException, the key is stored with a null value.
        this.privacyMap.put(key, value);
      }
    }
  }
  
  public String getValue()
  {
    // Serializes the current map back to a JSON object string.
    return new JSONObject(this.privacyMap).toString();
  }
  
  public Map<String, String> toMap()
  {
    return new HashMap(this.privacyMap);
  }
  
  public static String getValue(String userVisibleText)
  {
    return valueByLabel.get(userVisibleText);
  }
  
  /**
   * Searches the label table for a label whose stored value equals value, and returns "" when none
   * matches.
   */
  public static String getKey(String value)
  {
    for (String key : valueByLabel.keySet()) {
      if (valueByLabel.get(key).equals(value)) {
        return key;
      }
    }
    return "";
  }
}
