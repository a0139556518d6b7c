/*
 * Shows the collage image handed over through MyBitmap, lets the user tint it with an overlay
 * chosen from a horizontal strip of asset pictures, and writes what the frame layout currently
 * displays to a JPEG on external storage. The saved flag and savedFile tie saving to sharing and
 * leaving: share_frame sends a file only while saved is true, and onBackPressed skips its
 * confirmation dialog once it is. The effect strip is built after UserImage is set, and
 * onClickEffect blends each chosen effect onto UserImage rather than onto the shown picture, so
 * effects never stack.
 */
package seldevan.girls.womenhijabmodeling.photo.collage;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import seldevan.girls.womenhijabmodeling.photo.collage.adapter.EffectAdapter;
import seldevan.girls.womenhijabmodeling.photo.collage.databinding.ActivitySaveScreenBinding;

/**
 * Implements EffectAdapter's click interface so the strip can report taps back here once
 * setClick(this) is called in setFilterRV.
 */
public class SaveScreen extends AppCompatActivity implements EffectAdapter.OnClickListner {

    //Binding
    ActivitySaveScreenBinding binding;

    //For permissions
    int PermissionRequestCode = 1002;

    //For Effects
    Bitmap[] effects;
    /**
     * Unmodified image from MyBitmap; stays null when nothing was handed over, in which case
     * overlay returns null and every effect tap clears the image view.
     */
    Bitmap UserImage;

    //Other
    boolean saved = false;
    /**
     * Target of the latest save_frame call; share_frame reads it only while saved is true.
     */
    File savedFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySaveScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //Setting the image Collage
        getImageFromIntent();

        //For Banner Admob
        setBanner();

        //Filters
        setFilterRV();

