/*
 * Checks that a SaveManager on empty preferences reports level 1, hero 0, zero highscore and XP,
 * and audio and sound options of 1. It then checks that values set on one instance are read back
 * by a second one initialised on the same context. This shows that each setter writes through to
 * the shared preferences without any separate save call.
 */
package com.sollenix.avengeofheroes;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveManagerTest
{
	@Test
	public void defaultsFirstThenSavedProgressAndOptionsAfterARestart()
	{
		Context context = RuntimeEnvironment.getApplication();
		// A new instance rather than the singleton, so init must read the values from the
		// preferences afresh.
		SaveManager first = new SaveManager();
		first.init(context);
		assertEquals(1, first.getCurrentLevel());
		assertEquals(0, first.getSelectedHero());
		assertEquals(0, first.getHighscore());
		assertEquals(0, first.getXP());
		assertEquals(1, first.getAudioOption());
		assertEquals(1, first.getSoundOption());

		// This is read back as the current level 7, so the setter stores the number it is given.
		first.setNextLevel(7);
		first.setSelectedHero(3);
		first.setHighscore(420);
		first.setXP(12);
		first.setAudioOption(0);
		first.setSoundOption(0);

		// A restarted process builds a new SaveManager on the same preferences.
		SaveManager restarted = new SaveManager();
		restarted.init(context);
		assertEquals(7, restarted.getCurrentLevel());
		assertEquals(3, restarted.getSelectedHero());
		assertEquals(420, restarted.getHighscore());
		assertEquals(12, restarted.getXP());
		assertEquals(0, restarted.getAudioOption());
		assertEquals(0, restarted.getSoundOption());
	}
}
