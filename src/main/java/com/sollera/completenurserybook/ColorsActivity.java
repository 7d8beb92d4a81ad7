package com.sollera.completenurserybook;

/**
 * Ten colours. The picture orange is the colour; the fruit is orange1.
 */
public class ColorsActivity extends TopicActivity {

	public ColorsActivity() {
		super("Colors", new Integer[] {
				R.drawable.red, R.drawable.orange, R.drawable.yellow, R.drawable.green, R.drawable.blue,
				R.drawable.purple, R.drawable.pink, R.drawable.brown, R.drawable.black, R.drawable.white },
				new String[] {
				"Red", "Orange", "Yellow", "Green", "Blue", "Purple", "Pink", "Brown", "Black", "White" });
	}
}
