/*
 * Hosts two calculator pages in a swipeable pager and does their arithmetic. onCreate builds two
 * tabs, gives the pager an adapter sized to the tab count, links tabs and pager in both
 * directions, and then loads a banner ad. Each page has a calculate handler that reads five boxes,
 * applies one formula, rounds to three decimals and writes the result. Each page also has a reset
 * handler that clears them. All four handlers find their views through the activity, not the
 * fragments. Back and the about menu item open dialogs that the inner listeners handle.
 */
package x5.ibnouf.liteivinfusionratecalc;

import adrt.ADRTLogCatReader;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    /**
     * The negative button only closes the exit dialog. The positive button brings up the home
     * screen in a new task and then closes the dialog, leaving this activity unfinished in its
     * task.
     */
    class ExitDialogListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            switch(which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.cancel();
                    dialog.dismiss();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    Intent a = new Intent(Intent.ACTION_MAIN);
                    a.addCategory(Intent.CATEGORY_HOME);
                    a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(a);
                    dialog.cancel();
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Moves the pager to the tapped tab's position. The pager's own listener handles the other
     * direction, from swipe to tab. Reselect and unselect do nothing.
     */
    class TabSelectedListener implements TabLayout.OnTabSelectedListener {
        final private ViewPager viewPager;

        TabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public void onTabReselected(final TabLayout.Tab tab) {
        }

        public void onTabSelected(final TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
        }

        public void onTabUnselected(final TabLayout.Tab tab) {
        }
    }

    /**
     * Both dialog buttons open the same store listing before dismissing the dialog, so it makes no
     * difference which label was tapped.
     */
    class AboutDialogListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            switch(which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    startActivity(
                        new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=x5.ibnouf.liteivinfusionratecalc")));
                    dialog.dismiss();
                    dialog.cancel();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    startActivity(
                        new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=x5.ibnouf.liteivinfusionratecalc")));
                    dialog.dismiss();
                    dialog.cancel();
                    break;
                default:
                    break;
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState){ ADRTLogCatReader.onContext(this,"com.aide.ui");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        
        // Both tabs must be added before the adapter is built, because the page count is read from
        // getTabCount(), here 2.
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("To mL/hour"));
        tabLayout.addTab(tabLayout.newTab().setText("To mics/Kg/min"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Keeps the tab indicator in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        
        tabLayout.setOnTabSelectedListener(new TabSelectedListener(viewPager));
        
        final AdView mAdView = (AdView) findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Calculate handler for the first tab's page. If any box is empty or not a number, parseDouble
     * throws. That lands in the catch, which shows the fill-the-boxes prompt instead of a result.
     */
    public void ontomlhr(View view) {
        try {
            // The Num1..Num5 boxes are looked up in the activity's view tree, so they are found
            // only while the page holding them is attached to the pager.
            final EditText n = (EditText) findViewById(R.id.Num1);
             EditText b =(EditText) findViewById(R.id.Num2);
            EditText m = (EditText) findViewById(R.id.Num3);
            EditText c = (EditText) findViewById(R.id.Num4);
            EditText w = (EditText) findViewById(R.id.Num5);
            final TextView f = (TextView) findViewById(R.id.mainTextView);

            double n0 = Double.parseDouble(n.getText().toString());
            double b0 = Double.parseDouble(b.getText().toString());
            // The third box is scaled by 1000 before use, so the result below is b0*n0*c0*w0
            // divided by 1000 times that box.
            double m0 = 1000 * Double.parseDouble(m.getText().toString());
            double c0 = Double.parseDouble(c.getText().toString());
            double w0 = Double.parseDouble(w.getText().toString());

            // rounded to three decimals
            double x = (Math.round((b0 * n0 * c0 * w0) / m0 * 1000.0)) / 1000.0;

            // Example: n=5, b=50, m=250, c=60, w=70 gives 1,050,000 / 250,000 = 4.2. Rounding
            // multiplies by 1000, rounds to a long and divides back, so 1.23456 becomes 1.235. A
            // zero in the third box with a positive product divides by zero without throwing and
            // gives Infinity, which Math.round clamps to Long.MAX_VALUE before the division by
            // 1000.
            f.setText("Set the rate to: " + Double.toString(x) + " mL/hr");

            Toast finishedCal = Toast.makeText(getBaseContext(), "Got it? I hope so.", Toast.LENGTH_LONG);
            finishedCal.show();

        } catch (Exception e) { // Error message Area

            TextView Text = (TextView) findViewById(R.id.mainTextView);
            Text.setText("Please Fill The Boxes!");
            Toast erCl = Toast.makeText(getBaseContext(), "Calculation can not be done!!!", Toast.LENGTH_LONG);
            erCl.show();

        }
    }
    /**
     * Clears the first page's five boxes and restores its prompt text. It does not touch the
     * second page.
     */
    public void onResetTomlhr(View view) {
        final EditText n = (EditText) findViewById(R.id.Num1);
        EditText b = (EditText) findViewById(R.id.Num2);
        EditText m = (EditText) findViewById(R.id.Num3);
        EditText c = (EditText) findViewById(R.id.Num4);
        EditText w = (EditText) findViewById(R.id.Num5);
        final TextView F = (TextView) findViewById(R.id.mainTextView);
        
        n.setText("");
        b.setText("");
        m.setText("");
        c.setText("");
        w.setText("");
        F.setText("Now You Can Enter Your Figures.");
        
        Toast erCl = Toast.makeText(getBaseContext(), "Fill the Boxes to Start Calculations", Toast.LENGTH_LONG);
        erCl.show();
    }
    /**
     * Computes the inverse of ontomlhr, using the second page's R-suffixed views and the same
     * catch for boxes that fail to parse.
     */
    public void ontomics(View view) {
        try {
            final EditText n = (EditText) findViewById(R.id.Num1R);
             EditText b =(EditText) findViewById(R.id.Num2R);
            EditText m = (EditText) findViewById(R.id.Num3R);
            EditText c = (EditText) findViewById(R.id.Num4R);
            EditText w = (EditText) findViewById(R.id.Num5R);
            final TextView f = (TextView) findViewById(R.id.mainTextViewR);

            double n0 = Double.parseDouble(n.getText().toString());
            double b0 = Double.parseDouble(b.getText().toString());
            double m0 = 1000 * Double.parseDouble(m.getText().toString());
            double c0 = Double.parseDouble(c.getText().toString());
            double w0 = Double.parseDouble(w.getText().toString());

            // rounded to three decimals
            double x = (Math.round((n0 * m0) / (b0 * c0 * w0) * 1000.0)) / 1000.0;

            // The result is n0 times 1000 times the third box, over b0*c0*w0. Example: n=4.2,
            // m=250, b=50, c=60, w=70 gives 1,050,000 / 210,000 = 5.0, which undoes the first
            // page's example. A zero in b, c or w divides by zero without an exception.
            f.setText("It should be: " + Double.toString(x) + " mics/Kg/min");

            Toast finishedCal = Toast.makeText(getBaseContext(), "Got it? I hope so.", Toast.LENGTH_LONG);
            finishedCal.show();

        } catch (Exception e) { // Error message Area
            TextView Text = (TextView) findViewById(R.id.mainTextViewR);
            Text.setText("Please Fill The Boxes!");
            Toast erCl = Toast.makeText(getBaseContext(), "Calculation can not be done!!!", Toast.LENGTH_LONG);
            erCl.show();

        }
    }
    /**
     * Counterpart of onResetTomlhr for the second page's R-suffixed views.
     */
    public void onResetTomics(View view) {
        final EditText n = (EditText) findViewById(R.id.Num1R);
        EditText b = (EditText) findViewById(R.id.Num2R);
        EditText m = (EditText) findViewById(R.id.Num3R);
        EditText c = (EditText) findViewById(R.id.Num4R);
        EditText w = (EditText) findViewById(R.id.Num5R);
        final TextView F = (TextView) findViewById(R.id.mainTextViewR);
        n.setText("");
        b.setText("");
        m.setText("");
        c.setText("");
        w.setText("");
        F.setText("Now You Can Enter Your Figures.");
        Toast erCl = Toast.makeText(getBaseContext(), "Fill the Boxes to Start Calculations", Toast.LENGTH_LONG);
        erCl.show();
    }
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }
    /**
     * Handles only the about item, showing a dialog whose two buttons both go to
     * AboutDialogListener. Other items fall through to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.about_menu) {
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setIcon(R.drawable.ic_launcher);
            alert.setTitle("About this app!");
            final AboutDialogListener listener = new AboutDialogListener();
            alert.setMessage("\nThis application is to calculate and estimate how many mics/Kg/hr on going or how many mL/hr you want it to be. \n"+
            "\n"+
            "This application has been developed with a growing experiance as a first app to be devoloped.\n"+
            "\n"+
            "It had been made simple to make it easy for you.\n"+
            "With Regards:\n"+
            "Karim Nadir\n")
                  .setPositiveButton("Share", listener)
                  .setNegativeButton("Rate me!", listener)
                  .show();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }
    /**
     * Replaces the default back action with a confirmation dialog. Without super, the activity is
     * never finished here; the positive button only brings up the home screen.
     */
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alert.setTitle("Exit?");
        final ExitDialogListener listener = new ExitDialogListener();
        alert.setMessage("Are you sure you want to exit?")
          .setPositiveButton("Yes, exit😢", listener)
          .setNegativeButton("No, return??😄", listener)
          .show();
    }
}
