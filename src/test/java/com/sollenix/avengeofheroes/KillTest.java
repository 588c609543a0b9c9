/*
 * Plays level 1 and checks a single kill. The HUD score starts at zero with the gameplay music
 * playing and looping. Once an enemy has spawned, the hero is dragged onto its centre, and the
 * score, kill count, progress bar, enemy visibility and hit sound each change by one kill's worth.
 * Lifting the finger then lets go of the hero.
 */
package com.sollenix.avengeofheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;

public class KillTest extends GameTestBase
{
	@Test
	public void draggingTheHeroOntoAnEnemyKillsIt()
	{
		GameScene game = playLevel(1);
		HUD hud = ResourcesManager.getInstance().camera.getHUD();
		assertEquals("Score: 0", findText(hud, "Score"));
		assertTrue(ResourcesManager.getInstance().gameplaymusic.isPlaying());
		assertTrue(ResourcesManager.getInstance().gameplaymusic.isLooping());

		// A little over a second of updates lets an enemy spawn before enemyone is read.
		idle(1.1f);
		AnimatedSprite enemy = game.enemyone;
		// The centre is taken before the drag because the kill hides the enemy, and the hero's
		// centre must end up here.
		float enemyX = enemy.getX() + enemy.getWidth() / 2;
		float enemyY = enemy.getY() + enemy.getHeight() / 2;
		dragHeroOnto(game, enemy);
		assertEquals(1, game.hero.getCurrentTileIndex());
		idle(0.05f);

		// The body went to the finger, 32 pixels a metre, and the connector put the hero's centre there.
		assertEquals(enemyX, game.hero.getX() + game.hero.getWidth() / 2, 1);
		assertEquals(enemyY, game.hero.getY() + game.hero.getHeight() / 2, 1);
		assertEquals("Score: 10", findText(hud, "Score"));
		assertEquals("Killed: 1", findText(hud, "Killed"));
		// One kill adds 4 to the bar, so 25 kills fill it.
		assertEquals(4, game.setgameprogress, 0);
		assertFalse(enemy.isVisible());
		assertEquals(1, ResourcesManager.getInstance().hitbody.getPlayCount());

		touch(MotionEvent.ACTION_UP, enemyX, enemyY);
		assertFalse(game.isHeroOn);
		assertEquals(0, game.hero.getCurrentTileIndex());
	}
}
