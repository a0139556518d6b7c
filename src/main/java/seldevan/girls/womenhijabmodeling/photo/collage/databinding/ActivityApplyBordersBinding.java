/*
 * Holds direct references to the views of the activity_apply_borders layout: an ad banner, a
 * border image and its list, the image being edited, and three seek bars with text labels whose
 * ids name brightness, contrast and saturation. An instance comes from inflate, which inflates the
 * layout and hands its root to bind, or from bind called on a root the caller already has. bind
 * finds every view once and passes all of them to the private constructor. Each public field is
 * therefore non-null for the life of the instance, and no later lookups are needed.
 */
package seldevan.girls.womenhijabmodeling.photo.collage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import seldevan.girls.womenhijabmodeling.photo.collage.R;

public final class ActivityApplyBordersBinding implements ViewBinding {
    public final AdView adView;
    public final ImageView border;
    public final ImageView borderOpenBtn;
    public final RecyclerView borderRv;
    public final LinearLayout bottomBar;
    public final AppCompatSeekBar brightnessBar;
    public final ImageView brightnessContrastOpenBtn;
    public final TextView brightnessTxt;
    public final AppCompatSeekBar contrastBar;
    public final TextView contrastTxt;
    public final RelativeLayout frameLayout;
    public final RelativeLayout imageAdjustment;
    public final ImageView imageToEdit;
    public final ImageView nextScreenBtn;
    public final AppCompatSeekBar saturationBar;
    public final TextView saturationTxt;
    /**
     * Root of the inflated layout, kept private and exposed through getRoot. bind casts the root
     * to RelativeLayout, so a layout with another root type fails before any instance exists.
     */
    private final RelativeLayout rootView;

    /**
     * Only stores the references and makes no checks. All checks are made in bind, its sole
     * caller.
     */
    private ActivityApplyBordersBinding(RelativeLayout rootView, AdView adView, ImageView border, ImageView borderOpenBtn, RecyclerView borderRv, LinearLayout bottomBar, AppCompatSeekBar brightnessBar, ImageView brightnessContrastOpenBtn, TextView brightnessTxt, AppCompatSeekBar contrastBar, TextView contrastTxt, RelativeLayout frameLayout, RelativeLayout imageAdjustment, ImageView imageToEdit, ImageView nextScreenBtn, AppCompatSeekBar saturationBar, TextView saturationTxt) {
        this.rootView = rootView;
        this.adView = adView;
        this.border = border;
        this.borderOpenBtn = borderOpenBtn;
        this.borderRv = borderRv;
        this.bottomBar = bottomBar;
        this.brightnessBar = brightnessBar;
        this.brightnessContrastOpenBtn = brightnessContrastOpenBtn;
        this.brightnessTxt = brightnessTxt;
        this.contrastBar = contrastBar;
        this.contrastTxt = contrastTxt;
        this.frameLayout = frameLayout;
        this.imageAdjustment = imageAdjustment;
        this.imageToEdit = imageToEdit;
        this.nextScreenBtn = nextScreenBtn;
        this.saturationBar = saturationBar;
        this.saturationTxt = saturationTxt;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        // Returns the same root view that bind received, not a new inflation.
        return this.rootView;
    }

