/*
 * Reordering the constants changes the ids: ConfirmBlock is 0, ConfirmUnblock 2.
 */
package com.meldelix.wfframework.ui.block;

/**
 * The dialogs of the block screens; a dialog's id is the ordinal.
 */
enum BlockDialogType {
    ConfirmBlock,
    AlreadyBlocked,
    ConfirmUnblock
}
