/*
 * Gives typed access to the views of the select_image_from_dialog layout. These are a title and a
 * message, plus a camera choice and a gallery choice, each made of a LinearLayout, an ImageView
 * and a TextView. The inflate overloads create the layout and pass its root to bind. bind looks up
 * all eight children and fails on the first absent one. Callers then work through the public
 * fields and getRoot.
 */
package seldevan.girls.womenhijabmodeling.photo.collage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import seldevan.girls.womenhijabmodeling.photo.collage.R;

public final class SelectImageFromDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView SIFCamera;

  @NonNull
  public final LinearLayout SIFCameraBtn;

  @NonNull
  public final ImageView SIFGallery;

  @NonNull
  public final LinearLayout SIFGalleryBtn;

  @NonNull
  public final TextView SIFMessage;

  @NonNull
  public final TextView SIFTitle;

  @NonNull
  public final TextView SIFTxtCamera;

  @NonNull
  public final TextView SIFTxtGallery;

  /**
   * Private, so instances come only from bind, after every field has been found non-null.
   */
  private SelectImageFromDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView SIFCamera, @NonNull LinearLayout SIFCameraBtn,
      @NonNull ImageView SIFGallery, @NonNull LinearLayout SIFGalleryBtn,
      @NonNull TextView SIFMessage, @NonNull TextView SIFTitle, @NonNull TextView SIFTxtCamera,
      @NonNull TextView SIFTxtGallery) {
    this.rootView = rootView;
    this.SIFCamera = SIFCamera;
    this.SIFCameraBtn = SIFCameraBtn;
    this.SIFGallery = SIFGallery;
    this.SIFGalleryBtn = SIFGalleryBtn;
    this.SIFMessage = SIFMessage;
    this.SIFTitle = SIFTitle;
    this.SIFTxtCamera = SIFTxtCamera;
    this.SIFTxtGallery = SIFTxtGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectImageFromDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectImageFromDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the root's layout parameters during inflation.
    // Attaching happens through addView, so the returned root is the inflated view and not the
    // parent, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.select_image_from_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectImageFromDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so whichever break fires, id names the
      // missing view. For example, if SIF_gallery is absent, id equals R.id.SIF_gallery at the
      // break, and the two camera views found before it are discarded.
      id = R.id.SIF_camera;
      ImageView SIFCamera = rootView.findViewById(id);
      if (SIFCamera == null) {
        break missingId;
      }

      id = R.id.SIF_camera_btn;
      LinearLayout SIFCameraBtn = rootView.findViewById(id);
      if (SIFCameraBtn == null) {
        break missingId;
      }

      id = R.id.SIF_gallery;
      ImageView SIFGallery = rootView.findViewById(id);
      if (SIFGallery == null) {
        break missingId;
      }

      id = R.id.SIF_gallery_btn;
      LinearLayout SIFGalleryBtn = rootView.findViewById(id);
      if (SIFGalleryBtn == null) {
        break missingId;
      }

      id = R.id.SIF_message;
      TextView SIFMessage = rootView.findViewById(id);
      if (SIFMessage == null) {
        break missingId;
      }

      id = R.id.SIF_title;
      TextView SIFTitle = rootView.findViewById(id);
      if (SIFTitle == null) {
        break missingId;
      }

      id = R.id.SIF_txt_camera;
      TextView SIFTxtCamera = rootView.findViewById(id);
      if (SIFTxtCamera == null) {
        break missingId;
      }

      id = R.id.SIF_txt_gallery;
      TextView SIFTxtGallery = rootView.findViewById(id);
      if (SIFTxtGallery == null) {
        break missingId;
      }

      // All eight views were found; the cast requires the root to be a ConstraintLayout.
      return new SelectImageFromDialogBinding((ConstraintLayout) rootView, SIFCamera, SIFCameraBtn,
          SIFGallery, SIFGalleryBtn, SIFMessage, SIFTitle, SIFTxtCamera, SIFTxtGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