        setClicks();
    }

    private void setClicks() {
        binding.saveImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Check permissions
                if (askPerms()) {
                    // Saves only when both storage permissions are already granted; otherwise
                    // askPerms starts the request and the user has to tap save again after
                    // granting.
                    savedFile = save_frame();
                }
            }
        });

        binding.shareImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_frame();
            }
        });
    }

    private File save_frame() {
        //Storage Dir
        File outDir = new File(Environment.getExternalStorageDirectory(), getString(R.string.SaveFolderName));
        if (!outDir.exists()) {
            // Only the last folder level is created; if that fails, opening the stream below
            // throws FileNotFoundException and the failure toast is shown.
            outDir.mkdir();
        }

        //Setting File Name
        SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMMddHmmss");
        Calendar today = Calendar.getInstance();
        // The pattern gives a timestamp to the second with an unpadded hour, so two saves within
        // the same second get the same name and the later one overwrites the earlier.
        String formattedDate = mDateFormat.format(today.getTime());

        //Making the stream
        File outPutFile = new File(outDir, formattedDate + ".JPEG");
        FileOutputStream outputStream = null;
        // Cleared first, so a save that fails leaves no earlier save marked to share.
        saved = false;

        try {
            outputStream = new FileOutputStream(outPutFile); //Getting the stream
            // Captures the whole frame layout as drawn, so the effect currently shown is part of
            // the saved picture; quality 100 is the highest JPEG setting.
            getBitmapFromLayout(binding.frameLayout).compress(Bitmap.CompressFormat.JPEG, 100, outputStream); //Converting the view bitmap and saving it to the stream
            outputStream.close(); //closing the stream
            // Set only after both compressing and closing succeed, so any exception above leaves
            // saved false.
            saved = true;
            Toast.makeText(this, "Photo Saved!", Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException f) {
            f.printStackTrace();
            Toast.makeText(this, "Photo could not be saved!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "Photo could not be saved!", Toast.LENGTH_SHORT).show();
        } finally {
            //closing the stream when capturing or compressing failed
            try {
                // Closing a FileOutputStream a second time has no effect, so this close matters
                // only when an exception skipped the one in the try block.
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        savedFile = outPutFile;

        //Scanning the file to show it in the gallery
        MediaScannerConnection.scanFile(this, new String[]{outPutFile.getPath()}, new String[]{"image/jpeg"}, null);

        //returning the file
        return outPutFile;
    }

    /**
     * Sends the last saved JPEG together with a promotional text through an ACTION_SEND intent;
     * when nothing has been saved it only shows the not_saved message.
     */
    private void share_frame() {
        if (saved) {
            Toast.makeText(this, getString(R.string.save_first), Toast.LENGTH_SHORT).show();

            try {
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // From API 21 the file goes out as a content URI whose authority is the
                    // package name plus .provider, which has to match the FileProvider declared in
                    // the manifest; getUriForFile throws when the file lies outside the provider's
                    // configured paths, and that exception is shown as a toast below.
                    uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", savedFile);
                } else {
                    uri = Uri.fromFile(savedFile);
                }

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, "Use this app " + getString(R.string.app_name) + " to Frame your photo \nDownload Link:\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.setType("image/jpeg");
                // Lets the receiving app read the content URI without holding a storage permission
                // of its own.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                startActivity(share);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.not_saved), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves at once after a successful save; otherwise asks for confirmation, and the neutral
        // button only dismisses the dialog.
        if (saved) {
            finish();
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.exit))
                    .setMessage(getString(R.string.exit_message))
                    .setPositiveButton(getString(R.string.exit_yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    }).setNeutralButton(getString(R.string.exit_no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).show();
        }
    }

    /**
     * Copies the drawing cache into a new bitmap before the cache is turned off, since disabling
     * it releases the cached bitmap; if the view has not been laid out the cache is null,
     * createBitmap throws, and save_frame reports a failed save.
     */
    private Bitmap getBitmapFromLayout(View view) {
        //Setting the caching enabled
        view.setDrawingCacheEnabled(true);

        //Converting the view to a bitmap
        Bitmap res = Bitmap.createBitmap(view.getDrawingCache());

        //Setting the caching to false
        view.setDrawingCacheEnabled(false);

        //Returning the bitmap
        return res;
    }

    private void setFilterRV() {
        //ClickListener
        binding.effectOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE rather than GONE, so the strip keeps its space in the layout while
                // hidden.
                if (binding.effectRv.getVisibility() == View.VISIBLE) { //Making it invisible
                    binding.effectRv.setVisibility(View.INVISIBLE);
                } else { //Making it visible
                    binding.effectRv.setVisibility(View.VISIBLE);
                }
            }
        });

        //Setting up the Recycler view
        binding.effectRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)); //Laying out the recycler view horizontally

        //Importing the effects
        int count = Integer.parseInt(getString(R.string.effect_count));
        // Asset names run from prefix0.png to prefix(count-1).png in the effect folder; for
        // example a count of 3 loads indexes 0, 1 and 2.
        effects = new Bitmap[count];
        String folderName = getString(R.string.effect_folder_name);
        String prefix = getString(R.string.effect_prefix);

        for (int i = 0; i < count; i++) {
            try {
                // A missing asset leaves its slot null: the strip shows an empty cell, and tapping
                // it shows UserImage unchanged through overlay's null check.
                effects[i] = getBitmapFromAsset(folderName + "/" + prefix + i + ".png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //Importing the recycler view adapters
        EffectAdapter adapter = new EffectAdapter(this, effects);
        binding.effectRv.setAdapter(adapter);

        //Click Listeners
        adapter.setClick(this);
    }

    //Helping function to read the images from the asset folder
    private Bitmap getBitmapFromAsset(String strName) throws IOException {
        AssetManager assetManager = getAssets();
        InputStream inputStream = assetManager.open(strName);
        Bitmap returningBitmap = BitmapFactory.decodeStream(inputStream);
        inputStream.close();
        return returningBitmap;
    }

    @Override
    public void onClickEffect(int position) {
        // Slot 0 always restores the plain image, whatever picture was loaded into it.
        if (position == 0) {
            binding.imageToSave.setImageBitmap(UserImage);
        } else {
            Bitmap overlay = overlay(UserImage, effects[position]);
            binding.imageToSave.setImageBitmap(overlay);
        }
    }

    /**
     * Returns true only when every listed permission is granted, stopping at the first missing
     * one; below API 23 nothing is requested, because those permissions are granted at install.
     */
    private boolean askPerms() {
        String[] perms = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        boolean canStart = false;
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(this, perm) == getPackageManager().PERMISSION_GRANTED) {
                canStart = true;
            } else {
                canStart = false;
                break;
            }
        }

        if (!canStart) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                //Pass
            } else {
                // The answer arrives in onRequestPermissionsResult, which only warns and does not
                // retry the save.
                requestPermissions(perms, PermissionRequestCode);
            }
        }
        return canStart;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PermissionRequestCode) {
            // One toast for each denied permission, so denying both shows two toasts.
            for (int i = 0; i < grantResults.length; i++)
                if (grantResults[i] != PermissionChecker.PERMISSION_GRANTED)
                    Toast.makeText(this, "Please Grant Permissions", Toast.LENGTH_SHORT).show();
        }
    }

    //Draws the effect scaled to the image size, semi-transparent, on top of the image; without
    //an image or an effect picture the image is returned as it is
    public static Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
        if (bmp1 == null || bmp2 == null) return bmp1;
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        // Stretched to bmp1's exact size regardless of aspect ratio; filter false uses
        // nearest-pixel scaling.
        Bitmap bmp2r = Bitmap.createScaledBitmap(bmp2, bmp1.getWidth(), bmp1.getHeight(), false);
        Canvas canvas = new Canvas(bmOverlay);
        Paint paint = new Paint();
        // Alpha 90 out of 255 draws the effect at about 35% opacity over the image.
        paint.setAlpha(90);

        canvas.drawBitmap(bmp1, new Matrix(), null);
        canvas.drawBitmap(bmp2r, 0, 0, paint);

        return bmOverlay;
    }

    private void getImageFromIntent() {
        // Reads the image through MyBitmap's static getter instead of from Intent extras.
        Bitmap bitmap_transfer = MyBitmap.getBitmap_transfer();
        if (bitmap_transfer != null) {
            UserImage = bitmap_transfer;
            binding.imageToSave.setImageBitmap(bitmap_transfer);
        }
    }

    private void setBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding so the destroyed activity's view tree is no longer held through this
        // field.
        binding = null;
    }
}
