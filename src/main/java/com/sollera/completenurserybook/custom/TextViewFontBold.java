/*
 * Provides a TextView whose three constructors all load the bold Geogtq font from assets and apply
 * it, except in the layout editor, where isInEditMode is true.
 */
package com.sollera.completenurserybook.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewFontBold extends TextView{

	public TextViewFontBold(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
            init(context);
        }
	}
	public TextViewFontBold(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		if (!isInEditMode()) {
            init(context);
        }
	}
	public TextViewFontBold(Context context) {
		super(context);
		if (!isInEditMode()) {
            init(context);
        }
	}

	/**
	 * A new Typeface is created from the asset for each view built.
	 */
	private void init(Context context) {
		Typeface font = Typeface
				.createFromAsset(context.getAssets(), "Fonts/Geogtq-Bd.ttf");
		setTypeface(font);
	}
}
