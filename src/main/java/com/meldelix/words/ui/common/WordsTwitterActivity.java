package com.meldelix.words.ui.common;

import com.meldelix.wfframework.ui.common.TwitterActivity;

/**
 * Shell class for this project
 */
public class WordsTwitterActivity extends TwitterActivity 
{
	
}
