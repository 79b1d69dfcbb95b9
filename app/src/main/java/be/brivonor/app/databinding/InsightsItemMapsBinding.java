/*
 * Typed access to the views of the insights_item_maps layout: a ConstraintLayout, a card, a
 * MapView and three TextViews, all non-null and set once by the constructor. The factory methods
 * follow one pattern: overloads without a component pass DataBindingUtil's default component on,
 * the deprecated overloads call inflateInternal with R.layout.insights_item_maps, and bind wraps
 * an already inflated view of that layout.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.R;
import be.brivonor.app.ui.components.SquareMaterialCardView;

import com.google.android.gms.maps.MapView;

public abstract class InsightsItemMapsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLocationData;

  @NonNull
  public final SquareMaterialCardView cvFindMyBrivonor;

  /**
   * Only the reference is held; nothing here forwards lifecycle calls to the MapView, so whoever
   * uses this binding has to drive them.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvFindMyBrivonorTitle;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationDate;

  /**
   * A subclass must pass each view in the position of its same-named parameter; the views are
   * stored unchanged.
   */
  protected InsightsItemMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLocationData, SquareMaterialCardView cvFindMyBrivonor, MapView mapView,
      TextView tvFindMyBrivonorTitle, TextView tvLocationAddress, TextView tvLocationDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLocationData = clLocationData;
    this.cvFindMyBrivonor = cvFindMyBrivonor;
    this.mapView = mapView;
    this.tvFindMyBrivonorTitle = tvFindMyBrivonorTitle;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationDate = tvLocationDate;
  }

  @NonNull
  public static InsightsItemMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InsightsItemMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root before the binding is returned.
    return ViewDataBinding.<InsightsItemMapsBinding>inflateInternal(inflater, R.layout.insights_item_maps, root, attachToRoot, component);
  }

  @NonNull
  public static InsightsItemMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InsightsItemMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the view detached.
    return ViewDataBinding.<InsightsItemMapsBinding>inflateInternal(inflater, R.layout.insights_item_maps, null, false, component);
  }

  public static InsightsItemMapsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InsightsItemMapsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects the root of an inflated insights_item_maps layout and casts the result to this
    // type.
    return (InsightsItemMapsBinding)bind(component, view, R.layout.insights_item_maps);
  }
}
