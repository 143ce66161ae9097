/*
 * Hosts the debug store screen: onCreate sets the base activity's content layout, then shows the
 * fragment that createFragment supplies, which is the debug store fragment built by
 * FragmentFactory.
 */
package com.meldelix.wfframework.ui.store;

import android.os.Bundle;

import com.meldelix.wfframework.FragmentFactory;
import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.BaseFragment;

public class DebugStoreActivity extends BaseActivity
  implements StatsAdapter
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(getContentLayout());
    showFragment();
  }

  @Override
  protected final BaseFragment createFragment()
  {
    FragmentFactory.getInstance();
    return FragmentFactory.createDebugStoreFragment();
  }
}
