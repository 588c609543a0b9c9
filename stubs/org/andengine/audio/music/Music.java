package org.andengine.audio.music;

/** Stand-in for AndEngine's Music: keeps whether it plays and loops, without output. */
public class Music {
	private boolean mPlaying, mLooping;

	public void play() { mPlaying = true; }

	public void resume() { mPlaying = true; }

	public void pause() { mPlaying = false; }

	public void stop() { mPlaying = false; }

	public boolean isPlaying() { return mPlaying; }

	public boolean isLooping() { return mLooping; }

	public void setLooping(boolean pLooping) { mLooping = pLooping; }

	public void setVolume(float pVolume) {
	}
}
