/*
 * Shows the messages of one chat session from the local database and sends new ones to the server.
 * onCreate makes sure the database and the current user are loaded. loadChatMessages then fills
 * mChatMessages, which is capped, sorted and marked read, and buildListView turns those messages
 * into ChatPanels. The panels are date headers plus own or opponent bubbles, and each is held both
 * in mChatPanel and in the adapter. A send runs from chatAction through ServerConnection to
 * ChatHandler, which stores the server's copy and rebuilds the whole list through
 * chatMessageAdded. A non-cancelable progress dialog with id 1 is shown from the send until the
 * handler runs.
 */
package com.meldelix.words.game;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.meldelix.gwf.ChatMessage;
import com.meldelix.gwf.DatabaseHelper;
import com.meldelix.gwf.DateTimeHelper;
import com.meldelix.gwf.ServerConnection;
import com.meldelix.words.Constants;
import com.meldelix.words.R;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ChatActivity extends Activity implements View.OnClickListener,
		TextView.OnEditorActionListener, View.OnKeyListener, Constants
{
	private static long ONE_DAY = 86400000;
	/**
	 * Gap in milliseconds between a message and the last date header that makes buildListView
	 * insert a new header.
	 */
	private static long ONE_HOUR = 60 * 60 * 1000;

    /**
     * Read from the intent, and -1 when the extra is missing. It selects the local chat rows and
     * the Game row that gets marked as read.
     */
    private int mChatSessionId;
    /**
     * Read from the "user_id" extra, and -1 when missing. It is passed as the sender id on
     * outgoing messages, and the value 4 makes the opponent label come from the player2 string.
     */
    private int mCurrentChatServerId;
    /**
     * Both names are filled lazily by buildListView from the first message of each side, and are
     * kept across rebuilds.
     */
    private String mUserName;
    private String mOpponentName;

    private EditText mCurrentMessage;

    private Button mSend;
    private ListView mListView;
    private TextView mTitle;
    private DisplayAdapter mDisplayAdapter;

    /**
     * Kept in ascending mCreatedAt order, so index 0 is the oldest message.
     */
    private ArrayList<ChatMessage> mChatMessages;
    /**
     * Parallel to the adapter's items: the adapter asks this list for the view at each position,
     * so both must get the same panels in the same order.
     */
    private ArrayList<ChatPanel> mChatPanel;
    /**
     * The request in flight; it is cleared once the server confirms the message.
     */
    private ServerConnection mSendConnection;

    /**
     * Orders by creation time ascending; equal times compare as 0, so Collections.sort keeps their
     * database order.
     */
    private static final Comparator<ChatMessage> CHAT_OLD_TO_NEW_ORDER = new Comparator<ChatMessage>() {
        public int compare(ChatMessage chat1, ChatMessage chat2) {
            return (chat1.mCreatedAt < chat2.mCreatedAt) ? -1 : ((chat1.mCreatedAt > chat2.mCreatedAt) ? 1 : ((chat1.mCreatedAt == chat2.mCreatedAt) ? 0 : 0));
        }
    };

    /**
     * Receives the server's reply to addChatMessage as a Bundle of string fields. On response code
     * 201 it builds and saves the confirmed message and refreshes the screen; on any other code it
     * shows the network toast.
     */
    public final Handler ChatHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Done before either branch so the sending dialog closes on success and on failure
            // alike.
            removeDialog(1);
            ChatMessage chatMessage;
            Bundle data = msg.getData();

            int response = data.getInt("ResponseCode");
            // Every id field is parsed with Integer.parseInt, so a missing or non-numeric field
            // throws here.
            if (response == 201) {
                chatMessage = new ChatMessage();
                int iChatId = Integer.parseInt(data.getString("id"));
                int chatSessionId = Integer.parseInt(data.getString("chat_session_id"));
                int userId = Integer.parseInt(data.getString("user_id"));
                long createdAt = DateTimeHelper.getDateFromRailsString(data.getString("created_at"));

                int code = Integer.parseInt(data.getString("code"));
                int gameId = Integer.parseInt(data.getString("game_id"));

                // A reply carrying game_id 1 and chat_session_id 1 is filed under this screen's
                // own session instead.
                if ((gameId == 1) && (chatSessionId == 1)) {
                    chatSessionId = mChatSessionId;
                }

                chatMessage.initWithMessage(data.getString("message"), chatSessionId, userId, createdAt, code, iChatId);
                // Set to 1 just as loadChatMessages sets it on every stored row.
                chatMessage.mCode = 1;
                chatMessage.saveToDatabase();

                mSendConnection = null;
                mCurrentMessage.setText("");
                // Reloads from the database rather than appending, so the new message lands in
                // sorted order and the 20-message cap applies.
                chatMessageAdded();

                FlurryAgent.logEvent("game_action: send_chat");
            } else {
                showNetworkConnectionError();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The database must be ready before LoadedUsers reads users from it.
        if (DatabaseHelper.mDatabaseOpenHelper == null) {
            DatabaseHelper.initializeDatabase(getApplicationContext());
        }

        // buildListView dereferences CurrentUser.mCurrentUser, so a current user has to be loaded
        // before the list is built.
        if (CurrentUser.mCurrentUser == null) {
            LoadedUsers.loadUsersFromDatabase();
        }

        setContentView(R.layout.chat);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        mChatSessionId = getIntent().getIntExtra("chat_session_id", -1);
        mCurrentChatServerId = getIntent().getIntExtra("user_id", -1);

        if (mCurrentChatServerId == 4) {
            mOpponentName = getString(R.string.player2);
        }

        mTitle = (TextView) findViewById(R.id.textTitle);
        mTitle.setText(getIntent().getStringExtra("Title"));

        mCurrentMessage = (EditText) findViewById(R.id.editMessage);
        mSend = (Button) findViewById(R.id.buttonSend);
        mSend.setOnClickListener(this);
        mCurrentMessage.setOnClickListener(this);
        mCurrentMessage.setOnEditorActionListener(this);

        mListView = (ListView) findViewById(R.id.listChat);
        mListView.setDividerHeight(0);
        mListView.setFocusable(false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mChatPanel = new ArrayList<ChatPanel>();
        // The layout and text ids only satisfy ArrayAdapter's constructor; getView returns each
        // panel's own view instead.
        mDisplayAdapter = new DisplayAdapter(getApplicationContext(), R.layout.your_chat_message, R.id.textChatMessage); // this id doesnt matter
        mChatMessages = new ArrayList<ChatMessage>();

        // Messages must be loaded before buildListView turns them into panels.
        loadChatMessages();
        buildListView();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        new FlurryAgent.Builder().build(this, "FLURRY_API_KEY");
    }

    @Override
    public void onStop()
    {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.buttonSend)
            chatAction();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (v.getId() == R.id.editMessage) {
            // A null event comes from a soft keyboard action: Done or IME_NULL sends the message.
            if (event == null) {
                if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_NULL)) {
                    chatAction();
                    handled = true;
                }

            } else if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                // For a hardware key, only the first down event with no repeats sends, so holding
                // Enter sends once.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    chatAction();
                    handled = true;
                }
            }
        }
        return handled;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;

        // Sends on release of the Enter key.
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            chatAction();
            handled = true;
        }
        return handled;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        ProgressDialog dialog = null;
        // Only id 1 builds a dialog and any other id returns null. The dialog is non-cancelable,
        // so it stays up until ChatHandler removes it.
        switch (id) {
        case 1:
            dialog = new ProgressDialog(this);
            dialog.setCancelable(false);
            dialog.setMessage(getString(R.string.Sending___));
            break;
        }
        return dialog;
    }

    /**
     * Rebuilds mChatMessages from the rows of this session and writes each row back with mCode 1.
     * It then records the highest server id as lastReadChatID and zeroes the unread count in the
     * Game table.
     */
    private void loadChatMessages() {
        mChatMessages.clear();
        String whereClause = "chatSessionId = " + mChatSessionId;

        DatabaseHelper databaseHelper = new DatabaseHelper();
        databaseHelper.openDatabase();
        Cursor cursor = databaseHelper.getChatMessages(whereClause);

        int lastReadChatId = 0;
        ChatMessage chatMessage;

        if (cursor != null) {
            while (cursor.moveToNext()) {
                chatMessage = new ChatMessage();
                chatMessage.loadFromDatabseRow(cursor);

                // keep at most 20 messages, dropping the oldest from the database
                if (mChatMessages.size() >= 20) {
                    // The list is sorted after every add, so index 0 is always the oldest kept
                    // message. For example, 25 rows leave 20 in memory, and 5 are deleted from the
                    // database.
                    ChatMessage messageToRemove = mChatMessages.get(0);
                    mChatMessages.remove(0);
                    messageToRemove.removeFromDatabase();
                }

                // Tracks the largest server id seen, which becomes the last read chat id.
                if (chatMessage.mServerId > lastReadChatId)
                    lastReadChatId = chatMessage.mServerId;

                mChatMessages.add(chatMessage);
                chatMessage.mCode = 1;
                chatMessage.saveToDatabase();
                sortChats();
            }
            cursor.close();
        }
        databaseHelper.close();

        // Skipped when no row has a positive server id, for example when the session has no
        // messages.
        if (lastReadChatId > 0) {
            databaseHelper.openDatabase();
            String insertQuery = "UPDATE Game SET lastReadChatID=" + lastReadChatId + ", numUnreadChats=0 WHERE chatSessionId=" + mChatSessionId;
            databaseHelper.executeRawQuery(insertQuery);
            databaseHelper.close();
        }
    }

    /**
     * Appends panels to mChatPanel and the adapter without clearing them, so callers clear both
     * first. A date header is added before a message when more than an hour has passed since the
     * last header's time. For example, messages at 10:00, 10:50 and 11:05 get headers at 10:00 and
     * 11:05, because the gap is measured from 10:00.
     */
    private void buildListView() {
        if (mChatMessages != null) {
            long lLastMessageTime = 0;

            for (ChatMessage message : mChatMessages) {

                // lLastMessageTime starts at 0, so the first message with a creation time above
                // one hour always gets a header.
                if ((message.mCreatedAt - lLastMessageTime) > ONE_HOUR) {
                    ChatPanel chatPanel;
                    chatPanel = new ChatPanel(getApplicationContext(), ChatPanel.DATE_TIME);
                    chatPanel.setStartDate(message.mCreatedAt);

                    mChatPanel.add(chatPanel);
                    mDisplayAdapter.add(chatPanel);

                    lLastMessageTime = message.mCreatedAt;
                }

                ChatPanel chatPanel;

                // Messages whose sender matches the current user's server id use the YOUR_CHAT
                // layout; all others use THEIR_CHAT.
                if (message.mUserId == CurrentUser.mCurrentUser.mServerId) {
                    chatPanel = new ChatPanel(getApplicationContext(), ChatPanel.YOUR_CHAT);
                    if (mUserName == null)
                        mUserName = LoadedUsers.findUserByServerId(message.mUserId).mName;

                    // A decoding failure is only logged, and the panel is still added with its
                    // layout's default text.
                    try {
                        chatPanel.setMessage(mUserName + ": " + URLDecoder.decode(message.mMessage));
                    }
                    catch (Exception e) {
                        if (message.mMessage != null)
                            Log.e("wwf", "error displaying chat message: " + message.mMessage);
                    }
                } else {
                    chatPanel = new ChatPanel(getApplicationContext(), ChatPanel.THEIR_CHAT);
                    if (mOpponentName == null)
                        mOpponentName = LoadedUsers.findUserByServerId(message.mUserId).mName;

                    try {
                        chatPanel.setMessage(mOpponentName + ": " + URLDecoder.decode(message.mMessage));
                    }
                    catch (Exception e) {
                        if (message.mMessage != null)
                            Log.e("wwf", "error displaying chat message: " + message.mMessage);
                    }
                }

                mChatPanel.add(chatPanel);
                mDisplayAdapter.add(chatPanel);

            }
        }
        mListView.setAdapter(mDisplayAdapter);
        mListView.setSelection(mChatMessages.size());
    }

    /**
     * Hides the keyboard, then checks the network, strips the text and sends it.
     */
    private void chatAction() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mCurrentMessage.getWindowToken(),0);

        if (! hasActiveNetwork()) {
            showNetworkConnectionError();
        } else {
            // Removes @ < > & and %, turns + into a space, and trims the result. For example, "
            // a+b <c> " becomes "a b c".
            String msg = mCurrentMessage.getText().toString().replace("@","").replace("<","").replace(">", "").replace("&", "").replace("%","").replace("+", " ").trim();
            if (msg.length() == 0) {
                // Text that is empty after stripping is cleared and nothing is sent.
                mCurrentMessage.setText("");
            } else {
                ChatMessage chatMessage = new ChatMessage();
                // Creation time, code and server id are zero here; the server's reply in
                // ChatHandler supplies the real values.
                chatMessage.initWithMessage(msg, mChatSessionId, mCurrentChatServerId, 0, 0, 0);
                mSendConnection = new ServerConnection();
                mSendConnection.addChatMessage(chatMessage, ChatHandler);
                // Stays up until ChatHandler removes it, which also blocks a second send while one
                // is pending.
                showDialog(1);
            }
        }
    }

    private void showNetworkConnectionError() {
        Toast toast = Toast.makeText(getApplicationContext(),
                getString(R.string.NetworkToast), Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Both the panel list and the adapter are emptied first, because buildListView only appends
     * and would otherwise duplicate every panel.
     */
    private void chatMessageAdded() {
        mChatPanel.clear();
        mDisplayAdapter.clear();

        loadChatMessages();
        buildListView();
    }

    private void sortChats() {
        Collections.sort(mChatMessages, CHAT_OLD_TO_NEW_ORDER);
    }

    /**
     * Returns true whenever the system reports an active network; otherwise it returns false.
     */
    public boolean hasActiveNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Items added to the adapter are ChatPanels, but views are taken from mChatPanel by position.
     */
    private class DisplayAdapter extends ArrayAdapter<Object> {
        public DisplayAdapter(Context context, int resource, int textViewResourceId) {
            super(context, resource, textViewResourceId);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, and each panel always returns its own inflated view.
            return mChatPanel.get(position).getView();
        }

        @Override
        public int getViewTypeCount() {
            // One view type for each ChatPanel kind: your message, their message and date header.
            return 3;
        }
    }
}
