/*
 * Hosts one sharing fragment, chosen by config as the aggregate or the choice dialog, in its
 * content layout. On a fresh start the fragment is created with arguments from the launching
 * intent; on re-creation the fragment manager's restored instance is looked up instead, so it is
 * not added twice.
 */
package com.meldelix.words.ui.dialog;

import android.os.Bundle;

import com.meldelix.wfframework.ui.activity.FragmentHostActivity;
import com.meldelix.wfframework.ui.activity.ShareView;
import com.meldelix.words.R;
import com.meldelix.words.core.WordsConfig;

public class WordsSocialSharingActivity extends FragmentHostActivity {

  private WordsSocialSharingDialog sharingDialog = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getContentLayoutId());
    if (savedInstanceState == null) {
      setupContent();
    } else {
      sharingDialog = (WordsSocialSharingDialog) getSupportFragmentManager()
              .findFragmentById(R.id.social_sharing_content_layout);
    }
  }

  @Override
  public final int getContentLayoutId() {
    return R.layout.activity_social_sharing;
  }

  @Override
  protected final void setupContent() {
    // Set fragment based on social logic config
    sharingDialog = WordsConfig.isAggregateSharingEnabled() ? new WordsAggregateSocialSharingDialog() : new WordsChoiceSocialSharingDialog();
    // Pass along the arguments received by this Activity to the fragment
    Bundle activityArgs = getIntent().getBundleExtra("social_sharing_fragment_args");
    sharingDialog.setArguments(activityArgs);

    getSupportFragmentManager()
            .beginTransaction()
            .add(R.id.social_sharing_content_layout, sharingDialog)
            .commit();
  }

  @Override
  protected final ShareView getShareView() {
    // No share view for this activity
    return null;
  }

  @Override
  public void onBackPressed() {
    // Notify the sharing dialog of the back press
    if (sharingDialog != null) {
      // The static back-press hook runs only while a fragment is held, and before the default back
      // handling.
      WordsSocialSharingDialog.onPhysicalBackPressed();
    }
    super.onBackPressed();
  }
}
