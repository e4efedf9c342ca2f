package app.resources;

/*
 * Resource ids used by the code.
 */
public final class ResourceIds {

    /**
     * Compile-time constants, so any class using them has the value copied in when it is compiled.
     */
    public static final int adViewId = 2131230828;
    public static final int progressBarId = 2131230932;

}
