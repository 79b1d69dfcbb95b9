/*
 * Gives the detail fragment typed, final references to the views of the
 * fragment_my_brivonor_detail layout, plus a slot for a MyBrivonorDetailViewModel. The included
 * centered toolbar is held as its own nested binding. Static inflate overloads build the binding
 * from the layout resource, and bind overloads wrap an already inflated root. The overloads
 * without a component fetch DataBindingUtil's default and forward to the deprecated ones, which
 * call into ViewDataBinding. A concrete subclass supplies the views through the protected
 * constructor and implements setViewModel, while getViewModel only returns the stored field.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import be.brivonor.app.R;
import be.brivonor.app.ui.components.BrivonorButton;
import be.brivonor.app.ui.main.mytaito.detail.MyBrivonorDetailViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract holder for the views of R.layout.fragment_my_brivonor_detail. The concrete subclass passes
 * every view through the constructor in declaration order.
 */
public abstract class FragmentMyBrivonorDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDeleteBrivonor;

  @NonNull
  public final ConstraintLayout clPicture;

  @NonNull
  public final ConstraintLayout clBrivonorInfo;

  @NonNull
  public final ConstraintLayout clBrivonorInfoInput;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clUsers;

  @NonNull
  public final TextInputEditText etBrivonorName;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing it
   * shows or hides those views together without a wrapping container.
   */
  @NonNull
  public final Group groupDetails;

  @NonNull
  public final AppCompatImageView ivConnectedType;

  @NonNull
  public final AppCompatImageView ivBrivonor;

  @NonNull
  public final AppCompatImageView ivBrivonorBackground;

  /**
   * A binding of the included toolbar layout rather than a View; reach the toolbar's views through
   * this object's own fields.
   */
  @NonNull
  public final LayoutCenteredTitleToolbarBinding layoutCenteredToolbar;

  @NonNull
  public final ConstraintLayout llBluetoothConnection;

  @NonNull
  public final MaterialCardView mcvAddUserBtn;

  @NonNull
  public final MaterialCardView mcvUsers;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final BrivonorButton tbAddUser;

  @NonNull
  public final TextInputLayout tilBrivonorName;

  @NonNull
  public final MaterialTextView tvChangeName;

  @NonNull
  public final MaterialTextView tvConnectedType;

  @NonNull
  public final AppCompatTextView tvDeleteSelected;

  @NonNull
  public final MaterialTextView tvBrivonorName;

  @NonNull
  public final TextView tvUsers;

  /**
   * Set only through a subclass's setViewModel; it is null until then, and getViewModel passes
   * that null through.
   */
  @Bindable
  protected MyBrivonorDetailViewModel mViewModel;

  /**
   * Six parameters are ConstraintLayout, three are AppCompatImageView and three are
   * MaterialTextView. A subclass that shifts arguments among them still compiles, but fields such
   * as clTop or tvConnectedType would then point at the wrong view.
   */
  protected FragmentMyBrivonorDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnDeleteBrivonor, ConstraintLayout clPicture,
      ConstraintLayout clBrivonorInfo, ConstraintLayout clBrivonorInfoInput, ConstraintLayout clTop,
      ConstraintLayout clUsers, TextInputEditText etBrivonorName, Group groupDetails,
      AppCompatImageView ivConnectedType, AppCompatImageView ivBrivonor,
      AppCompatImageView ivBrivonorBackground, LayoutCenteredTitleToolbarBinding layoutCenteredToolbar,
      ConstraintLayout llBluetoothConnection, MaterialCardView mcvAddUserBtn,
      MaterialCardView mcvUsers, RecyclerView rvUsers, SwipeRefreshLayout swipeRefreshLayout,
      BrivonorButton tbAddUser, TextInputLayout tilBrivonorName, MaterialTextView tvChangeName,
      MaterialTextView tvConnectedType, AppCompatTextView tvDeleteSelected,
      MaterialTextView tvBrivonorName, TextView tvUsers) {
    // Hands the component, the root and the count of observed local fields to ViewDataBinding
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteBrivonor = btnDeleteBrivonor;
    this.clPicture = clPicture;
    this.clBrivonorInfo = clBrivonorInfo;
    this.clBrivonorInfoInput = clBrivonorInfoInput;
    this.clTop = clTop;
    this.clUsers = clUsers;
    this.etBrivonorName = etBrivonorName;
    this.groupDetails = groupDetails;
    this.ivConnectedType = ivConnectedType;
    this.ivBrivonor = ivBrivonor;
    this.ivBrivonorBackground = ivBrivonorBackground;
    this.layoutCenteredToolbar = layoutCenteredToolbar;
    this.llBluetoothConnection = llBluetoothConnection;
    this.mcvAddUserBtn = mcvAddUserBtn;
    this.mcvUsers = mcvUsers;
    this.rvUsers = rvUsers;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tbAddUser = tbAddUser;
    this.tilBrivonorName = tilBrivonorName;
    this.tvChangeName = tvChangeName;
    this.tvConnectedType = tvConnectedType;
    this.tvDeleteSelected = tvDeleteSelected;
    this.tvBrivonorName = tvBrivonorName;
    this.tvUsers = tvUsers;
  }

  /**
   * Each subclass decides whether storing a new model also schedules a rebind of the views.
   */
  public abstract void setViewModel(@Nullable MyBrivonorDetailViewModel viewModel);

  @Nullable
  public MyBrivonorDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyBrivonorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and forwards to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBrivonorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_my_brivonor_detail with root as the parent for layout parameters; when
    // attachToRoot is false the caller adds the view itself.
    return ViewDataBinding.<FragmentMyBrivonorDetailBinding>inflateInternal(inflater, R.layout.fragment_my_brivonor_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBrivonorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, forwards to the overload that inflates a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBrivonorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is attached nowhere until the caller
    // places it.
    return ViewDataBinding.<FragmentMyBrivonorDetailBinding>inflateInternal(inflater, R.layout.fragment_my_brivonor_detail, null, false, component);
  }

  public static FragmentMyBrivonorDetailBinding bind(@NonNull View view) {
    // Uses the default component, for a view already inflated from fragment_my_brivonor_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBrivonorDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_my_brivonor_detail layout, because the cast assumes the
    // returned binding matches it.
    return (FragmentMyBrivonorDetailBinding)bind(component, view, R.layout.fragment_my_brivonor_detail);
  }
}
