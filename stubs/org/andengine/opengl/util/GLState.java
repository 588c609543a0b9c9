package org.andengine.opengl.util;

/** Stand-in for AndEngine's GLState, the OpenGL state; nothing is drawn here. */
public class GLState {
	public void enableDither() {
	}
}
