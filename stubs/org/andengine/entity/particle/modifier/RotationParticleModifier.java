package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's RotationParticleModifier: a particle's rotation in degrees over a span of its life. */
public class RotationParticleModifier<T extends IEntity> extends BaseSingleValueSpanParticleModifier<T> {
	public RotationParticleModifier(float pFromTime, float pToTime, float pFromValue, float pToValue) {
		super(pFromTime, pToTime, pFromValue, pToValue);
	}

	@Override
	protected void onSetValue(T pEntity, float pValue) {
		pEntity.setRotation(pValue);
	}
}
