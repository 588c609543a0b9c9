package org.andengine.opengl.font;

/** Stand-in for AndEngine's Font; its glyph texture has nothing to load, as nothing is drawn. */
public class Font {
	public void load() {
	}
}
