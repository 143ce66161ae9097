/*
 * Builds a create-game menu entry for branded solo play, filled from the branded solo play user
 * and from config overrides, and hidden when no such user exists. The base constructor fills it
 * first, using the attributes passed in. When a BRANDED_SOLO_PLAY_USER_INFO_READY event arrives,
 * the entry is only marked stale. It is rebuilt the next time refreshCell is called.
 */
package com.meldelix.words2.ui.main.creategame;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.ui.common.AvatarViewLoader;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

public class BrandedSoloPlaySectionEntryCreateMenu extends SectionEntryCreateMenu implements EventBus.IEventHandler {

    /**
     * Kept so refreshCell can rerun initAttributes after construction. It is assigned only after
     * super returns, so the first fill uses the constructor's argument instead.
     */
    private AttributeSet attributes;
    /**
     * Set by the event handler and cleared by refreshCell, so each user-info event causes at most
     * one rebuild.
     */
    private boolean attributesStale;

    public BrandedSoloPlaySectionEntryCreateMenu(Context context) {
        // Chains through the three-argument constructor, so this entry, unlike the base
        // one-argument form, still runs initAttributes, here with null attributes.
        this(context, null);
    }

    public BrandedSoloPlaySectionEntryCreateMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandedSoloPlaySectionEntryCreateMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attributes = attrs;

        // Registers this instance with the shared event bus, so onEventDispatched receives
        // user-info readiness.
        EventBus.getInstance().registerEvent(Event.Type.BRANDED_SOLO_PLAY_USER_INFO_READY, this);
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CreateGameEntry);

        User user = W2ComponentProvider.get().provideBrandedSoloPlayManager().getBrandedSoloPlayUser(context);

        if (user != null) {
            // Falls back to the branded solo strings when the XML omits these attributes.
            int mainText = array.getResourceId(R.styleable.CreateGameEntry_main_text, R.string.create_title_branded_solo_mode);
            int subText = array.getResourceId(R.styleable.CreateGameEntry_sub_text, R.string.create_branded_solo_text);

            String title = Words2Config.getBrandedSoloPlayCreateGameTitle();
            // A non-empty config title wins; otherwise the resource string is formatted with the
            // user's display name.
            if(TextUtils.isEmpty(title)){
                title = getResources().getString(mainText, user.getDisplayName());
            }
            setMainText(title);

            String description = Words2Config.getBrandedSoloPlayCreateGameDescription();
            if(TextUtils.isEmpty(description)){
                description = getResources().getString(subText);
            }
            setSubText(description);

            // Loads the user's profile picture into the inherited icon view at 45-pixel icon
            // metrics, with a default drawable and the user's tile letter.
            new AvatarViewLoader(user.getProfilePictureURL(), iconView, R.drawable.icon_default_45, null,
                    user.getTileDisplayLetterForProfile(), Words2UXMetrics.icon45Width, Words2UXMetrics.icon45Height).load();

            array.recycle();

            // When the feature is disabled but a user exists, visibility is left as it already
            // was.
            if (W2ComponentProvider.get().provideBrandedSoloPlayManager().isBrandedSoloPlayEnabled()) {
                setVisibility(VISIBLE);
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Rebuilds the entry only if an event arrived since the last rebuild; otherwise it does
     * nothing.
     */
    public void refreshCell(Context context){
        if(attributesStale){
            initAttributes(context, attributes);
            attributesStale = false;
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case BRANDED_SOLO_PLAY_USER_INFO_READY:
                attributesStale = true;
                break;
        }
    }
}
