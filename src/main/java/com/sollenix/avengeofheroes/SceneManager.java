/*
 * Owns the game's scenes and decides which one the engine shows. It is created eagerly and reads
 * the engine from ResourcesManager at that moment, so ResourcesManager must already hold its
 * engine when this class is first used. The flow runs splash, then main menu with the splash
 * disposed, then sub menu. From there a loading scene shows while game resources load after a
 * short timer, and GameScene comes last. Each create method loads its resources before building
 * its scene.
 */
package com.sollenix.avengeofheroes;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class SceneManager
{
	// ---------------------------------------------
	// SCENES
	// ---------------------------------------------

	private BaseScene splashScene;

	private BaseScene menuScene;

	private BaseScene submenuScene;

	private BaseScene gameScene;

	private BaseScene loadingScene;

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private static final SceneManager INSTANCE = new SceneManager();

	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	private BaseScene currentScene;

	private Engine engine = ResourcesManager.getInstance().engine;

	/**
	 * Keeps currentScene and currentSceneType in step with what the engine shows. scene must not
	 * be null, since its type is read.
	 */
	public void setScene(BaseScene scene)
	{
		engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}

	/**
	 * Switches only to a scene that has already been built. A type whose scene was never created
	 * passes null on, and setScene(BaseScene) then fails reading its type.
	 */
	public void setScene(SceneType sceneType)
	{
		switch (sceneType)
		{
			case SCENE_SPLASH:
				setScene(splashScene);
				break;
			case SCENE_MENU:
				setScene(menuScene);
				break;
			case SCENE_SUBMENU:
				setScene(submenuScene);
				break;
			case SCENE_GAME:
				setScene(gameScene);
				break;
			case SCENE_LOADING:
				setScene(loadingScene);
				break;
			default:
				break;
		}
	}

	// ---------------------------------------------
	// GETTERS AND SETTERS
	// ---------------------------------------------

	public static SceneManager getInstance()
	{
		return INSTANCE;
	}

	public SceneType getCurrentSceneType()
	{
		return currentSceneType;
	}

	public BaseScene getCurrentScene()
	{
		return currentScene;
	}

	// ---------------------------------------------
	// SPLASH SCREEN MANAGEMENT
	// ---------------------------------------------

	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
	{
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		// The engine is not told directly here. The callback hands the splash over, and
		// currentSceneType already starts as SCENE_SPLASH.
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	private void disposeSplashScene()
	{
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}

	// create menu
	public void createMenuScene()
	{
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		// The menu is shown before the splash is disposed, so the engine never holds a disposed
		// scene.
		setScene(menuScene);
		disposeSplashScene();

	}

	/**
	 * Does what createMenuScene does but leaves the splash alone, for returning from the sub menu.
	 * A fresh MainMenuScene is built on each call.
	 */
	public void MenuSceneCallback()
	{
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		setScene(menuScene);

	}

	// create submenu
	public void createSubMenuScene()
	{
		ResourcesManager.getInstance().loadMenuResources();
		submenuScene = new SubMenuScene();
		// loadingScene is built here because loadGameScene shows it first. The game can only start
		// once a sub menu has been created.
		loadingScene = new LoadingScene();
		setScene(submenuScene);

	}

	public void SubMenuSceneCallback()
	{
		ResourcesManager.getInstance().loadMenuResources();
		submenuScene = new SubMenuScene();
		loadingScene = new LoadingScene();
		setScene(submenuScene);

	}

	// create game

	public void loadGameScene(final Engine mEngine)
	{
		setScene(loadingScene);
		ResourcesManager.getInstance().unloadMenuTextures();
		// The 0.1 s timer lets the engine draw the loading scene first. The callback then runs on
		// the update thread, loads game resources and builds GameScene.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				// Removed on its first firing so the game scene is built once.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager.getInstance().loadGameResources();
				gameScene = new GameScene();
				setScene(gameScene);
			}
		}));
	}

	public enum SceneType
	{
		SCENE_SPLASH, SCENE_MENU, SCENE_SUBMENU, SCENE_GAME, SCENE_LOADING,
	}
}
