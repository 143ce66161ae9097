/*
 * A sliding panel shows up to three after-turn items as rows, each with a tile, a title and a
 * description. It moves between hidden, fully open and a collapsed position where only the tab
 * shows. setItems fills the three row views from the list and tags each row with its index, so the
 * shared click listener can map a tap back to its item and call the listener method for that
 * item's type. show, the tab button and reset drive expand and collapse, which slide the view with
 * a TranslateAnimation and then apply the same shift with offsetTopAndBottom when the animation
 * ends. The state, isOpen and targetTop fields are shared by these methods, onLayout and the image
 * callback.
 */
package com.meldelix.words.ui.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.image.loading.BitmapCallback;
import com.meldelix.toybox.utils.BitmapUtils;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.appmodel.AfterTurnItem;
import com.meldelix.wfframework.tiles.Letter;
import com.meldelix.words.R;

import java.util.List;

public class AfterTurnUXToasterView extends RelativeLayout {
    /**
     * Consts
     */

    private static final int STATE_CLOSED_BOTTOMTOP = 0;
    /**
     * Panel states: expand starts only from closed and passes through opening to open, and an
     * animated collapse passes through closing back to closed.
     */
    private static final int STATE_OPENING_BOTTOMTOP = 1;
    private static final int STATE_OPEN_BOTTOMTOP = 2;
    private static final int STATE_CLOSING_BOTTOMTOP = 3;

    private static final long SLIDE_DURATION = 500; // msecs

    /**
     * UX
     */
    private View tabWrap;
    /**
     * Top position that the last expand or collapse aimed for; onLayout reapplies it while closed
     * so that a layout pass does not move the panel back to its laid-out position. Zero means no
     * target has been set.
     */
    private int targetTop;

    private StatsAdapter listener;

    /**
     * List given to setItems; only its first three entries get row views, while the click and
     * image handlers index into it directly.
     */
    List<AfterTurnItem> items;
    private Typeface typeface;

    Button tabButton;

    /**
     * Row views for the three item slots, bound in init and tagged with their slot index by
     * setItems.
     */
    final View[] itemViews = new View[3];

    /**
     * Scaled user images keyed by user id, created with capacity 3 to match the slots; reset
     * clears it.
     */
    com.meldelix.toybox.utils.BitmapCache bitmapCache;

