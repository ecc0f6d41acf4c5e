/*
 * Shows the about screen. onCreate inflates the layout, installs the toolbar as the action bar,
 * fills the text view with fixed text and wires the share view to open the app's store listing.
 * Back starts MainActivity, and the options menu reuses the main menu.
 */
package x5.ibnouf.liteivinfusionratecalc;

import adrt.ADRTLogCatReader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class About extends AppCompatActivity {

    /**
     * Opens the store listing through an ACTION_VIEW intent and lets the system choose which app
     * handles it.
     */
    class ShareClickListener implements View.OnClickListener {
        public void onClick(View v) {
            startActivity(
                new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=x5.ibnouf.liteivinfusionratecalc")));
        }
    }
    protected void onCreate(Bundle savedInstanceState){ ADRTLogCatReader.onContext(this,"com.aide.ui");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        findViewById(R.id.share).setOnClickListener(new ShareClickListener());
        Toolbar toolbar = (Toolbar) findViewById(R.id.tab_layout);
        setSupportActionBar(toolbar);
		TextView mainTextView = (TextView) findViewById(R.id.main_layout) ;
		String mainText="This application is to calculate and estimate how many mics/Kg/hr on going or how many mL/hr you want it to be. \n"+
		"\n"+
		"This application has been developed with a growing experiance as a first app to be devoloped.\n"+
		"\n"+
		"It had been made simple to make it easy for you.\n"+
		"With Regards:\n"+
		"Karim Nadir";
        mainTextView.setText(mainText);
    }

  /**
   * Sends the same store-listing intent as ShareClickListener. It has the single-View signature
   * that a layout click attribute needs.
   */
  public void shareB (View v) {
      Intent rateApp = new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=x5.ibnouf.liteivinfusionratecalc"));

		startActivity(rateApp);
      }

        /**
         * This doesn't call super, so this screen is not finished. Back puts a new MainActivity on
         * top of it.
         */
        public void onBackPressed() {
      Intent i = new Intent(this, MainActivity.class);
      startActivity(i);
        }
        
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Choosing about here starts another About on top of this one.
        if(item.getItemId() == R.id.about_menu) {
            Intent a = new Intent(this, About.class);

            startActivity(a);
        return true;}
        return super.onOptionsItemSelected(item);
    }

}
