/*
 * Leaves level 1 without input for 12 seconds, so enemies reach the trigger and take its health
 * down in steps of 5 with the pistol sound, while progress stays 0 since nothing was killed.
 */
package com.sollenix.avengeofheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TriggerTest extends GameTestBase
{
	@Test
	public void enemiesLeftAloneReachTheTriggerAndCostItHealth()
	{
		GameScene game = playLevel(1);
		idle(12);
		assertTrue(game.triggerHealth < 100);
		// Enemy one costs 5 a hit.
		assertEquals(0, game.triggerHealth % 5);
		assertTrue(ResourcesManager.getInstance().pistol.getPlayCount() > 0);
		assertEquals(0, game.setgameprogress, 0);
	}
}
