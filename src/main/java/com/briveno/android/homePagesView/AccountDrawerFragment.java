/*
 * Inflates the account drawer layout through data binding and binds a DashboardViewModel to it.
 * The activity is the view model's context and this fragment is its navigator. The back button is
 * wired to open the drawer from the left edge instead of leaving the screen.
 */
package com.briveno.android.homePagesView;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briveno.android.R;
import com.briveno.android.databinding.FragmentAccountDrawerBinding;
import com.briveno.android.view.FragmentNavigationDrawer;
import com.briveno.android.viewmodel2.DashboardViewModel;

public class AccountDrawerFragment extends Fragment implements DashboardViewModel.HomeNavigator {

    public Context context;
    public DashboardViewModel accountPresenter;
    private FragmentAccountDrawerBinding binding;
    private FragmentNavigationDrawer navigationDrawer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_drawer, container, false);

        // The view model is created per view, so each onCreateView binds a fresh instance.
        accountPresenter = new DashboardViewModel(getActivity(), this);

        binding.setViewModel(accountPresenter);
        context = getActivity();
        // Looked up by id in the activity's fragment manager; the cast yields null when no
        // fragment with that id is present.
        navigationDrawer = (FragmentNavigationDrawer) getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);

        binding.backButton.setOnClickListener(v -> {
            binding.drawerLayout.openDrawer(Gravity.LEFT);
        });

        return binding.getRoot();
    }

}
