package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's TextureRegion and TiledTextureRegion: one tile's size and the tile count. */
public class TiledTextureRegion implements ITiledTextureRegion {
	private final float mWidth, mHeight;
	private final int mTileCount;

	public TiledTextureRegion(float pTileWidth, float pTileHeight, int pTileCount) {
		mWidth = pTileWidth;
		mHeight = pTileHeight;
		mTileCount = pTileCount;
	}

	@Override
	public float getWidth() { return mWidth; }

	@Override
	public float getHeight() { return mHeight; }

	@Override
	public int getTileCount() { return mTileCount; }
}
