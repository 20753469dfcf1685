/*
 * Lets the user search producers through a text field and lists the results. onCreateView builds
 * the binding and reads the default search text from the application's bootstrap data. It then
 * gives the search field, that text and this fragment, as listener, to a ProducerSearchPresenter,
 * which reports result lists back through onProducersLoaded. That callback fills the ChefAdapter
 * installed by setupList, or switches to an empty view. onDestroyView ends the presenter's
 * subscription so results stop reaching views that are gone.
 */
package com.briveno.android.homePagesView;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briveno.android.R;
import com.briveno.android.adapters.ChefAdapter;
import com.briveno.android.databinding.NearByChefBinding;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.viewmodel.ProducerSearchPresenter;
import com.briveno.android.model.TinyProducer;
import com.briveno.android.util.SubscriptionUtils;

import java.util.List;

public class NearByChefFragment extends Fragment implements ProducerSearchPresenter.OnProducersLoadedListener {

    /**
     * Starts empty and is replaced in onCreateView; it is both the hint shown and the text passed
     * to the presenter.
     */
    private String searchHint = "";
    public NearByChefBinding binding;
    public ProducerSearchPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.activity_near_by_chef,container,false);
        searchHint = BriveNoApplication.fromContext(getActivity()).getBootstrap().getChefSearchDefaultText();
        presenter = new ProducerSearchPresenter(binding.searchField,getActivity(),searchHint,this);
        binding.setChef(presenter);
        binding.pageProgress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.MULTIPLY);
        binding.searchField.setHint(searchHint);
        setupList(binding.chefList);
        // The hint is cleared on the first tap and is not restored anywhere in this class.
        binding.searchField.setOnClickListener(v ->{
            binding.searchField.setHint("");
        });
        return binding.getRoot();
    }

    @Override
    public void onProducersLoaded(List<TinyProducer> list) {
        // An empty list only swaps the visible containers; the adapter keeps whatever producers it
        // held before.
        if (list.size() > 0) {
            // The cast relies on setupList, which installs a ChefAdapter on this list in
            // onCreateView.
            ChefAdapter adapter = (ChefAdapter) binding.chefList.getAdapter();
            adapter.setProducers(list);
            adapter.notifyDataSetChanged();
            binding.chefView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
        else{
            binding.chefView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reads presenter.subscription, so it relies on onCreateView having created the presenter.
        SubscriptionUtils.unsubscribe(presenter.subscription);
    }
    private void setupList(RecyclerView list) {
        // This fragment is handed to the adapter as well as the activity.
        list.setAdapter(new ChefAdapter(getActivity(),this));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}
