package com.sollenix.avengeofheroes;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;

/**
 * A bar of the given size that attaches itself to its parent: a frame, a back and, over them, the
 * progress, which covers the given percent of the width. Callers keep the percent within 0 to 100.
 */
public class Progressbar extends Entity
{
	private final Rectangle frame;
	private final Rectangle back;
	private final Rectangle progress;

	public Progressbar(IEntity parent, float x, float y, float width, float height)
	{
		super(x, y);
		frame = new Rectangle(-1, -1, width + 2, height + 2, ResourcesManager.getInstance().vbom);
		back = new Rectangle(0, 0, width, height, ResourcesManager.getInstance().vbom);
		progress = new Rectangle(0, 0, width, height, ResourcesManager.getInstance().vbom);
		attachChild(frame);
		attachChild(back);
		attachChild(progress);
		parent.attachChild(this);
	}

	public void setFrameColor(float red, float green, float blue, float alpha)
	{
		frame.setColor(red, green, blue, alpha);
	}

	public void setBackColor(float red, float green, float blue, float alpha)
	{
		back.setColor(red, green, blue, alpha);
	}

	public void setProgressColor(float red, float green, float blue, float alpha)
	{
		progress.setColor(red, green, blue, alpha);
	}

	public void setProgress(float percent)
	{
		progress.setWidth(back.getWidth() * percent / 100);
	}
}
