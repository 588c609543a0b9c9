package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

/** Stand-in for AndEngine's IShape: an entity with an area that can be touched and can collide. */
public interface IShape extends IEntity, ITouchArea {
	boolean collidesWith(IShape pOtherShape);
}
