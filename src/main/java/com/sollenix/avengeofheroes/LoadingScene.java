/*
 * A scene that shows only a "Loading..." text, reports SCENE_LOADING as its type, and does nothing
 * on back, on an incoming event or on disposal.
 */
package com.sollenix.avengeofheroes;

import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

/**
 * Shown while the game's resources load.
 */
public class LoadingScene extends BaseScene
{
	@Override
	public void createScene()
	{
		// currlevelfont is set only by loadMenuResources, so this scene can be built only after
		// the menu resources have loaded.
		attachChild(new Text(300, 210, resourcesManager.currlevelfont, "Loading...", new TextOptions(HorizontalAlign.CENTER), vbom));
	}

	@Override
	public void onBackKeyPressed()
	{
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene()
	{
	}

	@Override
	public void onIncomingEvent()
	{
	}
}
