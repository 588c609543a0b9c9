package org.andengine.engine.options;

/** Stand-in for AndEngine's AudioOptions: whether the game uses music and sound. */
public class AudioOptions {
	public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
		return this;
	}

	public AudioOptions setNeedsSound(boolean pNeedsSound) {
		return this;
	}
}
