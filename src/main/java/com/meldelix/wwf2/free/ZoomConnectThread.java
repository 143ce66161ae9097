/*
 * Owns one connection attempt of a ZoomClientSession. It opens the socket and stores the socket,
 * reader and writer in the session under the session's lock. It then starts a daemon writer thread
 * and reads on its own thread until end of stream or close. The session's closed state is checked
 * at each step, and shutdown in finally runs on every path, including a failed connect and a close
 * during connect.
 */
package com.meldelix.wwf2.free;

import android.util.Log;

import com.meldelix.wfframework.zoom.ZoomClientSession;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;

/**
 * Connects a Zoom session to its server and then reads from it: each line received goes to
 * ZoomClientSession.handleLine. While connected, a second thread sends the session's queued
 * commands, one per line. When the connection fails or drops, the session's resources are
 * released.
 */
public class ZoomConnectThread extends Thread {
    private static final String TAG = ZoomConnectThread.class.getSimpleName();

    private final ZoomClientSession session;
    private final String host;
    private final int port;

    public ZoomConnectThread(ZoomClientSession session, String host, int port) {
        super("ZoomConnectThread");
        this.session = session;
        this.host = host;
        this.port = port;
    }

    @Override
    public void run() {
        try {
            // The blocking connect happens before the session lock is taken, so the lock is not
            // held while connecting; the check below catches a close made in that time.
            Socket socket = new Socket(host, port);
            synchronized (session) {
                if (ZoomClientSession.isClosed(session)) {
                    // Closed while connecting: nothing to keep.
                    socket.close();
                    return;
                }
                ZoomClientSession.setSocket(session, socket);
                ZoomClientSession.setReader(session, new InputStreamReader(socket.getInputStream(), "UTF-8"));
                ZoomClientSession.setWriter(session, new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF-8")));
                ZoomClientSession.markSessionOpen(session, true);
            }
            startWriter();
            readLines();
        } catch (IOException e) {
            // Errors seen once the session is closed are not logged; only those of a session still
            // open are.
            if (!ZoomClientSession.isClosed(session)) {
                Log.w(TAG, "Zoom connection to " + host + ":" + port + " failed", e);
            }
        } finally {
            ZoomClientSession.shutdown(session);
        }
    }

    private void startWriter() {
        Thread writerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String command;
                // nextCommand blocks until a command is queued and returns null once the session
                // is no longer connected.
                while ((command = ZoomClientSession.nextCommand(session)) != null) {
                    PrintWriter writer = ZoomClientSession.getWriter(session);
                    if (writer == null) {
                        return;
                    }
                    writer.print(command);
                    writer.print('\n');
                    writer.flush();
                }
            }
        }, "ZoomWriterThread");
        // A daemon thread, so a writer still waiting for a command does not keep the process from
        // exiting.
        writerThread.setDaemon(true);
        writerThread.start();
    }

    private void readLines() throws IOException {
        InputStreamReader reader = ZoomClientSession.getReader(session);
        char[] buffer = ZoomClientSession.getReadBuffer(session);
        StringBuilder lineBuffer = ZoomClientSession.getLineBuffer(session);
        int count;
        // Ends at end of stream, when read returns -1, or once the session is found closed between
        // reads.
        while (!ZoomClientSession.isClosed(session) && (count = reader.read(buffer)) >= 0) {
            for (int i = 0; i < count; i++) {
                char c = buffer[i];
                // Only '\n' ends a line; trim drops a trailing '\r' and spaces, and blank lines
                // are skipped. Example: the chunks "ab\r\nc" and then "d\n" yield handleLine("ab")
                // and then handleLine("cd"), with "c" kept in the session's line buffer between
                // the two reads.
                if (c == '\n') {
                    String line = lineBuffer.toString().trim();
                    lineBuffer.setLength(0);
                    if (!line.isEmpty()) {
                        ZoomClientSession.handleLine(session, line);
                    }
                } else {
                    lineBuffer.append(c);
                }
            }
        }
    }
}
