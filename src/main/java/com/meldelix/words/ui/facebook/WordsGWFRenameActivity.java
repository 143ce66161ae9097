/*
 * Hosts the rename fragment in an activity that slides in from the right and slides back out on
 * exit. onCreate sets the layout, attaches the fragment from createFragment and plays the entering
 * slide. onPostCreate turns the header's side-menu button, if present, into a back button that
 * finishes the activity. Exits go through finish, which plays the reverse slide.
 */
package com.meldelix.words.ui.facebook;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.meldelix.wfframework.FragmentFactory;
import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.facebook.FacebookShareListener;
import com.meldelix.words.R;

public class WordsGWFRenameActivity extends BaseActivity implements FacebookShareListener {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    attachFragment();
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
  }
  
  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    
    Button button = (Button)findViewById(R.id.id_side_menu_btn);
    if (button != null) {
      button.setBackgroundResource(R.drawable.button_header_blue_states);
      button.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
          finish();
        }
      });
    }
    
    ImageView icon = (ImageView)findViewById(R.id.header_left_btn_icon);
    if (icon != null) {
      icon.setImageResource(R.drawable.header_button_icon_back);
    }
  }

  @Override
  public void finish() {
    super.finish();
    // Runs after super.finish() so the reverse slide replaces the default closing animation.
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }
  
  @Override
  protected final BaseFragment createFragment() {
    return FragmentFactory.getInstance().createRenameFragment();
  }

  @Override
  public final void onCancel() {
    // Cancel sets RESULT_CANCELED explicitly; close below finishes without setting a result.
    setResult(RESULT_CANCELED);
    finish();
  }

  @Override
  public final void close() {
    finish();
  }

}
