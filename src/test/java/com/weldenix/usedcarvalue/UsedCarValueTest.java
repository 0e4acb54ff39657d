/*
 * Robolectric tests of CalculateActivity's result text, keyboard hiding, error toasts and reset,
 * of the banner's lifecycle, of the crash reporter UsedCarValue installs and of the Analytics
 * helper. The library stubs write each Analytics hit and banner call to Logcat, so the tests read
 * ShadowLog under the tags "Tracker" and "AdView" and check both content and order. ShadowLog is
 * cleared for each test, so index 0 is the first line logged within that test.
 */
package com.weldenix.usedcarvalue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UsedCarValueTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Asserts that the app's launch intent targets CalculateActivity. setup() then runs create,
     * start and resume, so every launched activity has already logged a screenview hit and loadAd.
     */
    private ActivityController<CalculateActivity> launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(CalculateActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CalculateActivity.class, intent).setup();
    }

    // Logcat lines of the Analytics hits ("Tracker") or of the banner ("AdView")
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void startOpensTheCalculator() {
        assertTrue(app instanceof UsedCarValue);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionReporter);

        CalculateActivity activity = launch().get();

        assertEquals(app.getString(R.string.app_title), activity.getSupportActionBar().getTitle());
        assertEquals("2026", activity.spinner.getSelectedItem());
        assertEquals("0 /-", activity.finalRate.getText().toString());
        // The line ends with the screenview type and no dimension fields, so the screen was sent
        // without custom dimensions.
        assertTrue(logs("Tracker").get(0).endsWith(
                "screenName=" + app.getString(R.string.analytic_calculator) + ", type=screenview}"));
        assertEquals("loadAd", logs("AdView").get(0));
    }

    @Test
    public void calculateShowsTheReducedPriceOrRefusesAnEmptyField() {
        CalculateActivity activity = launch().get();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus and a shown keyboard are set up first, so the later check proves that the click
        // hid the keyboard.
        shadowOf(activity).setCurrentFocus(activity.carAmountEditTxt);
        imm.showSoftInput(activity.carAmountEditTxt, 0);

        activity.carAmountEditTxt.setText("100000");
        // That year must be listed in the spinner; ₹61,413.00 matches 100000 × 0.85³ = 61412.5
        // rounded up.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 3;
        activity.spinner.setSelection(activity.adapter.getPosition(String.valueOf(year)));
        activity.calculateBtn.performClick();

        assertEquals("₹61,413.00 /-", activity.finalRate.getText().toString());
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // Hit 0 is the launch screenview, so the calculate event is hit 1.
        assertTrue(logs("Tracker").get(1).contains("action=" + app.getString(R.string.analytic_calculate_event)));

        activity.carAmountEditTxt.setText("0");
        activity.calculateBtn.performClick();
        // Zero gives the plain result, with no currency sign and no toast.
        assertEquals("0 /-", activity.finalRate.getText().toString());

        activity.carAmountEditTxt.setText(" ");
        activity.calculateBtn.performClick();
        assertEquals(app.getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());

        // Surrounding spaces are accepted, so the input is trimmed before parsing.
        activity.carAmountEditTxt.setText(" 100000 ");
        activity.calculateBtn.performClick();
        assertEquals("₹61,413.00 /-", activity.finalRate.getText().toString());
        // A number too large to parse raises the error toast, so a count of two means only the
        // blank input and this one were refused.
        activity.carAmountEditTxt.setText("99999999999999999999");
        activity.calculateBtn.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void actualCarRateCutsOnceForZeroOrNegativeYears() {
        // Zero or negative ages still get one 15% cut: 100000 becomes 85000.
        assertEquals(85000, CalculateActivity.actualCarRate(100000, 0));
        assertEquals(85000, CalculateActivity.actualCarRate(100000, -1));
    }

    @Test
    public void clearEmptiesTheForm() {
        CalculateActivity activity = launch().get();
        activity.carAmountEditTxt.setText("100000");
        activity.spinner.setSelection(3);
        activity.calculateBtn.performClick();

        activity.clearBtn.performClick();

        assertEquals("", activity.carAmountEditTxt.getText().toString());
        assertEquals(0, activity.spinner.getSelectedItemPosition());
        assertEquals("0 /-", activity.finalRate.getText().toString());
        // Hits 0 to 2 are the launch screenview, the calculate event and the reset event.
        assertTrue(logs("Tracker").get(2).contains("action=" + app.getString(R.string.analytic_reset_event)));
    }

    @Test
    public void adBannerFollowsTheActivity() {
        // setup() already resumed, so resume follows loadAd. Stop adds no line, so only resume,
        // pause and destroy reach the banner.
        launch().pause().resume().pause().stop().destroy();

        assertEquals(Arrays.asList("loadAd", "resume", "pause", "resume", "pause", "destroy"), logs("AdView"));
    }

    @Test
    public void crashIsReportedThenPassedOn() throws InterruptedException {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] passedOn = new Throwable[1];
        // The array slot lets the lambda store the throwable, since captured locals must be
        // effectively final.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> passedOn[0] = throwable);
        // Running onCreate again makes the app wrap this recording handler, so the hand-on can be
        // seen.
        try {
            ((UsedCarValue) app).onCreate();
            RuntimeException crash = new RuntimeException("boom");
            Thread worker = new Thread(() -> { throw crash; }, "worker");
            worker.start();
            // The worker has no handler of its own, so the default one runs on it; join waits for
            // both the hit and the hand-on.
            worker.join();

            String hit = logs("Tracker").get(0);
            assertTrue(hit.contains("description=Thread: worker, Exception: java.lang.RuntimeException: boom"));
            assertTrue(hit.contains("at " + UsedCarValueTest.class.getName()));
            assertEquals(crash, passedOn[0]);
        } finally {
            // Keeps the recording handler from outliving this test.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void analyticsCallsSendThroughTheSharedTracker() {
        Tracker tracker = Analytics.getAnalyticTracker(app);

        Analytics.sendSocialTrack(tracker, "Share", "Send", "Result");
        Analytics.sendCustomDimen(tracker, "Result", new int[]{1, 2}, new String[]{"Petrol", "2023"});
        Analytics.sendWebActionTimings(tracker, "Load", 120L, "Page", "Home");

        List<String> hits = logs("Tracker");
        assertTrue(hits.get(0).contains("type=social, network=Share, action=Send, target=Result"));
        // Each int index names a dimensionN field that holds the string at the same position, on a
        // screenview named by the first argument.
        assertTrue(hits.get(1).contains("screenName=Result, type=screenview, dimension1=Petrol, dimension2=2023"));
        assertTrue(hits.get(2).contains("type=timing, category=Load, value=120, variable=Page, label=Home"));

        // custom dimensions refused when empty or uneven
        Analytics.sendCustomDimen(tracker, "Result", new int[0], new String[0]);
        Analytics.sendCustomDimen(tracker, "Result", new int[]{1, 2}, new String[]{"Petrol"});
        // Neither call sent a hit, so only the three above remain.
        assertEquals(3, logs("Tracker").size());
    }
}
