/*
 * Binds the views of the add_text layout to typed fields: the color button, the text field, the
 * inner LinearLayout and the add button. Both inflate overloads end in bind, and a caller may also
 * pass an already inflated root to bind directly. bind looks up each child by ID in a fixed order,
 * and throws naming the first absent ID. So a returned binding never holds a null field.
 */
package seldevan.girls.womenhijabmodeling.photo.collage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import seldevan.girls.womenhijabmodeling.photo.collage.R;

public final class AddTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSelectColor;

  @NonNull
  public final EditText etText;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final Button tvAddText;

  private AddTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSelectColor,
      @NonNull EditText etText, @NonNull LinearLayout llText, @NonNull Button tvAddText) {
    this.rootView = rootView;
    this.btnSelectColor = btnSelectColor;
    this.etText = etText;
    this.llText = llText;
    this.tvAddText = tvAddText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done below with addView, so a true
    // attachToParent requires a non-null parent, while parent alone still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.add_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTextBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_select_color;
      ImageView btnSelectColor = rootView.findViewById(id);
      if (btnSelectColor == null) {
        break missingId;
      }

      id = R.id.etText;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tvAddText;
      Button tvAddText = rootView.findViewById(id);
      if (tvAddText == null) {
        break missingId;
      }

      return new AddTextBinding((LinearLayout) rootView, btnSelectColor, etText, llText, tvAddText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
