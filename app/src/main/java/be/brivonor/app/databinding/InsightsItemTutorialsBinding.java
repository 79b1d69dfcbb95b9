/*
 * Typed access to the insights_item_tutorials layout: a card, an icon and three TextViews, each
 * non-null and assigned once by the constructor. Overloads that take no component look up
 * DataBindingUtil's default component and delegate to the deprecated ones, which inflate
 * R.layout.insights_item_tutorials via inflateInternal; bind attaches to a view already inflated
 * from that layout. InsightsItemTutorialsBindingImpl is the concrete subclass that supplies the
 * views.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.R;
import be.brivonor.app.ui.components.SquareMaterialCardView;

public abstract class InsightsItemTutorialsBinding extends ViewDataBinding {
  @NonNull
  public final SquareMaterialCardView cvGetToKnowUs;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvGetToKnowUs;

  @NonNull
  public final TextView tvGetToKnowUsTitle;

  /**
   * InsightsItemTutorialsBindingImpl passes 0 as _localFieldCount, since it observes nothing.
   */
  protected InsightsItemTutorialsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareMaterialCardView cvGetToKnowUs, AppCompatImageView icon, TextView title,
      TextView tvGetToKnowUs, TextView tvGetToKnowUsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvGetToKnowUs = cvGetToKnowUs;
    this.icon = icon;
    this.title = title;
    this.tvGetToKnowUs = tvGetToKnowUs;
    this.tvGetToKnowUsTitle = tvGetToKnowUsTitle;
  }

  @NonNull
  public static InsightsItemTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InsightsItemTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is given, the new layout is added to root.
    return ViewDataBinding.<InsightsItemTutorialsBinding>inflateInternal(inflater, R.layout.insights_item_tutorials, root, attachToRoot, component);
  }

  @NonNull
  public static InsightsItemTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InsightsItemTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to resolve the root's layout parameters.
    return ViewDataBinding.<InsightsItemTutorialsBinding>inflateInternal(inflater, R.layout.insights_item_tutorials, null, false, component);
  }

  public static InsightsItemTutorialsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InsightsItemTutorialsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view; the view should come from insights_item_tutorials.
    return (InsightsItemTutorialsBinding)bind(component, view, R.layout.insights_item_tutorials);
  }
}
