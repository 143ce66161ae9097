/*
 * Lists the device's contacts and turns a tapped contact into a game opponent or an email invite.
 * A tap makes the platform-specific ContactListHelper singleton fill its static name, phone and
 * email fields. A non-cancelable "Sending" dialog is shown and those fields go to
 * ServerConnection.findUser together with ContactListHandler. The handler closes the dialog and
 * picks one outcome from the reply. The activity can finish with the found user's name and id,
 * show an invite dialog built on those same helper fields, or show a toast. The custom dialog
 * records in mPopupStatus what its OK button should do, so onClick depends on the last
 * showCustomDialog call.
 */
package com.meldelix.words.menu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.meldelix.gwf.DatabaseHelper;
import com.meldelix.gwf.ServerConnection;
import com.meldelix.words.Constants;
import com.meldelix.words.R;
import com.meldelix.words.game.CurrentUser;
import com.meldelix.words.game.LoadedUsers;

public class ContactListActivity extends ListActivity implements Constants, AdapterView.OnItemClickListener, View.OnClickListener {
	private static final String LOG_TAG = "wwf_contacts";
	/**
	 * Popup status for the "send invite by email" dialog; onClick sends the email only when
	 * mPopupStatus holds this value.
	 */
	public static final int PSSendInvite = 0;
	private boolean CONTACTS_DEBUG = true;
    
    private ListView mListView; 
    private AlertDialog mCustomDialog;
    private AlertDialog.Builder mBuilder; 
    private TextView mTitle;    
    private EditText mEntry; 
    private TextView mMessage; 
    private Button mCancel;
    private Button mOk;
    /**
     * Set at the end of every showCustomDialog call and read by onClick, so it always describes
     * the most recently shown custom dialog.
     */
    private int mPopupStatus;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
    	// The database is opened before users are loaded from it; the loaded CurrentUser is later
    	// read by sendEmail to add the player's name to the invite.
    	if (DatabaseHelper.mDatabaseOpenHelper == null) { 
			DatabaseHelper.initializeDatabase(getApplicationContext());       	
    	}
		if (CurrentUser.mCurrentUser == null) {
			LoadedUsers.loadUsersFromDatabase();
		}
    	
		setContentView(R.layout.contacts);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// Must run before the adapter is built, because the adapter wraps the helper's mContacts
		// array and list positions are later used as indexes into the parallel mIds array.
		ContactListHelper.getInstance().setContactsList(getContentResolver());		
		
