/*
 * Holds the preference file name and keys that the content activities read, plus integer codes for
 * difficulty levels and buttons. Values overlap across groups: EASY and PLAYBUTTON are both 1, and
 * EXTREME equals HARD at 3.
 */
package com.sollera.completenurserybook;

public class Constants {
	
	
	public Constants()
	{
		
	}
	
	public static final String SETTINGS = "SETTINGS";
	public static final String DIFFICULTY = "DIFFICULTY";
	public static final String NUM_ROUNDS = "NUM_ROUNDS";
	
	public static final int EASY = 1;
	public static final int MEDIUM = 2;
	public static final int HARD = 3;
		
	
	public static final int  PLAYBUTTON = 1;
	public static final int  RULESBUTTON = 2;
	public static final int  SETTINGSBUTTON = 3;
	public static final int  EXTREME = 3;
	
	
};
