package org.andengine.entity.shape;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

/**
 * Stand-in for AndEngine's rectangular shape: its area is the rectangle at its position with its
 * width and height, taken through its parents for touches. Collision compares the two rectangles.
 */
public abstract class Shape extends Entity implements IShape {
	public Shape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void setWidth(float pWidth) {
		mWidth = pWidth;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		for (IEntity entity = this; entity != null; entity = entity.getParent()) {
			pX -= entity.getX();
			pY -= entity.getY();
		}
		return new float[] { pX, pY };
	}

	@Override
	public boolean contains(float pX, float pY) {
		float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] < mWidth && local[1] >= 0 && local[1] < mHeight;
	}

	@Override
	public boolean collidesWith(IShape pOtherShape) {
		return mX < pOtherShape.getX() + pOtherShape.getWidth() && pOtherShape.getX() < mX + mWidth
				&& mY < pOtherShape.getY() + pOtherShape.getHeight() && pOtherShape.getY() < mY + mHeight;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	/** Called before drawing; nothing is drawn here. */
	protected void preDraw(GLState pGLState, Camera pCamera) {
	}
}
