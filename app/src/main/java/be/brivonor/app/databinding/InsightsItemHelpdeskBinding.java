/*
 * Typed access to the views of the insights_item_helpdesk layout: five non-null view fields, set
 * once in the constructor, plus static factories. Each inflate overload without a component fills
 * in DataBindingUtil's default component and hands off to the matching deprecated overload, which
 * calls inflateInternal with R.layout.insights_item_helpdesk; bind does the same for a view that
 * is already inflated. A concrete subclass such as InsightsItemHelpdeskBindingImpl supplies the
 * views to the constructor.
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

public abstract class InsightsItemHelpdeskBinding extends ViewDataBinding {
  @NonNull
  public final SquareMaterialCardView cvHelpdesk;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvHelpdesk;

  @NonNull
  public final TextView tvHelpdeskTitle;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; InsightsItemHelpdeskBindingImpl passes 0,
   * as it observes no fields.
   */
  protected InsightsItemHelpdeskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareMaterialCardView cvHelpdesk, AppCompatImageView icon, TextView title, TextView tvHelpdesk,
      TextView tvHelpdeskTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvHelpdesk = cvHelpdesk;
    this.icon = icon;
    this.title = title;
    this.tvHelpdesk = tvHelpdesk;
    this.tvHelpdeskTitle = tvHelpdeskTitle;
  }

  @NonNull
  public static InsightsItemHelpdeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InsightsItemHelpdeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; either way the returned
    // binding covers the layout's own root view.
    return ViewDataBinding.<InsightsItemHelpdeskBinding>inflateInternal(inflater, R.layout.insights_item_helpdesk, root, attachToRoot, component);
  }

  @NonNull
  public static InsightsItemHelpdeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InsightsItemHelpdeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters on the layout's root are not resolved against one
    // and the view stays detached.
    return ViewDataBinding.<InsightsItemHelpdeskBinding>inflateInternal(inflater, R.layout.insights_item_helpdesk, null, false, component);
  }

  public static InsightsItemHelpdeskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InsightsItemHelpdeskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated insights_item_helpdesk layout; the result is cast
    // to this type.
    return (InsightsItemHelpdeskBinding)bind(component, view, R.layout.insights_item_helpdesk);
  }
}
