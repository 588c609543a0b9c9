/*
 * Runs one level of play. Enemies of up to five kinds spawn on timers at the screen edges and
 * glide toward a central trigger; the player drags a spinning hero into them to kill them, and
 * each enemy that reaches the trigger drains its health. createScene reads the saved level, hero
 * and totals, then builds the physics world, HUD, hero, trigger and spawn timers, and registers
 * one per-frame handler that checks every live enemy against hero and trigger. Spawners append to
 * staging lists, which that handler merges into its live lists after its checks. Kills raise a
 * progress bar; reaching 100 calls levelComplete, and trigger health reaching 0 calls levelFail,
 * and each of these stops the spawn timers.
 */
package com.sollenix.avengeofheroes;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.swarmconnect.SwarmLeaderboard;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;

public class GameScene extends BaseScene {

    /**
     * Handed to the camera by createHUD and cleared in disposeScene. The score text, the kill text
     * and the HUD backing sprite are attached to it, and the level progress bar hangs from that
     * backing sprite.
     */
    private HUD gameHUD;
    private Text scoreText;
    private Text killedText;
    /**
     * Both counters start at 0 each time the scene is built and only grow, through addToScore and
     * addToKilled, which also refresh the HUD texts.
     */
    private int score = 0;
    private int killed = 0;

    /**
     * Created by createPhysics and registered on this scene, so it only steps while the scene
     * itself is updated; pausing the scene also freezes the hero's body.
     */
    private PhysicsWorld physicsWorld;

