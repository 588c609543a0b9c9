/*
 * Drives the hero selection through taps and checks which heroes each level unlocks. A tap on a
 * locked hero must raise the "Hero Locked!" toast, a free one becomes the saved choice, and a
 * table of levels gives the highest unlocked hero that putLock computes. Finally start, tapped
 * with hero 9 at level 35, passes through the loading scene into a GameScene with that level and
 * the wolve region.
 */
package com.sollenix.avengeofheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HeroSelectionTest extends GameTestBase
{
	/** Taps hero tile i of the 5x2 grid that starts at (200,80), 80 apart, 64 wide. */
	private void tapHero(int i)
	{
		// For example, hero 7 is in column 2, row 1, so the tap lands at (200+160+32, 80+80+32) =
		// (392, 192), the tile's centre.
		tap(200 + 80 * (i % 5) + 32, 80 + 80 * (i / 5) + 32);
	}

	/**
	 * The level is saved before the scene is reopened so that the new sub-menu reads it; back
	 * returns to the main menu and play builds a fresh hero selection.
	 */
	private SubMenuScene openHeroSelection(int level)
	{
		SaveManager.getInstance().setNextLevel(level);
		back();
		tap(400, 340);
		assertEquals(SceneManager.SceneType.SCENE_SUBMENU, sceneType());
		return (SubMenuScene) SceneManager.getInstance().getCurrentScene();
	}

	private void assertRefused(SubMenuScene scene, int hero)
	{
		// Clearing the toasts first stops an older toast from satisfying the check.
		ShadowToast.reset();
		tapHero(hero);
		assertEquals("Hero Locked!", ShadowToast.getTextOfLatestToast());
		assertEquals(200, scene.selection.getX(), 0);
		assertEquals(80, scene.selection.getY(), 0);
		assertEquals(0, SaveManager.getInstance().getSelectedHero());
	}

	@Test
	public void locksFollowTheLevelAndPlayLoadsTheChosenHero()
	{
		start();
		idle(2.5f);
		tap(400, 340);
		SubMenuScene scene = (SubMenuScene) SceneManager.getInstance().getCurrentScene();
		tapHero(0);
		assertEquals(0, SaveManager.getInstance().getSelectedHero());
		assertRefused(scene, 3);

		scene = openHeroSelection(5);
		assertEquals("Level 5", scene.levelText.getText().toString());
		tapHero(2);
		assertEquals(2, SaveManager.getInstance().getSelectedHero());
		// Hero 2 is in column 2, so the selection frame moves to x = 200 + 80 * 2 = 360.
		assertEquals(360, scene.selection.getX(), 0);
		assertRefused(scene, 3);

		scene = openHeroSelection(35);
		// At level 35 no tile is locked, so no lock sprite is made.
		assertNull(scene.lock);
		tapHero(9);
		assertEquals(9, SaveManager.getInstance().getSelectedHero());

		// Each row pairs a level with the highest hero it frees, for example level 12 gives 4 and
		// level 28 gives 8; from 35 on the value is 99.
		int[][] levelAndLastFreeHero = { { 0, 0 }, { 1, 0 }, { 2, 1 }, { 3, 1 }, { 4, 2 }, { 7, 2 }, { 8, 3 }, { 11, 3 }, { 12, 4 },
				{ 16, 5 }, { 20, 6 }, { 24, 7 }, { 27, 7 }, { 28, 8 }, { 34, 8 }, { 35, 99 }, { 100, 99 } };
		for (int[] row : levelAndLastFreeHero)
		{
			// The level is changed on the open scene and putLock recomputes from it, with no new
			// scene built.
			scene.currLevel = row[0];
			scene.putLock();
			assertEquals("level " + row[0], row[1], scene.highestUnlockedHero);
		}
		assertNotNull(scene.lock);

		back();
		assertEquals(SceneManager.SceneType.SCENE_MENU, sceneType());
		tap(400, 340);
		tapHero(9);
		// The start button sends the game through the loading scene, and 0.2 s later the game
		// scene is current.
		tap(400, 420);
		assertEquals(SceneManager.SceneType.SCENE_LOADING, sceneType());
		idle(0.2f);
		assertEquals(SceneManager.SceneType.SCENE_GAME, sceneType());
		GameScene game = (GameScene) SceneManager.getInstance().getCurrentScene();
		assertEquals(35, game.currLevel);
		assertSame(ResourcesManager.getInstance().wolve_region, game.herotiled);
	}
}
