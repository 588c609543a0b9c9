/*
 * Hero selection screen shown between the main menu and the game. createScene reads the saved
 * level and resets the saved hero to 0. It then draws a background, a Play button child scene, ten
 * hero tiles in two rows of five, lock sprites over heroes the level has not unlocked, a pulsing
 * highlight and the level label. Touching a tile moves the highlight there. Releasing it saves
 * that hero if unlocked; otherwise a toast appears and the highlight and saved hero go back to
 * tile 0. Play starts loading the game, and back returns to the main menu.
 */
package com.sollenix.avengeofheroes;

import android.widget.Toast;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;

public class SubMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener
{

	private MenuScene menuChildScene;

	private final int MENU_PLAY = 0;

	/**
	 * Holds only the last tile built. Each tile's touch handler refers to itself, not to this
	 * field.
	 */
	TiledSprite heroes;
	Sprite selection;
	Sprite lock;
	Text levelText;

	/**
	 * Saved level id, read once in createScene. putLock turns it into highestUnlockedHero.
	 */
	int currLevel = 0;
	int highestUnlockedHero;
	int checklock;
	/**
	 * Running position of the next lock sprite, set and advanced by putLock.
	 */
	float x;
	float y;

	@Override
	public void createScene()
	{
		currLevel = SaveManager.getInstance().getCurrentLevel();
		// Each visit starts on hero 0, matching the highlight's starting spot over tile 0 at
		// (200,80).
		SaveManager.getInstance().setSelectedHero(0);
		createBackground();
		createMenuChildScene();
		createHeroSymbols();

		// putLock() must run before any touch, because it sets highestUnlockedHero, which the
		// tiles read. The highlight is attached after the locks so it draws over them.
		putLock();
		// selection must exist before any tile is touched, since the tile handlers move it.
		createSelection();
		createLevel();

		System.out.print(highestUnlockedHero);
	}

	@Override
	public void onBackKeyPressed()
	{
		// Returns by building a fresh main menu. The splash is already gone, so the variant that
		// does not dispose it is used.
		SceneManager.getInstance().MenuSceneCallback();
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_SUBMENU;
	}

	@Override
	public void disposeScene()
	{
	}

