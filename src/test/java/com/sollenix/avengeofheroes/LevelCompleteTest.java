/*
 * Plays level 1 from saved data of 100 points and 6 XP, catching every enemy until the progress
 * bar fills. It then checks that the complete window shows 25 kills and 250 points, and that the
 * game saves level 2, the summed highscore and the raised XP. It also checks that the total
 * reaches the leaderboard and that spawning stops. Finally, back leaves for the hero submenu with
 * an ad, the music stopped and no HUD.
 */
package com.sollenix.avengeofheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class LevelCompleteTest extends GameTestBase
{
	@Test
	public void aFullProgressBarShowsTheWindowAndSavesTheNextLevel()
	{
		// A total and XP saved by earlier games.
		RuntimeEnvironment.getApplication().getSharedPreferences("AOH_USERDATA", Context.MODE_PRIVATE).edit()
				.putInt("AOH_HSCORE", 100).putInt("AOH_XP", 6).commit();
		GameScene game = playLevel(1);

		// The finger goes down 32 pixels into the hero and stays down through the loop, so each
		// later move drags the hero.
		touch(MotionEvent.ACTION_DOWN, game.hero.getX() + 32, game.hero.getY() + 32);
		// The 160 quarter-second steps give about 40 seconds, enough for 25 enemies a second
		// apart, and end the loop rather than hang if the level never completes.
		for (int step = 0; step < 160 && !game.isLevelComplete; step++)
		{
			// Enemies come a second apart: each is caught within a quarter second of its spawn.
			idle(0.25f);
			AnimatedSprite enemy = game.enemyone;
			// The enemy is null before the first spawn and invisible once caught, so no move is
			// sent then.
			if (enemy != null && enemy.isVisible())
			{
				touch(MotionEvent.ACTION_MOVE, enemy.getX() + enemy.getWidth() / 2, enemy.getY() + enemy.getHeight() / 2);
				idle(0.05f);
			}
		}
		touch(MotionEvent.ACTION_UP, 0, 0);

		// 25 kills at 4 each fill the bar at level 1.
		LevelCompleteWindow window = findChild(game, LevelCompleteWindow.class);
		assertEquals("Level 1 complete!", findText(window, "Level"));
		assertEquals("Killed: 25", findText(window, "Killed"));
		assertEquals("Health: 100", findText(window, "Health"));
		assertEquals("Score: 250", findText(window, "Score"));
		assertNull(findChild(game, LevelFailWindow.class));
		assertTrue(game.hero.isIgnoreUpdate());
		assertEquals(2, SaveManager.getInstance().getCurrentLevel());
		// The saved 100 plus the 250 earned makes 350, so the score is added to the stored total
		// rather than compared with it.
		assertEquals(350, SaveManager.getInstance().getHighscore());
		// 6 saved plus 2 for this level gives 8.
		assertEquals(8, SaveManager.getInstance().getXP());
		assertTrue(ShadowLog.getLogsForTag("SwarmLeaderboard").get(0).msg.endsWith("score 350.0"));

		AnimatedSprite lastEnemy = game.enemyone;
		idle(3);
		// The same object after 3 seconds means no new enemy spawned once the level was complete.
		assertSame(lastEnemy, game.enemyone);

		back();
		assertFalse(ResourcesManager.getInstance().gameplaymusic.isPlaying());
		assertEquals(1, ShadowLog.getLogsForTag("AdBuddiz").size());
		assertEquals(SceneManager.SceneType.SCENE_SUBMENU, sceneType());
		assertNull(ResourcesManager.getInstance().camera.getHUD());
		SubMenuScene heroes = (SubMenuScene) SceneManager.getInstance().getCurrentScene();
		assertEquals("Level 2", heroes.levelText.getText().toString());
		assertEquals(1, heroes.highestUnlockedHero);
	}
}
