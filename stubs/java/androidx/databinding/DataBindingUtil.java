// Stand-in for the Android data-binding runtime: the default binding component (none is set, so
// it is null, as in the real runtime).
package androidx.databinding;

public class DataBindingUtil {
    /**
     * Nothing in this class ever assigns the field. The library offers
     * DataBindingUtil.setDefaultComponent to set it.
     */
    private static DataBindingComponent defaultComponent;

    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }
}
