package org.andengine.opengl.texture.atlas.bitmap;

/** Stand-in for AndEngine's BitmapTextureAtlas; here only the type that atlas builders name. */
public class BitmapTextureAtlas {
}
