/*
 * Supplies the pager's pages. Position 0 gets a TomlhrFragment, position 1 a TomicsFragment, and
 * any other position a SwipeTabFragment with an empty tab argument. The page count is the tab
 * count passed in, so the pager asks only for positions below it.
 */
package x5.ibnouf.liteivinfusionratecalc;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class PagerAdapter extends  FragmentStatePagerAdapter {

    int mNumOfTabs;


    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;

    }

    @Override
    public Fragment getItem(int position) {

        //Returning the current tabs

        Bundle bundle = new Bundle();
        Fragment f;

        switch (position) {
            case 0: return new TomlhrFragment();
						
            case 1:return new TomicsFragment();
			
            default:
						f = new SwipeTabFragment();
						bundle.putString("tab","");
						f.setArguments(bundle);
						return f;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
