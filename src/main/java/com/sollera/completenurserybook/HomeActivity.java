/*
 * Home menu: a grid of 13 topic labels, taken from the mHomePage string ids through
 * Gridviewadapter, where tapping a cell opens that topic's activity by its grid position. A paint
 * button opens the drawing screen and a second button opens a publisher search in the store app
 * or, failing that, in the browser. Back goes to AdsOnExitGameActivity and finishes the home
 * screen.
 */
package com.sollera.completenurserybook;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageButton;

import com.sollera.completenurserybook.adapter.Gridviewadapter;

public class HomeActivity extends Activity implements OnItemClickListener,OnClickListener {

// Gridviews
	private GridView mGridView = null;
	private ImageButton paint_image_btn, moreapps_btn;

	// Grid view strings
	private Integer[] mHomePage = { R.string.homepage_alphabets,
			R.string.homepage_numbers, R.string.homepage_colors,
			R.string.homepage_shapes, R.string.homepage_places,
			R.string.homepage_vehicals, R.string.homepage_bodyparts, R.string.homepage_Birds,
			R.string.homepage_Fruits, R.string.homepage_animals,
			R.string.homepage_Flowers, R.string.homepage_aforapple,
			R.string.homepage_vegetables};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_page);
		init();
	}

	/**
	 * Views come first because initListeners attaches listeners to the fields initViews fills; the
	 * reverse order would hit null fields.
	 */
	private void init() {

		initViews();
		initListeners();

	}

	protected void initViews() {
		paint_image_btn = (ImageButton) findViewById(R.id.paint_button);
		moreapps_btn = (ImageButton) findViewById(R.id.moreapps);
		mGridView = (GridView) findViewById(R.id.home_gridview);

		// The adapter lays cells out in mHomePage order, so a cell's position is its index in that
		// array.
		mGridView.setAdapter(new Gridviewadapter(this, mHomePage));
		

	}

	protected void initListeners() {
		mGridView.setOnItemClickListener(this);
		paint_image_btn.setOnClickListener(this);
		moreapps_btn.setOnClickListener(this);

	}

	

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
		
		Intent open_topic;
		// Cases must follow mHomePage order: position 8 is homepage_Fruits and opens
		// FruitsActivity; positions beyond 12 do nothing.
		switch (position) {
		case 0:
			open_topic = new Intent(this,ShowAlphabetsActivity.class);
			startActivity(open_topic);
			break;
		case 1:
			open_topic = new Intent(this,ShowNumbersActivity.class);
			startActivity(open_topic);
			break;
		case 2:
			open_topic = new Intent(this,ColorsActivity.class);
			startActivity(open_topic);
			break;
		case 3:
			open_topic = new Intent(this,ShapesActivity.class);
			startActivity(open_topic);
			break;
		case 4:
			open_topic = new Intent(this,PlacesActivity.class);
			startActivity(open_topic);
			break;
		case 5:
			open_topic = new Intent(this,VehicalsActivty.class);
			startActivity(open_topic);
			
			break;
		case 6:
			open_topic = new Intent(this,BodyPartsActivity.class);
			startActivity(open_topic);
			
			break;
			
		case 7:
			open_topic = new Intent(this,BirdsActivity.class);
			startActivity(open_topic);
			
			break;
		case 8:
			open_topic = new Intent(this,FruitsActivity.class);
			startActivity(open_topic);
			
			break;
		case 9:
			open_topic = new Intent(this,AnimalsActivity.class);
			startActivity(open_topic);
			
			break;
		case 10:
			open_topic = new Intent(this,FlowersActivity.class);
			startActivity(open_topic);
			
			break;
		case 11:
			open_topic = new Intent(this,AForAppleActivity.class);
			startActivity(open_topic);
			
			break;
		case 12:
			open_topic = new Intent(this,VegetablesActivity.class);
			startActivity(open_topic);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		Intent open_paint_canvas;
		switch (v.getId()) {
		case R.id.paint_button:
			open_paint_canvas = new Intent(this,PaintDrawingActivity.class);
			startActivity(open_paint_canvas);
			break;
		case R.id.moreapps:
			// The market: URI needs an app that handles it; without one startActivity throws
			// ActivityNotFoundException and the web URL is opened instead.
			try {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://search?q=pub:Sample Kids Studio")));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/search?q=pub:Sample Kids Studio")));
			}
			
			break;

		}
		

	}
	
	@Override
	public void onBackPressed() {
		// CLEAR_TOP drops screens above an existing exit-ad activity, and finish removes the home
		// screen.
		Intent intent = new Intent(HomeActivity.this, AdsOnExitGameActivity.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

}
