/*
 * Drives the four calculator screens as a user would. launch finds a screen's MAIN/LAUNCHER entry
 * in the manifest and builds the screen from that intent. press types values into the trailing
 * input fields, clicks a button and reads those fields back joined by "|". Each test starts its
 * screens afresh, but presses within one test see whatever text the previous press left behind.
 */
package com.mivatia.TorqueWrenchFree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TorqueWrenchTest {

    /**
     * Order matters: press maps its values onto the end of this array, so three values land in
     * etNum2 to etNum4 and four values fill all of them.
     */
    private static final int[] FIELDS = {R.id.etNum1, R.id.etNum2, R.id.etNum3, R.id.etNum4};

    /** Starts a screen from its launcher entry, as the Android launcher does. */
    static Activity launch(Class<? extends Activity> screen) {
        // Matches on the fully qualified class name, and the first matching entry wins.
        for (ResolveInfo entry : launcherEntries()) {
            if (entry.activityInfo.name.equals(screen.getName())) {
                Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
                // setup() runs create, start, resume and visible, so views exist and click
                // listeners are attached before the test touches them.
                return Robolectric.buildActivity(screen, intent).setup().get();
            }
        }
        // A screen that has no launcher entry fails here instead of being built without its
        // intent.
        throw new AssertionError("no launcher entry for " + screen.getName());
    }

    static List<ResolveInfo> launcherEntries() {
        // Restricting the query to this package keeps other packages' launcher activities out of
        // the count in eachCalculatorStartsFromItsLauncherEntry.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
    }

    /** Types the values into the last fields (etNum4 last; null keeps a field), presses the button and reads them back. */
    private static String press(Activity screen, int button, String... values) {
        // Example: three values give first = 1, so values[0] goes to etNum2. More than four values
        // would make first negative and the index out of range.
        int first = FIELDS.length - values.length;
        for (int i = 0; i < values.length; i++) {
            // Skipping setText for null leaves the previous press's text, results included, in
            // place for the next click to read.
            if (values[i] != null) ((EditText) screen.findViewById(FIELDS[first + i])).setText(values[i]);
        }
        screen.findViewById(button).performClick();
        String[] read = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // Every targeted field is read back, even the untouched ones, so the string shows what
            // the button handler wrote.
            read[i] = ((TextView) screen.findViewById(FIELDS[first + i])).getText().toString();
        }
        return String.join("|", read);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void eachCalculatorStartsFromItsLauncherEntry() {
        List<Class<? extends Activity>> screens = Arrays.asList(
                twMetricTab.class, twImperialTab.class, torqueConvert.class, offTorqueWrench.class);
        // Exactly four launcher entries are expected; any other activity declared MAIN/LAUNCHER
        // would break this count.
        assertEquals(screens.size(), launcherEntries().size());
        for (Class<? extends Activity> screen : screens) {
            assertEquals(screen, launch(screen).getClass());
        }
    }

    @Test
    public void frictionFollowsTheChosenMaterial() {
        String[] frictions = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.frictions_list);
        for (Class<? extends Activity> screen : Arrays.asList(twMetricTab.class, twImperialTab.class)) {
            Activity tab = launch(screen);
            assertEquals(frictions[0], text(tab, R.id.frictionresult));
            ((Spinner) tab.findViewById(R.id.spinner)).setSelection(2);
            // Spinner selection reaches its listener through a posted message, so the main looper
            // must be idled before the friction text changes.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(frictions[2], text(tab, R.id.frictionresult));
        }
    }

    @Test
    public void metricSolvesTheBlankField() {
        Activity tab = launch(twMetricTab.class);
        // With etNum2 blank, 10 and 20 stay as typed, and etNum2 gets 10000 N, which is 20 / (0.20
        // × 0.010 m) at the 0.20 friction asserted after clear below.
        assertEquals("Axial force = 10000.0 N (or 2248.2 lbs)|10|20", press(tab, R.id.calcbutton, "", "10", "20"));
        // A result left in its field is read again by the next press.
        assertEquals("Axial force = 10000.0 N (or 2248.2 lbs)|Diameter = 10.0 mm (or 0.39 in)|20", press(tab, R.id.calcbutton, null, "", null));
        // Typing the inputs again replaces the result text left in etNum2 with a plain number
        // before diameter is solved.
        assertEquals("10000|Diameter = 10.0 mm (or 0.39 in)|20", press(tab, R.id.calcbutton, "10000", "", "20"));
        assertEquals("10000|10|Torque = 20.0 Nm (or 177.01 lbs.in)", press(tab, R.id.calcbutton, "10000", "10", ""));
        // With no field blank, the press rewrites etNum2 and leaves the other two fields
        // unchanged.
        assertEquals("Axial force = 10000.0 N (or 2248.2 lbs)|10|Torque = 20.0 Nm (or 177.01 lbs.in)", press(tab, R.id.calcbutton, null, null, null));
    }

    @Test
    public void imperialSolvesTheBlankField() {
        Activity tab = launch(twImperialTab.class);
        // Imperial results carry no label; 1000 lbs is 100 / (0.20 × 0.5).
        assertEquals("1000.0 lbs (or 4448.0 N)|0.5|100", press(tab, R.id.calcbutton, "", "0.5", "100"));
        assertEquals("1000|0.5 in (or 12.7 mm)|100", press(tab, R.id.calcbutton, "1000", "", "100"));
        // Pressed again with all three filled, etNum2 is solved from the results left in the others.
        assertEquals("1000.0 lbs (or 4448.0 N)|0.5 in (or 12.7 mm)|100", press(tab, R.id.calcbutton, null, null, null));
        assertEquals("1000|0.5|100.0 lbs.in (or 11.3 Nm)", press(tab, R.id.calcbutton, "1000", "0.5", ""));
        assertEquals("1000.0 lbs (or 4448.0 N)|0.5|100.0 lbs.in (or 11.3 Nm)", press(tab, R.id.calcbutton, null, null, null));
    }

    @Test
    public void torqueTabsNeedTwoFieldsAndClearKeepsTheFriction() {
        for (Class<? extends Activity> screen : Arrays.asList(twMetricTab.class, twImperialTab.class)) {
            Activity tab = launch(screen);
            // With only one of three fields filled, nothing is solved and the fields stay as
            // typed.
            assertEquals("5||", press(tab, R.id.calcbutton, "5", "", ""));
            assertEquals("||", press(tab, R.id.clearbutton, "1", "2", "3"));
            // Clear leaves the friction text at 0.20 instead of emptying it.
            assertEquals("0.20", text(tab, R.id.frictionresult));
        }
    }

    @Test
    public void convertFillsTheOtherFieldsFromTheFirstFilledOne() {
        Activity convert = launch(torqueConvert.class);
        // The typed field keeps its text, and the others are rounded to at most two decimals.
        // etNum4 is twelve times the unrounded etNum3: 10 / 1.35582 ≈ 7.3756, and × 12 ≈ 88.51,
        // whereas the shown 7.38 × 12 would give 88.56.
        assertEquals("10|10000.0|7.38|88.51", press(convert, R.id.calcbutton1, "10", "", "", ""));
        assertEquals("1.0|1000|0.74|8.85", press(convert, R.id.calcbutton1, "", "1000", "", ""));
        assertEquals("1.36|1355.82|1|12.0", press(convert, R.id.calcbutton1, "", "", "1", ""));
        // The typed "12" stays without a decimal point, while the computed fields show one.
        assertEquals("1.36|1355.82|1.0|12", press(convert, R.id.calcbutton1, "", "", "", "12"));
        assertEquals("|||", press(convert, R.id.clearbutton, "1", "2", "3", "4"));
    }

    @Test
    public void offsetShowsTheOffsetTorqueOnlyWhenAllFieldsAreGiven() {
        Activity offset = launch(offTorqueWrench.class);
        press(offset, R.id.calcbutton, "100", "2", "10", "60");
        assertEquals("Offset Torque (TW) = 90.91", text(offset, R.id.calcresult));
        // With etNum3 blank, calcresult keeps the previous answer rather than being cleared or
        // recomputed.
        press(offset, R.id.calcbutton, "50", "2", "", "0");
        assertEquals("Offset Torque (TW) = 90.91", text(offset, R.id.calcresult));
    }

    @Test
    public void infoOnEachTorqueTabStartsInfoActivity() {
        for (Class<? extends Activity> screen : Arrays.asList(twMetricTab.class, twImperialTab.class)) {
            Activity tab = launch(screen);
            tab.findViewById(R.id.infobutton).performClick();
            // The shadow records the intent passed to startActivity without starting anything, so
            // the test builds InfoActivity from that intent itself.
            Intent started = shadowOf(tab).getNextStartedActivity();
            assertEquals(InfoActivity.class.getName(), started.getComponent().getClassName());
            Activity info = Robolectric.buildActivity(InfoActivity.class, started).setup().get();
            // Expects the content frame's first child to be a TextView; any other root view type
            // fails the cast.
            assertEquals(info.getString(R.string.info_text),
                    ((TextView) ((android.view.ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        }
    }
}
