package com.sollenix.avengeofheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class LevelFailTest extends GameTestBase
{
	@Test
	public void anEmptyTriggerShowsTheFailWindowAndSavesNothingEvenIfLaterKillsFillTheBar()
	{
		GameScene game = playLevel(1);
		// 24 kills at 4 each leave the bar at 96; then the enemies are left to reach the trigger.
		for (int second = 0; second < 90 && !game.isLevelFail; second++)
		{
			idle(1);
			if (game.setgameprogress < 96)
			{
				// A tick at a time, and the finger lifts after one kill, so only this enemy dies.
				float progress = game.setgameprogress;
				dragHeroOnto(game, game.enemyone);
				for (int tick = 0; tick < 3 && game.setgameprogress == progress; tick++)
				{
					idle(0.016f);
				}
				touch(MotionEvent.ACTION_UP, 0, 0);
			}
		}

		LevelFailWindow window = findChild(game, LevelFailWindow.class);
		assertEquals("Level 1 failed", findText(window, "Level"));
		assertEquals("Score: 240", findText(window, "Score"));
		AnimatedSprite lastEnemy = game.enemyone;
		idle(3);
		assertSame(lastEnemy, game.enemyone);

		// An enemy still on its way, killed after the fail, fills the bar: still no pass.
		dragHeroOnto(game, lastEnemy);
		idle(0.05f);
		assertTrue(game.setgameprogress >= 100);
		assertNull(findChild(game, LevelCompleteWindow.class));
		assertEquals(0, ShadowLog.getLogsForTag("SwarmLeaderboard").size());
		assertEquals(1, SaveManager.getInstance().getCurrentLevel());
		assertEquals(0, SaveManager.getInstance().getHighscore());
		assertEquals(0, SaveManager.getInstance().getXP());

		back();
		assertFalse(ResourcesManager.getInstance().gameplaymusic.isPlaying());
		assertEquals(1, ShadowLog.getLogsForTag("AdBuddiz").size());
		assertEquals(SceneManager.SceneType.SCENE_SUBMENU, sceneType());
		assertNull(ResourcesManager.getInstance().camera.getHUD());
	}
}
