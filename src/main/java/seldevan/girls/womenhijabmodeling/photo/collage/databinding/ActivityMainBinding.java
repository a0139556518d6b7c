/*
 * Binds the activity_main layout, whose root is a FrameLayout. The layout holds a card with an
 * image, a line, a title and text, two floating action buttons, a constraint layout and a start
 * image. Unlike the editing screens, it has no ad banner, so binding starts with the card. inflate
 * builds the root and hands it to bind. bind finds all nine views or throws a NullPointerException
 * naming the first one missing.
 */
package seldevan.girls.womenhijabmodeling.photo.collage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import seldevan.girls.womenhijabmodeling.photo.collage.R;

public final class ActivityMainBinding implements ViewBinding {
    public final CardView crd;
    public final ImageView crdBack;
    public final View crdLine;
    public final TextView crdTitle;
    public final TextView crdTxt;
    public final FloatingActionButton howToUseBtn;
    public final ConstraintLayout mainConstraint;
    public final FloatingActionButton privacyBtn;
    public final ImageView startBtn;
    /**
     * Root typed as FrameLayout, not RelativeLayout, because the cast in bind expects this
     * layout's root to be a FrameLayout.
     */
    private final FrameLayout rootView;

    private ActivityMainBinding(FrameLayout rootView, CardView crd, ImageView crdBack, View crdLine, TextView crdTitle, TextView crdTxt, FloatingActionButton howToUseBtn, ConstraintLayout mainConstraint, FloatingActionButton privacyBtn, ImageView startBtn) {
        this.rootView = rootView;
        this.crd = crd;
        this.crdBack = crdBack;
        this.crdLine = crdLine;
        this.crdTitle = crdTitle;
        this.crdTxt = crdTxt;
        this.howToUseBtn = howToUseBtn;
        this.mainConstraint = mainConstraint;
        this.privacyBtn = privacyBtn;
        this.startBtn = startBtn;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the caller receives a detached root.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the result is the layout root and not parent. Any
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id is updated before each lookup, so after a failed lookup it still names the missing
        // view.
        int id = R.id.crd;
        CardView crd = rootView.findViewById(R.id.crd);
        if (crd != null) {
            id = R.id.crd_back;
            ImageView crdBack = rootView.findViewById(R.id.crd_back);
            if (crdBack != null) {
                id = R.id.crd_line;
                // Typed as View, so crd_line may be any kind of View. Only its presence is
                // required.
                View crdLine = rootView.findViewById(R.id.crd_line);
                if (crdLine != null) {
                    id = R.id.crd_title;
                    TextView crdTitle = rootView.findViewById(R.id.crd_title);
                    if (crdTitle != null) {
                        id = R.id.crd_txt;
                        TextView crdTxt = rootView.findViewById(R.id.crd_txt);
                        if (crdTxt != null) {
                            id = R.id.how_to_use_btn;
                            FloatingActionButton howToUseBtn = rootView.findViewById(R.id.how_to_use_btn);
                            if (howToUseBtn != null) {
                                id = R.id.main_constraint;
                                ConstraintLayout mainConstraint = rootView.findViewById(R.id.main_constraint);
                                if (mainConstraint != null) {
                                    id = R.id.privacy_btn;
                                    FloatingActionButton privacyBtn = rootView.findViewById(R.id.privacy_btn);
                                    if (privacyBtn != null) {
                                        id = R.id.start_btn;
                                        ImageView startBtn = rootView.findViewById(R.id.start_btn);
                                        if (startBtn != null) {
                                            // Reached only when all nine views exist. If the
                                            // layout root is not a FrameLayout, the cast throws
                                            // ClassCastException.
                                            return new ActivityMainBinding((FrameLayout) rootView, crd, crdBack, crdLine, crdTitle, crdTxt, howToUseBtn, mainConstraint, privacyBtn, startBtn);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if privacy_btn is absent, the seven earlier views are found, id holds
        // R.id.privacy_btn, and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
