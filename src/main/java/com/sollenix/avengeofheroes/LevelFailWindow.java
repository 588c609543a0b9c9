package com.sollenix.avengeofheroes;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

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
		String[] lines = { "Level " + level + " failed", "Score: " + score };
		for (int i = 0; i < lines.length; i++)
		{
			attachChild(new Text(30, 30 + 50 * i, ResourcesManager.getInstance().scorefont, lines[i], new TextOptions(HorizontalAlign.LEFT), vbom));
		}
		setPosition((camera.getWidth() - getWidth()) / 2, (camera.getHeight() - getHeight()) / 2);
		scene.attachChild(this);
	}
}
