package com.meldelix.words.zlmc.profiles;

import com.meldelix.sdk.zlmc.ui.profiles.BaseProfileFragment;
import com.meldelix.wfframework.zlmc.profiles.WFProfileFragment;
import com.meldelix.wfframework.zlmc.profiles.WFProfileFragmentWrapper;

/**
 * Main container for the player profile screen. It is simply responsible for identifying
 * which of the wrappers needs to be instantiated
 * 
 *
 */
public class WordsProfileFragment extends WFProfileFragment {
	
    /**
     * Overridden to return WordsProfileFragmentWrapper.
     * @return new WordsProfileFragmentWrapper instance
     */
    @Override
    protected final WFProfileFragmentWrapper createWrapper()
    {
        // Supplies the Words wrapper. getWrappedFragment's cast depends on this returning a
        // WordsProfileFragmentWrapper.
        return new WordsProfileFragmentWrapper();
    }
    
    /**
     * Returns the Wrapper for this profile.
     * @return The WFProfileFragmentWrapper held by WFProfileFragment.
     */
    @Override
    protected final BaseProfileFragment getWrappedFragment()
    {
    	// Safe cast only because createWrapper always builds a WordsProfileFragmentWrapper.
    	return (WordsProfileFragmentWrapper) super.getWrapper();
    }
    
    @Override
    protected final BaseProfileFragment newWrappedFragment()
    {
    	return new WordsProfileFragmentWrapper();
    }
}
