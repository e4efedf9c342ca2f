/*
 * Stand-in for the 2D engine's start-up callbacks: resources created, scene created, scene populated.
 */
package d.a.f;

public interface a_2 {
	interface a_3 {
		void a() throws Exception;
	}

	interface b_2 {
		void a(d.a.c.e.e pScene) throws Exception;
	}

	interface c_2 {
		void a() throws Exception;
	}
}
