/*
 * Turns single text lines from a Zoom connection into app events. parseLine picks a handler by
 * line prefix: game lines carrying JSON become ZoomMessage values pushed to the shared relay,
 * conversation and group messages go out on the EventBus, and group-create and error lines are
 * only parsed. Parse failures in the JSON, conversation and field-decoding paths go to the
 * ExceptionLogger instead of being thrown. A connection flag, set from outside, is read by
 * isConnected.
 */
package com.meldelix.words2.zoom.data;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.conversation.data.Message;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.zoom.domain.ZoomGroupMessageEvent;

import java.net.URLDecoder;

import javax.inject.Named;

import org.json.JSONObject;

public class ZoomClientSession {
  private static final String LOG_TAG = ZoomClientSession.class.getSimpleName();

  private final EventBus mEventBus;

  private ExceptionLogger mExceptionLogger;
  private Gson mGson;
  private PublishRelay<ZoomMessage> mZoomRelay;

  /**
   * Key of the JSON field whose string value holds the nested challenge or goal-completion
   * payload.
   */
  private static final String ZOOM_MSG_BODY = "msg";
  /**
   * These prefixes repeat the literals tested in parseLine, and the parse methods strip the header
   * by the constant's length, so the literal and the constant must be changed together.
   */
  private static final String ZOOM_CHALLENGE_PREFIX = "idarwin from:gwf|challenge-progress msg:";
  private static final String ZOOM_GOAL_COMPLETION_PREFIX = "idarwin from:gwf|goal-completion msg:";
  private static final String ZOOM_END_OF_GAME_WIN_PREFIX = "idarwin from:gwf|source_end_game_win msg:";
  private static final String ZOOM_END_OF_GAME_LOSE_PREFIX = "idarwin from:gwf|source_end_game_lose msg:";
  private static final String ZOOM_END_OF_GAME_MESSAGE = "msg";
  private static final String ZOOM_ZCONVO_PREFIX = "idarwin from:conversation msg:";
  private static final String ZOOM_GROUP = "igrp ";
  private static final String ZOOM_GROUP_MESSAGE = " f:msg";
  private static final String ZOOM_GROUP_CREATE = " f:create";
  private static final String ZOOM_COMMAND_ERROR = "isys ";
  private static final String UTF8 = "UTF-8";

  private ISerializer mSerializer;
  private boolean mIsReactNativeZoomConnected = false;

  public ZoomClientSession(ExceptionLogger exceptionLogger,
                           @Named("wf_autovalue_gson") Gson gson,
                           ISerializer serializer,
                           EventBus eventBus,
                           PublishRelay<ZoomMessage> zoomRelay) {
    mSerializer = serializer;
    mEventBus = eventBus;
    mZoomRelay = zoomRelay;
    mExceptionLogger = exceptionLogger;
    mGson = gson;
  }

  /**
   * Stores the flag and dispatches ZOOM_CLIENT_CONNECTIVITY_CHANGED through EventBus.getInstance()
   * on every call, even when the value is unchanged.
   */
  public void setIsReactNativeZoomConnected(boolean connected) {
      mIsReactNativeZoomConnected = connected;
      EventBus.getInstance().dispatchEvent(new Event(Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED));
  }

  /**
   * Tests prefixes in order and passes the line to the first handler that matches. Lines that
   * match none, and igrp lines containing neither f:msg nor f:create, are dropped. f:msg is tested
   * first, so a group line containing both is handled as a message. newLine must not be null.
   */
  public void parseLine(String newLine) {
    if (newLine.startsWith("idarwin from:gwf|challenge-progress msg:")) {
      parseChallengeMessage(newLine);
    } else if (newLine.startsWith("idarwin from:gwf|goal-completion msg:")) {
      parseGoalCompletionMessage(newLine);
    } else if (newLine.startsWith("idarwin from:gwf|source_end_game_lose msg:")) {
      parseEndOfGameLoseMessage(newLine);
    } else if (newLine.startsWith("idarwin from:gwf|source_end_game_win msg:")) {
      parseEndOfGameWinMessage(newLine);
    } else if (newLine.startsWith("idarwin from:conversation msg:")) {
      // Drops the 30-character conversation prefix, leaving only the serialized message for the
      // serializer.
      parseZConvoMessage(newLine.substring(30));
    } else if (newLine.startsWith("igrp ")) {
      if (newLine.contains(" f:msg")) {
        parseGroupMessage(newLine);
      } else if (newLine.contains(" f:create")) {
        parseGroupCreate(newLine);
      }
    } else if (newLine.startsWith("isys ")) {
      parseError(newLine);
    }
  }

  /**
   * Deserializes a conversation message and dispatches it on the injected EventBus. The message is
   * skipped when it is null, when it carries the signed-in user's own account id, or when no user
   * is found. Any other exception is logged.
   */
  private void parseZConvoMessage(String newLine) {
    try {
      Message message = mSerializer.parseConversationMessageFromZoom(newLine);
      if (message != null) {
        try {
          //ignoring messages sent by the current user
          if (message.getUserMeldelixId() ==
              WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId()) {
            return;
          }
        } catch (UserNotFoundException e) {
          return;
        }
        new StringBuilder("read.group zconvo = ").append(message);
        mEventBus.dispatchEvent(new ParametizedEvent<Message>(Event.Type.ZOOM_CLIENT_CONVERSATION_MSG_RECEIVED, message));

      }
    } catch (Exception e) {
      mExceptionLogger.caughtException(e);
    }
  }

