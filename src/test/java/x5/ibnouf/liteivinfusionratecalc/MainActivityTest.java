/*
 * Exercises the main calculator screen under Robolectric: the toolbar and two-tab layout, both
 * calculations and their resets, the About and exit dialogs, and the pager adapter. Figures go
 * into each tab's five boxes through fill. click reaches a page's buttons by their position beside
 * those boxes, not by id. Dialog presses go through press, which drains the main looper so the
 * dialog's deferred handling has run before anything is asserted. Started activities are read from
 * the activity's shadow, and each read takes the next queued intent.
 */
package x5.ibnouf.liteivinfusionratecalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Expected data string of every store intent, shared with AboutTest.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=x5.ibnouf.liteivinfusionratecalc";
    /**
     * Input box ids of the first tab in the order fill writes them; the parent of the first one
     * also holds that page's buttons.
     */
    static final int[] TAB0 = {R.id.Num1, R.id.Num2, R.id.Num3, R.id.Num4, R.id.Num5};
    static final int[] TAB1 = {R.id.Num1R, R.id.Num2R, R.id.Num3R, R.id.Num4R, R.id.Num5R};

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * values needs at least as many entries as ids, or indexing past its end throws.
     */
    private void fill(int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            ((TextView) activity.findViewById(ids[i])).setText(values[i]);
        }
    }

    /** Clicks a page's button as the layout binds it: child 5 is "Calculate", child 6 "Reset". */
    private void click(int[] page, int child) {
        ((ViewGroup) activity.findViewById(page[0]).getParent()).getChildAt(child).performClick();
    }

    /** Presses a dialog button; the dialog hands the press on through the main looper. */
    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchShowsToolbarTwoTabsBothPagesAndLoadsTheAd() {
        activity.getSupportActionBar().setTitle("bar");
        assertEquals("bar", ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("To mL/hour", tabs.getTabAt(0).getText());
        assertEquals("To mics/Kg/min", tabs.getTabAt(1).getText());
        assertNotNull(activity.findViewById(R.id.mainTextView));
        assertNotNull(activity.findViewById(R.id.mainTextViewR));
        // The ad view used here only records the request handed to loadAd, so a non-null request
        // shows the activity asked for an ad.
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).request);
    }

    @Test
    public void tabsAndPagerKeepInStep() {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.pager);
        // Selecting a tab must move the pager, and moving the pager must select the tab, so both
        // directions are checked.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void toMlPerHourComputesOrAsksForTheBoxes() {
        fill(TAB0, "5", "60", "400", "70", "250");
        click(TAB0, 5);
        // The expected figure is 5 × 60 × 70 × 250 ÷ (400 × 1000) = 13.125.
        assertEquals("Set the rate to: 13.125 mL/hr", text(R.id.mainTextView));
        assertEquals("Got it? I hope so.", ShadowToast.getTextOfLatestToast());
        // Emptying one box is enough to switch both the result text and the toast to the failure
        // messages.
        fill(new int[] {R.id.Num3}, "");
        click(TAB0, 5);
        assertEquals("Please Fill The Boxes!", text(R.id.mainTextView));
        assertEquals("Calculation can not be done!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toMicsComputesOrAsksForTheBoxes() {
        fill(TAB1, "13.125", "60", "400", "70", "250");
        click(TAB1, 5);
        // This runs the first tab's figures backwards: 13.125 × 400 × 1000 ÷ (60 × 70 × 250) =
        // 5.0, printed as a double.
        assertEquals("It should be: 5.0 mics/Kg/min", text(R.id.mainTextViewR));
        // A box holding non-numeric text is rejected like an empty one.
        fill(new int[] {R.id.Num2R}, "x");
        click(TAB1, 5);
        assertEquals("Please Fill The Boxes!", text(R.id.mainTextViewR));
    }

    private void resetClearsOnlyItsTab(int[] own, int result, int[] other) {
        fill(own, "1", "2", "3", "4", "5");
        fill(other, "6", "7", "8", "9", "10");
        // Child 6 is Reset. The page's own boxes must end empty and its result must show the
        // prompt. The other tab's first box keeps its value, which shows the reset is per tab.
        click(own, 6);
        for (int id : own) assertEquals("", text(id));
        assertEquals("Now You Can Enter Your Figures.", text(result));
        assertEquals("6", text(other[0]));
    }

    @Test
    public void resetTomlhrClearsOnlyTabZero() {
        resetClearsOnlyItsTab(TAB0, R.id.mainTextView, TAB1);
    }

    @Test
    public void resetTomicsClearsOnlyTabOne() {
        resetClearsOnlyItsTab(TAB1, R.id.mainTextViewR, TAB0);
    }

    @Test
    public void aboutMenuShowsDialogWhoseButtonsOpenTheStore() {
        // Each pass reopens the dialog through the menu, because pressing a button closes it. Both
        // buttons must close every shown dialog and open the store.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            shadowOf(activity).clickMenuItem(R.id.about_menu);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("About this app!", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
            press(dialog, button);
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(STORE, store.getDataString());
        }
    }

    @Test
    public void backAsksToExitAndYesGoesHome() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit?", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The negative button on the exit dialog closes it and starts nothing, so the next-started
        // queue stays empty.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        // A second back press opens a new dialog, and its positive button must start a MAIN intent
        // with the HOME category.
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void pagerAdapterPastTheTabsGivesSwipeTabFragmentWithTab() {
        // The adapter is built with three tabs though the screen uses two. Position 2 therefore
        // falls past both calculator fragments and must come back as a SwipeTabFragment carrying a
        // tab argument.
        PagerAdapter adapter = new PagerAdapter(activity.getSupportFragmentManager(), 3);
        assertTrue(adapter.getItem(0) instanceof TomlhrFragment);
        assertTrue(adapter.getItem(1) instanceof TomicsFragment);
        SwipeTabFragment extra = (SwipeTabFragment) adapter.getItem(2);
        assertTrue(extra.getArguments().containsKey("tab"));
    }
}
