package com.sollera.completenurserybook;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One stroke of the paint screen: its path and the paint it is drawn with.
 */
public class PathWithPaint {

	private Path path;
	private Paint mPaint;

	public void setPath(Path path) {
		this.path = path;
	}

	public Path getPath() {
		return path;
	}

	public void setmPaint(Paint mPaint) {
		this.mPaint = mPaint;
	}

	public Paint getmPaint() {
		return mPaint;
	}
}
