/*
 * Holds typed references to the button, TabLayout and ViewPager2 of the fragment_register_info
 * layout, rooted at a ConstraintLayout. inflate creates the view without attaching it, adds it to
 * the parent when asked, and passes it to bind. bind resolves the three views by id in order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import be.brivonor.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRegisterInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRegisterInfo;

  @NonNull
  public final TabLayout tlRegisterInfo;

  @NonNull
  public final ViewPager2 vpRegisterInfo;

  private FragmentRegisterInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRegisterInfo, @NonNull TabLayout tlRegisterInfo,
      @NonNull ViewPager2 vpRegisterInfo) {
    this.rootView = rootView;
    this.btnRegisterInfo = btnRegisterInfo;
    this.tlRegisterInfo = tlRegisterInfo;
    this.vpRegisterInfo = vpRegisterInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the returned root as the layout's
    // own view. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_register_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterInfoBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    // A break out of this block skips construction. id still holds the lookup that failed, which
    // becomes the error message.
    missingId: {
      id = R.id.btnRegisterInfo;
      MaterialButton btnRegisterInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterInfo == null) {
        break missingId;
      }

      id = R.id.tlRegisterInfo;
      TabLayout tlRegisterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tlRegisterInfo == null) {
        break missingId;
      }

      id = R.id.vpRegisterInfo;
      ViewPager2 vpRegisterInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpRegisterInfo == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout.
      return new FragmentRegisterInfoBinding((ConstraintLayout) rootView, btnRegisterInfo,
          tlRegisterInfo, vpRegisterInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
