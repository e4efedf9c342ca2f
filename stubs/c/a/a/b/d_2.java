/*
 * Stand-in for the consent SDK's request parameters.
 */
package c.a.a.b;

public class d_2 {
    public final boolean underAge;

    d_2(boolean underAge) {
        this.underAge = underAge;
    }

    public static class a_2 {
        private boolean underAge;

        public a_2 b(boolean underAge) {
            this.underAge = underAge;
            return this;
        }

        public d_2 a() {
            return new d_2(underAge);
        }
    }
}
