/*
 * Shows the lapser-invite dialog: it binds its views, fills up to four slot rows from the
 * presenter's parallel lists of text and image resource ids, and keeps one slot highlighted. init
 * has to run before any button press. It binds the fields, builds slotButtons and selects the
 * first visible slot, so the presenter holds a share type whenever a slot is shown. Positive and
 * negative presses hand off to the presenter and then dismiss the dialog.
 */
package com.meldelix.words2.lapserinvite.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class W2LapserInviteDialogView extends DialogMvpView<W2LapserInviteDialogPresenter, DialogMvpModel.DialogMvpData> {

    @BindView(R.id.textview_lapserinvite_dialog_title)
    TextView mTitle;
    @BindViews({R.id.layout_slot_one, R.id.layout_slot_two, R.id.layout_slot_three, R.id.layout_slot_four})
    List<View> mSlotViews;
    @BindView(R.id.dialog_lapser_two_button)
    TwoButton mButtons;

    /**
     * Holds only the buttons of visible slots, in slot order; each button's tag is its index into
     * the presenter lists, not its position in this list.
     */
    private List<ImageView> slotButtons = new ArrayList<>();

    public W2LapserInviteDialogView(@NonNull W2LapserInviteDialogPresenter presenter, Activity activity) {
        super(presenter, activity);
    }

    @Override
    public void init() {
        super.init();

        getWindow().setGravity(Gravity.CENTER);

        setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_lapser_invite);

        // Binding has to follow setContentView so the bound ids exist in the window.
        measuredButterKnifeBind(this);

        mTitle.setText(mPresenter.getTitle());

        // Both lists are read by slot index, so each needs at least as many entries as there are
        // slot views, four here.
        List<Integer> textsForSlots = mPresenter.getTextsForSlots();
        List<Integer> resourcesForSlots = mPresenter.getResourcesForSlots();
        int slotNumber = 0;
        for (View slotView : mSlotViews) {
            // A text id of 0 hides the slot; for example, texts [a, 0, b, 0] leave slots 0 and 2
            // visible, tagged 0 and 2.
            if (textsForSlots.get(slotNumber) == 0) {
                slotView.setVisibility(View.GONE);
            }
            else {
                TextView slotText = slotView.findViewById(R.id.text_slot);
                slotText.setText((int)textsForSlots.get(slotNumber));
                ImageView slotButton = slotView.findViewById(R.id.button_slot);
                slotButton.setTag(slotNumber);
                // An image id of 0 leaves the layout's own image on the button.
                if (resourcesForSlots.get(slotNumber) != 0) {
                    slotButton.setImageResource(resourcesForSlots.get(slotNumber));
                }
                slotButton.setOnClickListener(v -> selectSlot(v));
                slotButtons.add(slotButton);
                slotView.setVisibility(View.VISIBLE);
            }

            ++slotNumber;
        }

        // Preselects the first visible slot; with no visible slot nothing is highlighted and the
        // presenter is never told a slot.
        if (!ListUtils.isEmpty(slotButtons)) {
            selectSlot(slotButtons.get(0));
        }

        mButtons.init(this);
    }

    private void selectSlot(View view) {
        // The tag set in init is the slot index passed on to the presenter.
        int slotPressed = (int)view.getTag();
        for (ImageView button : slotButtons) {
            // Exactly the pressed button gets the checked background; every other visible button
            // is reset to off.
            if (button.getTag() == view.getTag()) {
                button.setBackgroundResource(R.drawable.bg_loc_select_check);
            }
            else {
                button.setBackgroundResource(R.drawable.bg_loc_select_off);
            }
        }
        mPresenter.onSlotSelected(slotPressed);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPositiveButtonPressed() {
        mPresenter.onClickPositiveButton();
        // The presenter acts first, so its callback and manager call run before the dialog goes
        // away.
        dismiss();
    }

    @Override
    public void onNegativeButtonPressed() {
        mPresenter.onClickNegativeButton();
        dismiss();
    }

    // Binds through SafeDK: untimed when the SDK is disabled, timed otherwise.
    public static Unbinder measuredButterKnifeBind(Dialog dialog) {
        // The call is logged on every bind, whether it is timed or not.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return ButterKnife.bind(dialog);
        }
        // Only the bind itself sits between startMeasure and stopMeasure, so the timing covers the
        // lookup alone.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
