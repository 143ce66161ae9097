/*
 * Converts between epoch milliseconds and Rails-style "yyyy-MM-ddTHH:mm:ss" strings, and splits
 * instants into display fields. All the static methods work through one shared UTC Calendar, and
 * each sets its time before reading fields from it. getLocalDateFromUTC briefly switches that
 * calendar to the device zone and then restores UTC. DateAndTime holds the split fields with a
 * zero-based month and a 12-hour clock, and turns them into text using the month-name arrays.
 */
package com.meldelix.gwf;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeHelper {
	/**
	 * Exists only as the enclosing instance that getDate needs to construct the inner DateAndTime.
	 */
	private static final DateTimeHelper mDateTimeHelper = new DateTimeHelper();
 	private static TimeZone mTimeZone = TimeZone.getTimeZone("UTC");

	/**
	 * Shared by every static method; since each one sets the time first, no date carries over
	 * between calls, but the zone must be UTC except inside getLocalDateFromUTC.
	 */
	private static Calendar mCalendar = Calendar.getInstance(mTimeZone); 
	
	/**
	 * Indexed by the zero-based Calendar month, so 0 is Jan and 11 is Dec.
	 */
	private static final String[] sShortMonthNames = new String[] {
		"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
	};
	
	private static final String[] sLongMonthNames = new String[] {
		"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"
	};
	
	
	static private final String LOG_TAG      = "wwf";
	
	/**
	 * mMonth runs from 0 to 11 and indexes the name arrays; mHour runs from 1 to 12, with mIsAM
	 * true before noon.
	 */
	public class DateAndTime {
		public int mYear;
		public int mMonth;
		public int mDay;
		public int mHour;
		public int mMinute;
		public int mSecond;
		
		public boolean mIsAM;
		
		
		public DateAndTime(int inYear, int inMonth, int inDay, int inHour, int inMinute, int inSecond, boolean inIsAM) {
			mYear   = inYear;
			mMonth  = inMonth;
			mDay    = inDay;
			mHour   = inHour;
			mMinute = inMinute;
			mSecond = inSecond;
			mIsAM   = inIsAM;
		}
		
		
		// format:  Jan 19, 2008 3:44 AM
		public String dateAndTimeAsString(boolean inUseLongNames) {
			StringBuffer theStringBuffer = new StringBuffer();
			
			if (inUseLongNames) {
				theStringBuffer.append((new StringBuilder(String.valueOf(sLongMonthNames[mMonth]))).append(" ").append(mDay).append(", ").append(mYear).append(" ").toString());					
			}
			else {
				theStringBuffer.append((new StringBuilder(String.valueOf(sShortMonthNames[mMonth]))).append(" ").append(mDay).append(", ").append(mYear).append(" ").toString());
			}
			
			// Minutes are zero-padded but hours are not, e.g. hour 3 and minute 5 give 3:05.
			if (mMinute <10) {
				theStringBuffer.append((new StringBuilder(String.valueOf(mHour))).append(":0").append(mMinute).toString());
			}
			else {
				theStringBuffer.append((new StringBuilder(String.valueOf(mHour))).append(":").append(mMinute).toString());
			}
			
			if (mIsAM) {
				theStringBuffer.append(" AM");
			}
			else{
				theStringBuffer.append(" PM");
			}
			
			return theStringBuffer.toString();
		}
		
		/**
		 * Same month-day-year text as dateAndTimeAsString without the time, e.g. "Jan 19, 2008".
		 */
		public String dateAsString(boolean inUseLongNames) {
			StringBuffer theStringBuffer = new StringBuffer();
			
			if (inUseLongNames) {
				theStringBuffer.append((new StringBuilder(String.valueOf(sLongMonthNames[mMonth]))).append(" ").append(mDay).append(", ").append(mYear).toString());					
			}
			else {
				theStringBuffer.append((new StringBuilder(String.valueOf(sShortMonthNames[mMonth]))).append(" ").append(mDay).append(", ").append(mYear).toString());
			}
			
			return theStringBuffer.toString();
		}

		// format just time "3:44 AM"
		public String timeAsString() {
			StringBuffer theStringBuffer = new StringBuffer();
			
			if (mMinute <10) {
				theStringBuffer.append((new StringBuilder(String.valueOf(mHour))).append(":0").append(mMinute).toString());
			}
			else {
				theStringBuffer.append((new StringBuilder(String.valueOf(mHour))).append(":").append(mMinute).toString());
			}
			
			if (mIsAM) {
				theStringBuffer.append(" AM");
			}
			else{
				theStringBuffer.append(" PM");
			}
			
			return theStringBuffer.toString();
		}						
	}
	
	
	/**
	 * Returns -1 for null or for strings of six characters or fewer, and 0 when parsing fails. The
	 * parse runs in UTC and stops once the pattern is matched, so a trailing zone suffix after the
	 * seconds is ignored.
	 */
	public static long getDateFromRailsString(String inDateString) {
		if(inDateString == null) {
		  return -1;	
		}	
		else if(inDateString.length() <= 6) {
		  return -1;
		}
		long theDate = 0;
		try {
			// a time-only string gets today's date prepended
			if(inDateString.lastIndexOf('T') == -1) {
				DateAndTime theToday = getDate(now());
				String theDay;
				String theMonth;

				// DateAndTime months are zero-based, so one is added and the result zero-padded,
				// e.g. month index 2 becomes 03; the day is padded the same way.
				if(theToday.mMonth + 1 < 10) {
					theMonth = "0"+(theToday.mMonth + 1);
				}
				else {
					theMonth = (new StringBuilder(String.valueOf(theToday.mMonth + 1))).toString();
				}
				if(theToday.mDay < 10) {
					theDay = "0"+theToday.mDay;
				}
				else {
					theDay = (new StringBuilder(String.valueOf(theToday.mDay))).toString();
				}
				String theDateHeader = (new StringBuilder(String.valueOf(theToday.mYear))).append("-").append(theMonth).append("-").append(theDay).append("T").toString();
				inDateString = (new StringBuilder(String.valueOf(theDateHeader))).append(inDateString).toString();
			}   				
			// Turns the ISO T separator into a space to fit the pattern, e.g. 12:30:00 on the UTC
			// day 2011-03-04 becomes "2011-03-04 12:30:00".
			inDateString = inDateString.replace("T"," ");
			SimpleDateFormat theDateFormator = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			theDateFormator.setTimeZone(mTimeZone);
			Date theDateObj = theDateFormator.parse(inDateString);
			mCalendar.setTime(theDateObj);
			theDate = mCalendar.getTimeInMillis();
		}catch (ParseException exc) {		
	    }		
	    return theDate;}
	
	
	/**
	 * Calendar fields 1, 2, 5, 11, 12 and 13 are YEAR, MONTH, DATE, HOUR_OF_DAY, MINUTE and
	 * SECOND. The month gets +1, no field is zero-padded, and the offset is fixed at UTC: 5 Mar
	 * 2011 04:07:09 gives 2011-3-5T4:7:9-00:00.
	 */
	public static String getRailsStringFromDate(long inDate) {
		String theRailsString;
		mCalendar.setTimeInMillis(inDate);
		theRailsString = (new StringBuilder(String.valueOf(mCalendar.get(1)))).append("-").append(mCalendar.get(2) + 1).append("-").append(mCalendar.get(5)).append("T").append(mCalendar.get(11)).append(":").append(mCalendar.get(12)).append(":").append(mCalendar.get(13)).append("-00:00").toString();
		return theRailsString;	
	}
	
	
	/**
	 * Passes the epoch through the calendar, so the result is 0.
	 */
	public static long distantPast() {
		final Date theDate = new Date(0L);
		mCalendar.setTime(theDate);
		long theMills = mCalendar.getTimeInMillis();
		return theMills;	
	}
	
	
	/**
	 * Splits an instant using the shared calendar's current zone, which is UTC unless called
	 * through getLocalDateFromUTC.
	 */
	public static DateAndTime getDate(long inDateInMillis) {			
			int theYear;
			int theMonth;
			int theDay;			
			int theHour;
			int theMinute;
			int theSecond;			
			boolean theAM;
			
	        mCalendar.setTimeInMillis(inDateInMillis);
	        theYear   = mCalendar.get(Calendar.YEAR);
	        theMonth  = mCalendar.get(Calendar.MONTH);
	        theDay    = mCalendar.get(Calendar.DATE);
	              
	        theHour   = mCalendar.get(Calendar.HOUR_OF_DAY);
	        theMinute = mCalendar.get(Calendar.MINUTE);
	        theSecond = mCalendar.get(Calendar.SECOND);
	        
	        // AM/PM is decided from the 24-hour value before conversion: 00:30 gives 12 AM, 12:15
	        // gives 12 PM, and 13:05 gives 1 PM.
	        if (theHour < 12) {
	        	theAM= true;
	        }
	        else {
	        	theAM = false;
	        }
	        
	        // convert to 12-hour clock
	        if (theHour == 0)
	        	theHour = 12;
	        else if (theHour > 12)
	            theHour -= 12;
			
			DateAndTime theDateAndTime = mDateTimeHelper.new DateAndTime(theYear, theMonth, theDay, theHour, theMinute, theSecond, theAM);

			
			return theDateAndTime;
	}		
		


	 /**
	  * Passes the value through the calendar and returns it as received.
	  */
	 public static long getDateInMillis(long inDateInMillis)
	  {
		 mCalendar.setTimeInMillis(inDateInMillis);
		 return mCalendar.getTimeInMillis();
	 }
	 
	/**
	 * Epoch milliseconds do not depend on the zone; UTC only fixes the calendar used to compute
	 * them.
	 */
	public static long now() {						
			 final Calendar theCal = Calendar.getInstance(mTimeZone);				
			 return theCal.getTimeInMillis();
	}	
	
	
	/**
	 * Switches the shared calendar to the device zone so that getDate yields local fields, then
	 * restores UTC for every other method.
	 */
	public static DateAndTime getLocalDateFromUTC(long inTimeInUTC) {		
		TimeZone theTimeZone = TimeZone.getDefault();		
		mCalendar.setTimeZone(theTimeZone);	
		DateAndTime theDateAndTime = getDate(inTimeInUTC);	
		mCalendar.setTimeZone(mTimeZone);
		return theDateAndTime;
	}	
	
}