	private void createBackground()
	{
		attachChild(new Sprite(0, 0, resourcesManager.submenu_background_region, vbom)
		{
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera)
			{
				super.preDraw(pGLState, pCamera);
				// Turns on GL dithering each time the background is drawn.
				pGLState.enableDither();
			}
		});
	}

	private void createLevel()
	{
		// The Text's character capacity is set by this initial string's length, so any later
		// setText must fit in 19 characters. "Level 35" fits easily.
		levelText = new Text(330, 320, ResourcesManager.getInstance().currlevelfont, "Level 1: 0123456789", new TextOptions(
				HorizontalAlign.CENTER), vbom);
		levelText.setText("Level " + String.valueOf(currLevel));
		attachChild(levelText);

	}

	public void createHeroSymbols()
	{
		float x = 200;
		float y = 80;

		// Tile i shows frame i of the hero sheet. x steps by 80 and wraps after i == 4, so tiles
		// 0-4 sit at x 200-520 on y 80 and tiles 5-9 on y 160. For example, tile 7 is at
		// (360,160).
		for (int i = 0; i < 10; i++)
		{
			heroes = new TiledSprite(x, y, resourcesManager.herosymbols_region, vbom)
			{

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
				{

					// Down only moves the highlight. The unlock check and the save happen on
					// release.
					if (pSceneTouchEvent.isActionDown())
					{
						selection.setX(this.getX());
						selection.setY(this.getY());

					}
					else if (pSceneTouchEvent.isActionUp())
					{
						// Shrinks the tile from 1.2 back to 1 as feedback on release.
						this.registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 1));
						// highestUnlockedHero == k accepts frames 0..k only, e.g. 2 allows heroes
						// 0, 1 and 2. 99 accepts any hero.
						if (highestUnlockedHero == 0)
						{
							if (getCurrentTileIndex() >= 1)
							{
								showHeroLocked();
								restoreSelection();
							}

							else
							{
								SaveManager.getInstance().setSelectedHero(getCurrentTileIndex());
							}
						}
						// These are separate ifs, but highestUnlockedHero holds one value, so at
						// most one block runs. Hero 9 is accepted only through 99.
						if (highestUnlockedHero == 1)
						{
							if (getCurrentTileIndex() >= 2)
							{
								showHeroLocked();
								restoreSelection();
							}

							else
							{
								SaveManager.getInstance().setSelectedHero(getCurrentTileIndex());
							}
						}
						if (highestUnlockedHero == 2)
						{
							if (getCurrentTileIndex() >= 3)
							{
								showHeroLocked();
								restoreSelection();
							}

							else
							{
								SaveManager.getInstance().setSelectedHero(getCurrentTileIndex());
							}
						}
						if (highestUnlockedHero == 3)
						{
							if (getCurrentTileIndex() >= 4)
							{
								showHeroLocked();
								restoreSelection();
							}

							else
							{
								SaveManager.getInstance().setSelectedHero(getCurrentTileIndex());
							}
						}
						if (highestUnlockedHero == 4)
						{
							if (getCurrentTileIndex() >= 5)
							{
								showHeroLocked();
								restoreSelection();
							}

							else
							{
								SaveManager.getInstance().setSelectedHero(getCurrentTileIndex());
							}
						}
						if (highestUnlockedHero == 5)
						{
							if (getCurrentTileIndex() >= 6)
							{
								showHeroLocked();
								restoreSelection();
							}

							else
							{
								SaveManager.getInstance().setSelectedHero(getCurrentTileIndex());
							}
						}
						if (highestUnlockedHero == 6)
						{
							if (getCurrentTileIndex() >= 7)
							{
								showHeroLocked();
								restoreSelection();
							}

							else
							{
								SaveManager.getInstance().setSelectedHero(getCurrentTileIndex());
							}
						}
						if (highestUnlockedHero == 7)
						{
							if (getCurrentTileIndex() >= 8)
							{
								showHeroLocked();
								restoreSelection();
							}

							else
							{
								SaveManager.getInstance().setSelectedHero(getCurrentTileIndex());
							}
						}
						if (highestUnlockedHero == 8)
						{
							if (getCurrentTileIndex() >= 9)
							{
								showHeroLocked();
								restoreSelection();
							}

							else
							{
								SaveManager.getInstance().setSelectedHero(getCurrentTileIndex());
							}
						}
						if (highestUnlockedHero == 99)
						{
							SaveManager.getInstance().setSelectedHero(getCurrentTileIndex());
						}

					}
					return true;
				}
			};

			attachChild(heroes);
			registerTouchArea(heroes);
			heroes.setCurrentTileIndex(i);

			x += 80;
			if (i == 4)
			{
				y += 80;
				x = 200;
			}
		}
	}

	public void showHeroLocked()
	{
		try
		{
			// Touch handlers run on the engine's update thread, and a Toast must be shown from the
			// UI thread, so the call is posted there.
			resourcesManager.activity.runOnUiThread(new Runnable()
			{

				@Override
				public void run()
				{
					Toast.makeText(activity.getApplicationContext(), "Hero Locked!", Toast.LENGTH_SHORT).show();
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	public void restoreSelection()
	{
		// Puts the highlight back over tile 0, which is always unlocked. Hero 0 is saved too, so
		// the saved choice matches what is shown.
		selection.setX(200);
		selection.setY(80);
		SaveManager.getInstance().setSelectedHero(0);
	}

	/**
	 * Maps currLevel to highestUnlockedHero and to the position of the first locked tile, the one
	 * after it. Levels below 2 give 0, 2-3 give 1, 4-7 give 2, 8-11 give 3, 12-15 give 4, 16-19
	 * give 5, 20-23 give 6, 24-27 give 7, 28-34 give 8, and 35 or more give 99 with no locks. For
	 * example, level 5 gives 2 and the first lock at (440,80) over hero 3.
	 */
	public void putLock()
	{
		if (currLevel < 2)
		{
			x = 280;
			y = 80;
			highestUnlockedHero = 0;

		}

		// The ranges don't overlap, so exactly one branch sets the values. A level below 2,
		// negative included, falls into the first.
		if (currLevel < 4 && currLevel >= 2)
		{
			x = 360;
			y = 80;
			highestUnlockedHero = 1;
		}
		if (currLevel < 8 && currLevel >= 4)
		{
			x = 440;
			y = 80;
			highestUnlockedHero = 2;
		}
		if (currLevel < 12 && currLevel >= 8)
		{
			x = 520;
			y = 80;
			highestUnlockedHero = 3;
		}
		if (currLevel < 16 && currLevel >= 12)
		{
			x = 200;
			y = 160;
			highestUnlockedHero = 4;
		}
		if (currLevel < 20 && currLevel >= 16)
		{
			x = 280;
			y = 160;
			highestUnlockedHero = 5;
		}
		if (currLevel < 24 && currLevel >= 20)
		{
			x = 360;
			y = 160;
			highestUnlockedHero = 6;
		}
		if (currLevel < 28 && currLevel >= 24)
		{
			x = 440;
			y = 160;
			highestUnlockedHero = 7;
		}
		if (currLevel < 35 && currLevel >= 28)
		{
			x = 520;
			y = 160;
			highestUnlockedHero = 8;
		}
		else if (currLevel >= 35)
		{
			highestUnlockedHero = 99;
		}

		if (currLevel < 35)
		{

			// Places a lock on each tile after highestUnlockedHero through 9. Lock i lies over
			// tile i+1, so the row wraps after i == 3, which is tile 4 at x = 520.
			for (int i = highestUnlockedHero; i < 9; i++)
			{

				// 9 - highestUnlockedHero locks are placed in all. Level 5 gives 2 and places
				// seven: at (440,80), (520,80), then (200,160) through (520,160), covering tiles 3
				// to 9.
				lock = new Sprite(x, y, resourcesManager.lock_region, vbom)
				{};
				attachChild(lock);
				registerTouchArea(lock);
				x += 80;
				if (i == 3)
				{
					x = 200;
					y += 80;
				}
			}

		}
	}

	public void createSelection()
	{
		// Starts over tile 0 and loops its alpha from 0 to 1 every 0.8 s, so it keeps fading in.
		selection = new Sprite(200, 80, resourcesManager.selection_region, vbom);
		attachChild(selection);
		selection.registerEntityModifier(new LoopEntityModifier(new AlphaModifier(0.8f, 0, 1)));
	}

	private void createMenuChildScene()
	{
		// The Play button lives in a child scene drawn over this one. Its background is turned off
		// so the tiles show through.
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);

		IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.start_region, vbom), 1.2f, 1);

		menuChildScene.addMenuItem(playMenuItem);

		menuChildScene.buildAnimations();
		menuChildScene.setBackgroundEnabled(false);

		// Set after buildAnimations, which lays out menu items itself, so this fixed spot is the
		// one kept.
		playMenuItem.setPosition(300, 380);

		menuChildScene.setOnMenuItemClickListener(this);

		setChildScene(menuChildScene);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY)
	{
		switch (pMenuItem.getID())
		{
			case MENU_PLAY:
				// Passes the engine from BaseScene. SceneManager then shows the loading scene
				// built together with this sub menu.
				SceneManager.getInstance().loadGameScene(engine);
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
