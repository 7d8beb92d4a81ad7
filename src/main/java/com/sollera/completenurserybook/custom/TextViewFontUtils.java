/*
 * Gives one shared instance that maps a font code to a Geogtq typeface from assets. The regular,
 * semi-bold and medium faces are each loaded on first request and reused after that.
 */
package com.sollera.completenurserybook.custom;

import android.content.Context;
import android.graphics.Typeface;

public class TextViewFontUtils {

	private static TextViewFontUtils instance;

	// Typefaces are created once on first use and reused afterwards.

	private Typeface TYPEFACE_GEOGTQ_SEMI_BOLD = null;

	private Typeface TYPEFACE_GEOGTQ_REGULAR = null;

	private Typeface TYPEFACE_GEOGTQ_MEDIUM = null;

	private final String GEOGTQ_BOLD = "Fonts/Geogtq-Bd.ttf";

	private final String GEOGTQ_SEMI_BOLD = "Fonts/Geogtq-Sb.ttf";

	private final String GEOGTQ_REGULAR = "Fonts/Geogtq-Rg.ttf";

	private final String GEOGTQ_MEDIUM = "Fonts/Geogtq-Md.ttf";

	private TextViewFontUtils() {

	}

	/**
	 * Created lazily on the first call; later calls get the same object along with its cached
	 * faces.
	 */
	public static TextViewFontUtils getInstance() {
		if (instance == null) {
			instance = new TextViewFontUtils();
		}
		return instance;
	}

	/**
	 * Code 0 gives regular, 1 semi-bold and 2 medium. Any other code, such as 3, returns a
	 * semi-bold face built fresh on every call rather than the cached one.
	 */
	public Typeface getCustomTypeface(Context context, int fontType) {
		Typeface typeFace;
		if (fontType == 1) {
			if (TYPEFACE_GEOGTQ_SEMI_BOLD == null) {
				TYPEFACE_GEOGTQ_SEMI_BOLD = Typeface.createFromAsset(
						context.getAssets(), GEOGTQ_SEMI_BOLD);
			}
			typeFace = TYPEFACE_GEOGTQ_SEMI_BOLD;

		} else if (fontType == 0) {

			if (TYPEFACE_GEOGTQ_REGULAR == null) {
				TYPEFACE_GEOGTQ_REGULAR = Typeface.createFromAsset(
						context.getAssets(), GEOGTQ_REGULAR);
			}
			typeFace = TYPEFACE_GEOGTQ_REGULAR;

		} else if (fontType == 2) {

			if (TYPEFACE_GEOGTQ_MEDIUM == null) {
				TYPEFACE_GEOGTQ_MEDIUM = Typeface.createFromAsset(
						context.getAssets(), GEOGTQ_MEDIUM);
			}
			typeFace = TYPEFACE_GEOGTQ_MEDIUM;

		} else {
			// default typeface
			typeFace = Typeface.createFromAsset(context.getAssets(),
					GEOGTQ_SEMI_BOLD);
		}
		return typeFace;

	}

}
