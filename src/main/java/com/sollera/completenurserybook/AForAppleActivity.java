/*
 * Supplies the shared topic browser with the alphabet-word topic's title and its two parallel
 * lists; all showing, stepping and speaking happen in the superclass, driven by these arrays
 * alone.
 */
package com.sollera.completenurserybook;

/**
 * One word a letter, "A for Apple" to "Z for Zebra", with the other topics' pictures where one
 * fits.
 */
public class AForAppleActivity extends TopicActivity {

	public AForAppleActivity() {
		super("A for Apple", new Integer[] {
				R.drawable.apple, R.drawable.banana, R.drawable.cat, R.drawable.dog, R.drawable.elephant,
				R.drawable.fox, R.drawable.goat, R.drawable.horse, R.drawable.icecream, R.drawable.jasmine,
				R.drawable.kangaroo, R.drawable.lemon, R.drawable.monkey, R.drawable.nose, R.drawable.owl,
				R.drawable.parrot, R.drawable.queen, R.drawable.rabbit, R.drawable.swan, R.drawable.tiger,
				R.drawable.umbrella, R.drawable.van, R.drawable.wolf, R.drawable.xylophone, R.drawable.yak,
				R.drawable.zebra },
				new String[] {
				"A for Apple", "B for Banana", "C for Cat", "D for Dog", "E for Elephant",
				"F for Fox", "G for Goat", "H for Horse", "I for Ice Cream", "J for Jasmine",
				"K for Kangaroo", "L for Lemon", "M for Monkey", "N for Nose", "O for Owl",
				"P for Parrot", "Q for Queen", "R for Rabbit", "S for Swan", "T for Tiger",
				"U for Umbrella", "V for Van", "W for Wolf", "X for Xylophone", "Y for Yak",
				"Z for Zebra" });
	}
}