    @Override
    public void createScene() {
        // Must come first, because createBackground and createHero create bodies in this world.
        createPhysics();

        // Highscore and XP are read once, here. levelComplete writes back these starting values
        // plus this run's gains, so calling it again after later kills rewrites the same totals
        // rather than adding to them twice.
        highscore = SaveManager.getInstance().getHighscore();
        savedxp = SaveManager.getInstance().getXP();
        // Both result windows are built up front, so levelComplete and levelFail only have to
        // display them.
        levelcomplete = new LevelCompleteWindow(vbom);
        levelfail = new LevelFailWindow(vbom);


        currLevel = SaveManager.getInstance().getCurrentLevel();
        selectedHero = SaveManager.getInstance().getSelectedHero();
        // nextInt(3) yields 0, 1 or 2, so from level 5 on, each of the three backgrounds is
        // equally likely; below level 5 the draw is made but ignored and the second background is
        // always used.
        bgRand = new Random();
        int bgran = bgRand.nextInt(3);

        if (currLevel < 5) {
            background = resourcesManager.gameback2_region;
        } else {
            if (bgran == 0) {
                background = resourcesManager.gameback_region;
            }

            if (bgran == 1) {
                background = resourcesManager.gameback2_region;
            }

            if (bgran == 2) {
                background = resourcesManager.gameback3_region;
            }
        }


        // Maps the saved hero index 0 to 9 to its tiled texture. Any other index leaves herotiled
        // unassigned, and createHero builds the hero sprite from whatever it holds.
        if (selectedHero == 0) {
            herotiled = resourcesManager.blade_region;

        }
        if (selectedHero == 1) {
            herotiled = resourcesManager.ghost_region;
        }
        if (selectedHero == 2) {
            herotiled = resourcesManager.captain_region;
        }


        if (selectedHero == 3) {
            herotiled = resourcesManager.spider_region;

        }
        if (selectedHero == 4) {
            herotiled = resourcesManager.super_region;

        }
        if (selectedHero == 5) {
            herotiled = resourcesManager.bat_region;

        }
        if (selectedHero == 6) {
            herotiled = resourcesManager.hulk_region;

        }
        if (selectedHero == 7) {
            herotiled = resourcesManager.thor_region;
        }
        if (selectedHero == 8) {
            herotiled = resourcesManager.iron_region;

        }


        if (selectedHero == 9) {
            herotiled = resourcesManager.wolve_region;

        }


        // progresscount is how far the level bar moves per kill, so it sets how many kills a level
        // needs. At 4 (levels up to 10), 25 kills reach exactly 100. At 1.8, 55 kills give 99 and
        // the 56th gives 100.8. At 1.6 it takes 63, at 1.2 it takes 84, and at 1 it takes 100.
        if (currLevel <= 10) {
            progresscount = 4;
        }

        if (currLevel <= 20 && currLevel > 10) {
            progresscount = 1.8f;
        }
        if (currLevel <= 30 && currLevel > 20) {
            progresscount = 1.6f;
        }

        if (currLevel <= 40 && currLevel > 30) {
            progresscount = 1.2f;
        }

        if (currLevel <= 60 && currLevel > 40) {
            progresscount = 1;
        }

        // Above level 60, each kill adds 0.8, so roughly 125 kills are needed. The float sum is
        // compared with >= 100, so accumulated rounding can shift this by one kill.
        if (currLevel > 60) {
            progresscount = 0.8f;
        }


        // createKilledText and createGameProgress attach to gameHUD and hudback, so createHUD has
        // to run before them. The trigger has to exist before the spawn timers start, because
        // every spawner and every health bar uses trigger.
        createBackground();
        playMusic();
        setPause();

        createHUD();
        createKilledText();
        createGameProgress();

        createHero();
        createTrigger();

        // With binding on, a finger that went down on the hero keeps sending its move events to
        // the hero even after it slides outside the sprite's bounds. Fast drags therefore keep
        // steering it.
        this.setTouchAreaBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionMoveEnabled(true);


        // Each enemy kind has a live list, which the update handler walks, and a staging list,
        // which the spawners fill. All ten must exist before the timers below are registered,
        // because the first tick already adds to a staging list.
        enemyoneLL = new LinkedList<>();
        enemyoneToBeAdded = new LinkedList<>();
        enemytwoLL = new LinkedList<>();
        enemytwoToBeAdded = new LinkedList<>();
        enemythreeLL = new LinkedList<>();
        enemythreeToBeAdded = new LinkedList<>();
        enemyfourLL = new LinkedList<>();
        enemyfourToBeAdded = new LinkedList<>();
        enemyfiveLL = new LinkedList<>();
        enemyfiveToBeAdded = new LinkedList<>();

        // Enemy kinds unlock by level: the first always spawns, and the second, third, fourth and
        // fifth join at levels 2, 4, 8 and 10. The timer field of any kind that is not unlocked
        // stays null.
        createSpriteSpawnTimeHandler();
        if (currLevel >= 2) {
            createEnemyTwoSpawnTimeHandler();
        }
        if (currLevel >= 4) {
            createEnemyThreeSpawnTimeHandler();
        }
        if (currLevel >= 8) {
            createEnemyFourSpawnTimeHandler();
        }
        if (currLevel >= 10) {
            createEnemyFiveSpawnTimeHandler();
        }

        // Per-frame game logic. For each kind in turn, every live enemy is checked in three steps:
        // leaving the screen, touching the hero and touching the trigger. Then the staging lists
        // are merged in. The handler runs on the scene, so it stops while the scene ignores
        // updates during a pause.
        IUpdateHandler detect = new IUpdateHandler() {

            @Override
            public void reset() {

            }


            @Override
            public void onUpdate(final float pSecondsElapsed) {


                // The lists are raw LinkedLists, so each element is cast to AnimatedSprite as it
                // is read. Removal goes through the iterator, so the list can be changed while it
                // is walked.
                Iterator<AnimatedSprite> targets = enemyoneLL.iterator();
                while (targets.hasNext()) {
                    final AnimatedSprite _target = targets.next();

                    // if the enemy is outside of the scene, then remove it
                    if (_target.getX() <= -_target.getWidth()) {
                        resourcesManager.ePool.recyclePoolItem(_target);
                        targets.remove();
                    }


                    // an enemy touching the hero ends this pass over the list
                    if (_target.collidesWith(hero)) {

                        // removing enemy once it collides with the hero
                        if (isHeroOn) {

                            // A kill needs isHeroOn, which only a drag move sets. An enemy
                            // touching a hero that is not being dragged survives, and the break
                            // below still skips the trigger check and the rest of this list for
                            // this frame.
                            resourcesManager.hitbody.play();

                            // A first-kind kill is worth 10 points and one kill, and it moves the
                            // level bar by progresscount. The bar is given the raw sum, which can
                            // exceed 100 on the last kill, for example 96 + 4.8.
                            addToScore(10);
                            addToKilled(1);
                            setgameprogress = setgameprogress + progresscount;
                            gameprogress.setProgress(setgameprogress);

                            // Nothing resets setgameprogress, so every later kill in the same
                            // frame or afterwards calls levelComplete again. Its flags keep the
                            // window from being shown twice.
                            if (setgameprogress >= 100) {

                                levelComplete();
                            }


                            // The effect is attached to the enemy's parent, read before the enemy
                            // goes back to its pool, so the blood stays in the scene after the
                            // enemy is recycled.
                            createBloodExplosion(_target.getX(), _target.getY(), _target.getParent());

                            // The sprite goes back to its pool and leaves the live list together,
                            // so it is not checked again on later frames.
                            resourcesManager.ePool.recyclePoolItem(_target);
                            targets.remove();
                        }

                        break;
                    }


                    if (_target.collidesWith(trigger)) {

                        // Reaching the trigger costs the first kind 5 health. From 100, that means
                        // the trigger survives 19 such hits and the 20th brings it to 0.
                        resourcesManager.pistol.play();

                        createExplosion(trigger.getX(), trigger.getY(), trigger.getParent());
                        triggerHealth = triggerHealth - 5;

                        // Health can drop below zero when a larger hit lands, so the bar is
                        // clamped at 0 for display while the raw value keeps going down.
                        if (triggerHealth < 0) {
                            triggerHealthBar.setProgress(0);
                        } else {
                            triggerHealthBar.setProgress(triggerHealth);
                        }

                        resourcesManager.ePool.recyclePoolItem(_target);
                        targets.remove();

                        // The check runs after the enemy is removed, so the failing hit is already
                        // out of the list when levelFail stops the timers.
                        if (triggerHealth <= 0) {

                            levelFail();

                        }
                    }
                }


                Iterator<AnimatedSprite> enemytwos = enemytwoLL.iterator();
                while (enemytwos.hasNext()) {
                    final AnimatedSprite _enemytwos = enemytwos.next();

                    // if the enemy is outside of the scene, then remove it
                    if (_enemytwos.getX() <= -_enemytwos.getWidth()) {
                        resourcesManager.e2Pool.recyclePoolItem(_enemytwos);
                        enemytwos.remove();
                    }


                    if (_enemytwos.collidesWith(hero)) {

                        // removing enemy once it collides with the hero
                        if (isHeroOn) {

                            // The second kind is worth 15 points and uses the green blood effect.
                            // Otherwise its kill and trigger rules match the first kind, including
                            // the 5 health lost at the trigger.
                            resourcesManager.hitbody.play();
                            addToScore(15);
                            addToKilled(1);
                            setgameprogress = setgameprogress + progresscount;
                            gameprogress.setProgress(setgameprogress);

                            if (setgameprogress >= 100) {

                                levelComplete();
                            }

                            createGreenBloodExplosion(_enemytwos.getX(), _enemytwos.getY(), _enemytwos.getParent());
                            resourcesManager.e2Pool.recyclePoolItem(_enemytwos);
                            enemytwos.remove();
                        }

                        break;
                    }


                    if (_enemytwos.collidesWith(trigger)) {
                        resourcesManager.pistol.play();
                        createExplosion(trigger.getX(), trigger.getY(), trigger.getParent());
                        triggerHealth = triggerHealth - 5;

                        if (triggerHealth < 0) {
                            triggerHealthBar.setProgress(0);
                        } else {
                            triggerHealthBar.setProgress(triggerHealth);
                        }

                        resourcesManager.e2Pool.recyclePoolItem(_enemytwos);
                        enemytwos.remove();

                        if (triggerHealth <= 0) {

                            levelFail();

                        }
                    }
                }


                Iterator<AnimatedSprite> enemythrees = enemythreeLL.iterator();
                while (enemythrees.hasNext()) {
                    final AnimatedSprite _enemythrees = enemythrees.next();

                    // if the enemy is outside of the scene, then remove it
                    if (_enemythrees.getX() <= -_enemythrees.getWidth()) {
                        resourcesManager.e3Pool.recyclePoolItem(_enemythrees);
                        enemythrees.remove();
                    }


                    if (_enemythrees.collidesWith(hero)) {

                        // removing enemy once it collides with the hero
                        if (isHeroOn) {
                            // The third kind is worth 20 points and costs the trigger 5 health,
                            // and it follows the same sequence as the first kind.
                            resourcesManager.hitbody.play();
                            addToScore(20);
                            addToKilled(1);
                            setgameprogress = setgameprogress + progresscount;
                            gameprogress.setProgress(setgameprogress);

                            if (setgameprogress >= 100) {

                                levelComplete();
                            }
                            createBloodExplosion(_enemythrees.getX(), _enemythrees.getY(), _enemythrees.getParent());

                            resourcesManager.e3Pool.recyclePoolItem(_enemythrees);
                            enemythrees.remove();
                        }

                        break;
                    }


                    if (_enemythrees.collidesWith(trigger)) {
                        resourcesManager.pistol.play();
                        createExplosion(trigger.getX(), trigger.getY(), trigger.getParent());
                        triggerHealth = triggerHealth - 5;

                        if (triggerHealth < 0) {
                            triggerHealthBar.setProgress(0);
                        } else {
                            triggerHealthBar.setProgress(triggerHealth);
                        }

                        resourcesManager.e3Pool.recyclePoolItem(_enemythrees);
                        enemythrees.remove();

                        if (triggerHealth <= 0) {

                            levelFail();

                        }
                    }
                }


                Iterator<AnimatedSprite> enemyfours = enemyfourLL.iterator();
                while (enemyfours.hasNext()) {
                    final AnimatedSprite _enemyfours = enemyfours.next();

                    // if the enemy is outside of the scene, then remove it
                    if (_enemyfours.getX() <= -_enemyfours.getWidth()) {
                        // Clearing ise4Spawn lets the fourth-kind timer spawn a replacement on its
                        // next 4-second tick. This is done at each of the three places where a
                        // fourth-kind enemy leaves the list.
                        resourcesManager.e4Pool.recyclePoolItem(_enemyfours);
                        enemyfours.remove();
                        ise4Spawn = false;
                    }


                    if (_enemyfours.collidesWith(hero)) {

                        // removing enemy once its health is used up by the hero
                        if (isHeroOn) {
                            // The fourth kind has health: each frame in which the dragged hero
                            // overlaps it removes one point and shows a small blood puff. Starting
                            // from 100, the 100th overlapping frame kills it.
                            createSmallBloodExplosion(_enemyfours.getX(), _enemyfours.getY(), _enemyfours.getParent());
                            e4Healthcount--;
                            e4Healthbar.setProgress(e4Healthcount);

                            if (e4Healthcount <= 0) {

                                // Only the killing frame awards the 25 points, the kill and the
                                // progress step, and only that frame plays the hit sound and the
                                // full blood effect.
                                addToScore(25);
                                addToKilled(1);
                                setgameprogress = setgameprogress + progresscount;
                                gameprogress.setProgress(setgameprogress);

                                if (setgameprogress >= 100) {

                                    levelComplete();
                                }

                                resourcesManager.hitbody.play();

                                createBloodExplosion(_enemyfours.getX(), _enemyfours.getY(), _enemyfours.getParent());

                                resourcesManager.e4Pool.recyclePoolItem(_enemyfours);
                                enemyfours.remove();
                                ise4Spawn = false;
                            }
                        }

                        break;
                    }


                    if (_enemyfours.collidesWith(trigger)) {
                        resourcesManager.pistol.play();
                        createExplosion(trigger.getX(), trigger.getY(), trigger.getParent());
                        // The fourth kind costs the trigger 10 health, twice the cost of the
                        // lighter kinds.
                        triggerHealth = triggerHealth - 10;

                        if (triggerHealth < 0) {
                            triggerHealthBar.setProgress(0);
                        } else {
                            triggerHealthBar.setProgress(triggerHealth);
                        }

                        resourcesManager.e4Pool.recyclePoolItem(_enemyfours);
                        enemyfours.remove();
                        ise4Spawn = false;

                        if (triggerHealth <= 0) {

                            levelFail();

                        }
                    }
                }


                Iterator<AnimatedSprite> enemyfives = enemyfiveLL.iterator();
                while (enemyfives.hasNext()) {
                    final AnimatedSprite _enemyfives = enemyfives.next();

                    // if the enemy is outside of the scene, then remove it
                    if (_enemyfives.getX() <= -_enemyfives.getWidth()) {
                        resourcesManager.e5Pool.recyclePoolItem(_enemyfives);
                        enemyfives.remove();
                        ise5Spawn = false;
                    }


                    if (_enemyfives.collidesWith(hero)) {

                        // removing enemy once its health is used up by the hero
                        if (isHeroOn) {
                            // The fifth kind also takes one overlapping frame per point of health,
                            // but it is worth 40 points and its trigger hit costs 30.
                            createSmallBloodExplosion(_enemyfives.getX(), _enemyfives.getY(), _enemyfives.getParent());
                            // The subtraction is done in float and cast back to int, which
                            // truncates toward zero. For example, 100 - 0.5 = 99.5 becomes 99, so
                            // each overlapping frame removes a whole point.
                            e5Healthcount = (int) (e5Healthcount - 0.5f);
                            e5Healthbar.setProgress(e5Healthcount);

                            if (e5Healthcount <= 0) {

                                addToScore(40);
                                addToKilled(1);
                                setgameprogress = setgameprogress + progresscount;
                                gameprogress.setProgress(setgameprogress);

                                if (setgameprogress >= 100) {

                                    levelComplete();
                                }
                                resourcesManager.hitbody.play();
                                createBloodExplosion(_enemyfives.getX(), _enemyfives.getY(), _enemyfives.getParent());

                                resourcesManager.e5Pool.recyclePoolItem(_enemyfives);
                                enemyfives.remove();
                                ise5Spawn = false;
                            }
                        }

                        break;
                    }

                    if (_enemyfives.collidesWith(trigger)) {
                        resourcesManager.pistol.play();
                        createExplosion(trigger.getX(), trigger.getY(), trigger.getParent());
                        // With 30 per hit, a full-health trigger goes 100, 70, 40, 10, -20. The
                        // fourth hit fails the level, and the bar is clamped to 0.
                        triggerHealth = triggerHealth - 30;

                        if (triggerHealth < 0) {
                            triggerHealthBar.setProgress(0);
                        } else {
                            triggerHealthBar.setProgress(triggerHealth);
                        }

                        resourcesManager.e5Pool.recyclePoolItem(_enemyfives);
                        enemyfives.remove();
                        ise5Spawn = false;

                        if (triggerHealth <= 0) {

                            levelFail();

                        }
                    }


                }
                // Newly spawned enemies join the live lists only here, after every iterator above
                // has finished. The lists are therefore never added to while being walked, and a
                // new enemy is first checked on the following frame.
                enemyoneLL.addAll(enemyoneToBeAdded);
                enemyoneToBeAdded.clear();

                enemytwoLL.addAll(enemytwoToBeAdded);
                enemytwoToBeAdded.clear();

                enemythreeLL.addAll(enemythreeToBeAdded);
                enemythreeToBeAdded.clear();

                enemyfourLL.addAll(enemyfourToBeAdded);
                enemyfourToBeAdded.clear();

                enemyfiveLL.addAll(enemyfiveToBeAdded);
                enemyfiveToBeAdded.clear();
            }
        };

        registerUpdateHandler(detect);
    }


