/*
 * Maps each header style to the view holder class that renders it; HeaderPresenter passes
 * getViewHolderType() to its superclass, so choosing DEFAULT or SMS_INVITE chooses the header cell
 * layout.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.ui.main.gamelist.viewholders.HeaderViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.SmsInviteHeaderViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

public enum HeaderPresenter$HeaderStyle {
        DEFAULT(HeaderViewHolder.class), SMS_INVITE(SmsInviteHeaderViewHolder.class);

        private Class<? extends ViewHolder> viewHolderType;

        HeaderPresenter$HeaderStyle(Class<? extends ViewHolder> viewHolderType) {
            this.viewHolderType = viewHolderType;
        }

        public final Class<? extends ViewHolder> getViewHolderType() {
            return viewHolderType;
        }
    }
