/*
 * Treats a change in the list's height as the soft keyboard showing or hiding, and reports this to
 * a StatsView listener.
 */
package com.meldelix.words.ui.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class WordsChatListView extends ListView
{
    private StatsView sizeListener;

    public WordsChatListView(Context context)
    {
        super(context);
    }

    public WordsChatListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public WordsChatListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public final void setSizeListener(StatsView view)
    {
        this.sizeListener = view;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        if (this.sizeListener != null)
        {
            // A shrinking height is reported as opened, for example 800 to 500. Any other change,
            // including growth, a width-only resize or the first layout where oldh is 0, is
            // reported as closed.
            if (oldh > h)
            {
                this.sizeListener.onKeyboardOpened();
            }
            else
            {
                this.sizeListener.onKeyboardClosed();
            }
        }
    }
}
