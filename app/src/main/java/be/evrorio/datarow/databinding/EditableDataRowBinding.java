/*
 * Gives typed access to the views of the editable data row layout: a container, a text input for
 * the value, and text views for the label, subtitle, prefix, suffix and error. Both inflate
 * overloads build the layout from its resource and end in bind, which also serves views inflated
 * elsewhere. bind resolves seven child ids in a fixed order and builds the holder only once every
 * one is found; otherwise it throws a NullPointerException naming the first id it could not find.
 */
package be.evrorio.datarow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.evrorio.datarow.R;

import com.google.android.material.textfield.TextInputEditText;

public final class EditableDataRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final TextInputEditText etValue;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSuffix;

  private EditableDataRowBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clData,
      @NonNull TextInputEditText etValue, @NonNull TextView tvError, @NonNull TextView tvLabel,
      @NonNull TextView tvPrefix, @NonNull TextView tvSubtitle, @NonNull TextView tvSuffix) {
    this.rootView = rootView;
    this.clData = clData;
    this.etValue = etValue;
    this.tvError = tvError;
    this.tvLabel = tvLabel;
    this.tvPrefix = tvPrefix;
    this.tvSubtitle = tvSubtitle;
    this.tvSuffix = tvSuffix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditableDataRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditableDataRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still supplied here so the root's layout params come from it, while attaching
    // is left to the step below.
    View root = inflater.inflate(R.layout.editable_data_row, parent, false);
    // With attachToParent true, parent must not be null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditableDataRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Because id is updated before every lookup, a break leaves it on the failing view. A missing
    // etValue, for example, leaves id at R.id.etValue and skips the five later lookups.
    missingId: {
      id = R.id.clData;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.etValue;
      TextInputEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPrefix;
      TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSuffix;
      TextView tvSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the cast requires the root itself to be a
      // LinearLayout.
      return new EditableDataRowBinding((LinearLayout) rootView, clData, etValue, tvError, tvLabel,
          tvPrefix, tvSubtitle, tvSuffix);
    }
    // The id is turned into its full resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
