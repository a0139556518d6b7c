/*
 * Lets the user adjust an image handed over through MyBitmap, pick a border overlay loaded from
 * assets, then capture the composed layout and pass it to SaveScreen through MyBitmap. onCreate
 * reads the incoming image first, so the seek bar listeners wired afterwards have UserImage to
 * filter, then sets up the banner, the border list, the editor controls and the interstitial.
 * Brightness, contrast and saturation are shared fields, so a move on any bar rebuilds the whole
 * filter from all three current values. The next button shows the interstitial when it is loaded,
 * and closing the ad continues to the same toNext step.
 */
package seldevan.girls.womenhijabmodeling.photo.collage;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

import seldevan.girls.womenhijabmodeling.photo.collage.adapter.FrameAdapter;
import seldevan.girls.womenhijabmodeling.photo.collage.databinding.ActivityApplyBordersBinding;

public class ApplyBorders extends AppCompatActivity implements FrameAdapter.OnClickListner {
    ActivityApplyBordersBinding binding;
    Bitmap[] borders;
    InterstitialAd mInterstitialAd;
    /**
     * Contrast 1 and saturation 1 leave colours unchanged; brightness starts at 1, an offset of
     * one level per channel, until its bar is moved.
     */
    float brightness=1,contrast=1,saturation=1;
    /**
     * The unfiltered source image; every slider change filters this original rather than the
     * displayed result, so edits never compound.
     */
    Bitmap UserImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         binding = ActivityApplyBordersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getImageFromIntent();
        setBanner();
        setBorderRV();
        setImageEditor();
        setInterstitial();

    }

    private void setImageEditor() {
        binding.brightnessContrastOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening this panel hides the border list, so at most one of the two panels is
                // visible at a time.
                if (binding.imageAdjustment.getVisibility() == View.VISIBLE){
                    binding.imageAdjustment.setVisibility(View.INVISIBLE);
                }else {
                    binding.borderRv.setVisibility(View.INVISIBLE);
                    binding.imageAdjustment.setVisibility(View.VISIBLE);
                }

            }
        });

        binding.brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // progress 100 is neutral; maps to an offset of -255..+255 per 100 steps
                brightness=(255*(i-100))/100f;
                // Example: progress 150 gives 255*50/100 = 127.5 added to each channel, and
                // progress 0 gives -255.
                Bitmap bitmap=enhanceImage(UserImage,contrast,brightness,saturation);
                binding.imageToEdit.setImageBitmap(bitmap);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.saturationBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress 100 gives 1, leaving colours unchanged; 0 gives grayscale, and values
                // above 100 boost colour.
                saturation=i/100f;
                Bitmap bitmap=enhanceImage(UserImage,contrast,brightness,saturation);
                binding.imageToEdit.setImageBitmap(bitmap);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.contrastBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress 100 gives 1; 50 halves each RGB channel before the brightness offset is
                // added.
                contrast=i/100f;
                Bitmap bitmap=enhanceImage(UserImage,contrast,brightness,saturation);
                binding.imageToEdit.setImageBitmap(bitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    private void setInterstitial() {

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ID));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Closing the ad leads into toNext, so navigation continues after the ad instead of
        // stopping at it.
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {


                toNext();


            }
        });
        binding.nextScreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a loaded ad, the user goes straight on rather than waiting.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else
                {
                    toNext();
                }
            }
        });
    }

    private void toNext() {
        // Captures whatever frameLayout currently draws, including the border overlay set in
        // onClickFrame.
        Bitmap bitmap=getBitmapFromLayout(binding.frameLayout);
        MyBitmap.setBitmap_transfer(bitmap);

        Intent intent=new Intent(ApplyBorders.this , SaveScreen.class);
        startActivity(intent);
    }

    private Bitmap getBitmapFromLayout(View layout) {

        // The drawing cache is enabled only long enough to build a bitmap from it.
        layout.setDrawingCacheEnabled(true);
        Bitmap bitmap= Bitmap.createBitmap(layout.getDrawingCache());
        layout.setDrawingCacheEnabled(false);
        return bitmap;
    }
    public static Bitmap enhanceImage(Bitmap bitmap, float contrast, float brightness, float saturation) {
        // With no image handed over there is nothing to filter, and the view stays empty.
        if (bitmap == null) return null;

        // The output has the source's size and config, so drawing at the origin fills it exactly.
        Bitmap enhancedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

        Canvas canvas = new Canvas(enhancedBitmap);
        Paint paint = new Paint();

        // scale RGB by contrast and add brightness as an offset; alpha untouched
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(new float[]{
                contrast, 0, 0, 0, brightness,
                0, contrast, 0, 0, brightness,
                0, 0, contrast, 0, brightness,
                0, 0, 0, 1, 0
        });

        ColorMatrix saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(saturation);
        // postConcat applies saturation to the colour already scaled by contrast and offset by
        // brightness.
        colorMatrix.postConcat(saturationMatrix);

        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        // An identity matrix draws the source unmoved, so only the colour filter changes the
        // pixels.
        canvas.drawBitmap(bitmap, new Matrix(), paint);

        return enhancedBitmap;
    }
    private void setBorderRV() {
        binding.borderOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.borderRv.getVisibility() == View.VISIBLE){
                    binding.borderRv.setVisibility(View.INVISIBLE);
                }else {
                    binding.imageAdjustment.setVisibility(View.INVISIBLE);
                    binding.borderRv.setVisibility(View.VISIBLE);
                }

            }
        });
        binding.borderRv.setLayoutManager(new LinearLayoutManager(this , LinearLayoutManager.HORIZONTAL,false));

        // The count comes from a string resource and is parsed, so a non-numeric value throws
        // here; with count 3 the files read are prefix0.png, prefix1.png and prefix2.png inside
        // the folder.
        int count = Integer.parseInt(getString(R.string.border_count));
        borders=new Bitmap[count];
        String foldername=getString(R.string.border_folder_name);
        String name=getString(R.string.border_prefix);
        for (int i=0;i<count;i++){
            try {
                borders[i]=getBitmapFromAsset(foldername+"/"+name+i+".png");
            } catch (IOException e) {
                // A failed asset leaves its slot null, and the list is still built.
                e.printStackTrace();
            }
        }

        FrameAdapter frameAdapter= new FrameAdapter(this,borders);
        binding.borderRv.setAdapter(frameAdapter);
        // Registers this activity so taps on the list reach onClickFrame.
        frameAdapter.setClick(this);

    }

    @Override
    public void onClickFrame(int position) {

        // Position 0 clears the overlay, so the bitmap loaded at index 0 is never applied as a
        // border; other positions show the matching bitmap.
        if (position == 0){
            binding.border.setImageBitmap(null);
        }else {

            binding.border.setImageBitmap(borders[position]);
        }

    }
    private Bitmap getBitmapFromAsset(String path) throws IOException {

        AssetManager assetManager = getAssets();
        InputStream inputStream= assetManager.open(path);
        Bitmap bitmap= BitmapFactory.decodeStream(inputStream);
        // The stream is closed after decoding; decodeStream returns null for data it cannot
        // decode, leaving that slot empty.
        inputStream.close();
        return bitmap;
    }
    private void getImageFromIntent() {

        Bitmap bitmap=MyBitmap.getBitmap_transfer();
        // With nothing handed over, UserImage stays null, and each slider move then sets a null
        // bitmap on the view.
        if (bitmap != null){

            UserImage= bitmap;
            binding.imageToEdit.setImageBitmap(bitmap);
        }
    }

    private void setBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding so views are not referenced once the activity is destroyed.
        binding=null;
    }
}
