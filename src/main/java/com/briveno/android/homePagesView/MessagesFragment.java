/*
 * Shows two child fragments, an inbox page and a notifications page, as swipeable tabs.
 * onCreateView inflates the layout, finds the pager and the tab strip, fills the pager through
 * setupPager, then binds the tab strip to it so each tab takes its label from the adapter's page
 * titles. reload repeats the same two steps on the stored views, so it relies on onCreateView
 * having run first.
 */
package com.briveno.android.homePagesView;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briveno.android.R;

import java.util.ArrayList;
import java.util.List;

public class MessagesFragment extends Fragment {
    /**
     * Kept as fields so reload can reach the views built in onCreateView; both are null before
     * that.
     */
    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        setupPager(viewPager);
        // Must come after setupPager, because the tab strip reads its tab count and titles from
        // the adapter already set on the pager.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }
    private void setupPager(ViewPager pager){
        // Uses the child fragment manager, so the pages are managed by this fragment rather than
        // by the activity.
        MessagesPagerAdapter adapter = new MessagesPagerAdapter(getChildFragmentManager());
        // Page order here is tab order: index 0 is the inbox page and index 1 the notifications
        // page.
        adapter.addPage(new InboxFragment(), getActivity().getResources().getString(R.string.messages));
        adapter.addPage(new NotificationsFragment(), getActivity().getResources().getString(R.string.notifications));
        pager.setAdapter(adapter);
    }
    class MessagesPagerAdapter extends FragmentPagerAdapter {

        /**
         * Parallel lists: the fragment and title at one index make one page, and they stay aligned
         * only because addPage always adds to both.
         */
        private List<Fragment> fragments = new ArrayList<>();
        private List<String> titles = new ArrayList<>();

        public MessagesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addPage(Fragment fragment, String title){
            fragments.add(fragment);
            titles.add(title);
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    public void reload() {
        // Builds a new adapter with fresh page fragment instances and then rebinds the tabs to it.
        setupPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
    }
}
