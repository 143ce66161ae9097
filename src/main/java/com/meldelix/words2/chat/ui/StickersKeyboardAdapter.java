/*
 * Adapter that shows one ImageView per sticker drawable, reusing a recycled view when the list
 * supplies one.
 */
package com.meldelix.words2.chat.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class StickersKeyboardAdapter extends BaseAdapter {

    private Context context;
    private Drawable[] stickerDrawables;

    public StickersKeyboardAdapter(Context ctx, Drawable[] srcs) {
        context = ctx;
        stickerDrawables = srcs;
    }

    @Override
    public int getCount() {
        return stickerDrawables.length;
    }

    /**
     * Items have no data object or stable id: getItem always returns null and getItemId always
     * returns 0, so callers work from the position alone.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView i;

        if (convertView == null) {
            i = new ImageView(context);
        } else {
            // Recycled views are taken to be ImageViews created by this adapter; the drawable is
            // replaced on each bind.
            i = (ImageView) convertView;
        }
        i.setImageDrawable(stickerDrawables[position]);
        return i;
    }
}
