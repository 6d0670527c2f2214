// Stand-in for the Android data-binding runtime: the base of generated bindings. No
// annotation-processor mapper exists here, so inflateInternal/bind know the app's one binding
// layout by name: quarato.securevpn.freevpn.R.layout.fragment_home gives
// app.ui.binding.FragmentHomeBindingImpl (both looked up by reflection); any other layout gives
// null, as the real mapper does for a layout without a binding. mapBindings puts the root in the
// slot its "layout/<name>_<n>" tag names (slot 0 when untagged) and every descendant whose id is a
// key of viewsWithIds in that key's slot. requestRebind posts executeBindings to the main looper.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final String APP_R_LAYOUT = "quarato.securevpn.freevpn.R$layout";
    private static final String FRAGMENT_HOME_BINDING = "app.ui.binding.FragmentHomeBindingImpl";

    private final View root;
    private boolean rebindPosted;

    /**
     * The component and localFieldCount are ignored. The library keeps the component and sizes its
     * field observers by localFieldCount; nothing here calls onFieldChange.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected void requestRebind() {
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (ViewDataBinding.this) {
                rebindPosted = false;
            }
            if (hasPendingBindings()) {
                executeBindings();
            }
        });
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
                                                                   ViewGroup parent, boolean attachToParent,
                                                                   Object bindingComponent) {
        View inflated = inflater.inflate(layoutId, parent, attachToParent);
        // The library binds every view the inflation added to parent, whereas this keeps only the
        // last child.
        if (attachToParent && parent != null) {
            inflated = parent.getChildAt(parent.getChildCount() - 1);
        }
        return (T) bind(bindingComponent, inflated, layoutId);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        try {
            int fragmentHome = Class.forName(APP_R_LAYOUT).getField("fragment_home").getInt(null);
            if (layoutId != fragmentHome) {
                return null;
            }
            return (ViewDataBinding) Class.forName(FRAGMENT_HOME_BINDING)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance((DataBindingComponent) bindingComponent, root);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding class for layout " + layoutId, e);
        }
    }

    /**
     * includes is ignored and "binding_<n>" tags fill no slot. The library maps views tagged that
     * way to slot n and binds included layouts.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        int rootSlot = 0;
        Object tag = root.getTag();
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            String name = (String) tag;
            try {
                rootSlot = Integer.parseInt(name.substring(name.lastIndexOf('_') + 1));
            } catch (NumberFormatException ignored) {
                rootSlot = 0;
            }
        }
        if (rootSlot >= 0 && rootSlot < numBindings) {
            bindings[rootSlot] = root;
        }
        if (root instanceof ViewGroup) {
            mapChildren((ViewGroup) root, bindings, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(ViewGroup group, Object[] bindings, SparseIntArray viewsWithIds) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int id = child.getId();
            if (id != View.NO_ID && viewsWithIds != null) {
                int slot = viewsWithIds.get(id, -1);
                if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
                    bindings[slot] = child;
                }
            }
            if (child instanceof ViewGroup) {
                mapChildren((ViewGroup) child, bindings, viewsWithIds);
            }
        }
    }

    /** Layouts included with data binding (none in this app). */
    public static class IncludedLayouts {
    }
}
