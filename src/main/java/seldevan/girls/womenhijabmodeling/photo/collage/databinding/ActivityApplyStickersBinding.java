/*
 * Binds the activity_apply_stickers layout: an ad banner, the image being edited, a sticker list
 * and the buttons that open it, and a StickerView from the flying sticker library. inflate creates
 * the root and passes it to bind. bind finds nine views in a fixed order and stops at the first
 * one missing. On success it stores them in public final fields, so callers use the views directly
 * without searching the tree again.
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
import com.xiaopo.flying.sticker.StickerView;

import seldevan.girls.womenhijabmodeling.photo.collage.R;

public final class ActivityApplyStickersBinding implements ViewBinding {
    public final AdView adView;
    public final LinearLayout bottomBar;
    public final RelativeLayout frameLayout;
    public final ImageView imageToEdit;
    public final ImageView nextScreenBtn;
    public final ImageView stickerOpenBtn;
    public final RecyclerView stickerRv;
    public final StickerView stickerView;
    public final ImageView textOpenBtn;
    /**
     * Private root handed out by getRoot. bind requires it to be a RelativeLayout.
     */
    private final RelativeLayout rootView;

    private ActivityApplyStickersBinding(RelativeLayout rootView, AdView adView, LinearLayout bottomBar, RelativeLayout frameLayout, ImageView imageToEdit, ImageView nextScreenBtn, ImageView stickerOpenBtn, RecyclerView stickerRv, StickerView stickerView, ImageView textOpenBtn) {
        this.rootView = rootView;
        this.adView = adView;
        this.bottomBar = bottomBar;
        this.frameLayout = frameLayout;
        this.imageToEdit = imageToEdit;
        this.nextScreenBtn = nextScreenBtn;
        this.stickerOpenBtn = stickerOpenBtn;
        this.stickerRv = stickerRv;
        this.stickerView = stickerView;
        this.textOpenBtn = textOpenBtn;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityApplyStickersBinding inflate(LayoutInflater inflater) {
        // Delegates without a parent, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    public static ActivityApplyStickersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never asks the inflater to attach, because that would return parent rather than the
        // layout root. Passing parent still gives the root layout parameters fitting that
        // container.
        View root = inflater.inflate(R.layout.activity_apply_stickers, parent, false);
        if (attachToParent) {
            // If attachToParent is true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityApplyStickersBinding bind(View rootView) {
        // id tracks the view about to be looked up, so it names the first missing view when a
        // lookup fails.
        int id = R.id.adView;
        AdView adView = rootView.findViewById(R.id.adView);
        if (adView != null) {
            id = R.id.bottom_bar;
            LinearLayout bottomBar = rootView.findViewById(R.id.bottom_bar);
            if (bottomBar != null) {
                id = R.id.frame_layout;
                RelativeLayout frameLayout = rootView.findViewById(R.id.frame_layout);
                if (frameLayout != null) {
                    id = R.id.image_to_edit;
                    ImageView imageToEdit = rootView.findViewById(R.id.image_to_edit);
                    if (imageToEdit != null) {
                        id = R.id.next_screen_btn;
                        ImageView nextScreenBtn = rootView.findViewById(R.id.next_screen_btn);
                        if (nextScreenBtn != null) {
                            id = R.id.sticker_open_btn;
                            ImageView stickerOpenBtn = rootView.findViewById(R.id.sticker_open_btn);
                            if (stickerOpenBtn != null) {
                                id = R.id.sticker_rv;
                                RecyclerView stickerRv = rootView.findViewById(R.id.sticker_rv);
                                if (stickerRv != null) {
                                    id = R.id.sticker_view;
                                    // The sticker_view element must be a StickerView or a
                                    // subclass, otherwise this assignment throws a
                                    // ClassCastException.
                                    StickerView stickerView = rootView.findViewById(R.id.sticker_view);
                                    if (stickerView != null) {
                                        id = R.id.text_open_btn;
                                        ImageView textOpenBtn = rootView.findViewById(R.id.text_open_btn);
                                        if (textOpenBtn != null) {
                                            // Reached only with all nine views found. The cast
                                            // fails if the layout root is not a RelativeLayout.
                                            return new ActivityApplyStickersBinding((RelativeLayout) rootView, adView, bottomBar, frameLayout, imageToEdit, nextScreenBtn, stickerOpenBtn, stickerRv, stickerView, textOpenBtn);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with sticker_view absent, the seven earlier lookups succeed, id is
        // R.id.sticker_view, and the message ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
