/*
 * Stand-in for the consent SDK's entry point: gives the consent information and loads the form,
 * with no network.
 */
package c.a.a.b;

import android.content.Context;

public class f {
    public interface b_2 {
        void a(c.a.a.b.b_2 form);
    }

    public interface a_2 {
        void b(e error);
    }

    public static c_2 a(Context context) {
        return new c_2(context);
    }

    public static void b(Context context, b_2 onLoaded, a_2 onFailure) {
        onLoaded.a(new c.a.a.b.b_2());
    }
}
