package org.andengine.opengl.font;

/** Stand-in for AndEngine's FontManager, which keeps the fonts in use; nothing here needs keeping. */
public class FontManager {
}
