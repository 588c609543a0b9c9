/*
 * Toggles the pause with the on-screen button and with the back key, checking after each toggle
 * whether the game is frozen or running.
 */
package com.sollenix.avengeofheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;

public class PauseTest extends GameTestBase
{
	/**
	 * Two seconds is longer than the gap between spawns, so an unchanged position and the same
	 * enemyone show that both movement and spawning stopped.
	 */
	private void assertFrozen(GameScene game)
	{
		assertTrue(game.isPaused);
		assertFalse(ResourcesManager.getInstance().gameplaymusic.isPlaying());
		AnimatedSprite enemy = game.enemyone;
		float x = enemy.getX();
		float y = enemy.getY();
		idle(2);
		assertEquals(x, enemy.getX(), 0);
		assertEquals(y, enemy.getY(), 0);
		assertSame(enemy, game.enemyone);
	}

	/**
	 * After 1.1 seconds a new enemy must have spawned and the old one must have moved on at least
	 * one axis.
	 */
	private void assertRunning(GameScene game)
	{
		assertFalse(game.isPaused);
		assertTrue(ResourcesManager.getInstance().gameplaymusic.isPlaying());
		AnimatedSprite enemy = game.enemyone;
		float x = enemy.getX();
		float y = enemy.getY();
		idle(1.1f);
		assertNotSame(enemy, game.enemyone);
		assertTrue(enemy.getX() != x || enemy.getY() != y);
	}

	@Test
	public void pauseButtonAndBackKeyPauseAndResume()
	{
		GameScene game = playLevel(1);
		idle(1.1f);

		// The pause button, near the bottom-right corner of the camera.
		tap(774, 454);
		assertFrozen(game);
		// The pause menu's point that resumes play.
		tap(400, 230);
		assertRunning(game);

		// Back pauses a running game and resumes a paused one, as the tap pair above did.
		back();
		assertFrozen(game);
		back();
		assertRunning(game);
	}
}
