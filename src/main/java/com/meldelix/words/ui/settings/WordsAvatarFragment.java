/*
 * Supplies the settings avatar picker with its drawables and with the string ids saved on the
 * user. Index i in the drawable table matches index i in the id table. The extra final drawable is
 * counted in the total but cannot be selected.
 */
package com.meldelix.words.ui.settings;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.ui.settings.AvatarFragment;
import com.meldelix.words.R;

import java.util.Arrays;
import java.util.List;

public class WordsAvatarFragment extends AvatarFragment
{
	/**
	 * Holds nine drawables against eight ids. The last drawable has no id.
	 */
	private static final int [] mResourceIds = 
	{
		R.drawable.hwf_avatar_bob, 
		R.drawable.hwf_avatar_kim, 
		R.drawable.hwf_avatar_ned, 
		R.drawable.hwf_avatar_liz,
		R.drawable.hwf_avatar_sid,
		R.drawable.hwf_avatar_amy, 
        R.drawable.hwf_avatar_dax,
		R.drawable.hwf_avatar_zoe,
		R.drawable.hwf_avatar_stay_tuned,         
	};
	
	private static final String [] mAvatarIds = 
	{
		"bob",
		"kim",
		"ned",
		"liz",
		"sid",
		"amy",
		"dax",
		"zoe"
   	};
	
  	@Override
	public Drawable getAvatarDrawable(int index) 
  	{
		Resources res = getResources();
		return res.getDrawable(mResourceIds[index]);
	}
  	
  	@Override
	public int getCurrentAvatarIndex() 
  	{
		String id = WFFramework.getUserCenter().getCurrentUser().getAvatarId();	
		return avatarIndexForId(id);
	}
	
	@Override
	public boolean canSelectAvatarAtIndex(int index) 
	{
		// Returns true only for indices below the last one, so the trailing placeholder image is
		// rejected.
		if(index < mResourceIds.length-1)
		{    
    		return true;
    	}
		return false;
	}
	
	@Override
	public String avatarIdAtIndex(int index) 
	{
		List<String> list = Arrays.asList(mAvatarIds);
		
		// Out-of-range indices fall back to the first id instead of throwing.
		if(index >=0 && index < list.size())
		{	
			return list.get(index); 
		}
		else
		{
			return list.get(0);
		}
	}
	
	@Override
	public int avatarIndexForId(String id) 
	{
		List<String> list = Arrays.asList(mAvatarIds);
		
		int index = list.indexOf(id);
		
		// An unknown or null id maps to index 0, which matches the fallback in avatarIdAtIndex.
		if (index < 0)
		{
			index = 0;
		}
		
		return index;
	}
	
	@Override
	public int getNumberOfAvatars()
	{
		return mResourceIds.length;
	}
}
