/*
 * Wraps the effect_grid layout, whose RelativeLayout root holds one required ImageView,
 * gridimage5. inflate builds the layout and passes its root to bind. bind finds that image by ID
 * and either returns the binding or throws a NullPointerException naming the missing ID.
 */
package seldevan.girls.womenhijabmodeling.photo.collage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import seldevan.girls.womenhijabmodeling.photo.collage.R;

public final class EffectGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridimage5;

  private EffectGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gridimage5) {
    this.rootView = rootView;
    this.gridimage5 = gridimage5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind receives the inflated root itself; if attachToParent
    // is true, the root is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.effect_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectGridBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.gridimage5;
      ImageView gridimage5 = rootView.findViewById(id);
      if (gridimage5 == null) {
        break missingId;
      }

      // The cast means bind accepts only a RelativeLayout root.
      return new EffectGridBinding((RelativeLayout) rootView, gridimage5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
