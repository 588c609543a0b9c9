package org.andengine.audio.music;

/** Stand-in for AndEngine's MusicManager, which keeps the music in use; nothing here needs keeping. */
public class MusicManager {
}
