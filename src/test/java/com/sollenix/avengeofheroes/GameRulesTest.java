/*
 * Checks how the saved level shapes a GameScene. First a real level 8, reached through the menus,
 * has four enemy kinds, and enemy four must stay under the dragged hero for many frames before it
 * disappears. Then scenes built directly for a table of saved levels are compared on
 * progresscount, the number of enemy kinds and the early background. Last, each saved hero index
 * must give its own hero region.
 */
package com.sollenix.avengeofheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;

public class GameRulesTest extends GameTestBase
{
	/**
	 * Each enemy kind has its own spawn timer that is null when the level does not use it, so
	 * counting non-null timers counts the kinds.
	 */
	private static int enemyKinds(GameScene game)
	{
		int kinds = 0;
		for (Object timer : Arrays.asList(game.enemyoneTimerHandler, game.enemytwoTimerHandler, game.enemythreeTimerHandler,
				game.enemyfourTimerHandler, game.enemyfiveTimerHandler))
		{
			kinds += timer == null ? 0 : 1;
		}
		return kinds;
	}

	@Test
	public void levelSetsBackgroundProgressAndEnemyKindsAndEnemyFourNeedsLongContact()
	{
		GameScene game = playLevel(8);
		ResourcesManager resources = ResourcesManager.getInstance();
		assertEquals(4, enemyKinds(game));
		assertTrue(Arrays.asList(resources.gameback_region, resources.gameback2_region, resources.gameback3_region).contains(game.background));

		// Enemy four: one at a time, with 100 health that goes one point a frame of contact.
		idle(4.1f);
		AnimatedSprite four = game.enemyfour;
		assertNotNull(four);
		dragHeroOnto(game, four);
		int frames = 0;
		// The 300-frame cap makes an enemy that never dies fail the assertion below instead of
		// looping forever.
		while (four.isVisible() && frames < 300)
		{
			dragHeroOnto(game, four);
			idle(0.016f);
			frames++;
		}
		assertFalse(four.isVisible());
		assertTrue("frames " + frames, frames >= 100);
		assertFalse(game.ise4Spawn);

		// Each row holds a level, its expected progresscount and its expected kind count; for
		// example level 10 still gives 4 and 5 kinds, while level 11 drops to 1.8.
		float[][] levelProgressKinds = { { 0, 4, 1 }, { 1, 4, 1 }, { 2, 4, 2 }, { 3, 4, 2 }, { 4, 4, 3 }, { 7, 4, 3 }, { 8, 4, 4 },
				{ 9, 4, 4 }, { 10, 4, 5 }, { 11, 1.8f, 5 }, { 20, 1.8f, 5 }, { 21, 1.6f, 5 }, { 30, 1.6f, 5 }, { 31, 1.2f, 5 },
				{ 40, 1.2f, 5 }, { 41, 1, 5 }, { 60, 1, 5 }, { 61, 0.8f, 5 } };
		for (float[] row : levelProgressKinds)
		{
			SaveManager.getInstance().setNextLevel((int) row[0]);
			// The scene is built directly, without the menus, and reads the level just saved.
			GameScene level = new GameScene();
			assertEquals("level " + row[0], row[1], level.progresscount, 0);
			assertEquals("level " + row[0], (int) row[2], enemyKinds(level));
			// Below level 5 the background is always the second one; from 5 on it only has to be
			// one of the three.
			if (row[0] < 5)
			{
				assertSame(resources.gameback2_region, level.background);
			}
		}

		// The regions are listed in saved hero index order, 0 through 9.
		Object[] heroes = { resources.blade_region, resources.ghost_region, resources.captain_region, resources.spider_region,
				resources.super_region, resources.bat_region, resources.hulk_region, resources.thor_region, resources.iron_region,
				resources.wolve_region };
		for (int hero = 0; hero < heroes.length; hero++)
		{
			SaveManager.getInstance().setSelectedHero(hero);
			assertSame("hero " + hero, heroes[hero], new GameScene().herotiled);
		}
	}
}
