/*
 * Shows the love-days counter for the first stored record when opened with the extra "alrm" equal
 * to "1". onCreate reads names, date parts and image bytes from LoveDayDatabase, decodes the
 * images and counts whole days since the stored date. It then fills the circular wave view, name
 * labels and images, and attaches four LoveDayClickListener instances. Views sit in static fields,
 * so they stay reachable through the class after onCreate. onActivityResult picks and crops a
 * replacement image and puts it in the boy or girl circle according to selectedPerson.
 */
package com.ixvodor.lovedaycalculation;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastException;

import com.appizona.yehiahd.fastsave.FastSave;

import androidx.core.content.ContextCompat;


import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import app.clicks.LoveDayClickListener;

import summary.LoveDaySummary;

import me.itangqi.waveloadingview.WaveLoadingView;

import app.db.LoveDayDatabase;

public class LoveDayActivity extends AppCompatActivity {

    public static CircleImageView boyImageView;
    public RelativeLayout boyLayout;
    public RelativeLayout girlLayout;
    public static CircleImageView girlImageView;
    public String boyName, girlName;
    public String year;
    /**
     * daysSince stays 0 unless the alarm branch of onCreate computes it. In onActivityResult,
     * selectedPerson 1 sends a crop to the boy image and 2 to the girl image; any other value
     * applies none.
     */
    public int daysSince, selectedPerson;
    public String savedImageName;
    public Button saveButton, shareButton;

    public static RelativeLayout mainLayout, titleBar;
    public String month;
    public String dayOfMonth;
    public Bitmap boyBitmap, girlBitmap, screenshot;

    /**
     * Labels in fixed order: image, name, name colour; the girl array mirrors this order.
     */
    public final String[] boyMenuItems = {
            "Change Boy Image",
            "Change Boy name",
            "Change Boy name color"
    };

    public final String[] girlMenuItems = {
            "Change Girl Image",
            "Change Girl name",
            "Change Girl name color"
    };

    /**
     * Colour of the top and bottom wave titles; the centre title is set to white regardless.
     */
    public int nameColor = Color.WHITE;

    public static WaveLoadingView waveView;

    public static TextView boyNameView, girlNameView;

    /**
     * Writes the bitmap as a JPEG at quality 100 to DCIM/<app_name>/Love_Days_Counter/<name>,
     * replacing any file with the same name. The stream is closed in finally even if compress or
     * flush throws. Any failure, including a directory that could not be made, is only printed, so
     * the caller gets no signal.
     */
    public final void saveImageToFolder(Bitmap image, String name) {
        File mediaStorage = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM + File.separator + getString(R.string.app_name) + "/Love_Days_Counter");

        // Create the storage directory if it doesn't exist
        if (!mediaStorage.exists()) {
            mediaStorage.mkdirs();
        }

