/*
 * Lets the user place bitmap and text stickers over a photo, then passes the combined image to the
 * borders screen. onCreate shows the photo left in MyBitmap, builds the text-sticker icons, loads
 * ads and fills a horizontal list with sticker bitmaps decoded from assets. Picking a list item
 * adds a full-size StickerView to frameLayout, tracked in mViews. One sticker at a time is marked
 * as in edit through mCurrentView, and a shared Handler ends edit mode after five seconds. Text
 * goes through a dialog into binding.stickerView, and the next button, after an interstitial ad
 * when one is loaded, captures frameLayout into MyBitmap and starts ApplyBorders.
 */
package seldevan.girls.womenhijabmodeling.photo.collage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import seldevan.girls.womenhijabmodeling.photo.collage.adapter.StickerAdapter;
import seldevan.girls.womenhijabmodeling.photo.collage.databinding.ActivityApplyStickersBinding;
import seldevan.girls.womenhijabmodeling.photo.collage.sticker.StickerView;

public class ApplyStickers extends AppCompatActivity implements StickerAdapter.OnClickListner {

    /**
     * View binding inflated in onCreate and cleared in onDestroy; every view in this screen is
     * reached through it.
     */
    ActivityApplyStickersBinding binding;
    /**
     * Bitmap StickerViews on frameLayout in stacking order, bottom first; delete removes an entry
     * and onTop moves one to the end.
     */
    private ArrayList<View> mViews;
    /**
     * Icons for text stickers, built once in setIconTextSticker and set on binding.stickerView
     * each time text is added.
     */
    private BitmapStickerIcon deleteIcon;
    private BitmapStickerIcon zoomIcon;
    private BitmapStickerIcon flipIcon;
    /**
     * Bitmap sticker whose edit mode is on; null until the first sticker is added, which is why
     * setCurrentEdit and clearEdit check it.
     */
    private StickerView mCurrentView;
    /**
     * Sticker bitmaps indexed by list position, so onClickSticker maps a clicked position straight
     * to its bitmap.
     */
    Bitmap stickers[];
    InterstitialAd mInterstitialAd;
    /**
     * A single handler for the edit timeout, so clearEdit can cancel a pending timeout before
     * posting a new one.
     */
    private final Handler editHandler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityApplyStickersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs after setContentView because it writes into the inflated imageToEdit view.
        getImageFromIntent();
        setIconTextSticker();
        setInterstitial();
        setBanner();
        setClicks();
        setSticker();
    }


    private void setClicks()
    {
        // stickerOpenBtn opens the add-text dialog, while textOpenBtn shows or hides the sticker
        // list.
        binding.stickerOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAddTextDialog();
            }
        });
        binding.textOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.stickerRv.getVisibility() == View.VISIBLE)
                {
                    // INVISIBLE rather than GONE keeps the list's space in the layout while it is
                    // hidden.
                    binding.stickerRv.setVisibility(View.INVISIBLE);
                }
                else
                {
                    binding.stickerRv.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private Bitmap getBitmapFromLayout(View view)
    {
        view.setDrawingCacheEnabled(true);
        // Destroying the cache right after enabling it makes getDrawingCache draw the view afresh,
        // so the capture shows the current stickers rather than an older cached frame.
        view.destroyDrawingCache();
        // The bitmap is taken from the cache before caching is switched off again.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    private void setSticker()
    {
        mViews = new ArrayList<>();
        binding.stickerRv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));

        // sticker_count is a string resource parsed as an int; a non-numeric value throws
        // NumberFormatException here.
        int sticker_count = Integer.parseInt(getString(R.string.sticker_count));
        stickers = new Bitmap[sticker_count];
        String sticker_path = getString(R.string.sticker_folder_name);
        String sticker_prefix = getString(R.string.sticker_prefix);
        for (int i=0;i<sticker_count;i++)
        {
            try {
                // Paths are folder, slash, prefix, index and .png; with a count of 3 this reads
                // the prefix followed by 0, 1 and 2. A file that fails to open is logged and its
                // slot stays null.
                stickers[i] = getBitmapFromAsset(sticker_path+"/"+sticker_prefix+ i +".png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        StickerAdapter adapter = new StickerAdapter(this,stickers);
        binding.stickerRv.setAdapter(adapter);
        // The activity receives list clicks itself through onClickSticker.
        adapter.setClick(this);
    }

    @Override
    public void onClickSticker(int position)
    {
        // Adapter positions match array indices because the adapter was built from this same
        // array.
        addStickerView(stickers[position]);
    }

    private Bitmap getBitmapFromAsset(final String filePath) throws IOException {
        final AssetManager assetManager = getAssets();
        final InputStream istr = assetManager.open(filePath);
        // decodeStream returns null when the data cannot be decoded, so such a slot in stickers
        // holds null.
        final Bitmap bitmap = BitmapFactory.decodeStream(istr);
        istr.close();
        return bitmap;
    }


    /**
     * Wraps a bitmap in a new StickerView stacked over the photo and makes it the sticker being
     * edited.
     */
    private void addStickerView(final Bitmap drawable)
    {
        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(drawable);

        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // The view leaves both the stacking list and the layout, so mViews keeps matching
                // frameLayout's bitmap stickers.
                mViews.remove(stickerView);
                binding.frameLayout.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // mCurrentView is already set here, since adding any sticker made it current; edit
                // mode moves to the touched sticker and the five-second timeout restarts.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
                clearEdit(5000);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // The sticker moves to the end of mViews and of frameLayout's children, so it is
                // drawn on top. A view that is already last is left alone.
                int position = mViews.indexOf(stickerView);
                if (position==mViews.size()-1)
                {
                    return;
                }
                mViews.remove(position);
                mViews.add(mViews.size(),stickerView);
                binding.frameLayout.bringChildToFront(stickerView);
            }
        });


        // Each sticker view fills the whole of frameLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        binding.frameLayout.addView(stickerView, params);
        mViews.add(stickerView);
        // The new sticker becomes current and leaves edit mode after 5000 ms unless it is edited
        // again.
        setCurrentEdit(stickerView);
        clearEdit(5000);
    }

    private void setCurrentEdit(StickerView stickerView) {

        // Edit mode is turned off on the previous sticker before the new one is marked, so only
        // one shows its edit state.
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }


    /**
     * Schedules edit mode to end after ms milliseconds; does nothing before any sticker exists.
     */
    private void clearEdit(int ms)
    {
        if (mCurrentView!=null)
        {
            // A new edit starts the time again: the earlier timer is dropped, so it cannot end
            // edit mode on a sticker selected since.
            editHandler.removeCallbacksAndMessages(null);
            editHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mCurrentView is read when the timer fires, not when it was posted, so edit
                    // mode ends on whichever sticker is current at that moment.
                    mCurrentView.setInEdit(false);
                }
            },ms);
        }
    }

    private void setIconTextSticker()
    {
        // Each icon pairs a drawable with an event: delete, zoom and horizontal flip for text
        // stickers.
        deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_close_white_18dp),
                1);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_scale_white_18dp),
                3);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_flip_white_18dp),
                0);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
    }

    private void setInterstitial()
    {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ID));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Closing the ad continues to the next screen, so showing the ad delays toNext
                // rather than replacing it.
                toNext();
            }
        });

        binding.nextScreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a loaded ad the button goes straight on; the ad is requested only once,
                // in onCreate.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    toNext();
                }
            }
        });
    }

    private void toNext()
    {
        // Edit mode is ended and the text layer locked before capture, so the frame sent on is
        // taken in these states; onResume unlocks the text layer when the user comes back.
        if (mCurrentView!=null)
        {
            mCurrentView.setInEdit(false);
        }
        binding.stickerView.setLocked(true);
        // The capture is handed on through the static MyBitmap slot, replacing the photo stored
        // there.
        MyBitmap.setBitmap_transfer(getBitmapFromLayout(binding.frameLayout));
        Intent intent = new Intent(this,ApplyBorders.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.stickerView.setLocked(false);
    }

    private void getImageFromIntent()
    {
        // Reads the photo the previous screen left in MyBitmap; a null leaves imageToEdit as the
        // layout set it.
        Bitmap bitmap = MyBitmap.getBitmap_transfer();
        if (bitmap!=null)
        {
            binding.imageToEdit.setImageBitmap(bitmap);
        }
    }

    private void setBanner()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }


    public void ShowAddTextDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dial = this.getLayoutInflater().inflate(R.layout.add_text,null);
        final Button textAddBtn = dial.findViewById(R.id.tvAddText);
        final EditText etText = dial.findViewById(R.id.etText);
        final ImageView select_color = dial.findViewById(R.id.btn_select_color);
        // A one-element array lets the anonymous listeners below change the chosen color, which
        // starts as black.
        final int colorSelected[] = new int[]{Color.BLACK};

        etText.setHintTextColor(colorSelected[0]);
        etText.setTextColor(colorSelected[0]);

        select_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at white; both live selection and OK update the color and the
                // text preview, so cancel keeps the last color touched on the wheel.
                ColorPickerDialogBuilder
                        .with(ApplyStickers.this)
                        .setTitle("Choose color")
                        .initialColor(Color.WHITE)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {
                                colorSelected[0] = selectedColor;
                                etText.setTextColor(selectedColor);
                                etText.setHintTextColor(selectedColor);
                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                colorSelected[0] = selectedColor;
                                etText.setTextColor(selectedColor);
                                etText.setHintTextColor(selectedColor);
                            }
                        }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                        .build()
                        .show();
            }
        });
        builder.setView(dial);
        // The dialog is created before the add button's listener so that listener can pass it on
        // to be dismissed.
        final AlertDialog b = builder.create();
        textAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is ignored and the dialog stays open.
                if (!etText.getText().toString().isEmpty())
                {
                    loadStickerText(etText.getText().toString(),b,colorSelected[0]);
                }
            }
        });
        b.show();
    }

    private void loadStickerText(String text,Dialog dialog, int textColor)
    {
        // Unlocks the text layer in case toNext locked it, and sets the three icons on each
        // addition.
        binding.stickerView.setLocked(false);
        binding.stickerView.setIcons( Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        TextSticker textSticker = new TextSticker(getApplicationContext());
        textSticker.setText(text);
        // The text is fitted to a maximum size of 22 before its color is set.
        textSticker.setMaxTextSize(22);
        textSticker.resizeText();
        textSticker.setTextColor(textColor);
        binding.stickerView.addSticker(textSticker,1);
        // The dialog closes only once the sticker has been added.
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
