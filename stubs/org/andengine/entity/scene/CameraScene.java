package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

/** Stand-in for AndEngine's CameraScene: a scene fixed to the camera, here in the same scene pixels. */
public class CameraScene extends Scene {
	protected final Camera mCamera;

	public CameraScene(Camera pCamera) {
		mCamera = pCamera;
	}
}
