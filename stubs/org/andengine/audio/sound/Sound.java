package org.andengine.audio.sound;

/** Stand-in for AndEngine's Sound: a short sound from the assets, played without output. */
public class Sound {
	private int mPlayCount;

	public void play() {
		mPlayCount++;
	}

	public int getPlayCount() {
		return mPlayCount;
	}
}
