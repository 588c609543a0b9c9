package org.andengine.entity.particle;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's Particle: an entity with a velocity and the seconds it has lived. */
public class Particle<T extends IEntity> {
	private final T mEntity;
	private float mVelocityX, mVelocityY, mLifeTime;

	public Particle(T pEntity) {
		mEntity = pEntity;
	}

	public T getEntity() { return mEntity; }

	public float getLifeTime() { return mLifeTime; }

	public void setVelocity(float pVelocityX, float pVelocityY) {
		mVelocityX = pVelocityX;
		mVelocityY = pVelocityY;
	}

	void onUpdate(float pSecondsElapsed) {
		mLifeTime += pSecondsElapsed;
		mEntity.setPosition(mEntity.getX() + mVelocityX * pSecondsElapsed, mEntity.getY() + mVelocityY * pSecondsElapsed);
	}
}
