/*
 * Collects a couple's details on one screen: two photos, a meeting date, a time, two period popups
 * and a save button. onCreate builds the views, seeds the date and time fields from today, stores
 * default boy and girl photos in AppState, and hands each view's clicks to LoveDetailClickListener
 * instances. It also sets the ad request configuration and starts loading an interstitial. Photos
 * come back through onActivityResult: a picked image is sent to UCrop, and UCrop's result replaces
 * the photo on the side chosen by selectedPerson. The date and time pickers report back through
 * dateListener and onTimeSet.
 */
package com.ixvodor.lovedaycalculation;

import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import androidx.core.content.ContextCompat;


import com.google.android.gms.ads.MobileAds;
import com.yalantis.ucrop.UCrop;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequestBuilder;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.clicks.ActivityAttachCallback;
import app.clicks.DateSetListener;
import app.clicks.LoveDetailClickListener;
import app.clicks.PeriodMenuListener;

import app.db.LoveDayDatabase;

import com.google.android.gms.ads.PublisherPrivacyPersonalizationState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;

public class LoveDetailActivity extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener {
    /**
     * Folder for cropped images, set under the public DCIM directory in onCreate; onActivityResult
     * places every crop target file here, so it must be assigned before a crop starts.
     */
    public static File cropFolder;
    /**
     * Static reference to the LoveDetailActivity whose onCreate ran most recently.
     */
    public static LoveDetailActivity instance;
    public ImageView boyPlusIcon;
    public TextView dateView;
    public ImageButton dateButton;
    public String timeText;
    public TextView timeView;
    public TextView notifyText;
    public String girlName;
    public InterstitialAd interstitialAd;
    public LoveDayDatabase database;
    public int savedHour;
    public TextView dateTextView;
    public ImageView maleNameView;
    public ImageView femaleNameView;
    public EditText maleNameEdit;
    public EditText femaleNameEdit;
    public String meetYearText;
    public String meetDayText;
    public String minuteText;
    /**
     * Date the picker opens on; onCreate sets these to today, with month zero-based as Calendar
     * stores it.
     */
    public int year, month, day;
    /**
     * Chosen time, seeded with the current hour and minute in onCreate and overwritten by
     * onTimeSet.
     */
    public int hour, minute;
    public Calendar currentCalendar, pickedDate;
    public int savedMinute;
    public DatePickerDialog datePickerDialog;
    public SimpleDateFormat dateFormat;
    public int rowId;
    public byte[] girlImageBytes;
    public int selectedPerson;
    public int meetYear;
    public PendingIntent pendingIntent = null;
    public int meetMonth;
    public LoveDetailActivity activity;
    public String dayCountText;
    public RelativeLayout notCheckLayout;
    public ImageView girlPlusIcon;
    public Animation pushAnimation;
    public String hourText;
    public String boyName;
    public String meetMonthText;
    /**
     * Passed to the DatePickerDialog built in showDatePicker, so a picked date is delivered to
     * DateSetListener together with this activity.
     */
    public final DateSetListener dateListener = new DateSetListener(this);
    public byte[] boyImageBytes;
    public int meetDay;
    public int dayCount;
    public ImageButton notCheckButton, checkButton;
    public String meetDateText;

    /**
     * Stores the picked time and shows it with the minute padded to two digits but the hour
     * unpadded: 9 and 5 display as 9:05, 14 and 30 as 14:30. The seconds argument is ignored
     * because setTime turns seconds off.
     */
    public final void onTimeSet(TimePickerDialog view, int hourOfDay, int minuteOfHour, int second) {
        hour = hourOfDay;
        minute = minuteOfHour;
        String time = minuteOfHour < 10 ? (hourOfDay + ":0" + minuteOfHour) : (hourOfDay + ":" + minuteOfHour);
        timeView.setText(time);
    }