		mListView = getListView();
		mListView.setOnItemClickListener(this);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.contacts_cell, ContactListHelper.getInstance().mContacts);
		setListAdapter(adapter);
	}
	

    @Override
    public void onStart()
    {
        super.onStart();

        new FlurryAgent.Builder().build(this, "YOUR_FLURRY_API_KEY");

    }

    @Override
    public void onStop()
    {
        super.onStop();
        
        FlurryAgent.onEndSession(this);

    }
    
    
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
            // Id 1 is the progress dialog shown by findUser and removed by ContactListHandler; any
            // other id yields no dialog.
            case 1:
                ProgressDialog loadingDialog = new ProgressDialog(this);
                loadingDialog.setCancelable(false);
                loadingDialog.setMessage(getString(R.string.Sending___));
                dialog = loadingDialog;
                break;
            default:
                dialog = null;
        }
        return dialog;
    }	

    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {  
    	findUser(position);
	}    
    
    public void findUser(int pos){
    	// Shown before the contact lookup and server request; it cannot be cancelled, so it stays
    	// until the handler calls removeDialog(1).
    	showDialog(1);
    	ContactListHelper.getInstance().findUser(getContentResolver(), pos);
    	if (CONTACTS_DEBUG) {
    		Log.i("wwf", "name: " + ContactListHelper.getInstance().mUserName );
    		for(int i = 0; i < ContactListHelper.getInstance().mUserPhone.size(); i++){
    			Log.i("wwf", i + " phone:" + ContactListHelper.getInstance().mUserPhone.get(i));
    		}
    		for(int i = 0; i < ContactListHelper.getInstance().mUserEmails.size(); i++){
    			Log.i("wwf", i + " email:" + ContactListHelper.getInstance().mUserEmails.get(i));
    		}
    	}
		ServerConnection con = new ServerConnection();
		// The helper fields filled by the lookup just above are what the server searches with; the
		// reply arrives later on ContactListHandler.
		con.findUser(ContactListHelper.getInstance().mUserEmails, ContactListHelper.getInstance().mUserPhone, null, 0, ContactListHandler);
    }
    
    public void onClick(View view) {
    	switch (view.getId()){
    		case R.id.buttonOkCustom:{
    			// When the dialog is not an invite, OK behaves like Cancel and only dismisses it.
    			if(mPopupStatus == PSSendInvite){
    				sendEmail();
    			}
    			else {
    				mCustomDialog.dismiss();
    			}
    		}
    		break;
    		case R.id.buttonCancelCustom:{
    			mCustomDialog.dismiss();
    		}
    		break;
    	}
    }
    
    public void showEmaiInviteDialog(){
    	String title = getString(R.string.SendInviteTitle);
    	String message = getString(R.string.SendInviteQuestion);
    	showCustomDialog(PSSendInvite, title ,String.format(message,ContactListHelper.getInstance().mUserName), true,true,true);
    }
    
    public void sendEmail(){
        Intent sendIntent = new Intent(Intent.ACTION_SEND);  
	    String[] emailList = new String[ContactListHelper.getInstance().mUserEmails.size()+1];
	    for(int i = 0; i < ContactListHelper.getInstance().mUserEmails.size(); i++){
	    	emailList[i] = ContactListHelper.getInstance().mUserEmails.get(i);
	    }
	    emailList[ContactListHelper.getInstance().mUserEmails.size()] = "";
	    sendIntent.putExtra(Intent.EXTRA_EMAIL, emailList);
	    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.InviteEmailSubject));
	    // With a loaded user the body also carries the player's username, so the recipient can
	    // find them; otherwise only the stock body text is sent.
	    if ( CurrentUser.mCurrentUser != null ) {
	    	   sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.InviteEmailBody)+"My username is "+CurrentUser.mCurrentUser.mName);   
	    } else {	       
	    	sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.InviteEmailBody));
	    }        
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getString(R.string.send_mail)));        
    }
    
    /**
     * Created as a field initializer, so it is bound to the looper of the thread that constructs
     * the activity, and its messages run there.
     */
    public final Handler ContactListHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
        	removeDialog(1);
        	if (CONTACTS_DEBUG) {
        		Log.i(LOG_TAG, "ContactListHandler handleMessage: " + msg + " msg.what: " + msg.what);
        	}
        	// 101 signals a network failure from ServerConnection
        	if(msg.what == 101){
        		showToast("Network connection error, please try again later.");			
        	}
        	else{
				// Bundle.getInt returns 0 for a missing key, so a reply without a ResponseCode
				// falls through to the success branch.
				int responseCode = msg.getData().getInt("ResponseCode");
	        	if (CONTACTS_DEBUG) {
	        		Log.i(LOG_TAG, "responseCode: "+responseCode);
	        	}
				// For example, 404 means no player matched the contact and leads to the invite
				// dialog, 500 shows the server-error toast, and 200 returns the user to the
				// caller.
				if(responseCode == 404){
					FlurryAgent.logEvent("game_action: create_game: failure: cant_find_contact");
					showEmaiInviteDialog();
				}
				else if(responseCode >= 400){
					showToast("Server error, please try again later.");
				}
				else{
					String name =  msg.getData().getString("name");
					String id = msg.getData().getString("id");
					if (CONTACTS_DEBUG) {
						Log.i(LOG_TAG, "found a user - now just need to get it! " + name + " id :" + id);
					}
					Intent intent = new Intent();
					intent.putExtra("UserName", name);
					intent.putExtra("UsersId", id);
					// The found player's name and id go back to the activity that started this
					// one, under the extras "UserName" and "UsersId".
					setResult(RESULT_OK, intent);
					finish();
				}
        	}
		}
	};
	
	public void showToast(String message){
		Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
    	toast.show();	
	}
	
	
	/**
	 * Resolves string resource ids, then delegates to the String overload.
	 */
	public void showCustomDialog(int pps, int titleID, int textID, boolean ok, boolean cancel, boolean touch){
		String title = getString(titleID);
		String text = getString(textID);
		showCustomDialog(pps, title, text, ok, cancel, touch);
	}
	
	/**
	 * Builds a fresh dialog on every call and replaces mCustomDialog, so onClick always dismisses
	 * the latest one; the layout's text entry is always hidden.
	 */
	public void showCustomDialog(int pps, String title, String text, boolean ok, boolean cancel, boolean touch){
		LayoutInflater factory = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout =  factory.inflate(R.layout.custom_dialog, null);
		mBuilder = new AlertDialog.Builder(this);
		mTitle = (TextView) layout.findViewById(R.id.textTitle);
        mEntry = (EditText) layout.findViewById(R.id.editText);
        mMessage = (TextView) layout.findViewById(R.id.textMessage);
        mCancel = (Button) layout.findViewById(R.id.buttonCancelCustom);
        mOk = (Button) layout.findViewById(R.id.buttonOkCustom);
        // An empty title hides the title view entirely instead of showing a blank line.
        if(title.compareTo("") == 0){
        	mTitle.setVisibility(View.GONE);
        }
        else{
        	mTitle.setText(title);
        }
	    mMessage.setText(text);
	    mMessage.setTextSize(16);
	    mEntry.setVisibility(View.GONE);
	    // A shown button is wired to this activity's onClick; a button not requested is hidden and
	    // gets no listener.
	    if(ok){
	    	mOk.setOnClickListener(this);
	    }
	    else{
	    	mOk.setVisibility(View.GONE);	    	
	    }
	    if(cancel){
	    	mCancel.setOnClickListener(this);
	    }
	    else{
	    	mCancel.setVisibility(View.GONE);	    	
	    }
	    mBuilder.setView(layout);
        mCustomDialog = mBuilder.create();
        // The touch flag controls whether the dialog can be dismissed without pressing a button.
        mCustomDialog.setCancelable(touch);	    
        mCustomDialog.show();
		mPopupStatus = pps;
	}    
}
