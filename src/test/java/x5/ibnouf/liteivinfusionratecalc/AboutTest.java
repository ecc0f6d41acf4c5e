/*
 * Drives the About screen under Robolectric and checks what it shows and where each control leads.
 * Each test builds a fresh resumed activity, acts on a view or menu item, then uses nextStarted to
 * turn the intent that action queued into one string it can compare.
 */
package x5.ibnouf.liteivinfusionratecalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private About about;

    @Before
    public void setUp() {
        about = Robolectric.buildActivity(About.class).setup().get();
    }

    private String nextStarted() {
        Intent next = shadowOf(about).getNextStartedActivity();
        // Explicit intents carry no action, so an activity start reads as "null" plus the target
        // class name. A store link reads as the VIEW action plus its data string. Each call takes
        // the next queued intent, so an action that starts nothing leaves next null.
        return next.getAction() + " " + (next.getComponent() == null ? next.getDataString() : next.getComponent().getClassName());
    }

    @Test
    public void opensWithToolbarAndDescription() {
        about.getSupportActionBar().setTitle("bar");
        // The About toolbar is found under the tab_layout id. Setting the title through the
        // support action bar and reading it back here shows that this toolbar is the one installed
        // as the action bar.
        assertEquals("bar", ((android.support.v7.widget.Toolbar) about.findViewById(R.id.tab_layout)).getTitle());
        assertTrue(((TextView) about.findViewById(R.id.main_layout)).getText().toString().startsWith("This application is to calculate"));
    }

    @Test
    public void shareAndRateMeOpenTheStore() {
        View share = about.findViewById(R.id.share);
        share.performClick();
        // Child 3 of the share button's parent is a second button, and it must open the same store
        // page.
        assertEquals(Intent.ACTION_VIEW + " " + MainActivityTest.STORE, nextStarted());
        ((ViewGroup) share.getParent()).getChildAt(3).performClick();
        assertEquals(Intent.ACTION_VIEW + " " + MainActivityTest.STORE, nextStarted());
    }

    @Test
    public void menuAboutStartsAboutAndBackStartsMain() {
        shadowOf(about).clickMenuItem(R.id.about_menu);
        // Both starts are explicit, so the action part is the literal null.
        assertEquals("null " + About.class.getName(), nextStarted());
        about.onBackPressed();
        assertEquals("null " + MainActivity.class.getName(), nextStarted());
    }
}
