/*
 * Shows a letter grid for one board tile and reports the choice to the host activity. newInstance
 * stores the dialog id, tile id, row and col in the arguments, and onCreateDialog reads them back
 * and fills the grid from LetterAdapter. A grid tap dismisses the dialog and passes the chosen
 * TileType's letter with those coordinates to the activity, if it implements SelectLetterListener.
 * Cancelling reports the same coordinates as a cancellation.
 */
package com.meldelix.words.ui.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.meldelix.wfframework.ui.dialog.WFDialogFragment;
import com.meldelix.words.R;
import com.meldelix.words.game.TileType;

public class SelectLetterDialog extends WFDialogFragment implements AdapterView.OnItemClickListener {

    private SelectLetterListener listener;
    private int tileId;
    private int row;
    private int col;

    /**
     * The values go into the arguments Bundle, which Android restores when the fragment is
     * recreated, and onCreateDialog reads them back under the same keys.
     */
    public static SelectLetterDialog newInstance(int id, int tileId, int row, int col) {
        SelectLetterDialog frag = new SelectLetterDialog();
        Bundle args = new Bundle();
        args.putInt("dialog_id", id);
        args.putInt("tile_id", tileId);
        args.putInt("row", row);
        args.putInt("col", col);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement the interface, taps still dismiss the dialog but
        // report nothing.
        if (activity instanceof SelectLetterListener) {
            this.listener = (SelectLetterListener) activity;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View nv = inflater.inflate(R.layout.wwf_select_letter_dialog, null);
        GridView gridView = (GridView) nv.findViewById(R.id.grid_select_tile);
        gridView.setAdapter(new LetterAdapter());
        gridView.setOnItemClickListener(this);
        // The fields are filled here, before the dialog is shown, so they are set by the time any
        // tap or cancel reads them.
        setDialogId(getArguments().getInt("dialog_id"));
        tileId = getArguments().getInt("tile_id");
        col = getArguments().getInt("col");
        row = getArguments().getInt("row");
        Dialog dialog = new Dialog(getActivity(), R.style.wffwk_alert_dialog_theme_close_on_touch_outside);
        dialog.setContentView(nv);
        return dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog is dismissed first, then the pick is reported.
        dismissDialog();
        if (this.listener != null) {
            // Grid items must be TileType; only their letter is passed on.
            TileType letter = (TileType) parent.getAdapter().getItem(position);
            listener.onLetterSelected(tileId, row, col, letter.getLetter());
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The listener is called directly here, so cancelling relies on the activity implementing
        // SelectLetterListener.
        listener.onSelectCancelled(tileId, row, col);
    }
}
