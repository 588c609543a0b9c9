package org.andengine.entity.scene.menu.item;

import org.andengine.entity.shape.IShape;

/** Stand-in for AndEngine's IMenuItem. */
public interface IMenuItem extends IShape {
	int getID();

	void onSelected();

	void onUnselected();
}
