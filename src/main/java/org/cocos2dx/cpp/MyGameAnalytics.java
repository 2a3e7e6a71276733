/*
 * Sends game events to Firebase Analytics through an instance passed to Create. Create must run
 * before any send method, or mFirebaseAnalytics is null and logEvent throws.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;



public class MyGameAnalytics
{
	public  AppActivity m_Activity ;
	private FirebaseAnalytics mFirebaseAnalytics = null ;
	
	public void Create(AppActivity activity , FirebaseAnalytics analyticsInstance)
	{
		m_Activity = activity ;
		mFirebaseAnalytics = analyticsInstance ;
	}



	/**
	 * Logs event title with up to three string parameters, using the literal "Empty" as the name
	 * of an absent slot. The third pair is checked only when the second is present. For example,
	 * value2 "stage" with contents2 "3" and valeu3 "Empty" gives a bundle of two entries. A null
	 * value2 or valeu3 throws in equals.
	 */
	public void FirebaseAnalyticsSendLog(String title,String value1,String contents1,String value2,String contents2,String valeu3,String contents3)
	{
		Log.d("FirebaseAnalytics", "### FirebaseAnalyticsSendLog ### " + value1 + " " +  contents1 + " " +  value2 + " " +  contents2 + " " +  valeu3 + " " +  contents3);
		Bundle bundle = new Bundle();
        bundle.putString(value1, contents1);
        if( !value2.equals("Empty") )
        {
        	bundle.putString(value2, contents2);
        	if( !valeu3.equals("Empty") )
        	{
        		bundle.putString(valeu3, contents3);
        	}
        }
        mFirebaseAnalytics.logEvent(title, bundle);
	}
	
	public void FirebaseAnalyticsSendLogInt(String title,String value1,int contents1)
	{
		Bundle bundle = new Bundle();
		bundle.putInt(value1, contents1);
		mFirebaseAnalytics.logEvent(title, bundle);
	}
	
	public static final int PROGRESSION_START = 1 ;
	public static final int PROGRESSION_FAIL = 2 ;
	public static final int PROGRESSION_COMPLETE = 3 ;

	/**
	 * Maps type to Firebase events: START and FAIL each log one event with the three strings, and
	 * COMPLETE logs two. Any other type logs only the debug line.
	 */
	public void ProgressionEvent(int type, String string1, String string2, String string3, int field, int value1)
	{
		Log.d("gameanalytics", "### ProgressionEvent ###");
		Bundle bundle;
		String completeEvent;
		String starscoreEvent;
		switch(type)
		{
			case PROGRESSION_START :
				bundle = new Bundle();
				bundle.putString("progression01", string1);
				bundle.putString("progression02", string2);
				bundle.putString("progression03", string3);
				mFirebaseAnalytics.logEvent("Start", bundle);


				break;
			case PROGRESSION_COMPLETE :
				bundle = new Bundle();
				bundle.putString("progression01", string2 + "_" + string3);
				bundle.putInt("progression02", value1);


				// field picks the event-name suffix, and any value outside 0 to 3 uses "_4". For
				// example, field 2 with string2 "A", string3 "5" and value1 3 logs
				// "Complete_OneLine" with progression01 "A_5" and progression02 3.
				if (field == 0 ) {
					completeEvent = "Complete_NumberLink";
					starscoreEvent = "Starscore_NumberLink";
				} else if (field == 1) {
					completeEvent = "Complete_HexaPuzzle";
					starscoreEvent = "Starscore_HexaPuzzle";
				} else if (field == 2) {
					completeEvent = "Complete_OneLine";
					starscoreEvent = "Starscore_OneLine";
				} else if (field == 3) {
					completeEvent = "Complete_AllLight";
					starscoreEvent = "Starscore_AllLight";
				} else {
					completeEvent = "Complete_4";
					starscoreEvent = "Starscore_4";
				}

				mFirebaseAnalytics.logEvent(completeEvent, bundle);

				// Second COMPLETE event, keyed by string1 rather than the joined string2_string3.
				bundle = new Bundle();
				bundle.putString("progression01", string1);
				bundle.putInt("progression02", value1);
				mFirebaseAnalytics.logEvent(starscoreEvent, bundle);

				break;
			case PROGRESSION_FAIL :
				bundle = new Bundle();
				bundle.putString("progression01", string1);
				bundle.putString("progression02", string2);
				bundle.putString("progression03", string3);
			mFirebaseAnalytics.logEvent("Fail", bundle);
			break;


		}

	}
}
