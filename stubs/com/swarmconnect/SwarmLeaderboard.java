package com.swarmconnect;

import android.util.Log;

/** Stand-in for the Swarm leaderboard SDK: sends nothing, only logs the score it was given. */
public class SwarmLeaderboard {
	public static void submitScore(int pLeaderboardId, float pScore) {
		Log.i("SwarmLeaderboard", "submitScore: leaderboard " + pLeaderboardId + ", score " + pScore);
	}
}