    public void playMusic() {
        // The gameplay track plays, loops at 0.8 volume and is later paused, resumed or stopped by
        // the pause and exit paths.
        resourcesManager.gameplaymusic.play();
        resourcesManager.gameplaymusic.setLooping(true);
        resourcesManager.gameplaymusic.setVolume(0.8f);
    }

    private void createPhysics() {
        // 60 fixed steps per second with zero gravity, so bodies only move when set directly. The
        // last argument turns off body sleeping.
        physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, 0), false);
        registerUpdateHandler(physicsWorld);
    }

    public void levelComplete() {

        // The flag is set before anything else, so onBackKeyPressed treats the level as over even
        // when the window was not shown because the level had already failed.
        isLevelComplete = true;

        // The window is shown only once, and not after a failure. Ignoring updates on the hero
        // stops its spin modifiers and touch-driven animation changes.
        if (isLevelPassCreated == false && isLevelFail == false) {
            levelcomplete.display(this, camera, currLevel, killed, triggerHealth, score);
            isLevelPassCreated = true;
            hero.setIgnoreUpdate(true);
        }

        // Stopping the timers halts spawning, but enemies already on screen keep moving and being
        // checked.
        engine.unregisterUpdateHandler(enemyoneTimerHandler);
        engine.unregisterUpdateHandler(enemytwoTimerHandler);
        engine.unregisterUpdateHandler(enemythreeTimerHandler);
        engine.unregisterUpdateHandler(enemyfourTimerHandler);
        engine.unregisterUpdateHandler(enemyfiveTimerHandler);
        // Unless the level has already failed, stores the next level, adds this run's score to the
        // stored highscore total and grants 2 XP. The same total goes to the leaderboard.
        if (isLevelFail == false) {
            SaveManager.getInstance().setNextLevel(currLevel + 1);
            SaveManager.getInstance().setHighscore(highscore + score);
            SaveManager.getInstance().setXP(savedxp + 2);
            SwarmLeaderboard.submitScore(19591, highscore + score);
        }

    }

    public void levelFail() {

        // A failure shows its window only once, and not if the completion window is already up.
        // Nothing is saved on this path.
        isLevelFail = true;


        if (isLevelFailCreated == false && isLevelPassCreated == false) {
            levelfail.display(currLevel, this, camera, score);
            isLevelFailCreated = true;
        }


        // The same five timers are unregistered as on completion, so no new enemies arrive after a
        // failure.
        engine.unregisterUpdateHandler(enemyoneTimerHandler);
        engine.unregisterUpdateHandler(enemytwoTimerHandler);
        engine.unregisterUpdateHandler(enemythreeTimerHandler);
        engine.unregisterUpdateHandler(enemyfourTimerHandler);
        engine.unregisterUpdateHandler(enemyfiveTimerHandler);
    }


    private void createTriggerHealthBar() {
        // The trigger's health bar is attached to the trigger sprite at offset (5, -5) and is 50
        // by 5 pixels: green fill on a half-transparent white back, starting full at 100, which
        // matches triggerHealth.
        triggerHealthBar = new Progressbar(trigger, 5, -5, 50, 5);
        triggerHealthBar.setBackColor(1, 1, 1, 0.5f);
        triggerHealthBar.setFrameColor(1, 0, 0, 0);
        triggerHealthBar.setProgressColor(0, 1, 0, 1);
        triggerHealthBar.setProgress(100);
    }

    private void createGameProgress() {
        // The level bar sits on the HUD backing sprite, so it stays fixed on screen. It starts
        // empty and is driven by setgameprogress.
        gameprogress = new Progressbar(hudback, 355, 28, 100, 5);
        gameprogress.setBackColor(1, 1, 1, 0.5f);
        gameprogress.setFrameColor(1, 0, 0, 0);
        gameprogress.setProgressColor(0, 1, 0, 1);
        gameprogress.setProgress(0);
    }

    private void createE4Healthbar() {
        // A new bar is built on each fourth-kind spawn and attached to that enemy. The field
        // always refers to the newest one, which the update handler fills from e4Healthcount.
        e4Healthbar = new Progressbar(enemyfour, 5, -5, 50, 5);
        e4Healthbar.setBackColor(1, 1, 1, 0.5f);
        e4Healthbar.setFrameColor(1, 0, 0, 0);
        e4Healthbar.setProgressColor(0, 1, 0, 1);
        e4Healthbar.setProgress(100);
    }


    private void createE5Healthbar() {
        // Built the same way as the fourth-kind bar, on the current fifth-kind enemy, and fed from
        // e5Healthcount.
        e5Healthbar = new Progressbar(enemyfive, 5, -5, 50, 5);
        e5Healthbar.setBackColor(1, 1, 1, 0.5f);
        e5Healthbar.setFrameColor(1, 0, 0, 0);
        e5Healthbar.setProgressColor(0, 1, 0, 1);
        e5Healthbar.setProgress(100);
    }


    @Override
    public void onBackKeyPressed() {

        // Once the level has ended, the back key leaves for the sub menu, showing an ad and
        // disposing the scene. Otherwise it toggles the pause state.
        if (isLevelComplete || isLevelFail) {
            resourcesManager.gameplaymusic.stop();
            AdBuddiz.showAd(activity);
            SceneManager.getInstance().SubMenuSceneCallback();
            disposeScene();
        } else {
            // Resuming restarts the music, drops the pause overlay and lets the scene update
            // again, so enemies, physics and the per-frame checks continue.
            if (isPaused) {
                resourcesManager.gameplaymusic.resume();
                isPaused = false;
                clearChildScene();
                SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(false);
            } else {

                // Pausing stops scene updates and shows the overlay. The spawn timers live on the
                // engine, so they keep ticking, but they skip spawning while isPaused is set.
                resourcesManager.gameplaymusic.pause();
                isPaused = true;
                SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(true);
                setChildScene(mPauseScene, false, true, true);
                resourcesManager.gameplaymusic.pause();
                Log.d("paused", "done");

            }
        }
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAME;
    }

    /**
     * Removes the game HUD so it does not stay over the next scene, and the spawn timers, which run
     * on the engine, so they do not outlive this scene.
     */
    @Override
    public void disposeScene() {
        camera.setHUD(null);
        engine.unregisterUpdateHandler(enemyoneTimerHandler);
        engine.unregisterUpdateHandler(enemytwoTimerHandler);
        engine.unregisterUpdateHandler(enemythreeTimerHandler);
        engine.unregisterUpdateHandler(enemyfourTimerHandler);
        engine.unregisterUpdateHandler(enemyfiveTimerHandler);
    }


    /**
     * backgr is the full-screen background, hudback the HUD backing sprite that carries the level
     * bar, and tbase the static base drawn under the trigger.
     */
    Sprite backgr;
    Sprite hudback;
    Sprite tbase;
    ITextureRegion background;
    ITiledTextureRegion herotiled;
    /**
     * hero is moved by its physics body; trigger is the target that every enemy flies toward and
     * that the trigger health bar is attached to.
     */
    AnimatedSprite hero;
    AnimatedSprite trigger;
    /**
     * Each of these holds the most recently spawned enemy of its kind; the fourth and fifth are
     * used to attach each new health bar.
     */
    AnimatedSprite enemyone;
    AnimatedSprite enemytwo;
    AnimatedSprite enemythree;
    AnimatedSprite enemyfour;
    AnimatedSprite enemyfive;
    Body herobody;
    Body triggerbasebody;
    Progressbar triggerHealthBar;
    Progressbar e4Healthbar;
    Progressbar gameprogress;
    Progressbar e5Healthbar;
    Sprite pauseButton;
    /**
     * Repeating engine timers, one per enemy kind. Fields for kinds not unlocked at this level
     * stay null.
     */
    TimerHandler enemyoneTimerHandler;
    TimerHandler enemytwoTimerHandler;
    TimerHandler enemythreeTimerHandler;
    TimerHandler enemyfourTimerHandler;
    TimerHandler enemyfiveTimerHandler;
    /**
     * Live enemy lists walked each frame by the update handler, one per kind.
     */
    private LinkedList enemyoneLL;
    private LinkedList enemytwoLL;
    private LinkedList enemythreeLL;
    private LinkedList enemyfourLL;
    private LinkedList enemyfiveLL;
    /**
     * Staging lists filled by the spawners and emptied into the live lists at the end of each
     * frame.
     */
    private LinkedList enemyoneToBeAdded;
    private LinkedList enemytwoToBeAdded;
    private LinkedList enemythreeToBeAdded;
    private LinkedList enemyfourToBeAdded;
    private LinkedList enemyfiveToBeAdded;


    EnemyPool ePool;
    EnemyPool e2Pool;

    Random bgRand;

    int currLevel;
    /**
     * Health values of the current fourth and fifth enemy, on the same 0 to 100 scale as their
     * bars; each spawn resets them to 100.
     */
    int e4Healthcount = 100;
    int e5Healthcount = 100;
    /**
     * Trigger health, from 100 down, lowered by 5, 10 or 30 per enemy hit; at 0 or below,
     * levelFail is called.
     */
    int triggerHealth = 100;
    int highscore, savedxp;
    int selectedHero = 0;
    /**
     * True only while the hero is being dragged: a move event sets it and lifting the finger
     * clears it. It gates every kill.
     */
    Boolean isHeroOn = false;
    /**
     * At most one fourth-kind and one fifth-kind enemy exist at a time: the timer spawns only
     * while the flag is false and sets it to true.
     */
    Boolean ise4Spawn = false;
    Boolean ise5Spawn = false;
    /**
     * isLevelComplete and isLevelFail record the outcome, and the two Created flags make sure each
     * result window is shown at most once.
     */
    Boolean isLevelComplete = false;
    Boolean isLevelFail = false;
    Boolean isLevelPassCreated = false;
    Boolean isLevelFailCreated = false;
    /**
     * Shared by every pause path and read by all spawn timers, which stop creating enemies while
     * it is true.
     */
    Boolean isPaused = false;

    /**
     * Running level progress, raised by progresscount per kill; levelComplete is called once it is
     * at least 100.
     */
    float setgameprogress;
    float progresscount;

    private CameraScene mPauseScene;

    LevelCompleteWindow levelcomplete;
    LevelFailWindow levelfail;


    private void createBackground() {
        // Dithering is turned on for each background draw to soften colour banding in the
        // gradients.
        backgr = new Sprite(0, 0, background, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        attachChild(backgr);

        // The trigger base gets a static circle body with density 100, elasticity 0.3 and friction
        // 0. The connector updates neither position nor rotation, since a static body never moves.
        tbase = new Sprite(310, 150, resourcesManager.triggerbase_region, vbom);
        attachChild(tbase);
        FixtureDef PLAYER_FIX = PhysicsFactory.createFixtureDef(100.0f, 0.3f, 0.0f);
        triggerbasebody = PhysicsFactory.createCircleBody(physicsWorld, tbase, BodyDef.BodyType.StaticBody, PLAYER_FIX);
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(tbase, triggerbasebody, false, false));
        triggerbasebody.setUserData("base");

    }

    private void createHUD() {
        gameHUD = new HUD();

        // The text is created from a longer template, because its character capacity is fixed at
        // creation. "Score: " plus up to ten digits fits in the template's 17 characters.
        scoreText = new Text(5, 13, resourcesManager.scorefont, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        scoreText.setText("Score: 0");
        hudback = new Sprite(0, 0, resourcesManager.hudback_region, vbom);

        gameHUD.attachChild(hudback);
        gameHUD.attachChild(scoreText);

        camera.setHUD(gameHUD);
    }

    private void addToScore(int i) {
        // The text is rebuilt on every change. For example, a score of 35 plus 10 shows "Score:
        // 45".
        score += i;
        scoreText.setText("Score: " + score);
    }

    private void createKilledText() {
        // The same 17-character template reserves room for "Killed: " plus up to nine digits.
        killedText = new Text(650, 13, resourcesManager.scorefont, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        killedText.setText("Killed: 0");
        gameHUD.attachChild(killedText);
    }

    private void addToKilled(int i) {
        killed += i;
        killedText.setText("Killed: " + killed);
    }

    public void createHero() {
        // The hero starts at (150, 200). All of its input comes through this touch override, and
        // its position comes from herobody.
        hero = new AnimatedSprite(150, 200, herotiled, vbom) {

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                // Touching down only changes the tile and plays a sound. isHeroOn stays false
                // until the first move, so a tap alone kills nothing.
                if (pSceneTouchEvent.isActionDown()) {
                    this.setCurrentTileIndex(1);
                    resourcesManager.spin.play();
                } else if (pSceneTouchEvent.isActionUp()) {
                    // Lifting the finger stops the hero killing, resets the tile and clears every
                    // rotation modifier piled up by the moves.
                    isHeroOn = false;
                    this.setCurrentTileIndex(0);
                    this.clearEntityModifiers();
                    resourcesManager.spin.play();
                } else if (pSceneTouchEvent.isActionMove()) {
                    isHeroOn = true;
                    // The body is placed in metres at 32 pixels per metre, the connector then
                    // moves the sprite to it. For example, a touch at (320, 160) puts the body at
                    // (10, 5).
                    herobody.setTransform(pSceneTouchEvent.getX() / 32, pSceneTouchEvent.getY() / 32, herobody.getAngle());
                    // Each move event registers one more looping rotation. They pile up during a
                    // drag until the finger is lifted.
                    rotateHero(this);
                }
                return true;
            }
        };

        attachChild(hero);
        registerTouchArea(hero);
        FixtureDef PLAYER_FIX = PhysicsFactory.createFixtureDef(100.0f, 0.3f, 0.0f);
        // The connector copies the body's position to the sprite but not its rotation, so the spin
        // modifiers control the hero's angle.
        herobody = PhysicsFactory.createCircleBody(physicsWorld, hero, BodyDef.BodyType.DynamicBody, PLAYER_FIX);
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(hero, herobody, true, false));
        herobody.setUserData("hero");
    }

    public void rotateHero(final AnimatedSprite hero) {

        // One full 360-degree turn every 0.5 seconds, repeated without end until the modifiers are
        // cleared.
        hero.registerEntityModifier(new LoopEntityModifier(new RotationModifier(0.5f, 0f, 360f)));
    }

    public void createTrigger() {
        // The trigger is placed at (370, 210) and has no physics body. Enemies aim at its
        // position, and the update handler tests it for sprite overlap.
        trigger = new AnimatedSprite(370, 210, resourcesManager.trigger_region, vbom) {


            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);

            }
        };

        attachChild(trigger);
        // Cycles the trigger's frames every 200 ms. The health bar is created after the trigger
        // because it is attached to the trigger sprite.
        trigger.animate(200);
        createTriggerHealthBar();

    }

    public void addTarget() {
        float x = 0, y = 0;
        Random rand = new Random();
        // Picks the side to enter from: 0 places the enemy past the right edge, 1 at x = 0, 2 at y
        // = 0 and 3 at y = 900; the other coordinate is drawn at random.
        int ran = rand.nextInt(4);

        if (ran == 0) {
            // x is one sprite width beyond the camera's width, so the enemy starts just out of
            // view. y falls in [height, cameraHeight - height), because nextInt excludes its
            // bound. For example, with a 480 camera and a 40-tall sprite, y runs from 40 to 439.
            x = (int) camera.getWidth() + resourcesManager.enemyone_region.getWidth();
            float minY = resourcesManager.enemyone_region.getHeight();
            float maxY = (int) (camera.getHeight() - resourcesManager.enemyone_region.getHeight());

            float rangeY = maxY - minY;
            y = rand.nextInt((int) rangeY) + minY;

        }
        if (ran == 1) {
            x = 0;
            float minY = resourcesManager.enemyone_region.getHeight();
            int maxY = (int) (camera.getHeight() - resourcesManager.enemyone_region.getHeight());
            int rangeY = (int) (maxY - minY);

            y = rand.nextInt(rangeY) + minY;
        }

        if (ran == 2) {
            y = 0;

            float minX = 0;
            // On the top and bottom routes, x falls in [0, 800), that is 0 to 799.
            int maxX = 800;
            int rangeX = (int) (maxX - minX);

            x = rand.nextInt(rangeX) + minX;

        }
        if (ran == 3) {
            y = 900;

            float minX = 0;
            int maxX = 800;
            int rangeX = (int) (maxX - minX);

            x = rand.nextInt(rangeX) + minX;
        }

        enemyone = resourcesManager.ePool.obtainPoolItem();
        // Every frame, this enemy turns to face the trigger, while the move modifiers registered
        // below carry it there.
        enemyone = new AnimatedSprite(x, y, resourcesManager.enemyone_region, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                double PI = 3.14159265;
                float dx = trigger.getX() - getX();
                float dy = trigger.getY() - getY();
                double radians = Math.atan2(dy, dx);
                // atan2 returns radians, and they are converted to degrees for setRotation. For
                // example, dx = 0 and dy = 100 give pi/2, which is 90 degrees.
                double degrees = radians * (180.0f / PI);
                setRotation((float) degrees);

            }
        };

        attachChild(enemyone);
        enemyone.animate(400);

        int minDuration = 7;
        int maxDuration = 11;
        int rangeDuration = maxDuration - minDuration;
        // nextInt(11 - 7) + 7 gives a whole travel time of 7 to 10 seconds; 11 itself is never
        // drawn.
        int actualDuration = rand.nextInt(rangeDuration) + minDuration;

        final MoveXModifier modX;
        final MoveYModifier modY;
        // The path runs from the spawn point to where the trigger stands at spawn time. Running X
        // and Y over the same duration makes a straight line.
        modX = new MoveXModifier(actualDuration, enemyone.getX(), trigger.getX());
        modY = new MoveYModifier(actualDuration, enemyone.getY(), trigger.getY());


        enemyone.registerEntityModifier(modX.deepCopy());
        enemyone.registerEntityModifier(modY.deepCopy());


        // The enemy is staged rather than added to the live list, which the update handler may be
        // walking; it is merged in at the end of the next frame.
        enemyoneToBeAdded.add(enemyone);
    }


    private void createSpriteSpawnTimeHandler() {
        float mEffectSpawnDelay = 1.0f;

        // The timer fires every 1.0 s and repeats. It is registered on the engine, not the scene,
        // so it keeps firing while the scene is paused, which is why it checks isPaused.
        enemyoneTimerHandler = new TimerHandler(mEffectSpawnDelay, true, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                if (isPaused == false) {
                    addTarget();
                }
            }
        });


        engine.registerUpdateHandler(enemyoneTimerHandler);
    }

    public void addEnemytwo() {
        float x = 0, y = 0;
        Random rand = new Random();
        int ran = rand.nextInt(4);

        if (ran == 0) {
            x = (int) camera.getWidth() + resourcesManager.enemytwo_region.getWidth();
            float minY = resourcesManager.enemytwo_region.getHeight();
            float maxY = (int) (camera.getHeight() - resourcesManager.enemytwo_region.getHeight());

            float rangeY = maxY - minY;
            y = rand.nextInt((int) rangeY) + minY;

        }
        if (ran == 1) {
            x = 0;
            float minY = resourcesManager.enemytwo_region.getHeight();
            int maxY = (int) (camera.getHeight() - resourcesManager.enemytwo_region.getHeight());
            int rangeY = (int) (maxY - minY);

            y = rand.nextInt(rangeY) + minY;
        }

        if (ran == 2) {
            y = 0;

            float minX = 0;
            int maxX = 800;
            int rangeX = (int) (maxX - minX);

            x = rand.nextInt(rangeX) + minX;

        }
        if (ran == 3) {
            y = 900;

            float minX = 0;
            int maxX = 800;
            int rangeX = (int) (maxX - minX);

            x = rand.nextInt(rangeX) + minX;
        }

        enemytwo = resourcesManager.e2Pool.obtainPoolItem();
        enemytwo = new AnimatedSprite(x, y, resourcesManager.enemytwo_region, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                double PI = 3.14159265;
                float dx = trigger.getX() - getX();
                float dy = trigger.getY() - getY();
                double radians = Math.atan2(dy, dx);
                double degrees = radians * (180.0f / PI);
                setRotation((float) degrees);

            }
        };

        attachChild(enemytwo);
        enemytwo.animate(400);

        int minDuration = 6;
        int maxDuration = 10;
        int rangeDuration = maxDuration - minDuration;
        // For the second kind, nextInt(4) + 6 gives 6 to 9 seconds, so it arrives somewhat faster
        // than the first kind.
        int actualDuration = rand.nextInt(rangeDuration) + minDuration;

        final MoveXModifier modX;
        final MoveYModifier modY;
        modX = new MoveXModifier(actualDuration, enemytwo.getX(), trigger.getX());
        modY = new MoveYModifier(actualDuration, enemytwo.getY(), trigger.getY());


        enemytwo.registerEntityModifier(modX.deepCopy());
        enemytwo.registerEntityModifier(modY.deepCopy());


        enemytwoToBeAdded.add(enemytwo);
    }


    private void createEnemyTwoSpawnTimeHandler() {
        float mEffectSpawnDelay = 1.0f;

        enemytwoTimerHandler = new TimerHandler(mEffectSpawnDelay, true, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                if (isPaused == false) {
                    // A sound plays with each second-kind spawn, once a second while the timer
                    // runs.
                    resourcesManager.etwo.play();
                    addEnemytwo();
                }
            }
        });


        engine.registerUpdateHandler(enemytwoTimerHandler);
    }

    public void addEnemythree() {
        float x = 0, y = 0;
        Random rand = new Random();
        int ran = rand.nextInt(4);

        if (ran == 0) {
            x = (int) camera.getWidth() + resourcesManager.enemythree_region.getWidth();
            float minY = resourcesManager.enemythree_region.getHeight();
            float maxY = (int) (camera.getHeight() - resourcesManager.enemythree_region.getHeight());

            float rangeY = maxY - minY;
            y = rand.nextInt((int) rangeY) + minY;

        }
        if (ran == 1) {
            x = 0;
            float minY = resourcesManager.enemythree_region.getHeight();
            int maxY = (int) (camera.getHeight() - resourcesManager.enemythree_region.getHeight());
            int rangeY = (int) (maxY - minY);

            y = rand.nextInt(rangeY) + minY;
        }

        if (ran == 2) {
            y = 0;

            float minX = 0;
            int maxX = 800;
            int rangeX = (int) (maxX - minX);

            x = rand.nextInt(rangeX) + minX;

        }
        if (ran == 3) {
            y = 900;

            float minX = 0;
            int maxX = 800;
            int rangeX = (int) (maxX - minX);

            x = rand.nextInt(rangeX) + minX;
        }

        enemythree = resourcesManager.e3Pool.obtainPoolItem();
        enemythree = new AnimatedSprite(x, y, resourcesManager.enemythree_region, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                double PI = 3.14159265;
                float dx = trigger.getX() - getX();
                float dy = trigger.getY() - getY();
                double radians = Math.atan2(dy, dx);
                double degrees = radians * (180.0f / PI);
                setRotation((float) degrees);

            }
        };

        attachChild(enemythree);
        enemythree.animate(400);

        int minDuration = 5;
        int maxDuration = 10;
        int rangeDuration = maxDuration - minDuration;
        // nextInt(5) + 5 gives 5 to 9 seconds, the widest and fastest range of the five kinds.
        int actualDuration = rand.nextInt(rangeDuration) + minDuration;

        final MoveXModifier modX;
        final MoveYModifier modY;
        modX = new MoveXModifier(actualDuration, enemythree.getX(), trigger.getX());
        modY = new MoveYModifier(actualDuration, enemythree.getY(), trigger.getY());


        enemythree.registerEntityModifier(modX.deepCopy());
        enemythree.registerEntityModifier(modY.deepCopy());


        enemythreeToBeAdded.add(enemythree);
    }


    private void createEnemyThreeSpawnTimeHandler() {
        float mEffectSpawnDelay = 1.0f;

        enemythreeTimerHandler = new TimerHandler(mEffectSpawnDelay, true, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                if (isPaused == false) {
                    addEnemythree();
                }
            }
        });


        engine.registerUpdateHandler(enemythreeTimerHandler);
    }


    public void addEnemyfour() {
        float x = 0, y = 0;
        Random rand = new Random();
        int ran = rand.nextInt(4);

        if (ran == 0) {
            x = (int) camera.getWidth() + resourcesManager.enemyfour_region.getWidth();
            float minY = resourcesManager.enemyfour_region.getHeight();
            float maxY = (int) (camera.getHeight() - resourcesManager.enemyfour_region.getHeight());

            float rangeY = maxY - minY;
            y = rand.nextInt((int) rangeY) + minY;

        }
        if (ran == 1) {
            x = 0;
            float minY = resourcesManager.enemyfour_region.getHeight();
            int maxY = (int) (camera.getHeight() - resourcesManager.enemyfour_region.getHeight());
            int rangeY = (int) (maxY - minY);

            y = rand.nextInt(rangeY) + minY;
        }

        if (ran == 2) {
            y = 0;

            float minX = 0;
            int maxX = 800;
            int rangeX = (int) (maxX - minX);

            x = rand.nextInt(rangeX) + minX;

        }
        if (ran == 3) {
            y = 900;

            float minX = 0;
            int maxX = 800;
            int rangeX = (int) (maxX - minX);

            x = rand.nextInt(rangeX) + minX;
        }

        enemyfour = resourcesManager.e4Pool.obtainPoolItem();
        enemyfour = new AnimatedSprite(x, y, resourcesManager.enemyfour_region, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                double PI = 3.14159265;
                float dx = trigger.getX() - getX();
                float dy = trigger.getY() - getY();
                double radians = Math.atan2(dy, dx);
                double degrees = radians * (180.0f / PI);
                setRotation((float) degrees);

            }
        };

        attachChild(enemyfour);
        enemyfour.animate(400);

        int minDuration = 10;
        int maxDuration = 14;
        int rangeDuration = maxDuration - minDuration;
        // nextInt(4) + 10 gives 10 to 13 seconds, so the sturdier fourth kind approaches slowly.
        int actualDuration = rand.nextInt(rangeDuration) + minDuration;

        final MoveXModifier modX;
        final MoveYModifier modY;
        modX = new MoveXModifier(actualDuration, enemyfour.getX(), trigger.getX());
        modY = new MoveYModifier(actualDuration, enemyfour.getY(), trigger.getY());


        enemyfour.registerEntityModifier(modX.deepCopy());
        enemyfour.registerEntityModifier(modY.deepCopy());


        enemyfourToBeAdded.add(enemyfour);
    }

    private void createEnemyFourSpawnTimeHandler() {
        // Ticks every 4 seconds, but a spawn happens only when no fourth-kind enemy is alive, so a
        // replacement can take up to 4 seconds to appear after the last one is gone.
        float mEffectSpawnDelay = 4.0f;

        enemyfourTimerHandler = new TimerHandler(mEffectSpawnDelay, true, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                if (isPaused == false) {
                    if (ise4Spawn == false) {
                        addEnemyfour();
                        // The health bar must be built after addEnemyfour, because it attaches to
                        // the enemyfour field that addEnemyfour sets. Health is reset to full for
                        // the new enemy.
                        createE4Healthbar();
                        ise4Spawn = true;
                        e4Healthcount = 100;
                    }
                }
            }
        });


        engine.registerUpdateHandler(enemyfourTimerHandler);
    }


    public void addEnemyfive() {
        float x = 0, y = 0;
        Random rand = new Random();
        int ran = rand.nextInt(4);

        if (ran == 0) {
            x = (int) camera.getWidth() + resourcesManager.enemyfive_region.getWidth();
            float minY = resourcesManager.enemyfive_region.getHeight();
            float maxY = (int) (camera.getHeight() - resourcesManager.enemyfive_region.getHeight());

            float rangeY = maxY - minY;
            y = rand.nextInt((int) rangeY) + minY;

        }
        if (ran == 1) {
            x = 0;
            float minY = resourcesManager.enemyfive_region.getHeight();
            int maxY = (int) (camera.getHeight() - resourcesManager.enemyfive_region.getHeight());
            int rangeY = (int) (maxY - minY);

            y = rand.nextInt(rangeY) + minY;
        }

        if (ran == 2) {
            y = 0;

            float minX = 0;
            int maxX = 800;
            int rangeX = (int) (maxX - minX);

            x = rand.nextInt(rangeX) + minX;

        }
        if (ran == 3) {
            y = 900;

            float minX = 0;
            int maxX = 800;
            int rangeX = (int) (maxX - minX);

            x = rand.nextInt(rangeX) + minX;
        }

        enemyfive = resourcesManager.e5Pool.obtainPoolItem();
        enemyfive = new AnimatedSprite(x, y, resourcesManager.enemyfive_region, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                double PI = 3.14159265;
                float dx = trigger.getX() - getX();
                float dy = trigger.getY() - getY();
                double radians = Math.atan2(dy, dx);
                double degrees = radians * (180.0f / PI);
                setRotation((float) degrees);

            }
        };

        attachChild(enemyfive);
        // The fifth kind cycles its frames every 600 ms, slower than the 400 ms of the other
        // kinds. Its travel time is also 10 to 13 seconds.
        enemyfive.animate(600);

        int minDuration = 10;
        int maxDuration = 14;
        int rangeDuration = maxDuration - minDuration;
        int actualDuration = rand.nextInt(rangeDuration) + minDuration;

        final MoveXModifier modX;
        final MoveYModifier modY;
        modX = new MoveXModifier(actualDuration, enemyfive.getX(), trigger.getX());
        modY = new MoveYModifier(actualDuration, enemyfive.getY(), trigger.getY());


        enemyfive.registerEntityModifier(modX.deepCopy());
        enemyfive.registerEntityModifier(modY.deepCopy());


        enemyfiveToBeAdded.add(enemyfive);
    }


    private void createEnemyFiveSpawnTimeHandler() {
        // Ticks every 5 seconds and, as with the fourth kind, spawns only while ise5Spawn is
        // false, so one fifth-kind enemy at most is alive at a time.
        float mEffectSpawnDelay = 5.0f;

        enemyfiveTimerHandler = new TimerHandler(mEffectSpawnDelay, true, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                if (isPaused == false) {
                    if (ise5Spawn == false) {
                        addEnemyfive();
                        createE5Healthbar();
                        ise5Spawn = true;
                        e5Healthcount = 100;
                    }
                }
            }
        });

        engine.registerUpdateHandler(enemyfiveTimerHandler);
    }




    /**
     * The iterator entry is removed at once, but the detach is posted to run later on the update
     * thread, so the scene graph is not changed in the middle of the current pass.
     */
    public void removeAnimatedSprite(final AnimatedSprite _sprite,final Iterator it) {
        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                detachChild(_sprite);
            }
        });
        it.remove();
    }

    /**
     * Spawns a brief blood effect at a point: a particle system of at most two animated blood
     * sprites is attached to target and detached by a timer after 6 seconds.
     */
    private void createBloodExplosion(float posX, float posY, final IEntity target) {
        final int mNumPart = 2;
        final int mTimePart = 6;
        final PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);
        IEntityFactory recFact = new IEntityFactory() {

            @Override
            public IEntity create(float pX, float pY) {

                // The factory ignores the emitter's pX and pY and uses the captured posX and posY.
                // The zero velocity keeps every blood sprite still at that spot.
                final AnimatedSprite blood = new AnimatedSprite(posX, posY, resourcesManager.blood_region, vbom);
                blood.animate(100, false);
                return blood;

            }

        };

        // Rates of 500 per second with a two-particle cap mean both particles appear almost
        // immediately and none are replaced.
        final ParticleSystem particleSystem = new ParticleSystem<IShape>(recFact, particleEmitter, 500, 500, mNumPart);
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<IShape>(0, 0, 0, 0));

        target.attachChild(particleSystem);
        // The one-shot timer is registered on target, so it only counts down while target updates.
        // It detaches the system and then unregisters itself.
        target.registerUpdateHandler(new TimerHandler(mTimePart, new ITimerCallback() {

            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                particleSystem.detachSelf();
                target.sortChildren();
                target.unregisterUpdateHandler(pTimerHandler);
            }
        }));
    }


    /**
     * Same as createBloodExplosion but with the green blood texture; the update handler uses it
     * only for second-kind kills.
     */
    private void createGreenBloodExplosion(float posX, float posY, final IEntity target) {
        final int mNumPart = 2;
        final int mTimePart = 6;
        final PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);
        IEntityFactory recFact = new IEntityFactory() {

            @Override
            public IEntity create(float pX, float pY) {

                final AnimatedSprite blood = new AnimatedSprite(posX, posY, resourcesManager.greenblood_region, vbom);
                blood.animate(100, false);
                return blood;

            }

        };

        final ParticleSystem particleSystem = new ParticleSystem<IShape>(recFact, particleEmitter, 500, 500, mNumPart);
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<IShape>(0, 0, 0, 0));

        target.attachChild(particleSystem);
        target.registerUpdateHandler(new TimerHandler(mTimePart, new ITimerCallback() {

            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                particleSystem.detachSelf();
                target.sortChildren();
                target.unregisterUpdateHandler(pTimerHandler);
            }
        }));
    }


    /**
     * A single small blood sprite per hit frame, removed after 1 second, so a long overlap with
     * the fourth or fifth kind keeps making new short-lived puffs.
     */
    private void createSmallBloodExplosion(float posX, float posY, final IEntity target) {
        final int mNumPart = 1;
        final int mTimePart = 1;
        final PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);
        IEntityFactory recFact = new IEntityFactory() {

            @Override
            public IEntity create(float pX, float pY) {
                final Sprite blood = new Sprite(posX, posY, resourcesManager.smallblood_region, vbom) {

                    @Override
                    protected void preDraw(GLState pGLState, Camera pCamera) {
                        super.preDraw(pGLState, pCamera);
                        pGLState.enableDither();
                    }

                };
                return blood;
            }

        };

        final ParticleSystem particleSystem = new ParticleSystem<IShape>(recFact, particleEmitter, 500, 500, mNumPart);
        // Velocity is drawn between -50 and 50 on each axis, so the puff drifts in a random
        // direction.
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<IShape>(-50, 50, -50, 50));
        // Alpha fades from 0.5 to 0 over the first 0.6 seconds, while a full 360-degree turn takes
        // the whole second before the timer removes the system.
        particleSystem.addParticleModifier(new AlphaParticleModifier<IShape>(0, 0.6f * mTimePart, 0.5f, 0));
        particleSystem.addParticleModifier(new RotationParticleModifier<IShape>(0, mTimePart, 0.0F, 360));
        target.attachChild(particleSystem);
        target.registerUpdateHandler(new TimerHandler(mTimePart, new ITimerCallback() {

            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                particleSystem.detachSelf();
                target.sortChildren();
                target.unregisterUpdateHandler(pTimerHandler);
            }
        }));
    }

    /**
     * Shows one animated explosion at the trigger for each enemy hit. It fades from fully opaque
     * to invisible over 0.6 seconds and is detached after 1 second.
     */
    private void createExplosion(float posX, float posY, final IEntity target) {
        final int mNumPart = 1;
        final int mTimePart = 1;
        final PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);
        IEntityFactory recFact = new IEntityFactory() {

            @Override
            public IEntity create(float pX, float pY) {

                final AnimatedSprite explo = new AnimatedSprite(posX, posY, resourcesManager.explosion_region, vbom);
                explo.animate(200, false);
                return explo;

            }

        };

        final ParticleSystem particleSystem = new ParticleSystem<IShape>(recFact, particleEmitter, 500, 500, mNumPart);
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<IShape>(0, 0, 0, 0));
        particleSystem.addParticleModifier(new AlphaParticleModifier<IShape>(0, 0.6f * mTimePart, 1.0f, 0));
        target.attachChild(particleSystem);
        target.registerUpdateHandler(new TimerHandler(mTimePart, new ITimerCallback() {

            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                particleSystem.detachSelf();
                target.sortChildren();
                target.unregisterUpdateHandler(pTimerHandler);
            }
        }));
    }


    public void setPause() {

        // The pause overlay is built once per scene and reused by every pause path. Its resume
        // button sits at (300, 200) and its exit button at (300, 280).
        mPauseScene = new CameraScene(camera);
        Sprite resumeSprite = createPauseSprite(300, 200, resourcesManager.resumeTextureRegion);

        Sprite endgameSprite = createPauseSprite2(300, 280, resourcesManager.endgameTextureRegion);

        mPauseScene.registerTouchArea(resumeSprite);
        mPauseScene.registerTouchArea(endgameSprite);
        mPauseScene.attachChild(resumeSprite);
        mPauseScene.attachChild(endgameSprite);

        // With the overlay's background off, the frozen game stays visible behind the two buttons.
        mPauseScene.setBackgroundEnabled(false);

        // An on-screen pause toggle at (750, 430). Touching down grows it to 1.2 times over 0.2
        // seconds; lifting the finger sets it back to normal size and toggles the pause.
        pauseButton = new Sprite(750, 430, resourcesManager.mPausedTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.isActionDown()) {
                    pauseButton.registerEntityModifier(new ScaleModifier(0.2f, 1, 1.2f));
                } else if (pSceneTouchEvent.isActionUp()) {
                    pauseButton.registerEntityModifier(new ScaleModifier(0.2f, 1, 1));

                    if (isPaused) {
                        isPaused = false;
                        clearChildScene();
                        SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(false);
                    } else {
                        isPaused = true;
                        SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(true);
                        // The arguments keep drawing the parent scene but block its updates and
                        // send touches only to the overlay while it is shown.
                        setChildScene(mPauseScene, false, true, true);
                        resourcesManager.gameplaymusic.pause();
                        Log.d("paused", "done");
                    }

                }


                return true;

            }

        };
        attachChild(pauseButton);
        registerTouchArea(pauseButton);
    }

    private Sprite createPauseSprite(final float pX, final float pY, final ITextureRegion button) {

        // The resume button. A finger lift toggles the pause state, so when pressed on the overlay
        // it unpauses, resumes the music and restores scene updates.
        Sprite pauseButton = new Sprite(pX, pY, button, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_UP:


                        if (isPaused) {
                            isPaused = false;
                            clearChildScene();
                            resourcesManager.gameplaymusic.resume();
                            SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(false);
                        } else {
                            isPaused = true;
                            resourcesManager.gameplaymusic.pause();
                            SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(true);
                            setChildScene(mPauseScene, false, true, true);
                            Log.d("paused", "done");
                        }

                        break;
                    default:
                        break;
                }

                return true;
            }
        };
        return pauseButton;
    }

    private Sprite createPauseSprite2(final float pX, final float pY, final ITextureRegion button) {

        // The exit button. A finger lift shows an ad, stops the music, returns to the sub menu and
        // disposes this scene, whatever the level's state.
        Sprite endButton = new Sprite(pX, pY, button, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_UP:

                        AdBuddiz.showAd(activity);
                        resourcesManager.gameplaymusic.stop();
                        SceneManager.getInstance().SubMenuSceneCallback();
                        disposeScene();

                        break;
                    default:
                        break;
                }

                return true;
            }
        };
        return endButton;
    }


    @Override
    public void onIncomingEvent() {

        // Idempotent: an incoming event while already paused changes nothing. Otherwise it pauses
        // the same way as the back key, without reporting back to the caller.
        if (isPaused) {
            // already paused
        } else {
            isPaused = true;
            SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(true);
            setChildScene(mPauseScene, false, true, true);
            resourcesManager.gameplaymusic.pause();
            Log.d("paused", "done");

        }

    }


}
