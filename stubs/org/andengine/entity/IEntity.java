package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Stand-in for AndEngine's IEntity (GLES2): a node of the entity tree, in scene pixels with the
 * origin at the top left. Only the members that the game and the other stand-ins call.
 */
public interface IEntity {
	float getX();

	float getY();

	float getWidth();

	float getHeight();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	void setRotation(float pRotation);

	void setScale(float pScale);

	void setAlpha(float pAlpha);

	IEntity getParent();

	void setParent(IEntity pParent);

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	boolean detachSelf();

	void sortChildren();

	void registerUpdateHandler(IUpdateHandler pUpdateHandler);

	void unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

	void onUpdate(float pSecondsElapsed);
}
