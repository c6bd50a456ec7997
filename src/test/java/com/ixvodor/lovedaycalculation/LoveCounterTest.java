/*
 * Robolectric tests that drive the love-days app screen by screen, as a user would. They cover the
 * calculator menu and the couple form, which saves names, meet date, cropped photos and an
 * optional reminder into the Daycount1 table. They also cover the counter screen that shows the
 * saved couple, and the settings, font, colour and wallpaper screens that restyle it. Static
 * helpers reach each screen the way the app does: a menu click, a form save, or a reopen with
 * AppState.openMode = 1. Other helpers answer gallery and crop requests with generated JPEGs, and
 * read outcomes back as pixels from rendered views or as rows from the database. The screens hand
 * data to each other through the static AppState, so within a test each step depends on the fields
 * the previous screen left there.
 */
package com.ixvodor.lovedaycalculation;

import static com.ixvodor.lovedaycalculation.StartAndToolsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ixvodor.lovedaycalculation.classes.ColorPicker;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.db.LoveDayDatabase;
import receivers.BootReceiver;
import receivers.ReminderReceiver;

/**
 * Native graphics mode makes compress, decode, draw and getPixel produce real pixel data, which
 * every colour comparison in the class depends on; the DecodingMediaStore shadow is installed for
 * every test here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DecodingMediaStore.class)
public class LoveCounterTest {
    /** A picked image on the device: a solid 40x20 JPEG. */
    static Uri picture(int color) throws Exception {
        // eraseColor fills every pixel, so any sampled point should be the given colour; JPEG
        // compression may still shift the channels a little, which is why callers compare with
        // near rather than equality.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The colour is part of the file name, so pictures of different colours get separate cache
        // files, while a second call with the same colour overwrites the first.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + color + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Answers the screen's pick request with the picture, runs the crop screen it starts and hands back its answer. */
    static void pickAndCrop(Activity activity, Uri picked) {
        // The caller must already have clicked the control that starts the gallery pick, because
        // the helper takes the next queued start-for-result and fails if it is something else.
        ShadowActivity screen = shadowOf(activity);
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(101, pick.requestCode);
        // Feeding the pick result back is what makes the screen start its crop request, which the
        // next line then dequeues.
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        // Only create() is run on the real crop screen, and whatever result code and intent it has
        // set by then are relayed to the screen unchanged, whether success or failure.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        screen.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    static int pixel(ImageView view) {
        // A drawable that is not a BitmapDrawable fails the cast, and an empty image view fails
        // with a NullPointerException, so callers use this only after a photo has been set.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Sums the absolute red, green and blue differences and ignores alpha; for example, expected
     * pure blue (0, 0, 255) against a decoded (3, 0, 250) gives 3 + 0 + 5 = 8, which is under 40
     * and passes.
     */
    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
    }

    static LoveDetailActivity newCoupleForm() {
        // setup() runs the full lifecycle to resumed, so the menu's click listeners are in place
        // before the click.
        LoveCalculatorActivity menu = Robolectric.buildActivity(LoveCalculatorActivity.class).setup().get();
        menu.findViewById(R.id.addrelations).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // The form is built from the exact intent the menu started, so any extras the menu adds
        // reach the form as they would on a device.
        return Robolectric.buildActivity(LoveDetailActivity.class, intent).setup().get();
    }

    /** Picks the meet date daysAgo days back through the form's date picker. */
    static Calendar pickMeetDate(LoveDetailActivity form, int daysAgo) {
        form.findViewById(R.id.et_date).performClick();
        // The click must leave the date picker as the most recent dialog, or the cast fails.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar met = Calendar.getInstance();
        // Subtracting days keeps the current time of day; for example, daysAgo 10 run on the 15th
        // of a month gives the 5th of that month.
        met.add(Calendar.DAY_OF_MONTH, -daysAgo);
        picker.updateDate(met.get(Calendar.YEAR), met.get(Calendar.MONTH), met.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the date listener posted, so the field text is
        // updated before the caller reads it.
        ShadowLooper.idleMainLooper();
        return met;
    }

    /** Saves Adam and Eve, met daysAgo days back, through the form and opens the counter it starts. */
    static LoveDaysActivity savedCounter(int daysAgo) {
        // As on a device: storage mounted, public folders such as DCIM under its root.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        LoveDetailActivity form = newCoupleForm();
        // The date is picked before the names are typed, which matches the order the form accepts;
        // a saved couple then counts daysAgo days.
        pickMeetDate(form, daysAgo);
        ((EditText) form.findViewById(R.id.et_male_name)).setText("Adam");
        ((EditText) form.findViewById(R.id.et_female_name)).setText("Eve");
        form.findViewById(R.id.btn_save).performClick();
        // The counter is built from the intent the save started, so it receives whatever the form
        // passed on.
        return Robolectric.buildActivity(LoveDaysActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
    }

    static Bitmap render(View view) {
        // The view must already be laid out with a nonzero size, since createBitmap rejects a zero
        // width or height with an IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static Cursor rows() {
        // Each call opens a new database helper and returns every row of Daycount1 in table order;
        // the cursors are never closed.
        return new LoveDayDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT * FROM Daycount1", null);
    }

    @Test
    public void calculatorMenuOpensTheFormEventsAndSavedFiles() {
        // Both fields are set to other values first, so the assertions after the click show that
        // opening the form resets openMode to 0 and backgroundIndex to 10.
        AppState.openMode = 1;
        AppState.backgroundIndex = 3;
        LoveCalculatorActivity menu = Robolectric.buildActivity(LoveCalculatorActivity.class).setup().get();
        // The ad container stays empty in this environment.
        assertEquals(0, ((ViewGroup) menu.findViewById(R.id.mobadslayout)).getChildCount());
        menu.findViewById(R.id.addrelations).performClick();
        assertEquals(LoveDetailActivity.class, next(menu));
        assertEquals(0, AppState.openMode);
        assertEquals(10, AppState.backgroundIndex);
        menu.findViewById(R.id.myevent).performClick();
        assertEquals(EventListActivity.class, next(menu));
        menu.findViewById(R.id.savefile).performClick();
        assertEquals(LoveCalcSavedActivity.class, next(menu));
    }

    @Test
    public void newCoupleIsSavedWithItsDatePhotosAndDaysAndShownOnTheCounter() throws Exception {
        LoveDetailActivity form = newCoupleForm();
        TextView date = form.findViewById(R.id.et_date);
        // Before any pick, the date field shows today in dd/MM/yyyy form.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), date.getText().toString());

        Calendar met = pickMeetDate(form, 10);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's maximum date is within a minute of now, so a meet date in the future cannot
        // be chosen.
        assertTrue(Math.abs(System.currentTimeMillis() - picker.getDatePicker().getMaxDate()) < 60_000);
        String meetDate = new SimpleDateFormat("dd/MM/yyyy").format(met.getTime());
        assertEquals(meetDate, date.getText().toString());

        // The plus button starts the boy's photo pick, and the female image view itself starts the
        // girl's.
        form.findViewById(R.id.boyplush).performClick();
        pickAndCrop(form, picture(Color.BLUE));
        form.findViewById(R.id.iv_female_name).performClick();
        pickAndCrop(form, picture(Color.RED));
        assertTrue(near(Color.BLUE, pixel(form.findViewById(R.id.iv_male_name))));
        assertTrue(near(Color.RED, pixel(form.findViewById(R.id.iv_female_name))));
        // Once the boy's photo is set, the plus button over it is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.boyplush).getVisibility());

        ((EditText) form.findViewById(R.id.et_male_name)).setText("Adam");
        ((EditText) form.findViewById(R.id.et_female_name)).setText("Eve");
        form.findViewById(R.id.btn_save).performClick();

        Cursor row = rows();
        assertTrue(row.moveToFirst());
        assertEquals("Adam", row.getString(row.getColumnIndex("Boyname")));
        assertEquals("Eve", row.getString(row.getColumnIndex("Girlname")));
        assertEquals(meetDate, row.getString(row.getColumnIndex("Meetdate")));
        // Days is stored as text and equals the daysAgo passed to pickMeetDate, here 10.
        assertEquals("10", row.getString(row.getColumnIndex("Days")));
        assertEquals(String.valueOf(met.get(Calendar.DAY_OF_MONTH)), row.getString(row.getColumnIndex("Day")));
        // Month is stored one-based; for example, Calendar.MONTH 0 for January is saved as "1".
        assertEquals(String.valueOf(met.get(Calendar.MONTH) + 1), row.getString(row.getColumnIndex("Month")));
        assertEquals(String.valueOf(met.get(Calendar.YEAR)), row.getString(row.getColumnIndex("Year")));
        byte[] boy = row.getBlob(row.getColumnIndex("image"));
        // The stored blobs decode back to images whose pixel at (20, 10), the centre of the 40x20
        // pictures, is still near the picked colour.
        assertTrue(near(Color.BLUE, BitmapFactory.decodeByteArray(boy, 0, boy.length).getPixel(20, 10)));
        byte[] girl = row.getBlob(row.getColumnIndex("girlimage"));
        assertTrue(near(Color.RED, BitmapFactory.decodeByteArray(girl, 0, girl.length).getPixel(20, 10)));
        // With no reminder chosen, the row stores hour "12" and minute "1".
        assertEquals("12", row.getString(row.getColumnIndex("hour")));
        assertEquals("1", row.getString(row.getColumnIndex("minute")));

        assertEquals(LoveDaysActivity.class, next(form));
        // After the save, AppState holds the new row's ID and the couple's names and day count,
        // which the counter screen reads.
        assertEquals(AppState.coupleId, row.getInt(row.getColumnIndex("ID")));
        assertEquals("Adam", AppState.boyName);
        assertEquals("Eve", AppState.girlName);
        assertEquals(10, AppState.loveDays);
    }

    @Test
    public void aMissingNameACancelledPickOrAFailedCropSaveAndChangeNothing() {
        LoveDetailActivity form = newCoupleForm();
        ((EditText) form.findViewById(R.id.et_female_name)).setText("Eve");
        // Validation is checked one field at a time: a missing boy name, then a missing girl name,
        // then both missing.
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("Please enter Boy name.", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_female_name)).setText("");
        ((EditText) form.findViewById(R.id.et_male_name)).setText("Adam");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("Please enter Girl name.", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_male_name)).setText("");
        form.findViewById(R.id.btn_save).performClick();
        // showedToast is used because the combined message need not be the latest toast shown.
        assertTrue(ShadowToast.showedToast("Please enter your name and your actual meeting day."));
        // A failed validation writes no row and starts no screen.
        assertEquals(0, rows().getCount());
        assertNull(shadowOf(form).getNextStartedActivity());

        ShadowActivity screen = shadowOf(form);
        // Clearing the queue ensures the next start-for-result dequeued is the photo pick and
        // nothing left over from the save attempts.
        screen.clearNextStartedActivities();
        Bitmap before = AppState.boyPhoto;
        form.findViewById(R.id.boyplush).performClick();
        // A cancelled pick must start no crop request, as the following assertion checks.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(screen.getNextStartedActivityForResult());
        form.findViewById(R.id.boyplush).performClick();
        // The Uri points at a file that was never written, so the crop started from it fails and
        // its failure result is relayed back.
        Uri gone = Uri.fromFile(new File(form.getCacheDir(), "deleted.jpg"));
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(gone));
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        screen.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // After a failed crop, the same bitmap instance is still in AppState and the plus button
        // is still shown.
        assertSame(before, AppState.boyPhoto);
        assertEquals(View.VISIBLE, form.findViewById(R.id.boyplush).getVisibility());
    }

    @Test
    public void aChosenReminderIsScheduledForTheReceiverOnSaveAndTheCheckedBellTurnsItOff() {
        LoveDetailActivity form = newCoupleForm();
        ((EditText) form.findViewById(R.id.et_male_name)).setText("Adam");
        ((EditText) form.findViewById(R.id.et_female_name)).setText("Eve");
        AlarmManager alarms = form.getSystemService(AlarmManager.class);
        // Choosing a period from the bell's popup turns the reminder on; clicking the checked bell
        // then turns it off again, swapping the two bell views back.
        form.findViewById(R.id.notcheckrel).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.everyday));
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.check).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.notcheck).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.check).getVisibility());
        form.findViewById(R.id.btn_save).performClick();
        // With the reminder switched off, saving schedules no alarm but still stores the couple.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertEquals(1, rows().getCount());

        form.findViewById(R.id.notcheck).performClick();
        popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        String[] periods = {"Daily", "Weekly", "1 Monthly", "6 Monthly", "Yearly"};
        for (int i = 0; i < periods.length; i++) {
            // The popup lists the five periods in this order.
            assertEquals(periods[i], menu.getItem(i).getTitle().toString());
        }
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.findItem(R.id.week));
        ShadowLooper.idleMainLooper();
        assertEquals("Weekly", ((TextView) form.findViewById(R.id.notify)).getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.notcheck).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.check).getVisibility());
        // Picking a period shows the time picker fragment under the tag "Timepickerdialog", and
        // the test looks it up by that tag.
        TimePickerDialog time = (TimePickerDialog) form.getSupportFragmentManager().findFragmentByTag("Timepickerdialog");
        // The picker answers its chosen time, here two hours from the time the form opened.
        Calendar chosen = Calendar.getInstance();
        // The hour wraps at midnight while the date stays today; for example, a form opened at
        // hour 14 gives 16:07, but one opened at hour 23 gives 01:07 today.
        chosen.set(Calendar.HOUR_OF_DAY, (form.hour + 2) % 24);
        chosen.set(Calendar.MINUTE, 7);
        chosen.set(Calendar.SECOND, 0);
        // onTimeSet is called directly with the fragment rather than through the dialog's buttons.
        form.onTimeSet(time, chosen.get(Calendar.HOUR_OF_DAY), 7, 0);
        // The shown time has an unpadded hour and a two-digit minute; for example, hour 9 is shown
        // as "9:07".
        assertEquals(chosen.get(Calendar.HOUR_OF_DAY) + ":07", ((TextView) form.findViewById(R.id.Time)).getText().toString());

        form.findViewById(R.id.btn_save).performClick();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // The trigger time is on the elapsed-realtime clock: now on that clock plus the gap from
        // now until the chosen wall-clock time.
        long expected = SystemClock.elapsedRealtime() + chosen.getTimeInMillis() - System.currentTimeMillis();
        // The 61-second tolerance covers the seconds dropped from the chosen time plus the time
        // the test itself takes to run.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - expected) <= 61_000);
        // The saved intent inside the alarm's PendingIntent is what ReminderReceiver will receive.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ReminderReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals(String.valueOf(AppState.coupleId), fired.getStringExtra("Reminder_ID"));
        assertEquals(AppState.coupleId, fired.getIntExtra("ids", 0));
        assertEquals("Adam", fired.getStringExtra("name"));
        assertEquals("Eve", fired.getStringExtra("girlname"));
        // lovedays is "0" because this test never picked a meet date, so the form's date is still
        // today.
        assertEquals("0", fired.getStringExtra("lovedays"));
        // Saving a reminder also enables BootReceiver.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, form.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(form, BootReceiver.class)));
        Cursor row = rows();
        // The last row in table order must belong to the current coupleId and carry the chosen
        // hour and minute.
        row.moveToLast();
        assertEquals(AppState.coupleId, row.getInt(row.getColumnIndex("ID")));
        assertEquals(String.valueOf(chosen.get(Calendar.HOUR_OF_DAY)), row.getString(row.getColumnIndex("hour")));
        assertEquals("7", row.getString(row.getColumnIndex("minute")));

        // Six-monthly, for a couple who met half a year ago: this month is the reminder's month.
        Calendar halfYearAgo = Calendar.getInstance();
        halfYearAgo.add(Calendar.MONTH, -6);
        // The date listener is called with a null picker, so this path relies on the listener not
        // using its view argument.
        form.dateListener.onDateSet(null, halfYearAgo.get(Calendar.YEAR), halfYearAgo.get(Calendar.MONTH), halfYearAgo.get(Calendar.DAY_OF_MONTH));
        // Clicking the checked bell turns the weekly reminder off, and clicking the unchecked bell
        // then opens a fresh period popup.
        form.findViewById(R.id.check).performClick();
        form.findViewById(R.id.notcheck).performClick();
        popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.month6));
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.btn_save).performClick();
        alarm = shadowOf(alarms).getNextScheduledAlarm();
        // Choosing six-monthly for a couple who met six months ago still schedules an alarm tied
        // to the same couple.
        assertEquals(AppState.coupleId, shadowOf(alarm.operation).getSavedIntent().getIntExtra("ids", 0));
    }

    @Test
    public void counterShowsTheBackgroundTheCoupleAndTheirDaysInTheWave() throws Exception {
        LoveDaysActivity counter = savedCounter(60);
        View card = counter.findViewById(R.id.maincep);
        // The expected background is whichever drawable AppState.backgrounds holds at the current
        // index.
        Bitmap background = BitmapFactory.decodeResource(counter.getResources(), AppState.backgrounds[AppState.backgroundIndex]);
        // The card pixel is taken a few pixels in from its bottom-left corner and compared with
        // the drawable's own bottom-left pixel.
        assertEquals(background.getPixel(0, background.getHeight() - 1), render(card).getPixel(2, card.getHeight() - 3));
        assertEquals("Adam", ((TextView) counter.findViewById(R.id.boyname)).getText().toString());
        assertEquals("Eve", ((TextView) counter.findViewById(R.id.girlname)).getText().toString());
        assertNotNull(((ImageView) counter.findViewById(R.id.boyimg)).getDrawable());

        View waveView = counter.findViewById(R.id.waveLoadingView);
        Bitmap wave = render(waveView);
        // size is the side of the largest centred square; for example, a 400x300 render gives size
        // 300, cx 200 and top 0, so the left-rim sample is at (52, 150).
        int size = Math.min(wave.getWidth(), wave.getHeight()), cx = wave.getWidth() / 2, top = (wave.getHeight() - size) / 2;
        assertEquals(Color.WHITE, wave.getPixel(cx - size / 2 + 2, wave.getHeight() / 2));
        // Below the middle of the circle the wave is filled pink, while the upper part of the
        // circle is still transparent.
        assertEquals(counter.getResources().getColor(R.color.pink), wave.getPixel(cx + size / 4, top + size * 3 / 4));
        assertEquals(0, Color.alpha(wave.getPixel(cx + size / 4, top + size / 3)));
        int white = 0;
        // Scans the middle third of the circle's centre row for white pixels, which shows the text
        // is drawn over the wave.
        for (int x = cx - size / 6; x < cx + size / 6; x++) {
            white += wave.getPixel(x, wave.getHeight() / 2) == Color.WHITE ? 1 : 0;
        }
        assertTrue(white > 0);

        counter.findViewById(R.id.setting).performClick();
        assertEquals(AppSettingActivity.class, next(counter));
        counter.findViewById(R.id.addbtn).performClick();
        // The add button closes the counter.
        assertTrue(counter.isFinishing());
    }

    /** Touches the shown colour dialog's disc on its left (-1, pure red) or right (1, pure cyan) rim, then taps Ok. */
    static int pickAndOk(int side) {
        // Idling first lets the colour dialog appear and lay out, so the picker has a size and a
        // hue radius before the touch.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ColorPicker picker = dialog.findViewById(R.id.colorpicker);
        // Width and height are divided as integers before the offset is added; for example, width
        // 300 with hueRadius 120 and side -1 touches x = 30.
        float x = picker.getWidth() / 2 + side * picker.hueRadius, y = picker.getHeight() / 2;
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        dialog.findViewById(R.id.txt_ok).performClick();
        // Ok must dismiss the dialog, and the picker's colour is read afterwards as the value that
        // was applied.
        assertFalse(dialog.isShowing());
        return picker.getColor();
    }

    /** Whether the row at the given fraction of the view's height shows the colour anywhere. */
    static boolean rowShows(View view, float fraction, int color) {
        Bitmap bitmap = render(view);
        // The row index is truncated; for example, a 300-pixel-high view with fraction 0.5 scans
        // row 150.
        int y = (int) (bitmap.getHeight() * fraction);
        for (int x = 0; x < bitmap.getWidth(); x++) {
            // Colours are matched with near, so anti-aliased text pixels close to the colour also
            // count.
            if (near(color, bitmap.getPixel(x, y))) {
                return true;
            }
        }
        return false;
    }

    /** The counter reopened for the couple the form saved, as the event list opens it (AppState.openMode = 1). */
    static LoveDaysActivity reopenedCounter(int daysAgo) {
        // The first counter is finished and loveDays is zeroed, so the reopened counter has to
        // recount the days itself.
        savedCounter(daysAgo).finish();
        AppState.loveDays = 0;
        AppState.openMode = 1;
        // No intent is given, so the counter relies only on the AppState left by the save.
        return Robolectric.buildActivity(LoveDaysActivity.class).setup().get();
    }

    @Test
    public void tappingAPersonChangesTheirImageNameAndNameColour() throws Exception {
        LoveDaysActivity counter = savedCounter(5);
        counter.findViewById(R.id.boyreal).performClick();
        ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The person menu's third item is the name-colour entry; the first changes the image and
        // the second the name.
        assertEquals("Change Boy name color", menu.getItems()[2].toString());
        menu.clickOnItem(0);
        // Choosing the image entry starts the same pick-then-crop flow as the form does, which the
        // helper answers.
        pickAndCrop(counter, picture(Color.GREEN));
        assertTrue(near(Color.GREEN, pixel(counter.findViewById(R.id.boyimg))));
        // Any change to the counter shows its save button.
        assertEquals(View.VISIBLE, counter.findViewById(R.id.savebtn).getVisibility());

        counter.findViewById(R.id.girlreal).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = nameDialog.findViewById(R.id.edit1);
        // The name dialog opens prefilled with the current name.
        assertEquals("Eve", name.getText().toString());
        name.setText("Evie");
        nameDialog.findViewById(R.id.Ok).performClick();
        assertEquals("Evie", ((TextView) counter.findViewById(R.id.girlname)).getText().toString());

        counter.findViewById(R.id.boyreal).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        int red = pickAndOk(-1);
        assertEquals(Color.RED, red);
        assertEquals(red, ((TextView) counter.findViewById(R.id.boyname)).getCurrentTextColor());
        // The colour is applied only to the tapped person, so the girl's name keeps its white
        // text.
        assertEquals(Color.WHITE, ((TextView) counter.findViewById(R.id.girlname)).getCurrentTextColor());
    }

    @Test
    public void saveAsksThenUpdatesTheRowWritesTheCardAndOpensIt() throws Exception {
        LoveDaysActivity counter = savedCounter(5);
        int id = AppState.coupleId;
        counter.findViewById(R.id.boyreal).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) nameDialog.findViewById(R.id.edit1)).setText("Adam Jr");
        nameDialog.findViewById(R.id.Ok).performClick();
        // Idling runs any work the name change posted before the save button is tapped.
        ShadowLooper.idleMainLooper();

        counter.findViewById(R.id.savebtn).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Answering no closes the question and starts nothing.
        ask.findViewById(R.id.rltv_btn_no).performClick();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(counter).getNextStartedActivity());

        counter.findViewById(R.id.savebtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rltv_btn_yes).performClick();
        Cursor row = rows();
        // Saving again updates the existing row rather than adding one, keeping the same ID and
        // the day count of "5".
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals(id, row.getInt(row.getColumnIndex("ID")));
        assertEquals("Adam Jr", row.getString(row.getColumnIndex("Boyname")));
        assertEquals("5", row.getString(row.getColumnIndex("Days")));
        File saved = new File(AppState.savedImagePath);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                counter.getString(R.string.app_name) + "/Love_Days_Counter");
        // The card image is written under DCIM, in a folder named after the app followed by
        // Love_Days_Counter, and its path is kept in AppState.savedImagePath.
        assertEquals(folder, saved.getParentFile());
        Bitmap card = BitmapFactory.decodeStream(new FileInputStream(saved));
        View shown = counter.findViewById(R.id.maincep);
        // The saved card has exactly the size of the card view, so it is a capture of that view.
        assertEquals(shown.getWidth(), card.getWidth());
        assertEquals(shown.getHeight(), card.getHeight());
        assertEquals(SavedImageActivity.class, next(counter));
        // After saving, the counter starts the saved-image screen and closes itself.
        assertTrue(counter.isFinishing());
    }

    @Test
    public void aSavedCoupleRecountsItsDaysAndSharesTheCardAsAContentUri() throws Exception {
        LoveDaysActivity counter = reopenedCounter(30);
        // The reopened counter recounts 30 days from the stored meet date even though loveDays was
        // zeroed.
        assertEquals(30, AppState.loveDays);
        assertEquals(View.VISIBLE, counter.findViewById(R.id.sharebtn).getVisibility());
        // A reopened couple gets a share button in place of the save and add buttons.
        assertEquals(View.GONE, counter.findViewById(R.id.savebtn).getVisibility());
        assertEquals(View.GONE, counter.findViewById(R.id.addbtn).getVisibility());

        // FileProvider keeps each authority's roots for the process; earlier tests had other storage roots.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        counter.findViewById(R.id.sharebtn).performClick();
        Intent chooser = shadowOf(counter).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals("com.ixvodor.lovedaycalculation.provider", shared.getAuthority());
        // The shared Uri must resolve through the content resolver to a card whose width matches
        // the card view.
        Bitmap card = BitmapFactory.decodeStream(counter.getContentResolver().openInputStream(shared));
        assertEquals(counter.findViewById(R.id.maincep).getWidth(), card.getWidth());
        // The title bar is visible again once sharing has finished.
        assertEquals(View.VISIBLE, counter.findViewById(R.id.titlebar).getVisibility());
    }

    @Test
    public void eachSettingsColourRowRecoloursItsPartOfTheCounter() {
        LoveDaysActivity counter = reopenedCounter(50);
        // The settings screen changes the counter that is still open, so every check reads views
        // of that counter.
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        TextView boy = counter.findViewById(R.id.boyname), girl = counter.findViewById(R.id.girlname);
        View wave = counter.findViewById(R.id.waveLoadingView), save = counter.findViewById(R.id.savebtn);
        assertEquals(View.GONE, save.getVisibility());

        settings.findViewById(R.id.boy_name).performClick();
        pickAndOk(-1);
        assertEquals(Color.RED, boy.getCurrentTextColor());
        assertEquals(Color.WHITE, girl.getCurrentTextColor());
        // Changing a colour from settings also shows the counter's save button, and the row's
        // swatch takes the chosen colour.
        assertEquals(View.VISIBLE, save.getVisibility());
        assertEquals(Color.RED, ((ColorDrawable) settings.findViewById(R.id.boytxtcolorimg).getBackground()).getColor());
        settings.findViewById(R.id.girl_name).performClick();
        pickAndOk(-1);
        assertEquals(Color.RED, girl.getCurrentTextColor());

        int[] titleRows = {R.id.inlove, R.id.numoflove, R.id.Daystextcolor};
        // Each title line is looked for at a fixed fraction of the wave view's height, 0.2, 0.5
        // and 0.8 in order.
        float[] titleHeights = {0.2f, 0.5f, 0.8f};
        for (int i = 0; i < titleRows.length; i++) {
            // Checking red is absent before each click shows that each settings row recolours only
            // its own title line.
            assertFalse(rowShows(wave, titleHeights[i], Color.RED));
            settings.findViewById(titleRows[i]).performClick();
            pickAndOk(-1);
            assertTrue(rowShows(wave, titleHeights[i], Color.RED));
        }
        settings.findViewById(R.id.circlecolor).performClick();
        pickAndOk(-1);
        // Circle colour is checked at the wave view's left rim, and wave colour at a point in its
        // filled lower part.
        assertEquals(Color.RED, render(wave).getPixel(2, wave.getHeight() / 2));
        settings.findViewById(R.id.wavecolor).performClick();
        pickAndOk(-1);
        assertEquals(Color.RED, render(wave).getPixel(wave.getWidth() / 4, wave.getHeight() * 3 / 4));
        settings.findViewById(R.id.imagecirclecolor).performClick();
        pickAndOk(-1);
        for (int photo : new int[] {R.id.boyimg, R.id.girlimg}) {
            View view = counter.findViewById(photo);
            // The image circle colour is checked at the top-centre pixel of each photo view, where
            // its border is drawn.
            assertEquals(Color.RED, render(view).getPixel(view.getWidth() / 2, 1));
        }

        settings.findViewById(R.id.relativeTextsimplecolor).performClick();
        // The single-colour row sets both names and all three title lines at once, here to cyan
        // from the disc's right rim.
        assertEquals(Color.CYAN, pickAndOk(1));
        assertEquals(Color.CYAN, boy.getCurrentTextColor());
        assertEquals(Color.CYAN, girl.getCurrentTextColor());
        for (float height : titleHeights) {
            assertTrue(rowShows(wave, height, Color.CYAN));
        }
    }

    @Test
    public void settingsTogglesTheMulticolourPanelSetsTheFontAndOpensWallpapers() {
        LoveDaysActivity counter = reopenedCounter(5);
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        View panel = settings.findViewById(R.id.multicolor);
        int shown = panel.getVisibility();
        settings.findViewById(R.id.relativetextcolor).performClick();
        // The panel's starting visibility is read rather than assumed, and each click flips it, so
        // two clicks restore it.
        assertEquals(shown == View.GONE ? View.VISIBLE : View.GONE, panel.getVisibility());
        assertEquals(panel.getVisibility(), settings.findViewById(R.id.upimg).getVisibility());
        settings.findViewById(R.id.relativetextcolor).performClick();
        assertEquals(shown, panel.getVisibility());
        assertEquals(panel.getVisibility(), settings.findViewById(R.id.upimg).getVisibility());
        // The up arrow always matches the panel's visibility and the down arrow is its opposite.
        assertEquals(panel.getVisibility() == View.GONE ? View.VISIBLE : View.GONE, settings.findViewById(R.id.downimg).getVisibility());

        settings.findViewById(R.id.relativefontstyle).performClick();
        androidx.appcompat.app.AlertDialog fonts = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = fonts.getListView();
        // The font list has 17 entries, and entry 5 is the Pacifico font.
        assertEquals(17, list.getAdapter().getCount());
        assertEquals("Pacifico regular", list.getAdapter().getItem(5));
        TextView boy = counter.findViewById(R.id.boyname);
        Typeface before = boy.getTypeface();
        list.performItemClick(null, 5, 5);
        // Choosing a font gives both names one new typeface instance and records its file name in
        // the settings screen.
        assertNotSame(before, boy.getTypeface());
        assertSame(boy.getTypeface(), ((TextView) counter.findViewById(R.id.girlname)).getTypeface());
        assertEquals("Pacifico.ttf", settings.fontFile);
        assertEquals(View.VISIBLE, counter.findViewById(R.id.savebtn).getVisibility());

        settings.findViewById(R.id.relativewallpaper).performClick();
        assertEquals(SelectWallpaperActivity.class, next(settings));
        // Opening wallpapers closes the settings screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aTappedWallpaperBecomesTheCounterBackground() throws Exception {
        LoveDaysActivity counter = savedCounter(5);
        SelectWallpaperActivity walls = Robolectric.buildActivity(SelectWallpaperActivity.class).setup().get();
        GridView grid = walls.findViewById(R.id.gridView);
        // The grid offers 18 wallpapers, from bgfir_1 at position 0 to bg_18 at position 17.
        assertEquals(18, grid.getAdapter().getCount());
        assertEquals(R.drawable.bgfir_1, grid.getAdapter().getItem(0));
        assertEquals(R.drawable.bg_18, grid.getAdapter().getItem(17));
        // Thumbnails load asynchronously, so the test polls up to 500 times at 20 ms, about ten
        // seconds in all, until the second item has an image.
        for (int i = 0; i < 500 && ((ImageView) grid.getChildAt(1).findViewById(R.id.imgGalleryItem)).getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Bitmap second = BitmapFactory.decodeResource(walls.getResources(), R.drawable.bg_2);
        // The second thumbnail's rendered pixel at (20, 20) must match the top-left pixel of the
        // bg_2 drawable.
        assertEquals(second.getPixel(0, 0), render(grid.getChildAt(1).findViewById(R.id.imgGalleryItem)).getPixel(20, 20));

        grid.performItemClick(grid.getChildAt(3), 3, 3);
        // Tapping position 3 stores index 3 and closes the grid; index 3 is the fourth wallpaper,
        // bg_4.
        assertEquals(3, AppState.backgroundIndex);
        assertTrue(walls.isFinishing());
        Bitmap fourth = BitmapFactory.decodeResource(walls.getResources(), R.drawable.bg_4);
        View card = counter.findViewById(R.id.maincep);
        // The counter that is already open switches its background without being rebuilt.
        assertEquals(fourth.getPixel(0, 0), render(card).getPixel(2, card.getHeight() - 3));
        LoveDaysActivity reopened = Robolectric.buildActivity(LoveDaysActivity.class).setup().get();
        // A newly built counter shows the chosen wallpaper too, so the choice outlives the screen
        // that was open when it was made.
        assertEquals(fourth.getPixel(0, 0), render(reopened.findViewById(R.id.maincep)).getPixel(2, card.getHeight() - 3));
    }
}
