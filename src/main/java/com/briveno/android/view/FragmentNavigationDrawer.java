/*
 * Shows the navigation drawer's list as a vertical RecyclerView backed by a NavDrawerAdapter and
 * fills it when NavDrawerViewModel reports its items through the NavItemsListener callback. The
 * adapter is installed before the model is created, so any callback from the model finds it
 * already in place.
 */
package com.briveno.android.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briveno.android.R;
import com.briveno.android.adapters.NavDrawerAdapter;
import com.briveno.android.databinding.FragmentNavigationDrawerBinding;
import com.briveno.android.viewmodel.NavDrawerViewModel;
import com.briveno.android.model.NavDrawerItem;

import java.util.List;

public class FragmentNavigationDrawer extends Fragment implements NavDrawerViewModel.NavItemsListener {

    private RecyclerView recyclerView;
    private FragmentNavigationDrawerBinding binding;
    public NavDrawerViewModel presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_navigation_drawer, container, false);
        recyclerView = binding.drawerList;
        setupRecyclerView(recyclerView);
        presenter = new NavDrawerViewModel(getActivity(), this);
        binding.setViewModel(presenter);
        return binding.getRoot();
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(new NavDrawerAdapter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onNavItemsLoaded(List<NavDrawerItem> navItems) {
        // The cast depends on setupRecyclerView having installed a NavDrawerAdapter; the items are
        // replaced as a whole and the entire list is redrawn.
        NavDrawerAdapter adapter = (NavDrawerAdapter) recyclerView.getAdapter();
        adapter.setNavItems(navItems);
        adapter.notifyDataSetChanged();
    }
}
