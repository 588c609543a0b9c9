/*
 * Singleton store of the engine, activity, camera and buffer manager, which prepareManager fills
 * once, plus every region, font, sound, music and enemy pool that the scenes read through public
 * fields. Loading is split by screen: the splash, the menu and hero selection, and the game each
 * have one buildable atlas that is packed and loaded in one go. The menu and game loaders each
 * also make a font, and the game loader also makes the audio and one EnemyPool per enemy region.
 * Each loader reads engine and activity, so prepareManager has to run first, and a field stays
 * null until its loader has run.
 */
package com.sollenix.avengeofheroes;

import android.graphics.Typeface;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Singleton that holds the engine, the activity, the camera and every texture region, font, sound,
 * music and enemy pool that the scenes read. Graphics come from assets/gfx, sounds from assets/sfx.
 */
public class ResourcesManager
{
	/**
	 * The instance is created eagerly with the class, so getInstance never returns null and every
	 * caller shares this one object.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	/**
	 * These four stay null until prepareManager sets them, and every loader below dereferences
	 * engine or activity.
	 */
	public Engine engine;
	public GameActivity activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;

	// ---------------------------------------------
	// SPLASH
	// ---------------------------------------------

	public ITextureRegion splash_region;
	/**
	 * The atlas is kept so that unloadSplashScreen frees the same one; it is null until
	 * loadSplashScreen runs.
	 */
	private BuildableBitmapTextureAtlas splashTextureAtlas;

	// ---------------------------------------------
	// MAIN MENU AND HERO SELECTION
	// ---------------------------------------------

	public ITextureRegion menu_background_region;
	public ITextureRegion play_region;
	public ITextureRegion submenu_background_region;
	public ITiledTextureRegion herosymbols_region;
	public ITextureRegion lock_region;
	public ITextureRegion selection_region;
	public ITextureRegion start_region;
	public Font currlevelfont;
	private BuildableBitmapTextureAtlas menuTextureAtlas;

	// ---------------------------------------------
	// GAME
	// ---------------------------------------------

	public ITextureRegion gameback_region;
	public ITextureRegion gameback2_region;
	public ITextureRegion gameback3_region;
	public ITextureRegion hudback_region;
	public ITextureRegion triggerbase_region;
	public ITiledTextureRegion trigger_region;
	public ITiledTextureRegion blade_region;
	public ITiledTextureRegion ghost_region;
	public ITiledTextureRegion captain_region;
	public ITiledTextureRegion spider_region;
	public ITiledTextureRegion super_region;
	public ITiledTextureRegion bat_region;
	public ITiledTextureRegion hulk_region;
	public ITiledTextureRegion thor_region;
	public ITiledTextureRegion iron_region;
	public ITiledTextureRegion wolve_region;
	public ITiledTextureRegion enemyone_region;
	public ITiledTextureRegion enemytwo_region;
	public ITiledTextureRegion enemythree_region;
	public ITiledTextureRegion enemyfour_region;
	public ITiledTextureRegion enemyfive_region;
	public ITiledTextureRegion blood_region;
	public ITiledTextureRegion greenblood_region;
	public ITextureRegion smallblood_region;
	public ITiledTextureRegion explosion_region;
	public ITextureRegion mPausedTextureRegion;
	public ITextureRegion resumeTextureRegion;
	public ITextureRegion endgameTextureRegion;
	public Font scorefont;
	public Sound hitbody;
	public Sound pistol;
	public Sound spin;
	public Sound etwo;
	public Music gameplaymusic;
	public EnemyPool ePool;
	public EnemyPool e2Pool;
	public EnemyPool e3Pool;
	public EnemyPool e4Pool;
	public EnemyPool e5Pool;
	private BuildableBitmapTextureAtlas gameTextureAtlas;

