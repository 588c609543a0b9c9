package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.Shape;

/**
 * Stand-in for AndEngine's ScaleMenuItemDecorator: holds its item as a child at its own position
 * and size, scaled up while selected.
 */
public class ScaleMenuItemDecorator extends Shape implements IMenuItem {
	private final IMenuItem mMenuItem;
	private final float mSelectedScale, mUnselectedScale;

	public ScaleMenuItemDecorator(IMenuItem pMenuItem, float pSelectedScale, float pUnselectedScale) {
		super(0, 0, pMenuItem.getWidth(), pMenuItem.getHeight());
		mMenuItem = pMenuItem;
		mSelectedScale = pSelectedScale;
		mUnselectedScale = pUnselectedScale;
		attachChild(pMenuItem);
	}

	@Override
	public int getID() { return mMenuItem.getID(); }

	@Override
	public void onSelected() { setScale(mSelectedScale); }

	@Override
	public void onUnselected() { setScale(mUnselectedScale); }
}
