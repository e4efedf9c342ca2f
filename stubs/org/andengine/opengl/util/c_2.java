/*
 * Stand-in for the GL state. GL does not run here.
 */
package org.andengine.opengl.util;

public class c_2 {
	public void l() {
	}
}