	public void loadSplashScreen()
	{
		// The base path is a static setting of the factory shared by all the loaders, so each
		// loader sets it again before naming its files.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// This atlas is 1024x512, and splash.png has to fit inside it with the builder's spacing,
		// or the build fails in buildAndLoad.
		splashTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 1024, 512);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png");
		buildAndLoad(splashTextureAtlas);
	}

	public void unloadSplashScreen()
	{
		splashTextureAtlas.unload();
		// Afterwards splash_region is null, so loadSplashScreen must run again before another
		// splash sprite can be made.
		splash_region = null;
	}

	/**
	 * The main menu and the hero selection share one atlas and the level font.
	 */
	public void loadMenuResources()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// One build packs every menu and hero-selection image into 1024x2048, so any image added
		// here must still fit beside the others.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 1024, 2048);
		menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");
		play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "play.png");
		submenu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "submenu_background.png");
		// One frame per hero, in hero order.
		herosymbols_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "herosymbols.png", 10, 1);
		lock_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "lock.png");
		selection_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "selection.png");
		// start_region reuses play.png as its own region in the same atlas, so the picture is
		// packed twice and start_region is a different object from play_region.
		start_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "play.png");
		buildAndLoad(menuTextureAtlas);

		// This is a bold default typeface at size 40 in its own 256x256 texture, which its glyphs
		// must fit; load() is needed before any Text can draw with it.
		currlevelfont = FontFactory.create(engine.getFontManager(), engine.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 40);
		currlevelfont.load();
	}

	/**
	 * Only the atlas texture is freed; the regions stay assigned and currlevelfont stays loaded,
	 * so text such as the loading scene's can still use it.
	 */
	public void unloadMenuTextures()
	{
		menuTextureAtlas.unload();
	}

	/**
	 * The pools take the enemy regions, so the graphics load first; each call makes new pools, so
	 * sprites recycled into earlier pools are not reused.
	 */
	public void loadGameResources()
	{
		loadGameGraphics();
		// This font uses the same typeface as the level font, but at 24 and in its own 256x256
		// texture; the level windows write their lines in it.
		scorefont = FontFactory.create(engine.getFontManager(), engine.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24);
		scorefont.load();
		loadGameAudio();

		ePool = new EnemyPool(enemyone_region, vbom);
		e2Pool = new EnemyPool(enemytwo_region, vbom);
		e3Pool = new EnemyPool(enemythree_region, vbom);
		e4Pool = new EnemyPool(enemyfour_region, vbom);
		e5Pool = new EnemyPool(enemyfive_region, vbom);
	}

	private void loadGameGraphics()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The largest atlas, 2048x2048, takes every game image in one pack; if one image stops
		// fitting, the whole build fails and none of them load.
		gameTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 2048, 2048);
		gameback_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "gameback.png");
		gameback2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "gameback2.png");
		gameback3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "gameback3.png");
		hudback_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "hudback.png");
		triggerbase_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "triggerbase.png");
		// A tiled region cuts the image into equal frames by columns and rows; with 2 columns and
		// 1 row, frame 0 is the left half and frame 1 the right.
		trigger_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "trigger.png", 2, 1);
		// Each hero has two frames: still, and spinning while dragged.
		blade_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "blade.png", 2, 1);
		ghost_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "ghost.png", 2, 1);
		captain_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "captain.png", 2, 1);
		spider_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "spider.png", 2, 1);
		super_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "super.png", 2, 1);
		bat_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "bat.png", 2, 1);
		hulk_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "hulk.png", 2, 1);
		thor_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "thor.png", 2, 1);
		iron_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "iron.png", 2, 1);
		wolve_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "wolve.png", 2, 1);
		enemyone_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "enemyone.png", 2, 1);
		enemytwo_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "enemytwo.png", 2, 1);
		enemythree_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "enemythree.png", 2, 1);
		enemyfour_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "enemyfour.png", 2, 1);
		enemyfive_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "enemyfive.png", 2, 1);
		// These three regions (blood, green blood and explosion) are three frames across.
		blood_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "blood.png", 3, 1);
		greenblood_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "greenblood.png", 3, 1);
		smallblood_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "smallblood.png");
		explosion_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "explosion.png", 3, 1);
		mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "pause.png");
		resumeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "resume.png");
		endgameTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "endgame.png");
		buildAndLoad(gameTextureAtlas);
	}

	private void loadGameAudio()
	{
		// Sounds and music both read from assets/sfx; like the bitmap one, these base paths are
		// static.
		SoundFactory.setAssetBasePath("sfx/");
		MusicFactory.setAssetBasePath("sfx/");
		// The first IOException ends the block, so every sound after a missing file stays null;
		// the error is only printed and loading carries on.
		try
		{
			hitbody = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "hitbody.wav");
			pistol = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "pistol.wav");
			spin = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "spin.wav");
			etwo = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "etwo.wav");
			// Music needs the engine's music manager, which GameActivity's engine options turn on
			// alongside sound.
			gameplaymusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "gameplaymusic.wav");
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	private void buildAndLoad(BuildableBitmapTextureAtlas atlas)
	{
		try
		{
			// The builder puts no spacing at the border, one pixel between images and no padding.
			atlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// The atlas loads only after a successful build; a failed build is only printed, and
			// its regions are left with no loaded texture.
			atlas.load();
		}
		catch (TextureAtlasBuilderException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Called once, before the first scene, so that every scene finds these here.
	 */
	public static void prepareManager(Engine engine, GameActivity activity, Camera camera, VertexBufferObjectManager vbom)
	{
		// Each field is set through getInstance; calling this again simply replaces them.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	public static ResourcesManager getInstance()
	{
		return INSTANCE;
	}
}
