/*
 * Keeps the state of one client session to a Zoom server and routes its incoming lines to app
 * events. The constructor starts a ZoomConnectThread with the session, and isConnected stays false
 * until a socket is set and the session is marked open. Outgoing command strings form a first-in,
 * first-out queue guarded by the session's monitor: issueCommand appends and notifies, and
 * nextCommand blocks in waitForCommand until a command arrives or the connection drops. handleLine
 * matches each line by prefix and dispatches EventBus events. Static accessors expose the socket,
 * streams, buffers and flags to any code holding a session.
 */
package com.meldelix.wfframework.zoom;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.challenge.ChallengeZoomEvent;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.zoom.commands.ZoomCommand;
import com.meldelix.wwf2.free.ZoomConnectThread;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ZoomClientSession {
	
	private static final String TAG = ZoomClientSession.class.getSimpleName();
	
	/**
	 * getReadBuffer returns this same array on every call, so everything using it shares one
	 * 1024-char buffer.
	 */
	private char[] readBuffer = new char[1024];
	
	// Socket to Zoom, may be null if the connection to Zoom was not yet established
	private Socket socket;
	
	// Reader from which all input is received
	private InputStreamReader reader;
	
	// Writer to send data
	private PrintWriter writer;
	
	// Indicates whether the Zoom socket connection has been established and the conversation with Zoom has been initiated
	private boolean sessionOpen = false;
		
	// If true the session is closed or closing and the connection shall be severed
	private volatile boolean closed = false;
	
	// The line buffer reconstructing the received line (or command)
	private StringBuilder lineBuffer = new StringBuilder(2048);
	
	// The list of outgoing messages pending to be processed to Zoom
	private ArrayList<String> pendingCommands = new ArrayList<String>();
	
	
	
  /**
   * Returns before any connection exists. The socket stays null and sessionOpen stays false until
   * setSocket and markSessionOpen are called, so isConnected is false right after construction.
   */
  public ZoomClientSession(final String host, final int port) {
	  ZoomConnectThread connectThread = new ZoomConnectThread(this, host, port);
	  connectThread.start();
  }
  
  
  /**
   * Queues the command string even when not connected, and notify wakes one thread waiting in
   * waitForCommand. Queued commands stay in the list until taken, but waitForCommand hands none
   * out while disconnected.
   */
  public void issueCommand(final ZoomCommand command) {
	  synchronized(this) {
		  synchronized(this) {
			  pendingCommands.add(command.getZoomCommandString());
			  this.notify();
		  }
	  }
  }


	/**
	 * Setting closed makes isConnected false at once. Unlike releaseResources, this keeps the
	 * socket, reader and writer references; closing the socket makes any thread blocked in I/O on
	 * it throw SocketException.
	 */
	public synchronized void closeSession() {
		// Drops any partial line received so far.
		lineBuffer.setLength(0);
		
		closed = true; // Let all threaded read and write operations fail
		sessionOpen = false; // Session is not open anymore
		
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				// well, if we cannot close the socket just let the user move on
			}
		}
	}
  
  private synchronized void releaseResources() {
		closed = true;
		sessionOpen = false;
		// Wakes a thread blocked in waitForCommand so it sees the disconnected state and returns
		// null.
		this.notify();

    // Each reference is set to null only after its close succeeds, so a failed socket or reader
    // close leaves that reference in place.
    if (socket != null) {
			try {
				socket.close();
				socket = null;
			} catch (IOException e) {
				// well, if we cannot close the socket just let the user move on
			}
		}
    if (reader != null) {
      try {
        reader.close();
        reader = null;
      } catch (IOException e) {
        // well, if we cannot close the reader just let the user move on
      }
    }
    if (writer != null) {
      writer.close();
      writer = null;
    }
	}


	/**
	 * Loops instead of waiting once, because wait can return on an interrupt or spuriously; wait
	 * also releases the monitor so issueCommand can add work. Commands come out oldest first, and
	 * null is returned when disconnected, even if commands are still queued.
	 */
	private synchronized String waitForCommand() {
		while (isConnected() && pendingCommands.size() == 0) {
			try {
				this.wait();
			} catch (InterruptedException e) {
				// Interrupted: check the connection state again
			}
		}

		if (isConnected() && pendingCommands.size() > 0) {
			String command = pendingCommands.get(0);
			pendingCommands.remove(0);
			return command;
		}
		return null;
	}
  
  /**
   * Finds the prefix and URL-decodes, as UTF-8, the text after it up to the next space or the end
   * of the line. For "isys error:bad%20x code:1" and " error:", p is 4, the value starts at 11 and
   * the next space is at 18, so "bad%20x" decodes to "bad x". Returns null when the prefix is
   * absent; a malformed % escape makes URLDecoder throw IllegalArgumentException, which is not
   * caught here.
   */
  private static String extractValue(final String line, final String prefix) {
	  String value = null;
	  int marker = prefix.length();
	  int p = line.indexOf(prefix);
	  if (p >= 0) {
	  	int p2 = line.indexOf(" ", p + marker);
	  	try {
	  		if (p2 < 0) {
		  		value = URLDecoder.decode(line.substring(p + marker), "UTF-8");
		  	} else if (p2 > p) {
		  		value = URLDecoder.decode(line.substring(p + marker, p2), "UTF-8");
		  	}
	  	} catch (UnsupportedEncodingException e) {
	  		// Decoding failed, the value stays null
	  	}
	  }
	  return value;
  }
  
  /**
   * Prefixes are tested in order and the first match wins; lines matching none are ignored.
   */
  public static void handleLine(final ZoomClientSession session, final String line) {
	  if (line.startsWith("idarwin from:conversation msg:")) {
		  // 30 is the length of the matched prefix, so body is the text after "msg:".
		  String body = line.substring(30);
			Message message;
			try {
				message = WFApplication.getInstance().getSerializer().parseConversationMessageFromZoom(body);

                // A null parse result dispatches nothing, and when the current user cannot be
                // found the message is dropped as well.
                if (null != message){
                    // Discard messages sent by the current user
                    try {
                        if (message.getUserMeldelixId() == WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId())
                            return;
                    } catch (UserNotFoundException e) {
                        return;
                    }

                    EventBus.getInstance().dispatchEvent(new ParametizedEvent<Message>(Event.Type.ZOOM_CLIENT_CONVERSATION_MSG_RECEIVED, message));
                }

			} catch (JSONException e) {
				WFApplication.getInstance().caughtException(e);
			}
      } else if (line.startsWith("pres")) {
      	// Fields are split on single spaces: fields[1] is the user and fields[3] the status. For
      	// example, "pres 42 x on" reports user 42 as online, and lines with fewer than four fields
      	// are dropped.
      	String[] fields = line.split(" ");
      	if (fields.length < 4) {
      		return;
      	}
      	String fromUser = fields[1];
      	String status = fields[3];

          // When the current user cannot be found, the update is dropped as well.
          try {
              // Ignore presence updates about the current user
              if (fromUser.equals(WFApplication.getInstance().getUserCenter().getUser().getUserId()))
                  return;
          } catch (UserNotFoundException e) {
              return;
          }

      	// Any status other than on counts as offline.
      	if ("on".equals(status)) {
      		EventBus.getInstance().dispatchEvent(new ParametizedEvent<String>(Event.Type.ZOOM_CLIENT_FRIEND_CAME_ONLINE, fromUser));
      	} else {
      		EventBus.getInstance().dispatchEvent(new ParametizedEvent<String>(Event.Type.ZOOM_CLIENT_FRIEND_WENT_OFFLINE, fromUser));
      	}
      } else if (line.startsWith("igrp ")) {
          if (line.contains(" f:msg")) {
              extractValue(line, " msg:");
          } else if (line.contains(" f:join")) {
            extractValue(line, " g:");
            extractValue(line, " join:");
          } else if (line.contains(" f:create")) {
              extractValue(line, " g:");
          }
      } else if (line.startsWith("ichat private ")) {
      	// fields[2] is the sender id and fields[3] the URL-encoded JSON payload; only payloads of
      	// type user_is_typing are acted on.
      	String[] fields = line.split(" ");
      	if (fields.length < 4) {
      		return;
      	}
    		String zid = fields[2];
    		String msg = fields[3];
    		// The IllegalArgumentException clause below also catches NumberFormatException from
    		// Long.parseLong on a non-numeric id, as well as malformed % escapes from URLDecoder.
    		try {
				String json = URLDecoder.decode(msg, "UTF-8");
				JSONObject obj = new JSONObject(json);
				String type = obj.optString("type", "");
				if ("user_is_typing".equals(type)) {
					dispatchTyping(Long.parseLong(zid), obj);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
      } else if (line.startsWith("idarwin from:gwf|challenge-progress msg:")) {
          try {
              // 40 is the length of the matched prefix. After decoding, everything before the
              // first '{' is dropped; with no '{', indexOf gives -1 and substring throws, which is
              // caught as IndexOutOfBoundsException.
              String jsonStr = line.substring(40);
              String decodedJsonStr = URLDecoder.decode(jsonStr, "UTF-8");
              JSONObject json = new JSONObject(decodedJsonStr.substring(decodedJsonStr.indexOf('{')));

              // The msg field holds JSON as a string, so it is parsed a second time.
              JSONObject msg = new JSONObject(json.getString("msg"));
              EventBus.getInstance().dispatchEvent(new ChallengeZoomEvent(msg));
          } catch (UnsupportedEncodingException uee) {
              WFApplication.getInstance().caughtException(uee);
          } catch (JSONException jsone) {
              WFApplication.getInstance().caughtException(jsone);
          } catch (IndexOutOfBoundsException ioobe) {
              WFApplication.getInstance().caughtException(ioobe);
          }
      } else if (line.startsWith("isys ")) {
        extractValue(line, " error:");
      }
  }
  
	public static InputStreamReader getReader(ZoomClientSession session) {
		return session.reader;
	}

	/**
	 * Returns its argument so the assignment can be used inline.
	 */
	public static InputStreamReader setReader(ZoomClientSession session, InputStreamReader reader) {
		session.reader = reader;
		return reader;
	}
	
	public static PrintWriter getWriter(ZoomClientSession session) {
		return session.writer;
	}

	public static PrintWriter setWriter(ZoomClientSession session, PrintWriter writer) {
		session.writer = writer;
		return writer;
	}

	/**
	 * Blocks the calling thread until a command is queued or the session disconnects; a null
	 * result means disconnected.
	 */
	public static String nextCommand(ZoomClientSession session) {
		return session.waitForCommand();
	}
	
	public static StringBuilder getLineBuffer(ZoomClientSession session) {
		return session.lineBuffer;
	}
	
	public static Socket getSocket(ZoomClientSession session) {
		return session.socket;
	}

	public static Socket setSocket(ZoomClientSession session, Socket socket) {
		session.socket = socket;
		return socket;
	}

	/**
	 * Closes and clears the socket, reader and writer, and wakes any thread waiting for a command.
	 */
	public static void shutdown(ZoomClientSession session) {
	  session.releaseResources();
	}
	
	/**
	 * closed is volatile, so this unsynchronized read still sees the latest value.
	 */
	public static boolean isClosed(ZoomClientSession session) {
		return session.closed;
	}
	
	public static boolean markSessionOpen(ZoomClientSession session, boolean open) {
		session.sessionOpen = true;
		return true;
	}

	/**
	 * Socket.isConnected stays true after close once the socket has connected, so the closed flag
	 * is what turns this false after closeSession or shutdown.
	 */
	public synchronized boolean isConnected() {
		return !closed && sessionOpen && socket != null && socket.isConnected();
	}

	public static boolean isSessionOpen(ZoomClientSession session) {
		return session.sessionOpen;
	}
	
	public static char[] getReadBuffer(ZoomClientSession session) {
		return session.readBuffer;
	}


  private static void dispatchTyping(long zid, JSONObject obj) {
    try {
      // getBoolean throws JSONException when is_typing is missing or not a boolean; in that case
      // no event is dispatched and the stack trace is printed.
      boolean isTyping = obj.getBoolean("is_typing");
      if (isTyping) {
          EventBus.getInstance().dispatchEvent(new ParametizedEvent<Long>(Event.Type.ZOOM_CLIENT_STARTED_TYPING, zid));
      } else {
          EventBus.getInstance().dispatchEvent(new ParametizedEvent<Long>(Event.Type.ZOOM_CLIENT_FINISHED_TYPING, zid));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