    /**
     * Handles three request codes. Code 101 carries a picked image Uri in data and starts UCrop on
     * it, and 102 also starts UCrop. Code 69 is the code UCrop.start uses, so it arrives when
     * cropping ends; its output is decoded and shown. Each crop target is a new file in
     * cropFolder, named with the current time in milliseconds plus .jpg. Both starting branches
     * enable free-style cropping and set the same toolbar and control colours.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri resultUri;
        Uri sourceUri;
        final Bitmap bitmap;
        super.onActivityResult(requestCode, resultCode, data);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // data must be non-null here because getData supplies the image to crop.
            if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
                sourceUri = data.getData();
                Calendar now = Calendar.getInstance();
                String croppedFileName = now.getTimeInMillis() + ".jpg";
                File croppedFileDir = cropFolder;
                String extr = "" + croppedFileDir + File.separator;
                File croppedFile = new File(croppedFileDir, croppedFileName);
                UCrop.Options cropOptions = new UCrop.Options();
                cropOptions.setFreeStyleCropEnabled(true);
                cropOptions.setToolbarColor(getResources().getColor(R.color.tool_bar_color));
                cropOptions.setStatusBarColor(getResources().getColor(R.color.tool_bar_color));
                cropOptions.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
                cropOptions.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.white));
                // start(this) returns the cropped result to this activity's onActivityResult under
                // request code 69.
                UCrop.of(sourceUri, Uri.fromFile(croppedFile))
                        .withMaxResultSize(android.R.attr.maxWidth, android.R.attr.maxHeight)
                        .withOptions(cropOptions)
                        .start(this);

            } else if (resultCode == RESULT_OK && requestCode == 102) {
                Calendar now = Calendar.getInstance();
                String croppedFileName = now.getTimeInMillis() + ".jpg";
                File croppedFileDir = cropFolder;
                String extr = "" + croppedFileDir + File.separator;
                File croppedFile = new File(croppedFileDir, croppedFileName);
                UCrop.Options cropOptions = new UCrop.Options();
                cropOptions.setFreeStyleCropEnabled(true);
                cropOptions.setToolbarColor(getResources().getColor(R.color.tool_bar_color));
                cropOptions.setStatusBarColor(getResources().getColor(R.color.tool_bar_color));
                cropOptions.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
                cropOptions.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.white));
                cropOptions.setFreeStyleCropEnabled(true);
                UCrop.of(Uri.fromFile(new File((String) null)), Uri.fromFile(croppedFile))
                        .withMaxResultSize(android.R.attr.maxWidth, android.R.attr.maxHeight)
                        .withOptions(cropOptions)
                        .start(this);
            } else if (resultCode == RESULT_OK && requestCode == 69) {
                // UCrop.getOutput reads the Uri of the cropped file from the result intent;
                // getBitmap then loads that file through the content resolver.
                resultUri = UCrop.getOutput(data);
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                resultUri.toString();
                // A selectedPerson of 1 fills the male side and 2 the female side. Any other value
                // leaves both images and both plus icons unchanged.
                if (this.selectedPerson == 1) {
                    maleNameView.setImageBitmap(bitmap);
                    Drawable d = new BitmapDrawable(getResources(), bitmap);
                    // Replaces the default boy photo that onCreate stored in AppState with the
                    // cropped bitmap.
                    AppState.boyPhoto = ((BitmapDrawable) d).getBitmap();
                    boyPlusIcon.setVisibility(View.GONE);
                }
                if (this.selectedPerson == 2) {
                    femaleNameView.setImageBitmap(bitmap);
                    Drawable d = new BitmapDrawable(getResources(), bitmap);
                    // Same replacement for the girl photo.
                    AppState.girlPhoto = ((BitmapDrawable) d).getBitmap();
                    girlPlusIcon.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_details);
        AdRequestBuilder callback = new AdRequestBuilder(17);
        AdRequest adListener = new AdRequest(callback);
        ArrayList arrayList = new ArrayList();
        PublisherPrivacyPersonalizationState requestForConfig = PublisherPrivacyPersonalizationState.DEFAULT;
        List<String> strList = java.util.Arrays.asList("YOUR_TEST_DEVICE_ID");
        arrayList.clear();
        if (strList != null) {
            arrayList.addAll(strList);
        }
        // The configuration is set before InterstitialAd.load so the load is made under it; the
        // entries of strList are copied into arrayList and passed as its test device list.
        MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, arrayList, requestForConfig));
        // The load result is delivered to an ActivityAttachCallback bound to this activity.
        InterstitialAd.load(
                getApplicationContext(),
                getString(R.string.AdMob_Interstitial),
                adListener,
                new app.clicks.ActivityAttachCallback(this, 1));
        activity = this;
        instance = this;
        pushAnimation = AnimationUtils.loadAnimation(LoveDetailActivity.this, R.anim.view_push);
        // Created here if absent so that onActivityResult has a folder to write crops into.
        cropFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + File.separator + getString(R.string.crop_folder));
        if (!cropFolder.exists())
            cropFolder.mkdirs();
        Bitmap boyImage = BitmapFactory.decodeResource(getResources(), R.drawable.boy);
        Bitmap girlImage = BitmapFactory.decodeResource(getResources(), R.drawable.girl);
        // Default photos, replaced one side at a time in onActivityResult after a crop.
        AppState.boyPhoto = boyImage;
        AppState.girlPhoto = girlImage;
        notCheckButton = findViewById(R.id.notcheck);
        checkButton = findViewById(R.id.check);
        notCheckLayout = findViewById(R.id.notcheckrel);
        notifyText = findViewById(R.id.notify);
        boyPlusIcon = findViewById(R.id.boyplush);
        girlPlusIcon = findViewById(R.id.girlplush);
        maleNameView = findViewById(R.id.iv_male_name);
        femaleNameView = findViewById(R.id.iv_female_name);
        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        pickedDate = Calendar.getInstance();
        currentCalendar = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        String time = "" + hour + ":" + minute;
        dateButton = findViewById(R.id.imageView);
        maleNameEdit = findViewById(R.id.et_male_name);
        femaleNameEdit = findViewById(R.id.et_female_name);
        dateTextView = findViewById(R.id.et_date);
        // Today's date shown in dateTextView; dateView below is looked up by the same et_date id,
        // so it is the same view and is rewritten from pickedDate.
        String date = new SimpleDateFormat("dd/MM/yyyy")
                .format(new Date());
        dateTextView.setText(date);
        String todayDay = new SimpleDateFormat("dd", Locale.getDefault())
                .format(new Date());
        String todayMonth = new SimpleDateFormat("MM",
                Locale.getDefault()).format(new Date());
        String todayYear = new SimpleDateFormat("yyyy",
                Locale.getDefault()).format(new Date());
        int intYear = Integer.parseInt(todayYear);
        int intMonth = Integer.parseInt(todayMonth);
        int intDay = Integer.parseInt(todayDay);
        // Month is parsed from MM and lowered by one because Calendar months start at 0: a month
        // of 03 is stored as 2.
        pickedDate.set(intYear, intMonth - 1,
                intDay);
        // These fields seed the initial date of showDatePicker.
        year = pickedDate.get(Calendar.YEAR);
        month = pickedDate.get(Calendar.MONTH);
        day = pickedDate.get(Calendar.DAY_OF_MONTH);
        timeView = findViewById(R.id.Time);
        dateView = findViewById(R.id.et_date);
        dateView.setText(dateFormat.format(pickedDate.getTime()));
        // Each clickable view gets its own LoveDetailClickListener, told apart by the integer
        // index passed with this activity; the save button takes index 1.
        boyPlusIcon.setOnClickListener(new app.clicks.LoveDetailClickListener(this, 2));
        girlPlusIcon.setOnClickListener(new app.clicks.LoveDetailClickListener(this, 3));
        dateTextView.setOnClickListener(new app.clicks.LoveDetailClickListener(this, 4));
        dateButton.setOnClickListener(new app.clicks.LoveDetailClickListener(this, 5));
        maleNameView.setOnClickListener(new app.clicks.LoveDetailClickListener(this, 6));
        femaleNameView.setOnClickListener(new app.clicks.LoveDetailClickListener(this, 7));
        checkButton.setOnClickListener(new app.clicks.LoveDetailClickListener(this, 8));
        notCheckButton.setOnClickListener(new app.clicks.LoveDetailClickListener(this, 9));
        notCheckLayout.setOnClickListener(new app.clicks.LoveDetailClickListener(this, 0));
        Button saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(new app.clicks.LoveDetailClickListener(this, 1));


    }

    /**
     * Opens a material time picker preset to the current time in 24-hour mode with seconds off;
     * the chosen time comes back through onTimeSet because this activity is its listener. The
     * dialog is shown by adding it as a fragment tagged Timepickerdialog in a committed
     * transaction.
     */
    public void setTime(View view) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        int currentHour = now.get(java.util.Calendar.HOUR_OF_DAY);
        int currentMinute = now.get(java.util.Calendar.MINUTE);
        TimePickerDialog timePickerDialogFragment = new TimePickerDialog();
        timePickerDialogFragment.setOnTimeSetListener(this);
        timePickerDialogFragment.initialize(this, currentHour, currentMinute, 0, true);
        timePickerDialogFragment.setThemeDark(false);
        timePickerDialogFragment.vibrate(false);
        timePickerDialogFragment.setTitle("");
        timePickerDialogFragment.enableSeconds(false);
        timePickerDialogFragment.setOkText(R.string.mdtp_ok);
        timePickerDialogFragment.setCancelText(R.string.mdtp_cancel);
        timePickerDialogFragment.setVersion(TimePickerDialog.Version.VERSION_2);
        timePickerDialogFragment.setCancelable(true);
        // Splitting the pink colour into channels and rebuilding it with Color.rgb forces alpha to
        // 255, so a half-transparent colour resource becomes fully opaque.
        int color = getResources().getColor(R.color.pink);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int rgb = Color.rgb(red, green, blue);
        timePickerDialogFragment.setAccentColor(rgb);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();

        transaction.setReorderingAllowed(true);
        transaction.add(timePickerDialogFragment, "Timepickerdialog");
        transaction.commit();
    }

    /**
     * Shows main_menu anchored at the tapped view and sends the choice to PeriodMenuListener with
     * flag 1; NotCheckPopup uses the same menu with flag 0.
     */
    public void CheckPopUp(View view) {
        PopupMenu popup = new PopupMenu(activity, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.main_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new app.clicks.PeriodMenuListener(this, view, 1));
        popup.show();
    }

    public void NotCheckPopup(View view) {
        PopupMenu popup = new PopupMenu(activity, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.main_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new app.clicks.PeriodMenuListener(this, view, 0));
        popup.show();
    }

    /**
     * Opens the date picker at the stored year, month and day; setMaxDate caps it at the current
     * moment so no future day can be chosen. The pick is reported to dateListener.
     */
    public void showDatePicker(View view) {
        datePickerDialog = new DatePickerDialog(view.getContext(),
                R.style.datepicker, dateListener, year, month, day);
        datePickerDialog.setCancelable(true);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}