    public static ActivityApplyBordersBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root comes back detached and the
        // caller decides where it goes.
        return inflate(inflater, null, false);
    }

    public static ActivityApplyBordersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. With attachToRoot true, inflate returns the
        // parent instead of the inflated layout, and bind needs the layout's own root. parent is
        // still passed so that the inflater can build layout parameters for the root suited to
        // that container.
        View root = inflater.inflate(R.layout.activity_apply_borders, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException. The root is added after the parent's existing children.
            parent.addView(root);
        }
        // Binding runs after attaching, so if a view is missing the exception is thrown while the
        // root is already inside parent.
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and fails on the first one absent. The id
     * variable always names the view being looked up, so the error names exactly the first missing
     * view, not a later one. A wrong view type for an id fails with a ClassCastException at the
     * assignment, not here.
     */
    public static ActivityApplyBordersBinding bind(View rootView) {
        // findViewById checks rootView itself and then its descendants, so a view with this id
        // anywhere in the tree passes the check.
        int id = R.id.adView;
        AdView adView = rootView.findViewById(R.id.adView);
        if (adView != null) {
            id = R.id.border;
            ImageView border = rootView.findViewById(R.id.border);
            if (border != null) {
                id = R.id.border_open_btn;
                ImageView borderOpenBtn = rootView.findViewById(R.id.border_open_btn);
                if (borderOpenBtn != null) {
                    id = R.id.border_rv;
                    RecyclerView borderRv = rootView.findViewById(R.id.border_rv);
                    if (borderRv != null) {
                        id = R.id.bottom_bar;
                        LinearLayout bottomBar = rootView.findViewById(R.id.bottom_bar);
                        if (bottomBar != null) {
                            id = R.id.brightness_bar;
                            AppCompatSeekBar brightnessBar = rootView.findViewById(R.id.brightness_bar);
                            if (brightnessBar != null) {
                                id = R.id.brightness_contrast_open_btn;
                                ImageView brightnessContrastOpenBtn = rootView.findViewById(R.id.brightness_contrast_open_btn);
                                if (brightnessContrastOpenBtn != null) {
                                    id = R.id.brightness_txt;
                                    TextView brightnessTxt = rootView.findViewById(R.id.brightness_txt);
                                    if (brightnessTxt != null) {
                                        id = R.id.contrast_bar;
                                        AppCompatSeekBar contrastBar = rootView.findViewById(R.id.contrast_bar);
                                        if (contrastBar != null) {
                                            id = R.id.contrast_txt;
                                            TextView contrastTxt = rootView.findViewById(R.id.contrast_txt);
                                            if (contrastTxt != null) {
                                                id = R.id.frame_layout;
                                                RelativeLayout frameLayout = rootView.findViewById(R.id.frame_layout);
                                                if (frameLayout != null) {
                                                    id = R.id.image_adjustment;
                                                    RelativeLayout imageAdjustment = rootView.findViewById(R.id.image_adjustment);
                                                    if (imageAdjustment != null) {
                                                        id = R.id.image_to_edit;
                                                        ImageView imageToEdit = rootView.findViewById(R.id.image_to_edit);
                                                        if (imageToEdit != null) {
                                                            id = R.id.next_screen_btn;
                                                            ImageView nextScreenBtn = rootView.findViewById(R.id.next_screen_btn);
                                                            if (nextScreenBtn != null) {
                                                                id = R.id.saturation_bar;
                                                                AppCompatSeekBar saturationBar = rootView.findViewById(R.id.saturation_bar);
                                                                if (saturationBar != null) {
                                                                    id = R.id.saturation_txt;
                                                                    TextView saturationTxt = rootView.findViewById(R.id.saturation_txt);
                                                                    if (saturationTxt != null) {
                                                                        // Reached only when all sixteen lookups returned
                                                                        // non-null. The cast needs the layout root to be a
                                                                        // RelativeLayout; any other root throws
                                                                        // ClassCastException here even though every child
                                                                        // was found.
                                                                        return new ActivityApplyBordersBinding((RelativeLayout) rootView, adView, border, borderOpenBtn, borderRv, bottomBar, brightnessBar, brightnessContrastOpenBtn, brightnessTxt, contrastBar, contrastTxt, frameLayout, imageAdjustment, imageToEdit, nextScreenBtn, saturationBar, saturationTxt);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of the nested ifs at the first null. Example: if border_rv is
        // absent, the lookups for adView, border and border_open_btn succeed. id is then set to
        // R.id.border_rv, that lookup returns null, and the message ends with the full resource
        // name in the form package:id/border_rv.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means a caller never receives a partly bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
