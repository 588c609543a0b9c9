package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the AdBuddiz ad SDK: shows no ad, only logs that one was asked for. */
public class AdBuddiz {
	public static void showAd(Activity pActivity) {
		Log.i("AdBuddiz", "showAd: " + pActivity.getClass().getSimpleName());
	}
}
