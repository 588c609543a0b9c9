package org.andengine.audio.sound;

/** Stand-in for AndEngine's SoundManager, which keeps the sounds in use; nothing here needs keeping. */
public class SoundManager {
}
