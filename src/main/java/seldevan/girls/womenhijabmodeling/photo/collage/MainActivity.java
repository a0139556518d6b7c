/*
 * Start screen: a bouncing start button opens ApplyFrames, two buttons swap the main layout for a
 * card of how-to-use or privacy text, and back runs a chain of dialogs offering other apps, rating
 * or exit. onActivityResult turns a camera or gallery result into a bitmap through readImage,
 * stores it in the static MyBitmap slot and then opens ApplyFrames.
 */
package seldevan.girls.womenhijabmodeling.photo.collage;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import seldevan.girls.womenhijabmodeling.photo.collage.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {

    /**
     * Request codes that onActivityResult uses to tell camera results from gallery ones.
     */
    int CameraCode = 1111;
    int GalleryCode = 2222;
    /**
     * Path of the camera's output file, passed to readImage for camera results.
     */
    String imageFilePath;

    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpStartBtn();
        toogleCards();
    }

    private void toogleCards()
    {
        // The card and mainConstraint are shown one at a time; back on the card restores the main
        // layout.
        binding.crdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.crd.setVisibility(View.GONE);
                binding.mainConstraint.setVisibility(View.VISIBLE);
            }
        });

        // How-to-use and privacy share one card, only swapping its title and text.
        binding.howToUseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.mainConstraint.setVisibility(View.GONE);
                binding.crd.setVisibility(View.VISIBLE);
                binding.crdTitle.setText(getString(R.string.how_to_use_title));
                binding.crdTxt.setText(getString(R.string.how_to_use_info));
            }
        });

        binding.privacyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.mainConstraint.setVisibility(View.GONE);
                binding.crd.setVisibility(View.VISIBLE);
                binding.crdTitle.setText(getString(R.string.privacy_policy_title));
                binding.crdTxt.setText(getString(R.string.privacy_policy_info));
            }
        });
    }


    private void setUpStartBtn()
    {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // With amplitude 0.3 the bounce decays fast: the envelope e^(-t/0.3) is about 0.036 at t =
        // 1, while frequency 30 gives many swings before that.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.3, 30);
        myAnim.setInterpolator(interpolator);
        binding.startBtn.startAnimation(myAnim);
        binding.startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,ApplyFrames.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results are ignored.
        if (resultCode == RESULT_OK && (requestCode == CameraCode || requestCode == GalleryCode))
        {
            Intent intent = new Intent(this,ApplyFrames.class);
            // The bitmap is stored in MyBitmap before ApplyFrames starts.
            MyBitmap.setBitmap_transfer(readImage(this, requestCode == CameraCode, data, imageFilePath));
            startActivity(intent);
        }
    }

    /**
     * Reads the photo of a camera or gallery result; ApplyFrames reads its own results here too.
     */
    static Bitmap readImage(Context context, boolean fromCamera, Intent data, String imageFilePath)
    {
        if (fromCamera)
        {
            // Below Lollipop the camera result carries a thumbnail bitmap in its extras under
            // data; from Lollipop on the photo is decoded from imageFilePath.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            {
                return (Bitmap) data.getExtras().get("data");
            }
            else
            {
                return BitmapFactory.decodeFile(imageFilePath);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Bitmap bitmap = null;

        try {
            // Gallery picks are read from the content URI in the intent; an IOException is logged.
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), data.getData());
        } catch (IOException e) {
            e.printStackTrace();
        }

        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bitmap;
    }


    @Override
    public void onBackPressed() {
        // Back never exits at once: the first dialog offers more apps or a second dialog, which
        // offers rating or finish.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.exitDialogTxt))
                .setMessage(getString(R.string.moreAppsMessage))
                .setPositiveButton(getString(R.string.moreAppsBtn), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        moreApps();
                    }
                })
                .setNeutralButton(getString(R.string.exitDialogTxt), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        new AlertDialog.Builder(MainActivity.this)
                                .setTitle(getString(R.string.rateAppTitle))
                                .setMessage(getString(R.string.rateAppMessage))
                                .setPositiveButton(getString(R.string.rateAppBtn), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        ratethisapp();
                                    }
                                })
                                .setNeutralButton(getString(R.string.exitDialogTxt), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .show();
                    }
                })
                .show();
    }

    private void ratethisapp() {
        // The market scheme opens the store app; without one, ActivityNotFoundException is caught
        // and a toast shown.
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), getString(R.string.errorRateApp),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void moreApps() {
        // The developer page is built from acc_name and opens in whatever app handles the web
        // link, with the same toast fallback.
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.acc_name));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), getString(R.string.errorMoreApps),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
