package com.sollenix.avengeofheroes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts GameActivity as Android would and plays it as a user: touches on its view, the back key,
 * and time passing on the main Looper. The game's singletons live as long as the JVM, so each test
 * class starts the activity once, in one test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase
{
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;
	private View view;

	protected void start()
	{
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** From the start to a running level of the given saved level, through the menu and the hero selection. */
	protected GameScene playLevel(int level)
	{
		start();
		SaveManager.getInstance().setNextLevel(level);
		idle(2.5f);
		tap(400, 340);
		tap(400, 420);
		idle(0.2f);
		return (GameScene) SceneManager.getInstance().getCurrentScene();
	}

	protected static void idle(float seconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected void touch(int action, float x, float y)
	{
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Touches the hero's centre, then moves the finger to the centre of the target: a drag onto it. */
	protected void dragHeroOnto(GameScene game, IEntity target)
	{
		touch(MotionEvent.ACTION_DOWN, game.hero.getX() + game.hero.getWidth() / 2, game.hero.getY() + game.hero.getHeight() / 2);
		touch(MotionEvent.ACTION_MOVE, target.getX() + target.getWidth() / 2, target.getY() + target.getHeight() / 2);
	}

	protected void back()
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	protected static SceneManager.SceneType sceneType()
	{
		return SceneManager.getInstance().getCurrentSceneType();
	}

	/** The scene's child of the given class, or null. */
	protected static <T> T findChild(Scene scene, Class<T> type)
	{
		for (int i = 0; i < scene.getChildCount(); i++)
		{
			if (type.isInstance(scene.getChildByIndex(i)))
			{
				return type.cast(scene.getChildByIndex(i));
			}
		}
		return null;
	}

	/** The text of the first Text among the entity's children (and theirs) that starts with the prefix. */
	protected static String findText(Entity entity, String prefix)
	{
		if (entity instanceof Text && ((Text) entity).getText().toString().startsWith(prefix))
		{
			return ((Text) entity).getText().toString();
		}
		for (int i = 0; i < entity.getChildCount(); i++)
		{
			String found = findText((Entity) entity.getChildByIndex(i), prefix);
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}
}
