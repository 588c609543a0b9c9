/*
 * Walks through start-up as a user would: the splash, the menu after GameActivity's two-second
 * timer, play into hero selection, and back twice, where the second back finishes the activity.
 */
package com.sollenix.avengeofheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameActivityTest extends GameTestBase
{
	@Test
	public void startsOnTheSplashThenShowsTheMenuWhosePlayAndBackWork()
	{
		start();
		assertEquals(SceneManager.SceneType.SCENE_SPLASH, sceneType());
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof SplashScene);

		// The splash timer fires at 2 seconds, so at 1.5 s the splash is still shown and by 2.5 s
		// the menu is.
		idle(1.5f);
		assertEquals(SceneManager.SceneType.SCENE_SPLASH, sceneType());
		idle(1);
		assertEquals(SceneManager.SceneType.SCENE_MENU, sceneType());

		tap(400, 340);
		assertEquals(SceneManager.SceneType.SCENE_SUBMENU, sceneType());

		back();
		assertEquals(SceneManager.SceneType.SCENE_MENU, sceneType());
		assertFalse(activity.isFinishing());
		back();
		assertTrue(activity.isFinishing());
	}
}