  /**
   * The msg value is kept raw, without URL decoding, while g is decoded; an event is sent only
   * when both are found.
   */
  private void parseGroupMessage(String newLine) {
    String message = extractField(newLine, " msg:", false);
    String groupId = extractField(newLine, " g:");
    new StringBuilder("read.group msg = ").append(message);
    if (message != null && groupId != null) {
      mEventBus.dispatchEvent(new ZoomGroupMessageEvent(groupId, message));
    }
  }


  private void parseGroupCreate(String newLine) {
    String groupId = extractField(newLine, " g:");
    if (groupId != null) {
      new StringBuilder("read.group created, g = ").append(groupId);
    }
  }


  private void parseError(String newLine) {
    String error = extractField(newLine, " error:");
    new StringBuilder("read.isys error = ").append(error);
  }

  /**
   * Returns the text after the first occurrence of field, up to the next space or the end of the
   * line, URL-decoded when asked. Returns null if field is absent or decoding fails. Example: for
   * "igrp g:abc f:msg" and " g:", index is 4, the space search starts at 7 and finds 10, giving
   * "abc".
   */
  private String extractField(String line, String field, boolean urlDecode) {
    int fieldLength = field.length();
    int index = line.indexOf(field);
    String value = null;

    if (index < 0) {
      return value;
    }

    //the field may be the last one on the line - capture none-the-less
    int lastIndex = line.indexOf(" ", fieldLength + index);

    if (lastIndex < 0) {
      try {
        value = line.substring(fieldLength + index);
        if (urlDecode) {
          value = URLDecoder.decode(value, ZoomClientSession.UTF8);
        }
      } catch (Exception e) {
        //Exception when unsupported encoding UTF8 or malformed input
        mExceptionLogger.caughtException(e);
        value = null;
      }
    } else if (lastIndex > index) {
      try {
        value = line.substring(fieldLength + index, lastIndex);
        if (urlDecode) {
          value = URLDecoder.decode(value, ZoomClientSession.UTF8);
        }
      } catch (Exception e) {
        //Exception when unsupported encoding UTF8 or malformed input
        mExceptionLogger.caughtException(e);
        value = null;
      }
    }

    return value;
  }

  /**
   * Shorthand that URL-decodes the value, turning %xx escapes into characters and + into spaces.
   */
  private String extractField(String line, String field) {
    return extractField(line, field, true);
  }

  synchronized public boolean isConnected() {
    return mIsReactNativeZoomConnected;
  }

  /**
   * Strips the prefix, URL-decodes the rest, parses JSON from the first '{', then parses the
   * string under msg as a second JSON object and emits it as CHALLENGE. A body with no '{' makes
   * substring(-1) throw; that error, like any decoding or JSON error, is logged and nothing is
   * emitted.
   */
  private void parseChallengeMessage(String newLine) {
    try {
      String body = newLine.substring(ZOOM_CHALLENGE_PREFIX.length());
      String urlDecodedBody = URLDecoder.decode(body, UTF8);
      int start = urlDecodedBody.indexOf('{');
      JSONObject parsedBody = new JSONObject(urlDecodedBody.substring(start));
      JSONObject result = new JSONObject(parsedBody.getString(ZOOM_MSG_BODY));
      ChallengeZoomMessage message = ChallengeZoomMessage.create(ZoomMessageType.CHALLENGE, result);
      // PublishRelay passes the message only to observers subscribed at this moment; nothing is
      // replayed to later subscribers.
      mZoomRelay.call(message);
    } catch (Exception e) {
      mExceptionLogger.caughtException(e);
    }
  }

  /**
   * Same steps as parseChallengeMessage, with the result tagged GOAL_COMPLETION.
   */
  private void parseGoalCompletionMessage(String newLine) {
    try {
      String body = newLine.substring(ZOOM_GOAL_COMPLETION_PREFIX.length());
      String urlDecodedBody = URLDecoder.decode(body, UTF8);
      int start = urlDecodedBody.indexOf('{');
      JSONObject parsedBody = new JSONObject(urlDecodedBody.substring(start));
      JSONObject result = new JSONObject(parsedBody.getString(ZOOM_MSG_BODY));
      GoalCompletionZoomMessage message = GoalCompletionZoomMessage.create(ZoomMessageType.GOAL_COMPLETION, result);
      mZoomRelay.call(message);
    } catch (Exception e) {
      mExceptionLogger.caughtException(e);
    }
  }

  private void parseEndOfGameLoseMessage(String newLine) {
    parseEndOfGameMessage(newLine, ZOOM_END_OF_GAME_LOSE_PREFIX, ZoomMessageType.END_OF_GAME_LOSE);
  }

  private void parseEndOfGameWinMessage(String newLine) {
    parseEndOfGameMessage(newLine, ZOOM_END_OF_GAME_WIN_PREFIX, ZoomMessageType.END_OF_GAME_WIN);
  }

  /**
   * Shared by the win and lose handlers: prefix sets how much header to strip and messageType tags
   * the result. The payload is the JSON string under msg, parsed in the same two passes as the
   * challenge path.
   */
  private void parseEndOfGameMessage(String newLine, String prefix, ZoomMessageType messageType) {
    try {
      String body = newLine.substring(prefix.length());
      String urlDecodedBody = URLDecoder.decode(body, UTF8);
      int start = urlDecodedBody.indexOf('{');
      JSONObject parsedBody = new JSONObject(urlDecodedBody.substring(start));
      JSONObject result = new JSONObject(parsedBody.getString(ZOOM_END_OF_GAME_MESSAGE));
      EndOfGameWinZoomMessage message = EndOfGameWinZoomMessage.create(messageType, result);
      mZoomRelay.call(message);
    } catch (Exception e) {
      mExceptionLogger.caughtException(e);
    }
  }
}
