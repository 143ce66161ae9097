package com.meldelix.words.ui.smsinvite;

// Values that the screens of this package pass around by name.
public enum SMSInviteDialogType {
    Sending,
    Success,
    Error,
    SMSError,
    SuccessAndRedeem,
    SuccessAndAlreadyRedeemed,
    SuccessAndNoRedeem,
    RedeemingPromotion,
    Redeemed,
    RedeemError
}
