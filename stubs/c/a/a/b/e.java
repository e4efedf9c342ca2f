/*
 * Stand-in for the consent SDK's form error.
 */
package c.a.a.b;

public class e {
}
