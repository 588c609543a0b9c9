package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureManager, which keeps the textures loaded to the GPU; nothing here needs keeping. */
public class TextureManager {
}
