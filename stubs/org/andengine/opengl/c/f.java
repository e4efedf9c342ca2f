/*
 * Stand-in for the texture options.
 */
package org.andengine.opengl.c;

public class f {
	public static final f g = new f();
}
