/*
 * Finger-drawing screen. onCreate reads the screen size into width and height before building
 * DrawingView, whose field initializers allocate a bitmap of that size, then adds the view to the
 * layout and prepares the one yellow round-capped stroke paint. Touch events extend a single Path,
 * each move adds a list entry, and onDraw paints the latest entry over a dark grey background. The
 * new button empties the drawing, and Back goes to AdsActivity and finishes.
 */
package com.sollera.completenurserybook;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

//Drawing View Activity
public class PaintDrawingActivity extends Activity implements OnClickListener {

	/**
	 * One paint for every stroke; it is set up after the view exists, which works because it is
	 * read only when touches arrive.
	 */
	private Paint mPaint;

	private ImageView img_new,img_erase,img_share;

	View mView;

	/**
	 * Screen size in pixels; every bitmap here is created at this size.
	 */
	int width = 0;
	int height = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)

	{

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.paint_canvas);


		DisplayMetrics d = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(d);
		width = d.widthPixels;
		height = d.heightPixels;

		
		img_new=(ImageView)findViewById(R.id.new_btn);
		img_new.setOnClickListener(this);
	
		LinearLayout layout = (LinearLayout) findViewById(R.id.myDrawing);
		// Must follow the width and height reads: createBitmap throws for a zero width or height.
		mView = new DrawingView(this);
		layout.addView(mView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		init();
	}

	private void init() {
		mPaint = new Paint();
		mPaint.setDither(true);
		mPaint.setColor(Color.YELLOW);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeWidth(15);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.new_btn:
			if (mView != null) {
				((DrawingView) mView).clearView();
			}
			break;
		}

	}

	

	public class DrawingView extends View {
		/**
		 * Every entry points at the same Path and paint, since path is replaced only by clearView;
		 * three moves add three entries that all hold the whole drawing.
		 */
		private ArrayList<PathWithPaint> _graphics1 = new ArrayList<PathWithPaint>();

		private Path path = new Path();

		/**
		 * ARGB_8888 uses 4 bytes per pixel, so a 1080x1920 screen takes 8,294,400 bytes.
		 */
		private Bitmap mBitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		private Canvas mCanvas = new Canvas(mBitmap);

		public DrawingView(Context context) {
			super(context);
			setBackgroundColor(Color.DKGRAY);
		}

		/**
		 * CLEAR mode zeroes every pixel of the offscreen bitmap whatever colour is passed.
		 */
		public void startNew() {
			mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			invalidate();
		}

		/**
		 * Emptying the list, swapping in a fresh bitmap and path, then invalidating leaves onDraw
		 * with nothing to paint but the background.
		 */
		public void clearView() {
			_graphics1.removeAll(_graphics1);
			mBitmap = Bitmap.createBitmap(width,
					height, Bitmap.Config.ARGB_8888);
			mCanvas = new Canvas(mBitmap);
			path = new Path();
			invalidate();
		}

		/**
		 * Renders v into a screen-sized bitmap, then either sets it as wallpaper or writes it to f
		 * as a quality-100 JPEG; an IOException rethrown from setBitmap is caught below, so a
		 * wallpaper failure shows the saving-error toast.
		 */
		public void saveAsJpg(File f, View v, boolean setWallpaper) {
			String fname = f.getAbsolutePath();
			try {
				Bitmap b = Bitmap.createBitmap(width, height,
						Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(b);
				v.draw(c);
				if (setWallpaper) {
					WallpaperManager myWallpaperManager = WallpaperManager
							.getInstance(getApplicationContext());
					try {
						myWallpaperManager.setBitmap(b);
					} catch (IOException e) {
						e.printStackTrace();
						throw e;
					}
					Toast.makeText(getApplicationContext(),
							"Wallpaper has been seted up", Toast.LENGTH_LONG)
							.show();
				} else {
					// Only this branch opens, and so creates or truncates, the file.
					FileOutputStream fos = new FileOutputStream(fname);
					b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.close();

					Toast.makeText(getApplicationContext(), "Image Saved",
							Toast.LENGTH_LONG).show();

				}
			} catch (Exception e) {

				Toast.makeText(getApplicationContext(),
						"Error Saving Image", Toast.LENGTH_LONG).show();

			}

		}

		public void creatAndShare(File f, View v) {

			String fname = f.getAbsolutePath();
			try {
				// The file is created or truncated before drawing starts, so it exists even if a
				// later step throws.
				FileOutputStream fos = new FileOutputStream(fname);
				Bitmap b = Bitmap.createBitmap(width, height,
						Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(b);
				v.draw(c);
				b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.close();
			} catch (Exception e) {

				Toast.makeText(getApplicationContext(), "Error Sharing Image",
						Toast.LENGTH_LONG).show();

			}

		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {

			PathWithPaint pp = new PathWithPaint();
			// The path is drawn into the offscreen canvas before this event extends it, so that
			// bitmap trails the path by one event.
			mCanvas.drawPath(path, mPaint);

			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				// Starts a new contour in the same path; the lineTo to the same point gives it a
				// zero-length segment.
				path.moveTo(event.getX(), event.getY());

				path.lineTo(event.getX(), event.getY());

			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

				path.lineTo(event.getX(), event.getY());

				// Entries are added only on moves; up and other actions just redraw.
				pp.setPath(path);
				pp.setmPaint(mPaint);
				_graphics1.add(pp);
			}
			invalidate();

			// Returning true claims the gesture, so the following move events keep arriving.
			return true;
		}

		@Override
		protected void onDraw(Canvas canvas) {

			super.onDraw(canvas);
			// Drawing only the last entry is enough because every entry shares the one path.
			if (_graphics1.size() > 0) {
				canvas.drawPath(
						_graphics1.get(_graphics1.size() - 1)
								.getPath(), _graphics1
								.get(_graphics1.size() - 1).getmPaint());

			}

		}
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(PaintDrawingActivity.this, AdsActivity.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

}
