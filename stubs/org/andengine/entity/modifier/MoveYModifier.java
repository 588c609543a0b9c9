package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's MoveYModifier: the entity's y, from one value to another. */
public class MoveYModifier extends SingleValueSpanEntityModifier {
	public MoveYModifier(float pDuration, float pFromValue, float pToValue) {
		super(pDuration, pFromValue, pToValue);
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pValue) {
		pEntity.setY(pValue);
	}

	public MoveYModifier deepCopy() {
		return new MoveYModifier(mDuration, mFromValue, mToValue);
	}
}
