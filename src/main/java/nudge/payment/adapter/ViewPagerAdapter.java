/*
 * Supplies ViewPager2 with pages from two lists passed in by the caller: fragments, and their
 * titles at the same index. The page count comes from the fragment list alone.
 */
package nudge.payment.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter extends FragmentStateAdapter {

    ArrayList<Fragment> listFragments = new ArrayList<>();
    ArrayList<String> listFragmentTitles = new ArrayList<>();


    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<Fragment> listFragments, ArrayList<String> listFragmentTitles) {
        super(fragmentActivity);
        this.listFragments = listFragments;
        this.listFragmentTitles = listFragmentTitles;
    }

    /**
     * Returns the title for a position. The titles list must be at least as long as the fragment
     * list, or some positions throw IndexOutOfBoundsException.
     */
    public CharSequence getPageTitle(int position) {
        return listFragmentTitles.get(position);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the caller's own fragment instance for this position instead of creating a new
        // one.
        return listFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return listFragments.size();
    }

}
