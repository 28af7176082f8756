package androidx.startup;

/**
 * The string resource whose value marks a manifest meta-data entry as an initializer.
 */
public final class c_2
{

    public static final int a;

    static {
        a = R.string.androidx_startup;
    }
}
