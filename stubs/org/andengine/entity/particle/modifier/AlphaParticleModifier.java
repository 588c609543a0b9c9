package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's AlphaParticleModifier: a particle's alpha over a span of its life. */
public class AlphaParticleModifier<T extends IEntity> extends BaseSingleValueSpanParticleModifier<T> {
	public AlphaParticleModifier(float pFromTime, float pToTime, float pFromValue, float pToValue) {
		super(pFromTime, pToTime, pFromValue, pToValue);
	}

	@Override
	protected void onSetValue(T pEntity, float pValue) {
		pEntity.setAlpha(pValue);
	}
}
