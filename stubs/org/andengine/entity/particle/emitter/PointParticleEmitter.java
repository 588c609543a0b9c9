package org.andengine.entity.particle.emitter;

/** Stand-in for AndEngine's PointParticleEmitter: particles start at one point. */
public class PointParticleEmitter {
	private final float mX, mY;

	public PointParticleEmitter(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }

	public float getY() { return mY; }
}
