package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's AnimatedSprite: once animated, its updates step through the tiles, each
 * shown for the given milliseconds, in a loop or once, stopping on the last tile.
 */
public class AnimatedSprite extends TiledSprite {
	private long mFrameDuration;
	private boolean mLoop, mAnimationRunning;
	private float mAnimationSeconds;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(long pFrameDurationEach) {
		animate(pFrameDurationEach, true);
	}

	public void animate(long pFrameDurationEach, boolean pLoop) {
		mFrameDuration = pFrameDurationEach;
		mLoop = pLoop;
		mAnimationSeconds = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(0);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mAnimationRunning) {
			mAnimationSeconds += pSecondsElapsed;
			int frame = (int) (mAnimationSeconds * 1000 / mFrameDuration);
			if (mLoop) {
				setCurrentTileIndex(frame % getTileCount());
			} else {
				mAnimationRunning = frame < getTileCount();
				setCurrentTileIndex(Math.min(frame, getTileCount() - 1));
			}
		}
	}
}
