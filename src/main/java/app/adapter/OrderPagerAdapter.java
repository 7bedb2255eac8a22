/*
 * Supplies the five order tabs to a ViewPager: getCount comes from the title array and getItem
 * builds a new list fragment for each position, so titles and fragments must stay in the same
 * order. Position 0, and any position outside 1 to 4, gets the all-orders list.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalsatro.android.module.order.allorder.AllOrderFragment;
import com.dalsatro.android.module.order.tobedelivered.ToBeDeliveredFragment;
import com.dalsatro.android.module.order.tobeevaluated.ToBeEvaluatedFragment;
import com.dalsatro.android.module.order.tobepaid.ToBePaidFragment;
import com.dalsatro.android.module.order.tobereceived.ToBeReceivedFragment;

/**
 * The five order tabs, in the order the "fragmentId" extra counts them: 0 all, 1 unpaid,
 * 2 to deliver, 3 to receive, 4 to evaluate.
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价"};

    public OrderPagerAdapter(FragmentManager fm) {
        // With this behaviour only the page on screen is resumed and the other loaded pages stay
        // started, so resume work runs only for the visible tab.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return ToBePaidFragment.newInstance();
            case 2:
                return ToBeDeliveredFragment.newInstance();
            case 3:
                return ToBeReceivedFragment.newInstance();
            case 4:
                return ToBeEvaluatedFragment.newInstance();
            default:
                return AllOrderFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must be below getCount; a larger one throws.
        return TITLES[position];
    }
}
