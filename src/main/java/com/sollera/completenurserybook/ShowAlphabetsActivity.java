/*
 * Gives the topic browser the title Alphabets and twenty-six letter pictures, each with the letter
 * spoken for it.
 */
package com.sollera.completenurserybook;

/**
 * The alphabet, A to Z.
 */
public class ShowAlphabetsActivity extends TopicActivity {

	public ShowAlphabetsActivity() {
		// Index 0 pairs drawable a with "A". Stepping forward from Z leaves the counter at 25.
		super("Alphabets", new Integer[] {
				R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e, R.drawable.f,
				R.drawable.g, R.drawable.h, R.drawable.i, R.drawable.j, R.drawable.k, R.drawable.l,
				R.drawable.m, R.drawable.n, R.drawable.o, R.drawable.p, R.drawable.q, R.drawable.r,
				R.drawable.s, R.drawable.t, R.drawable.u, R.drawable.v, R.drawable.w, R.drawable.x,
				R.drawable.y, R.drawable.z },
				new String[] {
				"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
				"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" });
	}
}
