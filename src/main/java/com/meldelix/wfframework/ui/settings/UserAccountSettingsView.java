/*
 * Shows an account form with username, email, password, confirm and code fields plus save and
 * delete buttons, and reports button presses to an AccountChangeListener. At construction the view
 * inflates its layout and disables every input. A caller then hands it an AccountSettings through
 * setAccount and calls populate, which fills the three text fields from that account and enables
 * the inputs. hasChanges compares the current field text with the stored account values, and the
 * getters return the raw field text for the listener to act on.
 */
package com.meldelix.wfframework.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.meldelix.wfframework.CellBackgroundStyle;
import com.meldelix.wfframework.DialogButtonType;
import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.StatsBackground;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.wfframework.ui.general.UnknownEditText;

public class UserAccountSettingsView extends RelativeLayout
{
  private UnknownEditText emailInput;
  private UnknownEditText passwordInput;
  UnknownEditText usernameInput;
  private EditText codeInput;
  private EditText confirmInput;
  private Button topButton;
  private Button bottomButton;
  private AccountSettings account;
  AccountChangeListener listener;
  private RelativeLayout rowLayout;
  /**
   * Save button handler. setListener must have been called before any click, because listener is
   * dereferenced here without a check.
   */
  private final OnClickListener firstButtonListener = new OnClickListener()
  {
    @Override
    public void onClick(View view)
    {
      UserAccountSettingsView.this.listener.onSaveAccountChanges();
    }
  };

  /**
   * Tapping anywhere on the account row moves focus to the username field.
   */
  private final OnClickListener rowListener = new OnClickListener()
  {
    @Override
    public void onClick(View view)
    {
      UserAccountSettingsView.this.usernameInput.requestFocus();
    }
  };

  private final OnClickListener secondButtonListener = new OnClickListener()
  {
    @Override
    public void onClick(View view)
    {
      UserAccountSettingsView.this.listener.onDeleteAccount();
    }
  };

  public UserAccountSettingsView(Context context)
  {
    super(context);
    init();
  }

  public UserAccountSettingsView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init();
  }

  public UserAccountSettingsView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    init();
  }

  /**
   * All three constructors call this, so the view works whether it is built in code or inflated
   * from XML. Every input starts disabled, so nothing can be typed before populate has loaded
   * account data and turned them back on.
   */
  private void init()
  {
    LayoutInflater.from(getContext()).inflate(LayoutIds.user_account_settings_view, this);
    this.topButton = ((Button)findViewById(ViewIds.save_account_button));
    this.topButton.setOnClickListener(this.firstButtonListener);
    this.bottomButton = ((Button)findViewById(ViewIds.delete_account_button));
    this.bottomButton.setOnClickListener(this.secondButtonListener);
    this.usernameInput = ((UnknownEditText)findViewById(ViewIds.username_input));
    this.emailInput = ((UnknownEditText)findViewById(ViewIds.email_input));
    this.passwordInput = ((UnknownEditText)findViewById(ViewIds.password_input));
    this.confirmInput = ((EditText)findViewById(ViewIds.confirm_input));
    this.codeInput = ((EditText)findViewById(ViewIds.code_input));
    this.rowLayout = ((RelativeLayout)findViewById(ViewIds.account_row));
    this.rowLayout.setOnClickListener(this.rowListener);
    this.usernameInput.setEnabled(false);
    this.emailInput.setEnabled(false);
    this.passwordInput.setEnabled(false);
    this.confirmInput.setEnabled(false);
    this.codeInput.setEnabled(false);
    // Both buttons share the OkButton style, and both field groups share the group cell
    // background.
    AssetViewBinder.applyStyle(getContext(), this.topButton, DialogButtonType.OkButton, -1);
    AssetViewBinder.applyStyle(getContext(), this.bottomButton, DialogButtonType.OkButton, -1);
    AssetViewBinder.applyStyle(getContext(), findViewById(ViewIds.account_details_group), (StatsBackground)CellBackgroundStyle.GroupCellBackground, -1);
    AssetViewBinder.applyStyle(getContext(), findViewById(ViewIds.account_password_group), (StatsBackground)CellBackgroundStyle.GroupCellBackground, -1);
  }

  public final void setAccount(AccountSettings account)
  {
    this.account = account;
  }

  public final void setListener(AccountChangeListener listener)
  {
    this.listener = listener;
  }

  /**
   * Requires setAccount first, because account is read without a null check. Delete button
   * visibility follows canDeleteAccount, the same rule updateButtonVisibility applies. The confirm
   * and code fields are enabled but not cleared, so any text already in them remains.
   */
  public final void populate()
  {
    if (this.account.canDeleteAccount())
      this.bottomButton.setVisibility(View.VISIBLE);
    else
      this.bottomButton.setVisibility(View.GONE);
    this.passwordInput.setDisplayText(this.account.getPassword());
    this.emailInput.setDisplayText(this.account.getEmail());
    this.usernameInput.setDisplayText(this.account.getUsername());
    this.usernameInput.setEnabled(true);
    this.emailInput.setEnabled(true);
    this.passwordInput.setEnabled(true);
    this.confirmInput.setEnabled(true);
    this.codeInput.setEnabled(true);
  }

  /**
   * Re-applies only the delete button rule and leaves field contents and enabled state as they
   * are.
   */
  public final void updateButtonVisibility()
  {
    if (this.account.canDeleteAccount())
    {
      this.bottomButton.setVisibility(View.VISIBLE);
      return;
    }
    this.bottomButton.setVisibility(View.GONE);
  }

  /**
   * Returns true when the form differs from the saved account, or when anything has been typed
   * into code or confirm, which have no stored counterpart. For example, a saved email of null
   * with an empty email field compares "" with "", so it is no change. A saved username "abc" with
   * the field reading "abcd" is a change.
   */
  public final boolean hasChanges()
  {
    String email = this.emailInput.getText().toString();
    String password = this.passwordInput.getText().toString();
    String username = this.usernameInput.getText().toString();
    String code = this.codeInput.getText().toString();
    String confirm = this.confirmInput.getText().toString();
    String savedEmail = this.account.getEmail();
    String savedPassword = this.account.getPassword();
    String savedUsername = this.account.getUsername();
    // Missing stored values count as empty text
    return (!email.equals(savedEmail == null ? "" : savedEmail)) || (!password.equals(savedPassword != null ? savedPassword : "")) || (!username.equals(savedUsername != null ? savedUsername : "")) || (code != null && code.length() > 0) || (confirm != null && confirm.length() > 0);
  }

  /**
   * The getters return the live field text with no trimming or validation.
   */
  public final String getEmail()
  {
    return this.emailInput.getText().toString();
  }

  public final String getPassword()
  {
    return this.passwordInput.getText().toString();
  }

  public final String getUsername()
  {
    return this.usernameInput.getText().toString();
  }

  public final String getCode()
  {
    return this.codeInput.getText().toString();
  }

  public final String getConfirm()
  {
    return this.confirmInput.getText().toString();
  }
}
