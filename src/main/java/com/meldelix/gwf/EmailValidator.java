/*
 * Judges an address only by its length and by the positions of the first '@' and the first '.'
 * after it; null or any failed check gives false.
 */
package com.meldelix.gwf;

public class EmailValidator {

		public static boolean isValidEmailAddress(String inEmailAddress) {	
			final int EMAIL_MIN_LENGTH = 6;
			final int EMAIL_MAX_LENGTH = 100;
			final int MIN_INDEX_OF_AT_SIGN = 1;
			final int MIN_INDEXOF_DOT_FROM_AT_SIGN = 2;  
			final int MIN_INDEX_OF_DOT_FROM_END = 3;
			final int MIN_INDEX_OF_AT_SIGN_FROM_END = EMAIL_MIN_LENGTH-1; 			
			if (inEmailAddress == null)
				return false;
			int len = inEmailAddress.length();		
			int indexOfAtSign = inEmailAddress.indexOf("@");
			int indexOfDot;
			if (indexOfAtSign < 0 || indexOfAtSign >= len)
				indexOfDot = -1;
			else
			    indexOfDot = inEmailAddress.substring(indexOfAtSign, len).indexOf(".");		

			
			if (inEmailAddress == null ||
				len < EMAIL_MIN_LENGTH || len > EMAIL_MAX_LENGTH ||
				indexOfAtSign == -1 ||                            // '@' not present
				indexOfAtSign < MIN_INDEX_OF_AT_SIGN ||           // invalid location of '@'
				len - indexOfAtSign < MIN_INDEX_OF_AT_SIGN_FROM_END ||             // too little text after '@'
				indexOfDot == -1 ||                               // '.' not present
				indexOfDot < MIN_INDEXOF_DOT_FROM_AT_SIGN ||               // invalid location of first '.' following '@'
				len - (indexOfAtSign + indexOfDot) < MIN_INDEX_OF_DOT_FROM_END)                // too prematurely ended
				return false;
			else
				return true;				
		}		
}
