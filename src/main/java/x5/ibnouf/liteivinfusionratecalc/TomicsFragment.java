/*
 * Page for the second tab. It only inflates the tomics layout, unattached to the container, and
 * leaves the calculation to the hosting activity's handlers.
 */
package x5.ibnouf.liteivinfusionratecalc;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TomicsFragment extends Fragment {
  
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.tomics, container, false);
  }
}
