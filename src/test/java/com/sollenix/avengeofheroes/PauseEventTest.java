/*
 * Checks that the activity's own pause pauses the game: the flag is set, the music stops and an
 * enemy does not move across a resume. A second pause and resume keeps the same pause scene rather
 * than stacking another. A tap on the pause menu then leaves for the submenu with one ad, no music
 * and no HUD.
 */
package com.sollenix.avengeofheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class PauseEventTest extends GameTestBase
{
	@Test
	public void theActivitysPausePausesTheGameAndEndLeavesIt()
	{
		GameScene game = playLevel(1);
		idle(1.1f);
		AnimatedSprite enemy = game.enemyone;
		float x = enemy.getX();

		controller.pause();
		assertTrue(game.isPaused);
		assertFalse(ResourcesManager.getInstance().gameplaymusic.isPlaying());
		Scene pauseScene = game.getChildScene();
		// The activity resuming does not unpause the game; the unchanged x over 2 seconds shows
		// the scene stays frozen until the menu is used.
		controller.resume();
		idle(2);
		assertEquals(x, enemy.getX(), 0);
		assertSame(enemy, game.enemyone);

		controller.pause();
		controller.resume();
		assertTrue(game.isPaused);
		// The same child scene shows that pausing again while paused attaches no second menu.
		assertSame(pauseScene, game.getChildScene());

		// The assertions below show this point on the pause menu leaves the level.
		tap(400, 310);
		assertEquals(1, ShadowLog.getLogsForTag("AdBuddiz").size());
		assertFalse(ResourcesManager.getInstance().gameplaymusic.isPlaying());
		assertEquals(SceneManager.SceneType.SCENE_SUBMENU, sceneType());
		assertNull(ResourcesManager.getInstance().camera.getHUD());
	}
}
