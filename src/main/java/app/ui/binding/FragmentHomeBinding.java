/*
 * Data-binding base for the fragment_home layout: it holds one final reference per view with an
 * id, and its static inflate and bind helpers produce a binding from that layout through
 * ViewDataBinding. The non-deprecated helpers call the deprecated ones with a null binding
 * component, and those pass the fixed layout id R.layout.fragment_home to inflateInternal or bind,
 * which builds the binding instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mopub.mobileads.MoPubView;
import com.rishabhharit.roundedimageview.RoundedImageView;

import quarato.securevpn.freevpn.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Every view field is public final and set only in the constructor, so a binding never switches
   * to a different view later.
   */
  @NonNull
  public final FrameLayout admobNativeLl;

  @NonNull
  public final RelativeLayout buttonAction;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RoundedImageView countryflag;

  @NonNull
  public final TextView countryname;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout fbFrameAds;

  @NonNull
  public final FrameLayout hgh;

  @NonNull
  public final ImageView iconDownload;

  /**
   * Typed as MoPubView, so the view with this id in the layout must be that class, or the cast in
   * the subclass fails when the binding is built.
   */
  @NonNull
  public final MoPubView mopubNative;

  @NonNull
  public final CircularProgressIndicator progressIndeterminateCircular;

  @NonNull
  public final LinearLayout selectCountry;

  @NonNull
  public final RelativeLayout tap;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final RelativeLayout top2;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView upload;

  /**
   * Takes the binding component, the root, the count of observed local fields passed to
   * ViewDataBinding, and one view per field; several parameters share a type, so a swapped
   * argument still compiles but wires the wrong view.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout admobNativeLl, RelativeLayout buttonAction, CardView cardView,
      RoundedImageView countryflag, TextView countryname, TextView download, TextView duration,
      LinearLayout fbFrameAds, FrameLayout hgh, ImageView iconDownload, MoPubView mopubNative,
      CircularProgressIndicator progressIndeterminateCircular, LinearLayout selectCountry,
      RelativeLayout tap, RelativeLayout top, RelativeLayout top2, TextView tvDownload,
      TextView upload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.admobNativeLl = admobNativeLl;
    this.buttonAction = buttonAction;
    this.cardView = cardView;
    this.countryflag = countryflag;
    this.countryname = countryname;
    this.download = download;
    this.duration = duration;
    this.fbFrameAds = fbFrameAds;
    this.hgh = hgh;
    this.iconDownload = iconDownload;
    this.mopubNative = mopubNative;
    this.progressIndeterminateCircular = progressIndeterminateCircular;
    this.selectCountry = selectCountry;
    this.tap = tap;
    this.top = top;
    this.top2 = top2;
    this.tvDownload = tvDownload;
    this.upload = upload;
  }

  /**
   * Simplest form: there is no parent and nothing is attached, so the returned binding's root is
   * not yet in any view group.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Use this when a parent is needed for layout params; with attachToRoot true, the inflated root
   * is also added to root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is read, but null is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Always inflates R.layout.fragment_home, so this class works only with that layout.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from fragment_home instead of inflating a new one.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    // the default component is read, but null is passed on
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes the fragment_home id so the library can build the matching binding, and the result is
    // cast to this type.
    return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
  }
}
