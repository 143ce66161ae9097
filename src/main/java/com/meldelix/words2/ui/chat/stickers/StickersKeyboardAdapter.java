/*
 * Shows each drawable from a fixed array as an ImageView grid or list cell, one cell per array
 * element.
 */
package com.meldelix.words2.ui.chat.stickers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The item and ID are not used by this adapter: getItem always returns null and getItemId always
 * returns 0, so callers must map a position to a sticker some other way.
 */
public class StickersKeyboardAdapter extends BaseAdapter {
    private Drawable[] drawables;
    private Context context;

    public StickersKeyboardAdapter(Context ctx, Drawable[] drawables) {
        context = ctx;
        this.drawables = drawables;
    }

    public int getCount() {
        return drawables.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(context);
        } else {
            // Recycled cells are assumed to be ImageViews, since this adapter only ever creates
            // ImageViews.
            imageView = (ImageView) convertView;
        }
        imageView.setImageDrawable(drawables[position]);
        return imageView;
    }
}
