/*
 * Builds a hidden debug screen: onCreate inflates one layout and wires each widget to a setting or
 * action on application-wide managers, config stores and singletons. The controls cover experiment
 * overrides, referral and contacts debug switches, a game-board debug flag, popup-manager
 * inspection and tuning, and sample dialogs. Nothing is stored on the activity itself, so each
 * value shown is read from its owner when the screen opens and written back by that control's
 * listener. Two buttons create bot games and hand the new game id back to the calling activity
 * through setResult followed by finish. The only shared state kept here is the static flag that
 * the game board reads through shouldShowGameBoardDebugMenu.
 */
package com.meldelix.words2.eastereggs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.googleplus.GooglePlusManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.noturnux.domain.NoTurnUXManager;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.fbreconnect.FacebookReconnectDialog;
import com.meldelix.words2.rateme.ui.RateMeDialog;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.termsofservice.ui.TosDialog;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * All wiring happens once in onCreate, and the helper methods at the end are the actions the
 * buttons call. Because each widget holds its own listener, closing and reopening the screen
 * re-reads every value from its owner.
 */
public class AdminPreferencesActivity extends Activity {

    @javax.inject.Inject
    com.meldelix.words2.gameslist.W2ReactUXEOSConfig reactUXEOSConfig;

    /**
     * Log tag, used only when the fast solo game fails to create.
     */
    final String tag = AdminPreferencesActivity.class.getSimpleName();

    /**
     * Process-wide flag rather than per-instance state. The checkbox sets it and other code reads
     * it through the static accessor. It is never persisted, so it lasts only as long as the
     * loaded class and returns to false in a new process.
     */
    static boolean mDebugMenuEnabled;

    static {
        Words2Application.getInstance().isProdServer();
        // Every load of the class starts with the game-board debug menu off, whatever server the
        // application targets.
        mDebugMenuEnabled = false;
    }

    /**
     * Static so callers outside this screen can check the flag without an instance of the
     * activity.
     */
    public static boolean shouldShowGameBoardDebugMenu() {
        return mDebugMenuEnabled;
    }

