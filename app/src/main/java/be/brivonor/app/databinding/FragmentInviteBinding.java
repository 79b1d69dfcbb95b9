/*
 * Holds typed references to the views of the fragment_invite layout together with the
 * InviteViewModel variable, and offers static factories that inflate that layout or attach to an
 * already inflated one. Every inflate and bind overload ends in a ViewDataBinding call keyed on
 * R.layout.fragment_invite, which returns the concrete subclass. That subclass fills the final
 * view fields through the protected constructor and implements setViewModel.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.brivonor.app.R;
import be.brivonor.app.ui.invitations.InviteViewModel;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_invite. The subclass shows the list part (subtitle and list) for more than
 * one invitation and the single part (description and buttons) for one, following
 * viewModel.invitations.
 */
public abstract class FragmentInviteBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnDecline;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvInvites;

  @NonNull
  public final TextView tvInviteDescription;

  @NonNull
  public final TextView tvInviteSubtitleMulti;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns null until a model has been
   * set.
   */
  @Bindable
  protected InviteViewModel mViewModel;

  /**
   * Receives views already located in the inflated layout, in alphabetical order of field name;
   * _localFieldCount tells the base class how many observable sources the subclass watches.
   */
  protected FragmentInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAccept, MaterialButton btnDecline, AppCompatImageView ivClose,
      RecyclerView rvInvites, TextView tvInviteDescription, TextView tvInviteSubtitleMulti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.ivClose = ivClose;
    this.rvInvites = rvInvites;
    this.tvInviteDescription = tvInviteDescription;
    this.tvInviteSubtitleMulti = tvInviteSubtitleMulti;
  }

  public abstract void setViewModel(@Nullable InviteViewModel viewModel);

  @Nullable
  public InviteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot follows LayoutInflater rules, so with true
    // the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteBinding>inflateInternal(inflater, R.layout.fragment_invite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and
    // gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteBinding>inflateInternal(inflater, R.layout.fragment_invite, null, false, component);
  }

  public static FragmentInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_invite layout, since the result is cast to
    // this type.
    return (FragmentInviteBinding)bind(component, view, R.layout.fragment_invite);
  }
}
