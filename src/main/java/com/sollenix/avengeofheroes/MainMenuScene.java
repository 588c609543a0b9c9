/*
 * Main menu scene. createScene, which runs from BaseScene's constructor, attaches the background
 * and then sets a transparent MenuScene with a single play item as its child scene. The scene is
 * its own click listener, so a tap on play reaches onMenuItemClicked, which asks SceneManager for
 * the hero-selection sub-menu. Back finishes the activity.
 */
package com.sollenix.avengeofheroes;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;

/**
 * Main menu: a background and a play button that opens the hero selection. Back leaves the app.
 */
public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener
{
	/**
	 * This field has no initializer because createScene runs in BaseScene's constructor, before
	 * this class's field initializers; an initializer here would overwrite the menu set there.
	 */
	private MenuScene menuChildScene;

	/**
	 * It is final with a constant initializer, so it is a constant and can serve as a case label.
	 */
	private final int MENU_PLAY = 0;

	@Override
	public void createScene()
	{
		attachChild(new Sprite(0, 0, resourcesManager.menu_background_region, vbom));
		createMenuChildScene();
	}

	@Override
	public void onBackKeyPressed()
	{
		activity.finish();
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene()
	{
	}

	private void createMenuChildScene()
	{
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);

		// The item grows to 1.2 times its size while selected and returns to 1 otherwise.
		IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, vbom), 1.2f, 1);

		menuChildScene.addMenuItem(playMenuItem);

		// buildAnimations lays out the items itself, so the fixed position set below has to come
		// after it.
		menuChildScene.buildAnimations();
		// Without its background the menu scene lets the sprite behind it show through.
		menuChildScene.setBackgroundEnabled(false);

		playMenuItem.setPosition(300, 300);

		menuChildScene.setOnMenuItemClickListener(this);

		setChildScene(menuChildScene);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY)
	{
		switch (pMenuItem.getID())
		{
			case MENU_PLAY:
				SceneManager.getInstance().createSubMenuScene();
				return true;

			default:
				return false;
		}
	}

	@Override
	public void onIncomingEvent()
	{
	}
}
