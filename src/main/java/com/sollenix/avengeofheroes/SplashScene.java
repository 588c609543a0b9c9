package com.sollenix.avengeofheroes;

import org.andengine.entity.sprite.Sprite;

/**
 * The first screen, shown while the engine's timer runs before the main menu.
 */
public class SplashScene extends BaseScene
{
	private Sprite splash;

	@Override
	public void createScene()
	{
		splash = new Sprite(0, 0, resourcesManager.splash_region, vbom);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed()
	{
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene()
	{
		splash.detachSelf();
	}

	@Override
	public void onIncomingEvent()
	{
	}
}
