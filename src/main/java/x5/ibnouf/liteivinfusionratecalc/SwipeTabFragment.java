/*
 * Reads its tab string from its arguments on creation, so it must be given an arguments bundle.
 */
package x5.ibnouf.liteivinfusionratecalc;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class SwipeTabFragment extends Fragment {
private String tab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tab = getArguments().getString("tab");
    }

}