        try {
            FileOutputStream fos = new FileOutputStream(new File(mediaStorage, name));
            try {
                image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            new BitmapFactory.Options().inPreferredConfig = Bitmap.Config.RGB_565;
            // The returned Uri goes to UCrop, and the crop is written into the form's crop
            // folder, DCIM/<crop_folder>, under a millisecond timestamp name.
            if (requestCode == 101 && resultCode == RESULT_OK && intent != null) {
                Uri data = intent.getData();
                // The name is the current epoch time in milliseconds plus .jpg, so each crop gets
                // its own file unless two happen in the same millisecond.
                String cropFileName = String.valueOf(Calendar.getInstance().getTimeInMillis()) + ".jpg";
                Objects.toString(LoveDetailActivity.cropFolder);
                UCrop.Options options = new UCrop.Options();
                // Free-style crop lets the user resize the crop frame to any aspect ratio.
                options.setFreeStyleCropEnabled(true);
                options.setToolbarColor(this.getResources().getColor(R.color.tool_bar_color));
                options.setStatusBarColor(getResources().getColor(R.color.tool_bar_color));
                options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
                options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.white));
                // start(this) opens the crop screen, and its result returns to this method with
                // request code 69.
                UCrop.of(data, Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + File.separator + getString(R.string.crop_folder)), cropFileName))).withMaxResultSize(android.R.attr.maxWidth, android.R.attr.maxHeight).withOptions(options).start(this);
            }
            else if (resultCode == RESULT_OK && requestCode == 102) {
                File file = new File((String) null);
                String cropFileName = String.valueOf(Calendar.getInstance().getTimeInMillis()) + ".jpg";
                Objects.toString(LoveDetailActivity.cropFolder);
                UCrop.Options options = new UCrop.Options();
                options.setFreeStyleCropEnabled(true);
                options.setToolbarColor(this.getResources().getColor(R.color.tool_bar_color));
                options.setStatusBarColor(getResources().getColor(R.color.tool_bar_color));
                options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
                options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.white));
                options.setFreeStyleCropEnabled(true);
                UCrop.of(Uri.fromFile(file), Uri.fromFile(new File(LoveDetailActivity.cropFolder, cropFileName))).withMaxResultSize(android.R.attr.maxWidth, android.R.attr.maxHeight).withOptions(options).start(this);
            }
            else if (resultCode == RESULT_OK && requestCode == 69) {
                // Loads the cropped image through the content resolver, using the output Uri that
                // UCrop puts in the result intent.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), UCrop.getOutput(intent));
                if (selectedPerson == 1) {
                    boyImageView.setImageBitmap(bitmap);
                }
                if (selectedPerson == 2) {
                    girlImageView.setImageBitmap(bitmap);
                }
            }
        }
        catch (Exception e) {
            e.toString();
        }
    }

    public static LoveDayActivity currentInstance;
    /**
     * Holds the "ids" extra of the last alarm-opened instance; being static, it outlives the
     * activity.
     */
    public static int alarmId = 0;
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_love_day);
            currentInstance = this;
            getSupportActionBar().hide();
            // FLAG_FULLSCREEN hides the status bar.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // getExtras() must be non-null and contain "alrm". Any value other than "1" skips the
            // record load, leaving the names and bitmaps null and daysSince at 0.
            String alarmExtra = getIntent().getExtras().getString("alrm");

            if (alarmExtra.equals("1")) {
                // Bundle.getInt returns 0 when "ids" is absent.
                alarmId = getIntent().getExtras().getInt("ids");
                nameColor = Color.WHITE;

                LoveDayDatabase dbHelper = new LoveDayDatabase(this);
                // Only the record at index 0 is shown, so the list must not be empty.
                final ArrayList<LoveDaySummary> records = dbHelper.getCurrentRecords();

                boyName = records.get(0).boyName;
                girlName = records.get(0).girlName;
                String contact = records.get(0).date;
                month = records.get(0).month;
                year = records.get(0).year;
                dayOfMonth = records.get(0).day;
                String firstNote = records.get(0).reminderHour;
                String secondNote = records.get(0).reminderMinute;
                byte[] boyImageBytes = records.get(0).boyImage;
                byte[] girlImageBytes = records.get(0).girlImage;

                boyBitmap = BitmapFactory.decodeByteArray(boyImageBytes, 0, boyImageBytes.length);
                girlBitmap = BitmapFactory.decodeByteArray(girlImageBytes, 0, girlImageBytes.length);

                // Day, month and year must be numeric strings. A non-numeric one throws
                // NumberFormatException, which the catch below prints, leaving the rest of
                // onCreate undone.
                int meetingDay = Integer.parseInt(dayOfMonth);
                int meetingYear = Integer.parseInt(year);
                // The calendar starts at now, so it keeps the current time of day and only the
                // date fields are replaced. Calendar is lenient by default, so an out-of-range day
                // rolls forward instead of failing: day 31 with month 4 becomes the first day of
                // month 5.
                Calendar meetingDate = Calendar.getInstance();
                meetingDate.set(Calendar.DAY_OF_MONTH, meetingDay);
                meetingDate.set(Calendar.MONTH, Integer.parseInt(month) - 1);  // Month is zero-based, so subtract 1
                meetingDate.set(Calendar.YEAR, meetingYear);

                // Calculate days since the event
                Calendar currentDate = Calendar.getInstance();
                // meetingDate was created before currentDate, so the difference is whole days plus
                // a few milliseconds. Integer division by 86,400,000 ms per day then yields the
                // count: a date 10 days back gives just over 864,000,000 ms, which is 10. A future
                // date gives zero or a negative count.
                long diff = currentDate.getTimeInMillis() - meetingDate.getTimeInMillis();
                daysSince = (int) (diff / (1000 * 60 * 60 * 24));
            }

            // LoveDaysActivity uses AppState.backgroundIndex as its index into AppState.backgrounds
            // for the background, so this sets that index to 10.
            AppState.backgroundIndex = 10;
            LoveDayDatabase dbHandler = new LoveDayDatabase(this);

            mainLayout = findViewById(R.id.maincep);
            titleBar = findViewById(R.id.titlebar);
            // The background here is always bg_11, whatever index was set above.
            mainLayout.setBackgroundResource(R.drawable.bg_11);

            boyImageView = findViewById(R.id.boyimg);
            girlImageView = findViewById(R.id.girlimg);
            boyNameView = findViewById(R.id.boyname);
            girlNameView = findViewById(R.id.girlname);

            boyLayout = findViewById(R.id.boyreal);
            girlLayout = findViewById(R.id.girlreal);
            RelativeLayout boyBorderLayout = findViewById(R.id.boyrelborder);
            RelativeLayout girlBorderLayout = findViewById(R.id.girlrelborder);

            saveButton = findViewById(R.id.savebtn);
            shareButton = findViewById(R.id.sharebtn);

            // Brings the day count into 0 to 100 for the wave progress: 250 becomes 50, 100 stays
            // 100 and 200 becomes 0. A negative count passes through unchanged.
            int progress = daysSince;

            while (progress > 100) {
                progress %= 100;
            }

            String centerTitle = String.valueOf(daysSince);

            // Initialize and configure the WaveLoadingView
            waveView = findViewById(R.id.waveLoadingView);
            waveView.setShapeType(WaveLoadingView.ShapeType.CIRCLE);
            waveView.setTopTitle("In Love");
            waveView.setCenterTitle(centerTitle);
            waveView.setBottomTitle("Days");
            waveView.setTopTitleColor(nameColor);
            waveView.setCenterTitleColor(Color.WHITE);
            waveView.setBottomTitleColor(nameColor);
            waveView.setTopTitleSize(18);
            waveView.setCenterTitleSize(30);
            waveView.setBottomTitleSize(18);
            waveView.setProgressValue(progress);
            waveView.setBorderWidth(10);
            waveView.setAmplitudeRatio(60);
            waveView.setWaveColor(getResources().getColor(R.color.pink));
            waveView.setBorderColor(Color.WHITE);
            waveView.setTopTitleStrokeWidth(3);
            waveView.setAnimDuration(3000);

            // Pause, resume, cancel and restart the wave animation
            AnimatorSet animatorSet = waveView.animatorSet;
            // Each step re-reads waveView.animatorSet and skips a null one. Because the sequence
            // ends with cancel then start, the wave animation restarts from its beginning with the
            // settings above.
            if (animatorSet != null) {
                animatorSet.pause();
            }
            animatorSet = waveView.animatorSet;
            if (animatorSet != null) {
                animatorSet.resume();
            }
            animatorSet = waveView.animatorSet;
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            animatorSet = waveView.animatorSet;
            if (animatorSet != null) {
                animatorSet.start();
            }

            // Fill in names and images and set OnClickListeners
            boyNameView.setText(boyName);
            girlNameView.setText(girlName);
            boyImageView.setImageBitmap(boyBitmap);
            girlImageView.setImageBitmap(girlBitmap);

            // Listener codes here are 0 to 3 for the boy area, girl area, save and share; the
            // listener class decides what each code does.
            boyLayout.setOnClickListener(new LoveDayClickListener(this, 0));
            girlLayout.setOnClickListener(new LoveDayClickListener(this, 1));
            saveButton.setOnClickListener(new LoveDayClickListener(this, 2));
            shareButton.setOnClickListener(new LoveDayClickListener(this, 3));

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Throws FastException unless the Application class called FastSave.init.
        FastSave.getInstance();
    }
}
