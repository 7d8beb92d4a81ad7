package com.sollera.completenurserybook;

public class Utility {

	/** The text with its first letter in upper case. */
	public static String capitalise(String text) {
		return text.substring(0, 1).toUpperCase() + text.substring(1);
	}
}