    /**
     * Receives user images that finish loading later. Loads that arrive while the panel is closing
     * or closed are dropped, and so are recycled bitmaps; the rest are handled on the UI thread,
     * where each of the first three items with a matching userId gets a scaled copy.
     */
    private final BitmapCallback bitmapListener = new BitmapCallback(){
        @Override
        public final void onBitmapLoaded(long userId, Bitmap bitmap) {
            if (state != STATE_CLOSING_BOTTOMTOP &&
                state != STATE_CLOSED_BOTTOMTOP &&
                !bitmap.isRecycled()) {
                final long userIdFinal = userId;
                final Bitmap bitmapFinal = bitmap;
                // The work is posted to the UI thread because views may only change there; items
                // is checked again inside because it is read only when the runnable runs.
                post(new Runnable() {
                    @Override
                    public final void run() {
                        for (int i = 0; items != null && i < items.size() && i < 3; ++i) {
                            if (items != null && items.get(i).userId == userIdFinal) {
                                ImageView iv = (ImageView) itemViews[i].findViewById(R.id.image_icon_facebook);
                                if (iv != null) {
                                    Bitmap scaledBitmap = null;
                                    // On OutOfMemoryError the image manager is asked to free
                                    // memory and scaling is tried once more; if that also fails,
                                    // this row's icon is left unchanged.
                                    try {
                                        scaledBitmap = BitmapUtils.scaleBitmap(bitmapFinal, false);
                                    } catch (OutOfMemoryError e) {
                                        ToyboxServices.getImageManager().freeMemory();
                                        try {
                                            scaledBitmap = BitmapUtils.scaleBitmap(bitmapFinal, false);
                                        } catch (OutOfMemoryError e2) {
                                        }
                                    }
                                    if (scaledBitmap != null) {
                                        bitmapCache.put(userIdFinal, scaledBitmap);
                                        iv.setImageBitmap(scaledBitmap);
                                        iv.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }

        @Override
        public final void onBitmapReleased(long arg0) {
        }
    };

    /**
     * Reads the Integer tag that setItems put on the row and dispatches on item.type: 0 picks a
     * random opponent, 3 passes item.opponent, 2 passes item.userId and 4 passes item.game. Other
     * types, rows with no tag and out-of-range indexes do nothing.
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            Integer idx =  (Integer) v.getTag();
            if (idx != null && items != null && idx.intValue() >= 0 && idx.intValue() < items.size()) {
                AfterTurnItem item = items.get(idx);
                if (item != null) {
                    if (getListener() != null) {
                        if (item.type == 0) {
                            getListener().onRandomOpponentSelected();
                        } else if (item.type == 3) {
                            getListener().onOpponentSelected(item.opponent);
                        } else if (item.type == 2) {
                            getListener().onUserSelected(item.userId);
                        } else if (item.type == 4) {
                            getListener().onNextMoveSelected(item.game);
                        }
                    }
                }
            }
        }
    };

    /**
     * Toggles between open and the collapsed position; taps during an animation fall through both
     * branches because state is then opening or closing.
     */
    private final View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            if (state == STATE_OPEN_BOTTOMTOP) {
                collapse(false);
            } else if (state == STATE_CLOSED_BOTTOMTOP) {
                expand();
                ToyboxServices.getAnalytics().trackEvent("flows", "after_turn", "view_no_turn", "button_click", null, null, null);
            }
        }
    };

    /**
     * Passes taps on the area around the tab to the tab button, but only while that button is
     * enabled, which it is not during expand or collapse animations.
     */
    private final View.OnClickListener tabWrapClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            if (tabButton.isEnabled()) {
                tabButton.performClick();
            }
        }
    };

    /**
     * Inflates the layout into this view, binds the three rows and the tab views, and sets their
     * listeners; the panel starts closed. The layout must contain all three row ids, because
     * setOnClickListener is called on each lookup result without a null check.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.wwf_after_turn_ux_toaster, this);

        bitmapCache = new com.meldelix.toybox.utils.BitmapCache(3);

        // Bind to the views in the layout
        typeface = Typeface.createFromAsset(getContext().getApplicationContext().getAssets(), "HelveticaAndBold.ttf");
        // Slot order matters: itemViews[i] shows items.get(i), and i is reused as the click tag.
        int[] ids = {R.id.atux_item_1, R.id.atux_item_2, R.id.atux_item_3};
        for (int i = 0; i < 3; ++i) {
            itemViews[i] = findViewById(ids[i]);
            itemViews[i].setOnClickListener(itemClickListener);
        }
        tabWrap = findViewById(R.id.button_tab_wrap);
        tabWrap.setOnClickListener(tabWrapClickListener);
        tabButton = (Button) findViewById(R.id.button_tab);
        tabButton.setOnClickListener(tabClickListener);

        isOpen = false;
        state = STATE_CLOSED_BOTTOMTOP;
    }

    public AfterTurnUXToasterView(Context context) {
        super(context);
        init(context);
    }

    public AfterTurnUXToasterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AfterTurnUXToasterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final List<AfterTurnItem> getItems() { return items; }

    /**
     * Fills each of the three slots from the list; slots past its size, or all slots when it is
     * null, are set GONE and lose their tag. The tile shows the random-opponent icon for type 0,
     * otherwise a user image when userId is positive, otherwise a letter tile built from title.
     */
    public final void setItems(List<AfterTurnItem> is) {
        items = is;

        // Populate data in items
        for (int i = 0; i < 3; ++i) {
            if (items != null && i < items.size()) {
                itemViews[i].setVisibility(VISIBLE);

                View v = itemViews[i];
                AfterTurnItem item = items.get(i);

                View tileLayout = (View) v.findViewById(R.id.layout_tile);
                ImageView imageIconFacebook = (ImageView) v.findViewById(R.id.image_icon_facebook);
                TextView textLetter = (TextView) v.findViewById(R.id.text_letter);
                TextView textValue = (TextView) v.findViewById(R.id.text_value);
                TextView textTitle = (TextView) v.findViewById(R.id.text_title);
                TextView textDesc = (TextView) v.findViewById(R.id.text_desc);
                View ivNextMoveIcon = (View) v.findViewById(R.id.next_move_icon);
                View ivNewGameIcon = (View) v.findViewById(R.id.new_game_icon);

                if (item.type == 0) {
                    // Random Opponent
                    tileLayout.setBackgroundResource(R.drawable.default_create_game_icon_random_opponent);
                    imageIconFacebook.setVisibility(View.INVISIBLE);
                    textLetter.setText("");
                    textValue.setText("");
                } else if (item.userId > 0) {
                    // Facebook opponent
                    tileLayout.setBackgroundResource(R.drawable.default_finishedgame_shadow_2);
                    long facebookId = item.userId;
                    // A cached scaled image is reused; otherwise the image manager is asked for
                    // the user's image, with bitmapListener passed as the callback.
                    Bitmap bitmap = bitmapCache.get(facebookId);
                    if (bitmap == null) {
                        boolean refreshFriendsOnLoad =
                            ToyboxServices.getSettings().getBoolean("fb-refresh-friends-on-load");
                        Bitmap resBitmap = ToyboxServices.getImageManager().getUserImage(getContext(), facebookId,
                                refreshFriendsOnLoad, false, bitmapListener);
                        try {
                            bitmap = BitmapUtils.scaleBitmap(resBitmap, false);
                        } catch (OutOfMemoryError e) {
                            ToyboxServices.getImageManager().freeMemory();
                            try {
                                bitmap = BitmapUtils.scaleBitmap(resBitmap, false);
                            } catch (OutOfMemoryError e2) {
                                // If both scaling attempts run out of memory, the unscaled bitmap
                                // is shown instead.
                                bitmap = resBitmap;
                            }
                        }
                        // Only a bitmap that differs from the one the image manager returned is
                        // cached, so an unscaled fallback is not stored.
                        if (bitmap != resBitmap) {
                            bitmapCache.put(facebookId, bitmap);
                        }
                    }
                    imageIconFacebook.setImageBitmap(bitmap);
                    imageIconFacebook.setVisibility(View.VISIBLE);
                    textLetter.setText("");
                    textValue.setText("");
                } else {
                    tileLayout.setBackgroundResource(R.drawable.wwf_letterblank_shadow_2);
                    imageIconFacebook.setVisibility(View.INVISIBLE);
                    if (item.title != null) {
                        // A title with no matching letter falls back to the question-mark tile,
                        // which shows its letter and its value.
                        Letter letter = Letter.fromString(item.title);
                        if (letter == null) {
                            letter = Letter.QuestionMark;
                        }
                        textLetter.setTypeface(typeface);
                        textLetter.setText(letter.getLetter());
                        textValue.setText(letter.getValue());
                    } else {
                        textLetter.setText("");
                        textValue.setText("");
                    }
                }

                // Type 4 rows show the next-move icon and a formatted title; every other type
                // shows the new-game icon.
                boolean isNewGame = true;
                if (item.type == 0) {
                    // Random Opponent
                    textTitle.setText(getContext().getString(R.string.txt_no_turn_title_random));
                    textDesc.setText(getContext().getString(R.string.txt_no_turn_description_random));
                } else if (item.type == 4) {
                    textTitle.setText(getContext().getString(R.string.txt_next_move, item.title));
                    textDesc.setText(item.description);
                    isNewGame = false;
                } else {
                    textTitle.setText(item.title);
                    textDesc.setText(item.description);
                }
                ivNextMoveIcon.setVisibility(isNewGame ? View.INVISIBLE : View.VISIBLE);
                ivNewGameIcon.setVisibility(isNewGame ? View.VISIBLE : View.INVISIBLE);

                // Index tag read back by itemClickListener.
                this.itemViews[i].setTag(i);

                // The last filled slot gets the bottom background; with two items, slot 1 gets the
                // bottom background and slot 0 the middle one.
                if (i == items.size() - 1) {
                    this.itemViews[i].setBackgroundResource(R.drawable.wwf_atux_item_bg_bottom);
                } else {
                    this.itemViews[i].setBackgroundResource(R.drawable.wwf_atux_item_bg_middle);
                }
            } else {
                itemViews[i].setVisibility(View.GONE);
                itemViews[i].setTag(null);
            }
        }
    }

    public final void setListener(StatsAdapter l) { listener = l; }
    public final StatsAdapter getListener() { return listener; }

    /**
     * Slides the panel fully open. When it is GONE it is first made INVISIBLE so it takes part in
     * layout; a posted step then shifts it up by its own height, shows it and expands it, so it
     * slides down into place. Only an opening from the closed state is tracked as an auto pop.
     */
    public final void show() {
        if (state == STATE_CLOSED_BOTTOMTOP) {
            ToyboxServices.getAnalytics().trackEvent("flows", "after_turn", "view_no_turn", "auto_pop", null, null, null);
        }
        if (getVisibility() == View.GONE) {
            setVisibility(View.INVISIBLE);
            post(new Runnable() {
                @Override
                public final void run() {
                    offsetTopAndBottom(-getHeight());
                    setVisibility(View.VISIBLE);
                    state = STATE_CLOSED_BOTTOMTOP;
                    isOpen = false;
                    expand();
                }
            });
        } else {
            expand();
        }
    }

    /**
     * Drops cached images and hides the panel entirely, whether it is open or collapsed; collapse
     * does nothing when isOpen is already false.
     */
    public final void reset() {
        bitmapCache.clear();
        collapse(true);
    }

    /**
     * Panel Animation
     */
    private int state;
    /**
     * True from the start of expand until the panel is fully hidden; a clamped collapse leaves it
     * true, so expand then slides by the clamped amount instead of the full height.
     */
    boolean isOpen;

    /**
     * Runs only from the closed state. The panel slides down by the full height when it was
     * hidden, or by the clamped amount when only the tab showed. The tab stays disabled until the
     * animation ends and the move is applied.
     */
    final void expand() {
        if (state != STATE_CLOSED_BOTTOMTOP) {
            return;
        }

        state = STATE_OPENING_BOTTOMTOP;

        // A layout pass in which onLayout moved the closed panel back to targetTop is followed
        // here by a new layout request; if that pass runs while opening, onLayout ends the
        // animation and marks the panel open.
        if (pendingLayout) {
            requestLayout();
            pendingLayout = false;
        }

        int offset = computeOffset(isOpen);
        // The end listener applies finalTop minus the current top rather than the raw offset, so
        // the panel lands on the target even if layout moved it during the animation.
        targetTop = getTop() + offset;
        final int finalTop = targetTop;
        isOpen = true;
        tabButton.setBackgroundResource(R.drawable.wwf_atux_toaster_tab_open);
        tabButton.setEnabled(false);

        Animation anim = new TranslateAnimation(0, 0, 0, offset);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                offsetTopAndBottom(finalTop - getTop());
                tabButton.setEnabled(true);
                state = STATE_OPEN_BOTTOMTOP;
            }
        });

        anim.setDuration(SLIDE_DURATION);
        startAnimation(anim);

        // Counts type 4 items across the whole list, not only the three shown, and logs an event
        // only when there is at least one.
        if (items != null) {
            int moves = 0;
            for (AfterTurnItem item : items) {
                if (item != null && item.type == 4) {
                    ++moves;
                }
            }
            if (moves > 0) {
                // Log metrics
                ToyboxServices.getAnalytics().trackEvent("flows", "after_turn", "view_toaster",
                        AppServices.isTablet() ? "tablet" : "phone",
                        String.valueOf(moves), null, null);
            }
        }
    }

    /**
     * With hideCompletely false, slides the panel up by the clamped offset so that only the tab
     * stays visible. With true, it slides up by the full height from open, and from any other
     * state it goes GONE at once. It returns early when isOpen is false, or when not hiding
     * completely while already closed.
     */
    private void collapse(final boolean hideCompletely) {
        if (!isOpen || (!hideCompletely && state == STATE_CLOSED_BOTTOMTOP)) {
            return;
        }

        ToyboxServices.getAnalytics().trackEvent("flows", "after_turn", "hide_no_turn",
                null, null, null, null);

        final int offset;
        if (hideCompletely) {
            // From open the full height is needed. From any other state the clamped amount is
            // subtracted, so for a height of 300 and a clamped offset of 267 this gives 33.
            offset = computeOffset(false) -
                ((state == STATE_OPEN_BOTTOMTOP) ? 0 : computeOffset(true));
        } else {
            offset = computeOffset(true);
        }

        targetTop = getTop() - offset;
        tabButton.setBackgroundResource(R.drawable.wwf_atux_toaster_tab_closed);

        // Outside the open state no animation runs: the panel is hidden at once and reset to
        // closed.
        if (hideCompletely && state != STATE_OPEN_BOTTOMTOP) {
            setVisibility(GONE);
            isOpen = false;
            state = STATE_CLOSED_BOTTOMTOP;
            return;
        }

        state = STATE_CLOSING_BOTTOMTOP;
        // A clamped collapse keeps isOpen true because the tab is still on screen.
        isOpen = !hideCompletely;
        tabButton.setEnabled(false);

        Animation anim = new TranslateAnimation(0, 0, 0, -offset);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                offsetTopAndBottom(-offset);
                if (hideCompletely) {
                    setVisibility(GONE);
                }
                tabButton.setEnabled(true);
                state = STATE_CLOSED_BOTTOMTOP;
            }
        });

        // With fill enabled and fillBefore false, the animation's start transformation is not
        // applied before the animation begins.
        anim.setFillEnabled(true);
        anim.setFillBefore(false);
        anim.setDuration(SLIDE_DURATION);
        startAnimation(anim);
    }

    /**
     * Returns the full height when clamp is false. Otherwise it subtracts half the tab wrap height
     * plus half the tab button height, less 1 on tablets or 2 on phones. Example: height 300, wrap
     * 40 and button 30 on a phone give 300 - (20 + 15 - 2) = 267.
     */
    private int computeOffset(boolean clamp) {
        int offset = getHeight();
        if (clamp) {
            offset -= tabWrap.getHeight()/2 + tabButton.getHeight()/2 -
                (AppServices.isTablet() ? 1 : 2);
        }
        return offset;
    }

    /**
     * Set when onLayout had to reapply targetTop while closed; expand then requests a fresh layout
     * before it reads getTop.
     */
    boolean pendingLayout = false;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (targetTop != 0 && state == STATE_CLOSED_BOTTOMTOP) {
            offsetTopAndBottom(targetTop - getTop());
            pendingLayout = true;
        }

        if (state == STATE_OPENING_BOTTOMTOP) {
            clearAnimation();
            isOpen = true;
            state = STATE_OPEN_BOTTOMTOP;
            tabButton.setBackgroundResource(R.drawable.wwf_atux_toaster_tab_open);
        }

        tabButton.setEnabled(true);
    }
}
