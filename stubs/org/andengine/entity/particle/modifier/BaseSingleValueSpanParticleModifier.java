package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

/**
 * Stand-in for AndEngine's BaseSingleValueSpanParticleModifier: from the start to the end of its
 * span of a particle's life, moves one value in a straight line, then keeps the end value.
 */
public abstract class BaseSingleValueSpanParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	private final float mFromTime, mToTime, mFromValue, mToValue;

	public BaseSingleValueSpanParticleModifier(float pFromTime, float pToTime, float pFromValue, float pToValue) {
		mFromTime = pFromTime;
		mToTime = pToTime;
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
		onSetValue(pParticle.getEntity(), mFromValue);
	}

	@Override
	public void onUpdateParticle(Particle<T> pParticle) {
		float lifeTime = pParticle.getLifeTime();
		if (lifeTime >= mFromTime) {
			float percent = Math.min(1, (lifeTime - mFromTime) / (mToTime - mFromTime));
			onSetValue(pParticle.getEntity(), mFromValue + (mToValue - mFromValue) * percent);
		}
	}

	protected abstract void onSetValue(T pEntity, float pValue);
}
