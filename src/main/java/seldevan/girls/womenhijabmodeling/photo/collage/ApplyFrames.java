/*
 * Takes a photo from MyBitmap's transfer slot, or from the camera or gallery through a dialog, and
 * shows it under a frame picked from one strip and an effect picked from another. UserImage keeps
 * the photo without any effect, and each effect or mirror redraws from it, so changes never stack.
 * onCreate must build the dialog before reading the photo, because an empty slot shows the dialog
 * at once. The next button, after an optional interstitial ad, captures the whole framed layout
 * into the transfer slot and starts ApplyStickers.
 */
package seldevan.girls.womenhijabmodeling.photo.collage;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import seldevan.girls.womenhijabmodeling.photo.collage.adapter.EffectAdapter;
import seldevan.girls.womenhijabmodeling.photo.collage.adapter.FrameAdapter;
import seldevan.girls.womenhijabmodeling.photo.collage.databinding.ActivityApplyFramesBinding;
import seldevan.girls.womenhijabmodeling.photo.collage.databinding.SelectImageFromDialogBinding;

/**
 * Screen that takes the user's photo from the camera or the gallery, lays a frame and an effect
 * over it, can mirror it, and passes the framed result to ApplyStickers.
 */
public class ApplyFrames extends AppCompatActivity implements FrameAdapter.OnClickListner, EffectAdapter.OnClickListner {
    /**
     * View binding inflated in onCreate and cleared in onDestroy; every listener reaches the views
     * through it.
     */
    ActivityApplyFramesBinding binding;
    /**
     * Request codes as in MainActivity, so camera and gallery results are told apart.
     */
    int CameraCode = 1111;
    int GalleryCode = 2222;
    /**
     * Absolute path of the camera's output file, set when the camera button is pressed and read
     * back in onActivityResult, so a camera result needs this to have been set first.
     */
    String imageFilePath;
    AlertDialog selectImageDialog;
    /**
     * Frame and effect bitmaps from assets, indexed by strip position; filled by setFrameRV and
     * setFilterRV.
     */
    Bitmap[] frames;
    Bitmap[] effects;
    /**
     * Indices last chosen; currentEffect is applied again whenever the photo changes.
     */
    int currentFrame = 0;
    int currentEffect = 0;
    InterstitialAd mInterstitialAd;
    /**
     * The photo as picked or mirrored, with no effect on it; the view shows either this or an
     * overlay built from it.
     */
    Bitmap UserImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityApplyFramesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSelectImageDialog();
        getImageFromIntent();
        setBanner();
        setFrameRV();
        setFilterRV();
        setFlip();
        setInterstitial();
    }

    private void setSelectImageDialog() {
        SelectImageFromDialogBinding dialogBinding = SelectImageFromDialogBinding.inflate(getLayoutInflater());
        // The dialog is built once and reused by both the start-up path and the retake button.
        selectImageDialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).create();
        dialogBinding.SIFCameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageDialog.dismiss();
                // The camera writes the full-size photo into this file, which onActivityResult reads.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "camera.jpg");
                imageFilePath = file.getAbsolutePath();
                // The authority must match the one the FileProvider is declared with, or
                // getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(ApplyFrames.this, getPackageName() + ".provider", file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Lets the camera app write into the content Uri it has been handed.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, CameraCode);
            }
        });
        dialogBinding.SIFGalleryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageDialog.dismiss();
                // ACTION_PICK on the images collection returns the chosen picture's Uri as the
                // result Intent's data.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GalleryCode);
            }
        });
        binding.retakeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageDialog.show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, leaving the current photo in
        // place.
        if (resultCode == RESULT_OK && (requestCode == CameraCode || requestCode == GalleryCode)) {
            // The camera branch reads the file at imageFilePath and the gallery branch reads from
            // data; the result goes through the transfer slot so getImageFromIntent treats it like
            // a photo handed over at start.
            MyBitmap.setBitmap_transfer(MainActivity.readImage(this, requestCode == CameraCode, data, imageFilePath));
            getImageFromIntent();
        }
    }

    private void getImageFromIntent() {
        Bitmap bitmap = MyBitmap.getBitmap_transfer();
        // With no photo handed over, the user is asked for one straight away.
        if (bitmap != null) {
            UserImage = bitmap;
            // At start currentEffect is 0, so this does not touch effects, which setFilterRV only
            // loads afterwards; on later calls the chosen effect is laid over the new photo.
            onClickEffect(currentEffect);
        } else {
            selectImageDialog.show();
        }
    }

    private void setFrameRV() {
        binding.frameOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening one strip hides the other, so at most one strip is visible; a second
                // press on the same button hides its strip.
                if (binding.frameRv.getVisibility() == View.VISIBLE) {
                    binding.frameRv.setVisibility(View.INVISIBLE);
                } else {
                    binding.effectRv.setVisibility(View.INVISIBLE);
                    binding.frameRv.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.frameChangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps to the next frame and wraps: with four frames, 3 becomes (3 + 1) % 4 = 0.
                onClickFrame((currentFrame + 1) % frames.length);
            }
        });
        binding.frameRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        frames = getBitmapsFromAssets(R.string.frame_count, R.string.frame_folder_name, R.string.frame_prefix);
        FrameAdapter frameAdapter = new FrameAdapter(this, frames);
        binding.frameRv.setAdapter(frameAdapter);
        frameAdapter.setClick(this);
        // Shows frame 0 on start, so a frame is in place before the user picks one.
        onClickFrame(currentFrame);
    }

    @Override
    public void onClickFrame(int position) {
        // Strip taps and the change button both come here, keeping currentFrame in step with the
        // frame shown.
        currentFrame = position;
        binding.frame.setImageBitmap(frames[position]);
    }

    private void setFilterRV() {
        binding.filterOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.effectRv.getVisibility() == View.VISIBLE) {
                    binding.effectRv.setVisibility(View.INVISIBLE);
                } else {
                    binding.frameRv.setVisibility(View.INVISIBLE);
                    binding.effectRv.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.effectRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        effects = getBitmapsFromAssets(R.string.effect_count, R.string.effect_folder_name, R.string.effect_prefix);
        EffectAdapter effectAdapter = new EffectAdapter(this, effects);
        binding.effectRv.setAdapter(effectAdapter);
        effectAdapter.setClick(this);
    }

    @Override
    public void onClickEffect(int position) {
        // Position 0 gives the plain photo back; any other lays that effect over the photo.
        currentEffect = position;
        if (position == 0) {
            binding.imageFromUser.setImageBitmap(UserImage);
        } else {
            // overlay always gets the unaltered UserImage, so switching from one effect to another
            // does not lay both.
            binding.imageFromUser.setImageBitmap(SaveScreen.overlay(UserImage, effects[position]));
        }
    }

    private void setFlip() {
        binding.imageFlipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A scale of -1 on x mirrors left to right; createBitmap shifts the result back to
                // start at 0, so pixel x of a 60-pixel-wide photo lands at 59 - x.
                Matrix mirror = new Matrix();
                mirror.preScale(-1, 1);
                // UserImage is replaced, so a second flip restores the original pixels, and the
                // chosen effect is laid again on the mirrored photo.
                UserImage = Bitmap.createBitmap(UserImage, 0, 0, UserImage.getWidth(), UserImage.getHeight(), mirror, false);
                onClickEffect(currentEffect);
            }
        });
    }

    /**
     * Reads <folder>/<prefix>0.png up to <prefix>(count-1).png; a file that fails to open leaves
     * its slot null.
     */
    private Bitmap[] getBitmapsFromAssets(int countId, int folderId, int prefixId) {
        // The count is a string resource parsed here; a value that is not a whole number throws
        // NumberFormatException.
        Bitmap[] bitmaps = new Bitmap[Integer.parseInt(getString(countId))];
        AssetManager assetManager = getAssets();
        for (int i = 0; i < bitmaps.length; i++) {
            try {
                // With folder "frames" and prefix "frame", index 3 opens frames/frame3.png.
                InputStream stream = assetManager.open(getString(folderId) + "/" + getString(prefixId) + i + ".png");
                bitmaps[i] = BitmapFactory.decodeStream(stream);
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmaps;
    }

    private void setInterstitial() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ID));
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad is requested once, when the screen is created.
        mInterstitialAd.loadAd(adRequest);
        // Both paths reach toNext: after the ad closes, or straight from the button when no ad
        // has loaded.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                toNext();
            }
        });
        binding.nextScreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    toNext();
                }
            }
        });
    }

    private void toNext() {
        // Captures the whole frame layout, so the frame and the effect go on with the photo.
        View layout = binding.frameLayout;
        layout.setDrawingCacheEnabled(true);
        // Dropping the cache first makes getDrawingCache draw the layout afresh, so the capture
        // shows the current frame, effect and photo.
        layout.destroyDrawingCache();
        // The capture is taken while the cache is still enabled, at the layout's own width and
        // height.
        MyBitmap.setBitmap_transfer(Bitmap.createBitmap(layout.getDrawingCache()));
        layout.setDrawingCacheEnabled(false);
        startActivity(new Intent(ApplyFrames.this, ApplyStickers.class));
    }

    private void setBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding so it does not outlive the activity's views.
        binding = null;
    }
}
