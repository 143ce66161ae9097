/*
 * Plain holder of two public view references, both null until a row's views are assigned.
 */
package com.meldelix.wwf2.free;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the share target list, kept as the row's tag.
 */
public class ShareIntentViewHolder {
    public TextView textView;
    public ImageView imageView;
}
