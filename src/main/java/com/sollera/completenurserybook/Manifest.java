/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.sollera.completenurserybook;

public final class Manifest {
	public static final class permission {
		public static final java.lang.String C2D_MESSAGE = "com.sollera.completenurserybook.permission.C2D_MESSAGE";
	}
}
