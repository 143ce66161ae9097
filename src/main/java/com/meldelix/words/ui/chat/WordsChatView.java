/*
 * Chat view that adds device-specific styling and send behaviour to the ChatView base. On phones
 * it wires the header back button, loads drawables that fall back quietly on OutOfMemoryError, and
 * registers itself with the WordsChatListView so the footer's selected state follows the keyboard.
 * While that footer is not selected, a tap on send only focuses the input. On tablets it applies
 * header, footer and empty-view styles and shows a placeholder image when the list is empty. On
 * both device types, the send button is enabled only while the input field has text, through the
 * TextWatcher methods.
 */
package com.meldelix.words.ui.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meldelix.wfframework.AssetSlot;
import com.meldelix.wfframework.AssetRegistry;
import com.meldelix.wfframework.ChatAsset;
import com.meldelix.wfframework.Framework;
import com.meldelix.wfframework.LayoutAsset;
import com.meldelix.wfframework.ui.chat.ChatView;
import com.meldelix.wfframework.ui.general.StyleHelper;
import com.meldelix.words.R;

public class WordsChatView extends ChatView implements TextWatcher, StatsView
{

    public WordsChatView(Context context)
    {
        super(context);
    }

    public WordsChatView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public WordsChatView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected final void initViews()
    {
        super.initViews();

        // The back button is looked up on every device but wired only on phones.
        ImageButton back = (ImageButton) findViewById(R.id.id_chat_button_header);
        if (Framework.isTablet() == false)
        {
            back.setOnClickListener(this);
            ((WordsChatListView) findViewById(R.id.list_chat)).setSizeListener(this);

            try
            {
                back.setBackgroundResource(R.drawable.button_header_blue_states);
                back.setImageResource(R.drawable.header_button_icon_back);
            }
            catch (OutOfMemoryError e)
            {
                // If its drawables cannot be loaded, the back button is hidden rather than shown
                // half-drawn.
                back.setVisibility(View.GONE);
            }

            ImageView sendIcon = (ImageView) findViewById(R.id.button_send_icon);
            try
            {
                sendIcon.setBackgroundResource(R.drawable.header_button_icon_chat);
            }
            catch (OutOfMemoryError e)
            {
            }
        }

        // Starts disabled because the input is empty; afterTextChanged keeps this in step
        // afterwards.
        this.sendButton.setEnabled(false);
        this.inputField.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // On tablets every click goes straight to the base handler.
        if (Framework.isTablet() == false)
        {
            if (v.getId() == R.id.id_chat_button_header)
            {
                this.sendListener.onHeaderClicked();
                return;
            }
            else if (v.getId() == R.id.button_send)
            {
                RelativeLayout footer = (RelativeLayout)findViewById(R.id.id_chat_footer);
                // The footer is selected only while the keyboard is judged open. The first tap
                // calls focusInput and returns without calling the base handler, and a tap with
                // the footer selected falls through to super.onClick.
                if (footer.isSelected() == false)
                {
                    focusInput();
                    return;
                }
            }

        }
        super.onClick(v);
    }

    @Override
    protected final void applyStyles()
    {
        if (Framework.isTablet())
        {
            StyleHelper.applyStyle(getContext(), getRootView(), R.id.id_chat_tablet_header, LayoutAsset.ContentHeaderRight);
            StyleHelper.applyStyle(getContext(), getRootView(), R.id.footer, LayoutAsset.ContentFooterRight);
            StyleHelper.applyStyle(getContext(), this.inputField, AssetSlot.InputField, -1);

            StyleHelper.applyStyle(getContext(), getRootView(), R.id.id_chat_empty_view, LayoutAsset.GameListChatBackground);
            StyleHelper.applyOptionalStyle(getContext(), getRootView(), R.id.img_chat_list_insert, AssetSlot.EmptyViewImage);

            StyleHelper.applyStyle(getContext(), this.sendButton, AssetSlot.SubmitBackground, -1);

            int resId = AssetRegistry.getInstance().getResourceId(AssetSlot.SubmitIcon, -1);
            // A negative id means no submit icon is registered, and the button keeps its current
            // text and drawables.
            if (resId >= 0)
            {
                this.sendButton.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
                this.sendButton.setText(R.string.txt_send);
            }
        }
        else
        {
            StyleHelper.applyStyle(getContext(), getRootView(), R.id.list_chat, ChatAsset.ChatListBackground);
            StyleHelper.applyStyle(getContext(), this.inputField, ChatAsset.ChatInputField, -1);
            StyleHelper.applyStyle(getContext(), this.sendButton, ChatAsset.ChatSendButton, -1);
        }
    }

    @Override
    public final void refresh()
    {
        super.refresh();
        if (Framework.isTablet())
        {
            // The insert image is visible only when the adapter has no rows.
            if (getAdapter().getCount() == 0)
            {
                findViewById(R.id.img_chat_list_insert).setVisibility(View.VISIBLE);
            }
            else
            {
                findViewById(R.id.img_chat_list_insert).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected final void createAdapter()
    {
        // Set the adapter.
        setAdapter(new StatsAdapter(getContext()));
    }

    @Override
    public final void onKeyboardOpened()
    {
        RelativeLayout footer = (RelativeLayout)findViewById(R.id.id_chat_footer);
        // onClick reads this selected state to decide whether a send tap goes to the base handler.
        footer.setSelected(true);
    }

    @Override
    public final void onKeyboardClosed()
    {
        RelativeLayout footer = (RelativeLayout)findViewById(R.id.id_chat_footer);
        footer.setSelected(false);
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Only an exactly empty string disables send; input of only spaces enables it.
        if ("".equals(this.inputField.getText().toString()))
        {
            this.sendButton.setEnabled(false);
        }
        else
        {
            this.sendButton.setEnabled(true);
        }
    }

    /**
     * Required by TextWatcher but unused; only afterTextChanged acts.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
