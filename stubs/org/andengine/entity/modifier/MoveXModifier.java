package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's MoveXModifier: the entity's x, from one value to another. */
public class MoveXModifier extends SingleValueSpanEntityModifier {
	public MoveXModifier(float pDuration, float pFromValue, float pToValue) {
		super(pDuration, pFromValue, pToValue);
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pValue) {
		pEntity.setX(pValue);
	}

	public MoveXModifier deepCopy() {
		return new MoveXModifier(mDuration, mFromValue, mToValue);
	}
}
