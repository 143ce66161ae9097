/*
 * Declares Words1Constants as an empty extension of Words2Constants, through which
 * Words1Application gets those constants.
 */
package com.meldelix.words1;

import com.meldelix.words2.Words2Constants;

public interface Words1Constants extends Words2Constants {}
