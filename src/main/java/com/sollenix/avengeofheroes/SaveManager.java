/*
 * Keeps the player's saved level, high score, XP, selected hero and audio and sound switches in
 * one shared object. getInstance hands out that object, and init must run with a Context before
 * any setter, because only init opens the private preferences file, keeps its editor and copies
 * each stored int into a public field. Getters return the cached fields. Each setter changes its
 * field and writes the value through with commit. Every accessor is synchronized on the one
 * instance.
 */
package com.sollenix.avengeofheroes;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SaveManager {
	/**
	 * Preference keys. Renaming one leaves the value saved under the old key unread, so a saved
	 * game would fall back to the default for it.
	 */
	private static final String HSCORE = "AOH_HSCORE";
	private static final String PREFS_NAME = "AOH_USERDATA";
	private static final String LEVELID = "AOH_LEVELID";
	private static final String XP = "AOH_XP";
	private static final String SELECTEDHERO = "AOH_SELECTEDHERO";
	private static final String AUDIOOPTION = "HL_AUDIO";
	private static final String SOUNDOPTION = "HL_SOUND";
	private static SaveManager INSTANCE;
	public int levelid; // holds current level id
	/**
	 * Public cache of the stored values. Assigning these fields directly changes only memory; only
	 * the setters persist a change.
	 */
	public int hscore;
	public int xp;
	public int selectedhero;
	public int useAudio;
	public int useSound;
	Context con;
	private SharedPreferences mSettings;
	private SharedPreferences.Editor mEditor;

	SaveManager() {
	}

	public static synchronized SaveManager getInstance() { // singleton instance
		// getInstance is synchronized on the class, so two threads calling at once still get the
		// same instance.
		if (INSTANCE == null) { // valid for first call only
			INSTANCE = new SaveManager();
			Log.v("", "Creates a new instance of UserData");
		}
		Log.v("", "returns the instance of UserData");
		return INSTANCE;
	}

	public synchronized void init(Context pContext) {
		// Only the first call loads anything. Later calls, even with another Context, keep the
		// values already cached.
		if (mSettings == null) {
			// initialize user preference
			mSettings = pContext.getApplicationContext().getSharedPreferences(
					PREFS_NAME, Context.MODE_PRIVATE);
			mEditor = mSettings.edit();

			// A key that was never saved gives its default here: level 1, hero 0, highscore total 0,
			// XP 0, audio on (1), sound on (1).
			levelid = mSettings.getInt(LEVELID, 1); // default level id is 1
			selectedhero = mSettings.getInt(SELECTEDHERO, 0);
			hscore = mSettings.getInt(HSCORE, 0);
			xp = mSettings.getInt(XP, 0);
			useAudio = mSettings.getInt(AUDIOOPTION, 1);
			useSound = mSettings.getInt(SOUNDOPTION, 1);
			Log.v("", "Set up initial values for UserData " + levelid);
		}
	}

	public synchronized int getHighscore() {
		Log.v("", "Current selected" + hscore);
		return hscore;

	}

	public synchronized void setHighscore(int nextHighscore) {
		hscore = nextHighscore;
		Log.v("", "Set completed level" + hscore);
		mEditor.putInt(HSCORE, hscore);
		// commit writes synchronously on the calling thread. The other setters do the same, so
		// each one blocks until the value is saved.
		mEditor.commit();
	}

	public synchronized int getXP() {
		Log.v("", "Current selected" + xp);
		return xp;

	}

	public synchronized void setXP(int nextXP) {
		xp = nextXP;
		Log.v("", "Set completed level" + xp);
		mEditor.putInt(XP, xp);
		mEditor.commit();
	}

	public synchronized int getSelectedHero() {
		Log.v("", "Current selected" + selectedhero);
		return selectedhero;

	}

	public synchronized void setSelectedHero(int selHero) {
		selectedhero = selHero;
		Log.v("", "Set completed level" + selectedhero);
		mEditor.putInt(SELECTEDHERO, selectedhero);
		mEditor.commit();
	}

	public synchronized int getAudioOption() {
		Log.v("", "Audio preference" + useAudio);
		return useAudio;
	}

	public synchronized void setAudioOption(int nextAudioOption) {
		useAudio = nextAudioOption;
		Log.v("", "Set Audio preference" + useAudio);
		mEditor.putInt(AUDIOOPTION, useAudio);
		mEditor.commit();
	}

	public synchronized int getSoundOption() {
		Log.v("", "Audio preference" + useSound);
		return useSound;
	}

	public synchronized void setSoundOption(int nextSoundOption) {
		useSound = nextSoundOption;
		Log.v("", "Set Audio preference" + useSound);
		mEditor.putInt(SOUNDOPTION, useSound);
		mEditor.commit();
	}

	public synchronized int getCurrentLevel() {
		Log.v("", "Current level" + levelid);
		return levelid;

	}

	/**
	 * Stores whatever id it is given. SubMenuScene reads it back through getCurrentLevel to decide
	 * which heroes are unlocked.
	 */
	public synchronized void setNextLevel(int nextLevel) {
		levelid = nextLevel;
		Log.v("", "Set completed level" + levelid);
		mEditor.putInt(LEVELID, levelid);
		mEditor.commit();
	}

}
