package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

/** Stand-in for AndEngine's TextOptions: how a text is laid out. */
public class TextOptions {
	public TextOptions(HorizontalAlign pHorizontalAlign) {
	}
}
