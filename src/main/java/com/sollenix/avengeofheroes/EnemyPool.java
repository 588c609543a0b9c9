package com.sollenix.avengeofheroes;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of animated sprites of one enemy region. A recycled enemy is hidden and stops updating, so it
 * leaves the screen; an obtained one shows and updates again.
 */
public class EnemyPool extends GenericPool<AnimatedSprite>
{
	private final ITiledTextureRegion enemyRegion;
	private final VertexBufferObjectManager vbom;

	public EnemyPool(ITiledTextureRegion enemyRegion, VertexBufferObjectManager vbom)
	{
		this.enemyRegion = enemyRegion;
		this.vbom = vbom;
	}

	@Override
	protected AnimatedSprite onAllocatePoolItem()
	{
		return new AnimatedSprite(0, 0, enemyRegion, vbom);
	}

	@Override
	protected void onHandleRecycleItem(AnimatedSprite enemy)
	{
		enemy.setVisible(false);
		enemy.setIgnoreUpdate(true);
	}

	@Override
	protected void onHandleObtainItem(AnimatedSprite enemy)
	{
		enemy.setVisible(true);
		enemy.setIgnoreUpdate(false);
	}
}
