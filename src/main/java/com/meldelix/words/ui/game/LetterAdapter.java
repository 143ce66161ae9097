/*
 * Reads TileType for every count, item and cell and holds no state; position n maps to tile type
 * n.
 */
package com.meldelix.words.ui.game;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelix.words.game.TileType;

/**
 * The letters A to Z that a blank tile can stand for, one cell each, for SelectLetterDialog's grid.
 * getItem gives the TileType.
 */
public class LetterAdapter extends BaseAdapter {

    /**
     * This count drops the blank only if the blank is the last tile type; positions then run from
     * 0 to numberOfTypes() - 2.
     */
    @Override
    public int getCount() {
        // Every tile type but the blank.
        return TileType.numberOfTypes() - 1;
    }

    @Override
    public Object getItem(int position) {
        return TileType.getTileType(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a TextView cell is reused; any other view passed in is replaced by a new TextView.
        TextView cell = (convertView instanceof TextView) ? (TextView) convertView : new TextView(parent.getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setText(TileType.getTileType(position).getLetter());
        return cell;
    }
}
