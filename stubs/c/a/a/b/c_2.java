/*
 * Stand-in for the consent SDK's consent information: the update succeeds at once, a form is
 * available, and the status is 2 (required) until a form was shown, then 3 (obtained).
 */
package c.a.a.b;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class c_2 {
    static final String PREFS = "consent", STATUS = "status";

    public interface b_2 {
        void a();
    }

    public interface a_2 {
        void a(e error);
    }

    private final SharedPreferences prefs;

    c_2(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void b(Activity activity, d_2 params, b_2 onSuccess, a_2 onFailure) {
        onSuccess.a();
    }

    public boolean a() {
        return true;
    }

    public int c() {
        return prefs.getInt(STATUS, 2);
    }
}
