/*
 * Exposes one resource id constant, copied from the generated R class when the class loads.
 */
package androidx.savedstate;

public final class b_2
{

    public static final int a;

    static {
        a = R.id.view_tree_saved_state_registry_owner;
    }
}
