/*
 * Shows five card pages in a swipeable pager. onCreateView builds an OverflowViewPager in code
 * rather than inflating a layout. It gives the pager an inner adapter that creates one
 * CardSwipeView per page.
 */
package com.melrebex.app.main.cardview;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

public class CardFragment extends Fragment {

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final OverflowViewPager pager = new OverflowViewPager(inflater.getContext());
        pager.setPagerAdapter(new CardPagerAdapter());

        return pager;
    }

    /**
     * Each page object is the page view itself. That lets isViewFromObject compare by identity and
     * lets destroyItem cast the object back to a View and detach it from the container.
     */
    public class CardPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            final CardSwipeView view = new CardSwipeView(CardFragment.this.getActivity());

            container.addView(view);

            return view;
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            return view == object;
        }
    }
}
