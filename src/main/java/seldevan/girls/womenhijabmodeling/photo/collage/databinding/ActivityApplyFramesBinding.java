/*
 * Binds the activity_apply_frames layout, whose ids name an ad banner, a user image with a frame
 * image over it, two lists with buttons that open them, and flip, retake and next buttons. inflate
 * produces the root view and passes it to bind. bind looks up thirteen views one after another and
 * builds an instance only if all of them exist, exposing them as public final fields. The first
 * absent view stops binding with a NullPointerException that names that view's id.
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

public final class ActivityApplyFramesBinding implements ViewBinding {
    public final AdView adView;
    public final LinearLayout bottomBar;
    public final RecyclerView effectRv;
    public final ImageView filterOpenBtn;
    public final ImageView frame;
    public final ImageView frameChangeBtn;
    public final RelativeLayout frameLayout;
    public final ImageView frameOpenBtn;
    public final RecyclerView frameRv;
    public final ImageView imageFlipBtn;
    public final ImageView imageFromUser;
    public final ImageView nextScreenBtn;
    public final ImageView retakeImage;
    /**
     * Private root, returned by getRoot. It is cast to RelativeLayout in bind, which sets the root
     * type this layout must have.
     */
    private final RelativeLayout rootView;

    private ActivityApplyFramesBinding(RelativeLayout rootView, AdView adView, LinearLayout bottomBar, RecyclerView effectRv, ImageView filterOpenBtn, ImageView frame, ImageView frameChangeBtn, RelativeLayout frameLayout, ImageView frameOpenBtn, RecyclerView frameRv, ImageView imageFlipBtn, ImageView imageFromUser, ImageView nextScreenBtn, ImageView retakeImage) {
        this.rootView = rootView;
        this.adView = adView;
        this.bottomBar = bottomBar;
        this.effectRv = effectRv;
        this.filterOpenBtn = filterOpenBtn;
        this.frame = frame;
        this.frameChangeBtn = frameChangeBtn;
        this.frameLayout = frameLayout;
        this.frameOpenBtn = frameOpenBtn;
        this.frameRv = frameRv;
        this.imageFlipBtn = imageFlipBtn;
        this.imageFromUser = imageFromUser;
        this.nextScreenBtn = nextScreenBtn;
        this.retakeImage = retakeImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityApplyFramesBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    public static ActivityApplyFramesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because with true the inflater would return the
        // parent rather than the layout root that bind expects. parent only lets the inflater
        // build the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_apply_frames, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityApplyFramesBinding bind(View rootView) {
        // id is reassigned just before each lookup. When a lookup returns null, id still names the
        // view that was missing, and the error below reports it.
        int id = R.id.adView;
        AdView adView = rootView.findViewById(R.id.adView);
        if (adView != null) {
            id = R.id.bottom_bar;
            LinearLayout bottomBar = rootView.findViewById(R.id.bottom_bar);
            if (bottomBar != null) {
                id = R.id.effect_rv;
                RecyclerView effectRv = rootView.findViewById(R.id.effect_rv);
                if (effectRv != null) {
                    id = R.id.filter_open_btn;
                    ImageView filterOpenBtn = rootView.findViewById(R.id.filter_open_btn);
                    if (filterOpenBtn != null) {
                        id = R.id.frame;
                        ImageView frame = rootView.findViewById(R.id.frame);
                        if (frame != null) {
                            id = R.id.frame_change_btn;
                            ImageView frameChangeBtn = rootView.findViewById(R.id.frame_change_btn);
                            if (frameChangeBtn != null) {
                                id = R.id.frame_layout;
                                RelativeLayout frameLayout = rootView.findViewById(R.id.frame_layout);
                                if (frameLayout != null) {
                                    id = R.id.frame_open_btn;
                                    ImageView frameOpenBtn = rootView.findViewById(R.id.frame_open_btn);
                                    if (frameOpenBtn != null) {
                                        id = R.id.frame_rv;
                                        RecyclerView frameRv = rootView.findViewById(R.id.frame_rv);
                                        if (frameRv != null) {
                                            id = R.id.image_flip_btn;
                                            ImageView imageFlipBtn = rootView.findViewById(R.id.image_flip_btn);
                                            if (imageFlipBtn != null) {
                                                id = R.id.image_from_user;
                                                ImageView imageFromUser = rootView.findViewById(R.id.image_from_user);
                                                if (imageFromUser != null) {
                                                    id = R.id.next_screen_btn;
                                                    ImageView nextScreenBtn = rootView.findViewById(R.id.next_screen_btn);
                                                    if (nextScreenBtn != null) {
                                                        id = R.id.retake_image;
                                                        ImageView retakeImage = rootView.findViewById(R.id.retake_image);
                                                        if (retakeImage != null) {
                                                            // Runs only after all thirteen views were found. The
                                                            // cast throws ClassCastException if the layout root
                                                            // is not a RelativeLayout.
                                                            return new ActivityApplyFramesBinding((RelativeLayout) rootView, adView, bottomBar, effectRv, filterOpenBtn, frame, frameChangeBtn, frameLayout, frameOpenBtn, frameRv, imageFlipBtn, imageFromUser, nextScreenBtn, retakeImage);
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
        // Example: if retake_image is absent, the twelve earlier lookups succeed, id ends as
        // R.id.retake_image, and the message names that resource rather than any view found before
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception replaces a null result, so callers get either a fully bound instance or no
        // instance at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
