package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

/** Stand-in for AndEngine's HUD: the camera's scene over the game, updated and touched first. */
public class HUD extends CameraScene {
	public HUD() {
		super(null);
	}
}
