/*
 * Concrete binding for fragment_home with no variables and no expressions: the public constructor
 * walks the view tree once through mapBindings, collecting 19 views into an array indexed by the
 * numbers in sViewsWithIds, and passes them to the base constructor. The binding-cycle methods
 * only track a dirty flag: invalidateAll sets it and requests a rebind, and executeBindings clears
 * it without binding anything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mopub.mobileads.MoPubView;

import quarato.securevpn.freevpn.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; these numbers must match the indices
     * read in the private constructor, for example R.id.mopub_native is 12 and bindings[12] is
     * cast to MoPubView.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts are tracked by this binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.top2, 2);
        sViewsWithIds.put(R.id.duration, 3);
        sViewsWithIds.put(R.id.download, 4);
        sViewsWithIds.put(R.id.upload, 5);
        sViewsWithIds.put(R.id.select_country, 6);
        sViewsWithIds.put(R.id.countryflag, 7);
        sViewsWithIds.put(R.id.countryname, 8);
        sViewsWithIds.put(R.id.hgh, 9);
        sViewsWithIds.put(R.id.fb_frameAds, 10);
        sViewsWithIds.put(R.id.admob_native_ll, 11);
        sViewsWithIds.put(R.id.mopub_native, 12);
        sViewsWithIds.put(R.id.tap, 13);
        sViewsWithIds.put(R.id.card_view, 14);
        sViewsWithIds.put(R.id.button_action, 15);
        sViewsWithIds.put(R.id.progress_indeterminate_circular, 16);
        sViewsWithIds.put(R.id.icon_download, 17);
        sViewsWithIds.put(R.id.tv_download, 18);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: slot 0 for the root plus the 18 ids registered above, numbered 1
        // to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (CardView) bindings[14]
            , (com.rishabhharit.roundedimageview.RoundedImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[17]
            , (MoPubView) bindings[12]
            , (CircularProgressIndicator) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            );
        // The root has no id entry and is taken from slot 0; its tag is cleared, then setRootTag
        // tags root with this binding so the binding can be found again from that view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() { synchronized(this) {
                // Only one bit is used, since there are no variables to track separately.
                mDirtyFlags = 0x1L;
            }
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed local fields, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flag; there is nothing to evaluate or set on the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
