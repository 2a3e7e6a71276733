package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The launcher activity. It loads the game's native library, and creates and sets going the three
 * helpers whose public methods the game calls.
 */
public class AppActivity extends Activity
{
	public AdAllMakes m_AdAllMakes ;
	public MyGameAnalytics m_GameAnalytics ;
	public MyNorification m_Norification ;

	static
	{
		System.loadLibrary("MyGame");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		m_Norification = new MyNorification();
		m_Norification.Create(this, this);

		m_GameAnalytics = new MyGameAnalytics();
		m_GameAnalytics.Create(this, FirebaseAnalytics.getInstance(this));

		// Unpaid until the game's own fnBuyADS(true) call.
		m_AdAllMakes = new AdAllMakes();
		m_AdAllMakes.Init_Ads(this, false);
	}
}
