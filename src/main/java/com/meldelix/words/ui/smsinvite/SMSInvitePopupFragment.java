/*
 * Inflates SMSInvitePopupView and registers itself as its success host, forwarding the view's
 * close and invite actions to the host activity's onIgnore or onAccept.
 */
package com.meldelix.words.ui.smsinvite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.R;

public class SMSInvitePopupFragment extends BaseFragment implements StoreSuccessHost
{
    private SMSInvitePopupView popupView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View result = inflater.inflate(R.layout.wffwk_sms_invite_popup_fragment, container, false);
        this.popupView = (SMSInvitePopupView) result.findViewById(R.id.sms_invite_popup_view);
        this.popupView.setSuccessHost(this);
        return result;
    }
    
    
    @Override
    public final void onClose()
    {
        // The host activity must implement PopupActionListener, as SMSInvitePopupActivity does;
        // any other host fails this cast, and a null host skips the call.
        PopupActionListener listener = (PopupActionListener) super.getHostActivity();
        if (listener != null)
        {
            listener.onIgnore();
        }
    }
    
    
    @Override
    public final void onInvite()
    {
        // Same forwarding as onClose, but reports acceptance.
        PopupActionListener listener = (PopupActionListener) super.getHostActivity();
        if (listener != null)
        {
            listener.onAccept();
        }
    }

}
