/*
 * Gives the topic browser the title Numbers and ten number pictures, each with its spoken word at
 * the same index.
 */
package com.sollera.completenurserybook;

/**
 * The numbers one to ten.
 */
public class ShowNumbersActivity extends TopicActivity {

	public ShowNumbersActivity() {
		super("Numbers", new Integer[] {
				R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four, R.drawable.five,
				R.drawable.six, R.drawable.seven, R.drawable.eight, R.drawable.nine, R.drawable.ten },
				new String[] {
				"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten" });
	}
}
