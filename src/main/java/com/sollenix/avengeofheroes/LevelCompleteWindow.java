package com.sollenix.avengeofheroes;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

/**
 * Green window shown over the game when a level is complete: the level, the enemies killed, the
 * trigger's health and the score.
 */
public class LevelCompleteWindow extends Rectangle
{
	private final VertexBufferObjectManager vbom;

	public LevelCompleteWindow(VertexBufferObjectManager vbom)
	{
		super(0, 0, 400, 240, vbom);
		this.vbom = vbom;
		setColor(0, 0.5f, 0);
	}

	public void display(Scene scene, Camera camera, int level, int killed, int health, int score)
	{
		show(this, vbom, scene, camera, "Level " + level + " complete!", "Killed: " + killed, "Health: " + health, "Score: " + score);
	}

	/**
	 * Writes the lines into the window, one under the other, and attaches it to the scene in the
	 * middle of the camera.
	 */
	static void show(Rectangle window, VertexBufferObjectManager vbom, Scene scene, Camera camera, String... lines)
	{
		for (int i = 0; i < lines.length; i++)
		{
			window.attachChild(new Text(30, 30 + 50 * i, ResourcesManager.getInstance().scorefont, lines[i], new TextOptions(HorizontalAlign.LEFT), vbom));
		}
		window.setPosition((camera.getWidth() - window.getWidth()) / 2, (camera.getHeight() - window.getHeight()) / 2);
		scene.attachChild(window);
	}
}
