package org.andengine.opengl.texture.atlas.bitmap.source;

/** Stand-in for AndEngine's IBitmapTextureAtlasSource; here only the type that atlas builders name. */
public interface IBitmapTextureAtlasSource {
}
