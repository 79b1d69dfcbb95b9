/*
 * Holds the image view and two text views of fragment_register_info_history under a
 * ConstraintLayout root. inflate creates the layout detached, adds it to the given parent only on
 * request, and hands the root to bind. bind resolves the views by id one after another and returns
 * a new holder only when all three exist. The first absent view stops the sequence and causes a
 * NullPointerException carrying that id's resource name.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.brivonor.app.R;

import com.google.android.material.textview.MaterialTextView;

public final class FragmentRegisterInfoHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRegisterInfoHistory;

  @NonNull
  public final MaterialTextView tvRegisterInfoHistorySubtitle;

  @NonNull
  public final MaterialTextView tvRegisterInfoHistoryTitle;

  private FragmentRegisterInfoHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRegisterInfoHistory,
      @NonNull MaterialTextView tvRegisterInfoHistorySubtitle,
      @NonNull MaterialTextView tvRegisterInfoHistoryTitle) {
    this.rootView = rootView;
    this.ivRegisterInfoHistory = ivRegisterInfoHistory;
    this.tvRegisterInfoHistorySubtitle = tvRegisterInfoHistorySubtitle;
    this.tvRegisterInfoHistoryTitle = tvRegisterInfoHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterInfoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is not attached anywhere and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterInfoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation; addView does the attaching, so bind sees the layout
    // root, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_register_info_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterInfoHistoryBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    // Leaving this block early skips the constructor and reaches the error path with id set to the
    // view that was not found.
    missingId: {
      id = R.id.ivRegisterInfoHistory;
      AppCompatImageView ivRegisterInfoHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterInfoHistory == null) {
        break missingId;
      }

      id = R.id.tvRegisterInfoHistorySubtitle;
      MaterialTextView tvRegisterInfoHistorySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterInfoHistorySubtitle == null) {
        break missingId;
      }

      id = R.id.tvRegisterInfoHistoryTitle;
      MaterialTextView tvRegisterInfoHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterInfoHistoryTitle == null) {
        break missingId;
      }

      // The cast works only while the layout root stays a ConstraintLayout.
      return new FragmentRegisterInfoHistoryBinding((ConstraintLayout) rootView, ivRegisterInfoHistory,
          tvRegisterInfoHistorySubtitle, tvRegisterInfoHistoryTitle);
    }
    // The failing id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
