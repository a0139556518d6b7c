/*
 * Binds the activity_save_screen layout: an ad banner, the finished image, an effects list with
 * its opening button, and save and share buttons. inflate creates the root view and passes it to
 * bind. bind looks up eight views in order and throws a NullPointerException naming the first one
 * absent. When all of them are found, it builds an instance whose public final fields hold them
 * for direct use.
 */
package seldevan.girls.womenhijabmodeling.photo.collage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import seldevan.girls.womenhijabmodeling.photo.collage.R;

public final class ActivitySaveScreenBinding implements ViewBinding {
    public final AdView adView;
    public final LinearLayout bottomBar;
    public final ImageView effectOpenBtn;
    public final RecyclerView effectRv;
    public final RelativeLayout frameLayout;
    public final ImageView imageToSave;
    public final ImageView saveImgBtn;
    public final ImageView shareImgBtn;
    /**
     * Private root returned by getRoot. bind requires a RelativeLayout root.
     */
    private final RelativeLayout rootView;

    private ActivitySaveScreenBinding(RelativeLayout rootView, AdView adView, LinearLayout bottomBar, ImageView effectOpenBtn, RecyclerView effectRv, RelativeLayout frameLayout, ImageView imageToSave, ImageView saveImgBtn, ImageView shareImgBtn) {
        this.rootView = rootView;
        this.adView = adView;
        this.bottomBar = bottomBar;
        this.effectOpenBtn = effectOpenBtn;
        this.effectRv = effectRv;
        this.frameLayout = frameLayout;
        this.imageToSave = imageToSave;
        this.saveImgBtn = saveImgBtn;
        this.shareImgBtn = shareImgBtn;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySaveScreenBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    public static ActivitySaveScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns the layout root rather than
        // parent. parent still shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_save_screen, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySaveScreenBinding bind(View rootView) {
        // id names the view being looked up at each step, so a failure can report exactly that
        // view.
        int id = R.id.adView;
        AdView adView = rootView.findViewById(R.id.adView);
        if (adView != null) {
            id = R.id.bottom_bar;
            LinearLayout bottomBar = rootView.findViewById(R.id.bottom_bar);
            if (bottomBar != null) {
                id = R.id.effect_open_btn;
                ImageView effectOpenBtn = rootView.findViewById(R.id.effect_open_btn);
                if (effectOpenBtn != null) {
                    id = R.id.effect_rv;
                    RecyclerView effectRv = rootView.findViewById(R.id.effect_rv);
                    if (effectRv != null) {
                        id = R.id.frame_layout;
                        RelativeLayout frameLayout = rootView.findViewById(R.id.frame_layout);
                        if (frameLayout != null) {
                            id = R.id.image_to_save;
                            ImageView imageToSave = rootView.findViewById(R.id.image_to_save);
                            if (imageToSave != null) {
                                id = R.id.save_img_btn;
                                ImageView saveImgBtn = rootView.findViewById(R.id.save_img_btn);
                                if (saveImgBtn != null) {
                                    id = R.id.share_img_btn;
                                    ImageView shareImgBtn = rootView.findViewById(R.id.share_img_btn);
                                    if (shareImgBtn != null) {
                                        // Reached only after all eight lookups succeed. The cast
                                        // throws ClassCastException if the root is not a
                                        // RelativeLayout.
                                        return new ActivitySaveScreenBinding((RelativeLayout) rootView, adView, bottomBar, effectOpenBtn, effectRv, frameLayout, imageToSave, saveImgBtn, shareImgBtn);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if share_img_btn is missing, the seven earlier views are found, id holds
        // R.id.share_img_btn, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
