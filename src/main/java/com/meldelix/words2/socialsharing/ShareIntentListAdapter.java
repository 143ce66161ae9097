/*
 * Shows each ResolveInfo in the list as a row from social_share_item, holding the app's label and
 * icon. getView inflates a row only when no recycled view is given, and stores a
 * ShareIntentViewHolder in the row's tag so the two child lookups run once per inflated row.
 */
package com.meldelix.words2.socialsharing;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ShareIntentViewHolder;

import java.util.List;

public class ShareIntentListAdapter extends ArrayAdapter<ResolveInfo> {
    /**
     * Kept to reach the LayoutInflater service and the PackageManager that loads labels and icons.
     */
    private final Context context;
    /**
     * The same list handed to the ArrayAdapter superclass; getView reads rows from it directly.
     */
    private List<ResolveInfo> items;

    public ShareIntentListAdapter(Context context, List<ResolveInfo> values) {
        super(context, R.layout.social_share_item, values);
        this.context = context;
        this.items = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareIntentViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.social_share_item, parent, false);

            holder = new ShareIntentViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.text_share);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_share);
            convertView.setTag(holder);

        } else {
            holder = (ShareIntentViewHolder) convertView.getTag();
        }

        // A position past the list's end returns the row without binding, so a recycled row keeps
        // the text and icon it already showed.
        if(position < items.size()) {
            ResolveInfo info = items.get(position);
            // The label and icon are loaded through the PackageManager on every bind; the holder
            // caches views only, not loaded values.
            holder.textView.setText(info.activityInfo.applicationInfo.loadLabel(this.context.getPackageManager()).toString());
            holder.imageView.setImageDrawable(info.activityInfo.applicationInfo.loadIcon(this.context.getPackageManager()));

        }

        return convertView;
    }
}
