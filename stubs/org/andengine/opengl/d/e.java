/*
 * Stand-in for the vertex buffer manager. GL does not run here.
 */
package org.andengine.opengl.d;

public class e {
}
