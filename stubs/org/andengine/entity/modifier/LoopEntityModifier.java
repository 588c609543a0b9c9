/*
 * Repeats its modifier without end, but time past the end of a pass is dropped on reset, where
 * AndEngine carries it into the next pass.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's LoopEntityModifier: runs its modifier again each time it finishes, forever. */
public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifier = pEntityModifier;
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pEntity) {
		mEntityModifier.onUpdate(pSecondsElapsed, pEntity);
		if (mEntityModifier.isFinished()) {
			mEntityModifier.reset();
		}
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		mEntityModifier.reset();
	}
}
