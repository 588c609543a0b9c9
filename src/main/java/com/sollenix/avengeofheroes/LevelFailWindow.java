package com.sollenix.avengeofheroes;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Red window shown over the game when the trigger's health has run out: the level and the score.
 */
public class LevelFailWindow extends Rectangle
{
	private final VertexBufferObjectManager vbom;

	public LevelFailWindow(VertexBufferObjectManager vbom)
	{
		super(0, 0, 400, 240, vbom);
		this.vbom = vbom;
		setColor(0.6f, 0, 0);
	}

	public void display(int level, Scene scene, Camera camera, int score)
	{
		LevelCompleteWindow.show(this, vbom, scene, camera, "Level " + level + " failed", "Score: " + score);
	}
}