    /**
     * Android creates activities through a public no-argument constructor, so this one must stay
     * public and take no parameters.
     */
    public AdminPreferencesActivity() {
        super();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void showError(String error, final boolean shouldFinish) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage("Error :" + error)
                .setCancelable(false)
                .setPositiveButton(this.getResources().getString(R.string.general_ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // With shouldFinish false the tap only closes the alert, because
                                // an AlertDialog button dismisses its dialog on click.
                                if (shouldFinish) {
                                    finish();
                                }
                            }
                        });
        builder.show();
    }

    /**
     * Creates an English bot game seeded from the text the user typed. For example, "42" becomes
     * 42L. Any exception thrown while the request is being built or sent, such as a parse failure,
     * is caught and shown in an error alert. On success the new game id goes back to the caller
     * and the screen closes.
     */
    public void createGameWithSeed(String seed) {
        try {
            // Declared final so both callback methods can dismiss the same progress dialog.
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle("Creating...");
            AppModelCallback<Game> callback = new AppModelCallback<Game>() {
                @Override
                public void onError(AppModelErrorCode errorCode, String description) {
                    // Dismiss first so the error alert is not hidden behind the progress dialog.
                    // The activity stays open so the user can try another seed.
                    dialog.dismiss();
                    showError(description, false);
                }

                @Override
                public void onComplete(Game response) {
                    Intent result = new Intent();
                    // The caller reads the new game id from this extra key. The fast-game path
                    // below uses a different key for the same id.
                    result.putExtra("LAUNCH_GAME_KEY", response.getGameId());
                    setResult(RESULT_OK, result);
                    // The dialog is dismissed before finish so its window is not left attached to
                    // an activity that is going away.
                    dialog.dismiss();
                    finish();
                }
            };
            // Long.parseLong runs before createBotGame is called. An empty seed, letters, or a
            // number outside the long range therefore throws before any request is made, and the
            // progress dialog is never shown.
            Words2Application.getInstance().getWords2DxComponent().provideGameCreateManager().createBotGame(callback, Long.parseLong(seed), GameLanguage.ENGLISH);
            // Shown only after the request has been issued; both callback paths dismiss it.
            dialog.show();
        } catch (Exception e) {
            // The catch is broad, so a failure from the manager lookup is reported the same way as
            // a bad seed.
            showError(e.getMessage(), false);
        }
    }

    /**
     * Sets the content view first, because every findViewById call below needs the inflated
     * layout. The remaining blocks are independent of each other, except that in each checkbox
     * block the initial state is set before the listener is attached.
     */
    @SuppressWarnings("boxing")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, then passed straight to setContentView as the whole screen.
        View layout = inflater.inflate(R.layout.admin_prefs, null);
        setContentView(layout);

        // These three views are final or shared because the button and selection listeners below
        // read them.
        final Spinner experimentList = (Spinner) this.findViewById(R.id.experiment_spinner);
        final TextView experimentValue = (TextView) this.findViewById(R.id.experiment_value);
        Button experimentUpdateButton = (Button) this.findViewById(R.id.experiment_update);

        // Discover debug dialog
        Spinner spinner = (Spinner) findViewById(R.id.discover_variable_spinner);
        // The two discover spinners only display the debug lists they are given. They have no
        // selection listener, so picking an entry changes nothing.
        ArrayAdapter<String> variableAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, DiscoverManager.getInstance().getEOSVariablesForDebug());
        spinner.setAdapter(variableAdapter);

        spinner = (Spinner) findViewById(R.id.discover_user_spinner);
        ArrayAdapter<String> userAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, DiscoverManager.getInstance().getDiscoverUsersForDebug());
        spinner.setAdapter(userAdapter);

        // The adapter is final so both experiment listeners can map a spinner position back to the
        // experiment name at that position.
        final ArrayAdapter<String> experimentsArrayAdapter
                = new ArrayAdapter<>(AdminPreferencesActivity.this, android.R.layout.simple_spinner_dropdown_item, Words2Config.getOverridableExperiments());
        experimentList.setAdapter(experimentsArrayAdapter);

        experimentUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Parses the typed variant and overrides the selected experiment. For example,
                    // text "3" with experiment "x" selected calls overrideExperiment("x", 3).
                    // Empty or non-numeric text throws NumberFormatException. With no selection
                    // the position is -1 and getItem fails. Both failures land in the catch below.
                    int value = Integer.parseInt(experimentValue.getText().toString());
                    Words2Config.overrideExperiment(experimentsArrayAdapter.getItem(experimentList.getSelectedItemPosition()), value);
                } catch (Exception e) {
                    final String message = e.getMessage();
                    // Any failure, whether from parsing, a missing selection, or the override
                    // call, is shown in an alert and the screen stays open.
                    showError(message, false);
                }
            }
        });

        experimentList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Shows the current variant of the chosen experiment. The empty-string
                // concatenation turns whatever getExperimentVariant returns into text. Spinner
                // reports its initial selection through this callback, so the field is filled when
                // the screen opens.
                experimentValue.setText("" + Words2Config.getExperimentVariant(experimentsArrayAdapter.getItem(pos)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected there is no experiment to show, so the field is cleared.
                experimentValue.setText("");
            }
        });

        // Debug referrals profile.
        final Spinner logList = (Spinner) this.findViewById(R.id.log_spinner);
        // These log controls are looked up only to be hidden, and no listener is attached to them.
        final CheckBox logValue = (CheckBox) this.findViewById(R.id.log_value);

        // Hide the log controls.
        logList.setVisibility(View.GONE);
        logValue.setVisibility(View.GONE);

        // Fetched once and captured by the three referral buttons. The two labels below show the
        // optimization state at open time only. The buttons do not refresh them, so the screen
        // must be reopened to see a change.
        final W2ReferralsManager refMgr = Words2Application.getInstance().getWords2DxComponent().provideReferralsManager();
        ((TextView) this.findViewById(R.id.debug_referrals_sender_opt)).setText("Sender opt - " + refMgr.isSenderOptimizationEnabled());
        ((TextView) this.findViewById(R.id.debug_referrals_recipient_opt)).setText("Recipient opt - " + refMgr.isRecipientOptimizationEnabled());

        Button senderState = (Button) this.findViewById(R.id.referrals_sender_state);
        senderState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the referral manager into its debug sender state.
                refMgr.setDebugSenderState();
            }
        });

        Button recipientState = (Button) this.findViewById(R.id.referrals_recipient_state);
        recipientState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the referral manager into its debug recipient state.
                refMgr.setDebugRecipientState();
            }
        });

        Button referralsDebugToast = (Button) this.findViewById(R.id.referrals_debug_toasts);
        referralsDebugToast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the referral manager's debug toast setting.
                refMgr.toggleDebugToast();
            }
        });

        // Debug NoTurnUX profile.
        CheckBox displayDebug = (CheckBox) this.findViewById(R.id.checkbox_show_noturn_debug);
        // The stored state is restored before the listener is attached below, so opening the
        // screen does not write the same value back.
        displayDebug.setChecked(NoTurnUXManager.getInstance().isDebugMessagesEnabled());
        displayDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each change goes straight to the manager, with no confirm step.
                NoTurnUXManager.getInstance().setDebugMessagesEnabled(isChecked);
            }
        });

        // Only the manager's disable flag is written when this checkbox changes; the listener is
        // attached after the initial setChecked.
        CheckBox disableReactUX = (CheckBox) this.findViewById(R.id.checkbox_disable_react_ux);
        disableReactUX.setChecked(NoTurnUXManager.getInstance().isDebugMessagesEnabled());
        disableReactUX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                NoTurnUXManager.getInstance().setDebugDisableReactUX(isChecked);
            }
        });


        // Debugging W2 Contacts
        Spinner comboSpinner = (Spinner) this.findViewById(R.id.noturn_user_spinner);
        // A raw-typed adapter that fills the spinner with the manager's suggested-friends debug
        // list. There is no selection listener.
        ArrayAdapter noturnDebugUsersAdapter
                = new ArrayAdapter(this, android.R.layout.simple_spinner_item, NoTurnUXManager.getInstance().getSuggestedFriendsForDebug());
        comboSpinner.setAdapter(noturnDebugUsersAdapter);

        // Final because the text watcher and the checkbox's own listener both use it.
        final CheckBox forceNumber = (CheckBox) this.findViewById(R.id.checkbox_contacts_force);

        CheckBox sendSMS = (CheckBox) this.findViewById(R.id.checkbox_contacts_unlock_sms);
        // This checkbox is never preset from the manager, so it opens in the layout's default
        // state. Each toggle writes the new state.
        sendSMS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Words2Application.getInstance().getWords2DxComponent().provideW2ContactsManager().setDebugUnlockSMS(isChecked);
            }
        });

        TextView currentHash = (TextView) this.findViewById(R.id.debug_contacts_current_hash);
        // Shows the contacts hash that is current at open time. Nothing on this screen updates it
        // later.
        currentHash.setText(Words2Application.getInstance().getWords2DxComponent().provideW2ContactsManager().getCurrentUploadedHash());

        final TextView forceNumberText = (TextView) this.findViewById(R.id.debug_contacts_force_number);
        // The stored number is filled in before the watcher is added, so this prefill does not
        // trigger onTextChanged.
        forceNumberText.setText(Words2Application.getInstance().getWords2DxComponent().provideW2ContactsManager().getDebugForceNumber());
        forceNumberText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enable force number if this change inserted characters. Otherwise disable it.
                // If it's being disabled, also clear the checked state of the checkbox.
                forceNumber.setEnabled(count != 0);
                if (count == 0) {
                    // Unchecking here fires the checked-change listener attached below. That
                    // listener turns the manager's force flag off as well.
                    forceNumber.setChecked(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Enable force number if debug force number has previously been set
        forceNumber.setChecked(Words2Application.getInstance().getWords2DxComponent().provideW2ContactsManager().isDebugForceNumberEnabled());
        // Enabled only when a non-empty number is already stored. TextUtils.isEmpty also treats
        // null as empty.
        forceNumber.setEnabled(!TextUtils.isEmpty(Words2Application.getInstance().getWords2DxComponent().provideW2ContactsManager().getDebugForceNumber()));

        forceNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is stored first on both check and uncheck. Unchecking leaves the stored
                // number as it was.
                Words2Application.getInstance().getWords2DxComponent().provideW2ContactsManager().setDebugForceNumberEnabled(isChecked);
                // When toggling force number, set the debug number too, so it's the value being forced.
                if (isChecked && !TextUtils.isEmpty(forceNumberText.getText())) {
                    // The typed number is saved only when checking with a non-empty field. For
                    // example, field "5551234" plus a check stores both the flag and that number.
                    Words2Application.getInstance().getWords2DxComponent().provideW2ContactsManager().setDebugForceNumber(forceNumberText.getText().toString());
                }
            }
        });

        // Use the games board debug menu
        CheckBox gameBoardDebugger = (CheckBox) this.findViewById(R.id.checkbox_gb_debug_menu);

        // Reads the static flag before the listener exists, so restoring it does not fire a write.
        gameBoardDebugger.setChecked(shouldShowGameBoardDebugMenu());
        gameBoardDebugger.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the static field directly. The value is not persisted and is lost when
                // the process ends.
                mDebugMenuEnabled = isChecked;
            }
        });

        final TextView seedValue = (TextView) this.findViewById(R.id.seed_value);
        Button createGame = (Button) this.findViewById(R.id.create_game);
        createGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw field text is passed on. Parsing and error reporting happen in
                // createGameWithSeed.
                createGameWithSeed(seedValue.getText().toString());
            }
        });

        final TextView adSlotValue = (TextView) this.findViewById(R.id.ad_slot_name);
        // The field starts with the slot name currently in effect.
        adSlotValue.setText(Words2Application.getInstance().getMobileAdsInterstitialAdSlotName()); // Set default value to current ad slot name
        Button changeAdSlotName = (Button) this.findViewById(R.id.change_ad_slot_name);
        changeAdSlotName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the override, then reads the effective name back. The field then shows
                // what the application reports rather than just echoing the input.
                Words2Application.getInstance().setMobileAdsInterstitialAdSlotOverrideName(adSlotValue.getText().toString());
                adSlotValue.setText(Words2Application.getInstance().getMobileAdsInterstitialAdSlotName());
            }
        });


        // Clear all achievements
        Button achievements = (Button) this.findViewById(R.id.clear_achievements);
        achievements.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a toast and clears achievement data both remotely and locally.
                resetAchievementsData();
            }
        });

        final Button mDeleteOfflineGames = (Button) findViewById(R.id.delete_offline_games);
        mDeleteOfflineGames.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes offline-mode games at once, with no confirmation step.
                Words2Application.getInstance().getGameCenter().deleteOfflineModeGames();
            }
        });

        // Popup House Ad
        final Button showHouseAd = (Button) findViewById(R.id.pop_house_ad);
        showHouseAd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a house ad hosted by this activity, passing null as the second argument.
                Words2Application.getInstance().getHouseAdsManager().showHouseAd(AdminPreferencesActivity.this, null);
            }
        });

        // Mark FTUE Not Seen
        final Button markFtueNotSeen = (Button) this.findViewById(R.id.button_clear_seen_ftue);
        markFtueNotSeen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes a user-data value that marks the first-run flow as not completed.
                markFTUENotSeen();
            }
        });

        // Crash
        final Button crashButton = (Button) this.findViewById(R.id.button_force_crash);
        crashButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Crashes the app on purpose through the crash reporter.
                forceCrash();
            }
        });

        Button clearHeatTestDataButton = (Button) this.findViewById(R.id.button_clear_heat_test_data);
        clearHeatTestDataButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the heat-test manager's stored data when tapped.
                Words2Application.getInstance().getWords2DxComponent().provideCreateGameHeatTestManager().clearData();
            }
        });

        // Enable use of ZConversations in admin preferences
        final CheckBox useZConversationsCheckBox = (CheckBox) this.findViewById(R.id.checkbox_conversation_use_zconv);
        // The check reflects current availability, and it is set before the listener so opening
        // the screen does not write it back.
        useZConversationsCheckBox.setChecked(Words2Application.getInstance().getConversationCenter().isAvailable());
        useZConversationsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The change is routed through the conversation center's admin-preferences setter.
                Words2Application.getInstance().getConversationCenter().setAvailableViaAdminPreferences(isChecked);
            }
        });

        // Force TOS Not Seen
        final Button forceTosDialogNotSeen = (Button) this.findViewById(R.id.button_clear_seen_tos);
        forceTosDialogNotSeen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the flag that records the forced terms dialog as seen.
                resetTosForceSeen();
            }
        });

        // Start a fast solo bot game
        Button fastGameButton = (Button) this.findViewById(R.id.button_start_fast_game);
        fastGameButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the seeded path, this shows no progress dialog and shows no alert on
                // error. A failure is only logged, and the screen stays open.
                AppModelCallback<Game> callback = new AppModelCallback<Game>() {

                    @Override
                    public void onComplete(Game response) {
                        Intent result = new Intent();
                        // The id goes out under "tablet_extra_start_game", not the LAUNCH_GAME_KEY
                        // used by createGameWithSeed. Callers of this screen therefore see two
                        // different keys for the two paths.
                        result.putExtra("tablet_extra_start_game", response.getGameId());

                        setResult(RESULT_OK, result);
                        finish();
                    }

                    @Override
                    public void onError(AppModelErrorCode errorCode, String description) {
                        Log.e(tag, "Error in Start Fast Game: " + errorCode + " , " + description);
                    }

                };

                // Passes a fixed seed of -1L with the FastSoloMode create type, using the
                // four-argument createBotGame overload.
                Words2Application.getInstance().getWords2DxComponent().provideGameCreateManager().createBotGame(callback, -1L,
                        GameLanguage.ENGLISH, GameCreateType.FastSoloMode);
            }

        });

        Button checkInstalledApps = (Button) this.findViewById(R.id.button_app_tracking);
        checkInstalledApps.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds one line per installed application, in the form "Label : package.name".
                List<ApplicationInfo> installedApps = AdminPreferencesActivity.this.getPackageManager().getInstalledApplications(PackageManager.GET_ACTIVITIES);
                List<String> installedAppsStrings = new ArrayList<>();
                for (ApplicationInfo app : installedApps) {
                    String friendlyName = (String) AdminPreferencesActivity.this.getPackageManager().getApplicationLabel(app);
                    String nameWithPackage = friendlyName + " : " + app.packageName;
                    installedAppsStrings.add(nameWithPackage);
                }

                // Sorting ignores case, so "alpha : a" comes before "Beta : b" even though
                // uppercase letters sort before lowercase in plain String order.
                Collections.sort(installedAppsStrings, String.CASE_INSENSITIVE_ORDER);
                AlertDialog.Builder builder = new AlertDialog.Builder(AdminPreferencesActivity.this);
                builder.setTitle("Apps on device:");

                // The array is sized to the list, so toArray fills it and returns the same array.
                CharSequence[] cs = installedAppsStrings.toArray(new CharSequence[installedAppsStrings.size()]);

                // add a list
                builder.setItems(cs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        //        ------------------- Confirmation Dialog Samples -------------------        //
        Button confirmationDialogButton1 = (Button) this.findViewById(R.id.dialog_one);
        confirmationDialogButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // First sample: a title, no message text, and "Okay" as the only button label. The
                // same three-listener pattern repeats in every sample, and each listener only
                // dismisses the dialog.
                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(AdminPreferencesActivity.this, "This is a Title", null, 0, null, "Okay", null);

                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                builder.setBasicData(dialogData);
                builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // getDialog is not an Activity method, so this call resolves to the
                        // listener type and closes the dialog the listener belongs to.
                        getDialog().dismiss();
                    }
                });
                builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });

                // Show the result dialog
                builder.getResult().show();
            }
        });

        Button confirmationDialogButton2 = (Button) this.findViewById(R.id.dialog_two);
        confirmationDialogButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Second sample: the title is null and only the long message is given, to check
                // how the message wraps with no heading.
                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(AdminPreferencesActivity.this, null, null, 0, "This is a message that will hopefully take a couple of lines to display it fully.", "Okay", null);

                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                builder.setBasicData(dialogData);
                builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });

                builder.getResult().show();
            }
        });

        Button confirmationDialogButton3 = (Button) this.findViewById(R.id.dialog_three);
        confirmationDialogButton3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Third sample: title and message together, with one "Okay" button label.
                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(AdminPreferencesActivity.this, "This is a Title", null, 0, "This is a message that will hopefully take a couple of lines to display it fully.", "Okay", null);

                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                builder.setBasicData(dialogData);
                builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });

                builder.getResult().show();
            }
        });

        Button confirmationDialogButton4 = (Button) this.findViewById(R.id.dialog_four);
        confirmationDialogButton4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fourth sample: same as the third, plus a second button label, "Negative".
                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(AdminPreferencesActivity.this, "This is a Title", null, 0, "This is a message that will hopefully take a couple of lines to display it fully.", "Okay", "Negative");

                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                builder.setBasicData(dialogData);
                builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });

                builder.getResult().show();
            }
        });

        Button confirmationDialogButton5 = (Button) this.findViewById(R.id.dialog_five);
        confirmationDialogButton5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fifth sample: uses the longer constructor with three button labels, "Okay",
                // "Neutral" and "Negative".
                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(AdminPreferencesActivity.this, "This is a Title", null, 0, "This is a message that will hopefully take a couple of lines to display it fully.", "Okay", "Neutral", "Negative");

                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                builder.setBasicData(dialogData);
                builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });

                builder.getResult().show();
            }
        });

        Button confirmationDialogButton6 = (Button) this.findViewById(R.id.dialog_six);
        confirmationDialogButton6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every callback is empty, so the terms dialog can be viewed but any choice does
                // nothing.
                ConfirmationDialogBuilder.FragmentDialogOnClickListener handler = new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
                    @Override
                    public void onPositiveClicked() {

                    }

                    @Override
                    public void onNegativeClicked() {

                    }

                    @Override
                    public void onNeutralClicked() {

                    }
                };
                TosDialog dialog = new TosDialog();
                // The dialog is shown through onTosShow with this activity and the no-op handler.
                dialog.onTosShow(AdminPreferencesActivity.this, handler);
            }
        });

        Button confirmationDialogButton7 = (Button) this.findViewById(R.id.dialog_seven);
        confirmationDialogButton7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                RateMeDialog dialog = new RateMeDialog();
                // The configured star rating is stored as text and parsed here. For example, "4"
                // opens the rate dialog with 4.
                dialog.show(AdminPreferencesActivity.this, Integer.parseInt(Words2Config.getRateMeStarRating()));
            }
        });

        Button confirmationDialogButton8 = (Button) this.findViewById(R.id.dialog_eight);
        confirmationDialogButton8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reconnect dialog gets a listener whose callbacks do nothing or return fixed
                // values, so it can be viewed without any account action.
                FacebookReconnectDialog fbDia = new FacebookReconnectDialog(AdminPreferencesActivity.this, new AuthWidgetFacebookAttachButton.FacebookButtonListener() {
                    @Override
                    public void onFacebookInitialConnect() {

                    }

                    @Override
                    public void onFacebookClick(boolean popDialog, boolean attachFB) {

                    }

                    @Override
                    public void onFacebookAttached() {

                    }

                    @Override
                    public void onFacebookCancel() {

                    }

                    @Override
                    public void onFacebookDisconnected() {

                    }

                    @Override
                    public void onFacebookFriendsUpdated() {

                    }

                    @Override
                    public Activity getActivity() {
                        return null;
                    }

                    @Override
                    public boolean offerFBDisconnect() {
                        return false;
                    }

                    @Override
                    public boolean offerImportFriends() {
                        return false;
                    }
                });
                // Only shows the dialog; none of the listener's callbacks change anything here.
                fbDia.show();
            }
        });

        Button confirmationDialogButton9 = (Button) this.findViewById(R.id.dialog_nine);
        confirmationDialogButton9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Samples nine to fourteen pass the same arguments as the third sample.
                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(AdminPreferencesActivity.this, "This is a Title", null, 0, "This is a message that will hopefully take a couple of lines to display it fully.", "Okay", null);

                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                builder.setBasicData(dialogData);
                builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });

                builder.getResult().show();
            }
        });


        Button confirmationDialogButton10 = (Button) this.findViewById(R.id.dialog_ten);
        confirmationDialogButton10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Identical to the third sample: title, message, and one "Okay" label.
                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(AdminPreferencesActivity.this, "This is a Title", null, 0, "This is a message that will hopefully take a couple of lines to display it fully.", "Okay", null);

                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                builder.setBasicData(dialogData);
                builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });

                builder.getResult().show();
            }
        });

        Button confirmationDialogButton11 = (Button) this.findViewById(R.id.dialog_eleven);
        confirmationDialogButton11.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Identical to the third sample.
                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(AdminPreferencesActivity.this, "This is a Title", null, 0, "This is a message that will hopefully take a couple of lines to display it fully.", "Okay", null);

                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                builder.setBasicData(dialogData);
                builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });


                builder.getResult().show();
            }
        });

        Button confirmationDialogButton12 = (Button) this.findViewById(R.id.dialog_twelve);
        confirmationDialogButton12.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Identical to the third sample.
                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(AdminPreferencesActivity.this, "This is a Title", null, 0, "This is a message that will hopefully take a couple of lines to display it fully.", "Okay", null);

                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                builder.setBasicData(dialogData);
                builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });


                builder.getResult().show();
            }
        });


        Button confirmationDialogButton13 = (Button) this.findViewById(R.id.dialog_thirteen);
        confirmationDialogButton13.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Identical to the third sample.
                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(AdminPreferencesActivity.this, "This is a Title", null, 0, "This is a message that will hopefully take a couple of lines to display it fully.", "Okay", null);

                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                builder.setBasicData(dialogData);
                builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });


                builder.getResult().show();
            }
        });

        Button confirmationDialogButton14 = (Button) this.findViewById(R.id.dialog_fourteen);
        confirmationDialogButton14.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Identical to the third sample.
                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(AdminPreferencesActivity.this, "This is a Title", null, 0, "This is a message that will hopefully take a couple of lines to display it fully.", "Okay", null);

                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                builder.setBasicData(dialogData);
                builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });
                builder.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        getDialog().dismiss();
                    }
                });


                builder.getResult().show();
            }
        });

        //        ------------------- Popups Testing -------------------        //

        Button popupManagerStatus = (Button) this.findViewById(R.id.debug_popup_show_status);
        popupManagerStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // When getInstance returns null the button does nothing. The same guard is used by
                // each popup control below.
                if (PopupManager.getInstance() != null) {
                    BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
                            "PopupManager - Status",
                            null, 0,
                            PopupManager.getInstance().getDebugStatus(),
                            "Okay",
                            null);

                    ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                    builder.setBasicData(dialogData);
                    builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(final View view) {
                            getDialog().dismiss();
                        }
                    });
                    builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(final View view) {
                            getDialog().dismiss();
                        }
                    });
                    builder.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(final View view) {
                            getDialog().dismiss();
                        }
                    });

                    builder.getResult().show();
                }
            }
        });

        Button popupManagerQueries = (Button) this.findViewById(R.id.debug_popup_show_query);
        popupManagerQueries.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PopupManager.getInstance() != null) {
                    BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
                            "PopupManager - Dialog Queries",
                            null, 0,
                            PopupManager.getInstance().getDebugQueries(),
                            "Okay",
                            null);

                    ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                    builder.setBasicData(dialogData);
                    builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(final View view) {
                            getDialog().dismiss();
                        }
                    });
                    builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(final View view) {
                            getDialog().dismiss();
                        }
                    });
                    builder.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(final View view) {
                            getDialog().dismiss();
                        }
                    });

                    builder.getResult().show();
                }
            }
        });

        final Button popupManagerHistory = (Button) this.findViewById(R.id.debug_popup_show_history);
        popupManagerHistory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PopupManager.getInstance() != null) {
                    BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
                            "PopupManager - Dialog History",
                            null, 0,
                            PopupManager.getInstance().getDebugHistory(),
                            "Okay",
                            null);

                    ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                    builder.setBasicData(dialogData);
                    builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(final View view) {
                            getDialog().dismiss();
                        }
                    });
                    builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(final View view) {
                            getDialog().dismiss();
                        }
                    });
                    builder.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(final View view) {
                            getDialog().dismiss();
                        }
                    });

                    builder.getResult().show();
                }
            }
        });

        final TextView popupForceDialogValue = (TextView) this.findViewById(R.id.debug_popup_start_show_value);
        // Prefilled from the "PopupDebugShow" config key. If the key is missing, the default ""
        // leaves the field empty.
        popupForceDialogValue.setText(Toybox.getConfigManager().getString("PopupDebugShow", ""));
        Button popupForceDialog = (Button) this.findViewById(R.id.debug_popup_start_show);
        popupForceDialog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the raw field text, even an empty string.
                Toybox.getConfigManager().setString("PopupDebugShow", popupForceDialogValue.getText().toString());
            }
        });

        final TextView popupPriorityForceValue = (TextView) this.findViewById(R.id.debug_popup_start_force_value);
        // Prefilled from "PopupDebugForce", with the same empty default.
        popupPriorityForceValue.setText(Toybox.getConfigManager().getString("PopupDebugForce", ""));
        Button popupPriorityForce = (Button) this.findViewById(R.id.debug_popup_start_force);
        popupPriorityForce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the raw text under "PopupDebugForce".
                Toybox.getConfigManager().setString("PopupDebugForce", popupPriorityForceValue.getText().toString());
            }
        });

        final Button popupDisableQueries = (Button) this.findViewById(R.id.debug_popup_toggle_bypass_query);
        // The label reflects the bypass flag, which defaults to false, shown as "Enabled".
        popupDisableQueries.setText("Dialog Checks (toggle): " + (Toybox.getConfigManager().getBoolean("PopupQueryBypass", false) ? "Bypassed" : "Enabled"));
        popupDisableQueries.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the flag, negates it, and writes it back, then rebuilds the label from the
                // stored value. For example, false becomes true and the label changes to
                // "Bypassed".
                Toybox.getConfigManager().setBoolean("PopupQueryBypass", !Toybox.getConfigManager().getBoolean("PopupQueryBypass", false));
                popupDisableQueries.setText("Dialog Checks (toggle): " + (Toybox.getConfigManager().getBoolean("PopupQueryBypass", false) ? "Bypassed" : "Enabled"));
            }
        });

        final TextView popupAccelerateTextView = (TextView) this.findViewById(R.id.debug_popup_time_accelerate_value);
        if (PopupManager.getInstance() != null) {
            // The multiplier is boxed so it can be turned into text. When the manager is absent,
            // the field keeps its layout default.
            popupAccelerateTextView.setText(((Integer) PopupManager.getInstance().getTimeMultiplier()).toString());
        }
        Button popupSetAccelerateDialog = (Button) this.findViewById(R.id.debug_popup_time_set_accelerate);
        popupSetAccelerateDialog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PopupManager.getInstance() != null) {
                    String value = popupAccelerateTextView.getText().toString();
                    try {
                        // Example: "10" sets a multiplier of 10. Text such as "1.5" or "" throws
                        // NumberFormatException, which is shown as an error alert.
                        PopupManager.getInstance().setTimeMultiplier(Integer.parseInt(value));
                    } catch (NumberFormatException e) {
                        showError(e.getMessage(), false);
                    }
                }
            }
        });

        // Clear dialog history.
        Button popupClearHistory = (Button) this.findViewById(R.id.debug_popup_clear_history);
        popupClearHistory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PopupManager.getInstance() != null) {
                    // Clears the popup manager's view records, so popups it has recorded as viewed
                    // are no longer counted.
                    PopupManager.getInstance().resetViewRecords();
                }
            }
        });

        Button inline = (Button) this.findViewById(R.id.button_show_inline);
        inline.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds an inline notification with placeholder "test" text and a "CTA" label,
                // with the other arguments null, and shows it at once.
                Words2InlineNotification notif = Words2InlineNotification.makeInlineNotif(AdminPreferencesActivity.this, null, "test", "test", "CTA", null, null);
                notif.show();
            }
        });
    }

    /**
     * The toast is shown first, then remote game-services achievements are reset, then the
     * application's local copy.
     */
    protected void resetAchievementsData() {

        Toast.makeText(getApplicationContext(), R.string.settings_clear_achievements_data_testing, Toast.LENGTH_LONG).show();

        // Clear the local and game services data
        GooglePlusManager.getInstance().resetGameServicesAchievements();
        Words2Application.getInstance().resetLocalAchievements();
    }

    public void markFTUENotSeen() {
        HashMap<String, Object> values = new HashMap<String, Object>();
        // The value is the string "0", not a number, keyed "ftue_complete".
        values.put("ftue_complete", "0");

        // No callback is passed and the write runs on a background thread, so the button gets no
        // result. ThreadMode is fully qualified here because the imported ThreadMode is a
        // different class.
        Words2Application.getInstance().getUserCenter().setUserData(values, null, com.meldelix.words2.base.remoteservice.ThreadMode.BackgroundThread);
    }

    public void resetTosForceSeen() {
        // Sets the preference to false so the forced terms dialog counts as not seen.
        Words2Application.getInstance().getUserCenter().getUserPreferences().setSeenForcedTosDialog(false);
    }

    public void forceCrash() {
        // The crash reporter's crash() throws a runtime exception on purpose, so the app ends
        // through the normal crash path.
        Crashlytics.getInstance().crash();
    }
}
