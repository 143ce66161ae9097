/*
 * Builds a chat panel from a layout holding a title, a message list, a text field and a send
 * button, and binds the list to a StatsAdapter that reads from the session given to setSession.
 * Send-button taps and editor actions on the field go through submitMessage, which hands non-empty
 * text to the ChatInputListener. Taps on the panel's background or on a list row close the soft
 * keyboard. Callers must call setSession before refresh, since refresh reads the title and chat id
 * from the session and then shows or hides the input according to that id.
 */
package com.meldelix.wfframework.ui.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.ChatAsset;
import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.ThemeAsset;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.ui.general.AssetViewBinder;

public class ChatView extends RelativeLayout implements View.OnClickListener, View.OnKeyListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
    /**
     * May stay null when the inflated layout has no chat_title view; refresh checks for that
     * before setting the title.
     */
    protected TextView headerText;
    protected ListView listView;
    /**
     * Receives the text on send; while it is null, submitMessage sends nothing.
     */
    protected ChatInputListener sendListener;
    protected EditText inputField;
    protected Button sendButton;
    
    private ChatDataSource chatSession;
    private StatsAdapter chatAdapter;
    
    public ChatView(Context context) {
        super(context);
        initViews();
    }
    
    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    
    public ChatView(Context context, AttributeSet attrs,
                    int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }
    
    /**
     * Runs from every constructor, so overrides of createAdapter and applyStyles run before a
     * subclass's own fields are initialised. createAdapter must run before the list is wired,
     * because the list receives chatAdapter right after it returns; an override that never calls
     * setAdapter leaves the list with a null adapter.
     */
    protected void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.chat_view, this);
        
        inputField = (EditText)findViewById(ViewIds.chat_input);
        sendButton = (Button)findViewById(ViewIds.send_button);
        sendButton.setOnClickListener(this);
        inputField.setOnEditorActionListener(this);
        
        headerText = (TextView)findViewById(ViewIds.chat_title);
        
        createAdapter();
        
        listView = (ListView)findViewById(ViewIds.chat_list);
        listView.setDividerHeight(0);
        listView.setFocusable(false);
        listView.setAdapter(chatAdapter);
        listView.setOnItemClickListener(this);
        // Clicks on the panel itself reach onClick with view == this, which closes the keyboard.
        setOnClickListener(this);

        applyStyles();
    }

    protected void createAdapter() {
        setAdapter(new StatsAdapter(getContext()));
    }

    protected final void setAdapter(StatsAdapter adapter) {
        this.chatAdapter = adapter;
    }
    
    public final StatsAdapter getAdapter() {
        return this.chatAdapter;
    }
    
    protected void applyStyles() {
        AssetViewBinder.bind(getContext(), findViewById(ViewIds.send_button), (ThemeAsset)ChatAsset.ChatSendButton, -1);
        AssetViewBinder.bind(inputField, ButtonStyle.DefaultRegular);
    }

    /**
     * Throws if setSession has not been called, because chatSession is dereferenced for the chat
     * id.
     */
    public void refresh() {
        chatAdapter.notifyDataSetChanged();
        
        if (headerText != null) {
            headerText.setText(chatSession.getTitle());
        }
        
        // Selects the position equal to the row count, one past the last index (5 rows have
        // indexes 0 to 4, and selection 5 is requested), to move the list to its end.
        listView.setSelection(chatAdapter.getCount());
        
        // A chat id of -1 means there is nowhere to post, so the field and the button are both
        // disabled and hidden; INVISIBLE keeps their space in the layout.
        if (chatSession.getChatId() == -1) {
            sendButton.setEnabled(false);
            sendButton.setVisibility(View.INVISIBLE);
            inputField.setEnabled(false);
            inputField.setVisibility(View.INVISIBLE);
        } else {
            sendButton.setEnabled(true);
            sendButton.setVisibility(View.VISIBLE);
            inputField.setEnabled(true);
            inputField.setVisibility(View.VISIBLE);
        }
    }

    public final void setInputText(String text) {
        inputField.setText(text);
    }
    
    @Override
    public void onClick(View view) {
        // The send button is matched by id and the panel by identity, so clicks from any other
        // view are ignored.
        if (view.getId() == ViewIds.send_button) {
            submitMessage();
        } else if (view == this) {
            hideKeyboard();
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (view.getId() == ViewIds.chat_input) {
            // With a key event, only the first ACTION_DOWN sends, so neither the matching up event
            // nor key repeats send a second time.
            if (event != null) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (event.getRepeatCount() == 0) &&
                            (actionId == EditorInfo.IME_ACTION_DONE ||
                                    actionId == EditorInfo.IME_NULL)) {
                            submitMessage();
                            return true;
                }
            } else if (actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_NULL) {
                submitMessage();
                return true;
            }
        }
        
        return false;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Enter sends on key release only, so one press sends once.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                submitMessage();
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        hideKeyboard();
    }
    
    public final void setSendListener(ChatInputListener listener) {
        this.sendListener = listener;
    }
    
    public final void setSession(ChatDataSource session) {
        this.chatSession = session;
        this.chatAdapter.setDataSource(session);
    }
    
    public final void clearInput() {
        if (inputField != null) {
            inputField.setText("");
        }
    }
    
    /**
     * The keyboard is closed before sending unless the cached_moves_chats feature flag is on. Only
     * non-empty text is sent: "" is dropped while " " (length 1) goes out. The field is not
     * cleared here, so callers use clearInput after sending.
     */
    private void submitMessage() {
        if(!ToyboxServices.getFeatureFlags().isEnabled("cached_moves_chats")) {
            hideKeyboard();
        }
        if (sendListener != null && inputField.getText().toString().length() > 0) {
            sendListener.onSendMessage(inputField.getText().toString());
        }
    }

    /**
     * Focus is requested first so the implicit show request has a focused field to target.
     */
    public final void focusInput() {
        inputField.requestFocus();
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
    }
    
    public final void hideKeyboard() {
        // Move focus away from the input before hiding the keyboard
        View v = findViewById(ViewIds.focus_holder);
        if (v != null) {
            v.requestFocus();
        }
        
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
    }

    /**
     * The rows of the chat list: the player's messages, the opponent's, and the date headers.
     * ChatAdapter takes the ordinal as the row's view type.
     */
    public enum ChatPanelType {
        YourChat,
        TheirChat,
        DateTime
    }

    /**
     * The chat the panel shows: its title and id (-1 when there is no chat to post into), and
     * the rows of the list.
     */
    public interface ChatViewDataSource {
        String getTitle();

        long getChatId();

        int getNumberOfChatPanels();

        ChatPanelType getChatPanelType(int position);

        String getChatMessage(int position);

        java.util.Date getChatDate(int position);

        /** The opponent of the chat's game, -1 when there is none */
        long getOpponentId();

        /** Whether the message of the row is one the player has not read */
        boolean isMessageUnread(int position);

        /** The look of the chat's game (its kind), "" when there is no game */
        String getStyleName();
    }
}
