/*
 * Stand-in for the consent SDK's form: showing it records the consent and reports it dismissed
 * with no error.
 */
package c.a.a.b;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    // How many forms were shown in this process
    public static int shown;

    public interface a_2 {
        void a(e error);
    }

    public void a(Activity activity, a_2 onDismissed) {
        shown++;
        activity.getSharedPreferences(c_2.PREFS, Context.MODE_PRIVATE).edit().putInt(c_2.STATUS, 3).apply();
        onDismissed.a(null);
    }
}
