package com.sollenix.avengeofheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class LevelFailTest extends GameTestBase
{
	@Test
	public void anEmptyTriggerShowsTheFailWindowAndSavesNothing()
	{
		GameScene game = playLevel(1);
		for (int second = 0; second < 60 && !game.isLevelFail; second++)
		{
			idle(1);
		}

		LevelFailWindow window = findChild(game, LevelFailWindow.class);
		assertEquals("Level 1 failed", findText(window, "Level"));
		assertEquals("Score: 0", findText(window, "Score"));
		assertNull(findChild(game, LevelCompleteWindow.class));
		AnimatedSprite lastEnemy = game.enemyone;
		idle(3);
		assertSame(lastEnemy, game.enemyone);
		assertEquals(1, SaveManager.getInstance().getlCurrentLevel());
		assertEquals(0, SaveManager.getInstance().getHighscore());
		assertEquals(0, SaveManager.getInstance().getXP());

		back();
		assertFalse(ResourcesManager.getInstance().gameplaymusic.isPlaying());
		assertEquals(1, ShadowLog.getLogsForTag("AdBuddiz").size());
		assertEquals(SceneManager.SceneType.SCENE_SUBMENU, sceneType());
		assertNull(ResourcesManager.getInstance().camera.getHUD());
	}
}
