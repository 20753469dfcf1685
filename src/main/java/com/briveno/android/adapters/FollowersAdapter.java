/*
 * Lists followers in a RecyclerView with a loading row at the end for paging. The loading row is
 * an empty Followers object that showLoadMore appends to the same list. While loadMoreVisible is
 * set, getItemViewType marks the last position as that row; hideLoadMore clears the flag and drops
 * the last element. setLoadError switches the loading row between a spinner and an error message.
 * Tapping the error or retry view clears the error and asks the hosting context, which must
 * implement Refreshable, to load again.
 */
package com.briveno.android.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.databinding.ItemFollowerBinding;
import com.briveno.android.viewmodel.FollowerItemViewModel;
import com.briveno.android.model.Followers;
import com.briveno.android.util.Refreshable;

import java.util.ArrayList;
import java.util.List;

public class FollowersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Followers> followers;
    private boolean loadMoreVisible = false;
    private boolean hasLoadError = false;
    private String errorMessage;
    private Refreshable loadMoreListener;

    public FollowersAdapter(Context context) {
        this.context = context;
        followers = new ArrayList<>();
        // The cast throws ClassCastException at construction if the context is not Refreshable, so
        // the retry path can call it without checks.
        loadMoreListener = (Refreshable) context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Type 0 is a follower row. Any other type, which getItemViewType only returns as 1, is
        // the loading row.
        if (viewType == 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            ItemFollowerBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_follower, parent, false);

            holder = new FollowerViewHolder(binding);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);

            holder = new LoadMoreViewHolder(itemView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        switch(viewType) {
            case 0: {
                Followers follower = followers.get(position);
                ((FollowerViewHolder) holder).bind(follower);
                break;
            }
            case 1: {
                LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
                // With an error, the spinner hides and the message shows, falling back to
                // error_msg_unknown when no message was ever stored.
                if (hasLoadError) {
                    loadMoreHolder.errorLayout.setVisibility(View.VISIBLE);
                    loadMoreHolder.mProgressBar.setVisibility(View.GONE);
                    loadMoreHolder.errorText.setText(errorMessage != null ? errorMessage : context.getString(R.string.error_msg_unknown));
                } else {
                    loadMoreHolder.errorLayout.setVisibility(View.GONE);
                    loadMoreHolder.mProgressBar.setVisibility(View.VISIBLE);
                }
                break;
            }

        }


    }

    @Override
    public int getItemCount() {
        return followers == null ? 0 : followers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 followers, showLoadMore makes the size 11 and position 10 returns 1.
        // After hideLoadMore, every position returns 0.
        if (position == followers.size()-1 && loadMoreVisible) {
            return 1;
        } else {
            return 0;
        }
    }

    public void addFollower(Followers follower) {
        followers.add(follower);
        // Each append is notified on its own, so addFollowers over n items fires n insert
        // notifications.
        notifyItemInserted(followers.size()-1);
    }

    public void addFollowers(List<Followers> follower) {
        for(Followers h: follower) {
            addFollower(h);
        }
    }

    public void showLoadMore() {
        loadMoreVisible = true;
        addFollower(new Followers());
    }

    /**
     * Expects the placeholder from showLoadMore to be the last element, since it removes whatever
     * sits at size minus one.
     */
    public void hideLoadMore() {
        loadMoreVisible = false;
        int pos = followers.size()-1;
        if(getFollower(pos) != null) {
            followers.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    public Followers getFollower(int pos) {
        return followers.get(pos);
    }

    /**
     * Set an error occurred while loading more items, so as to enable the retry function
     * @param hasLoadError
     *            Whether an error has occurred
     * @param message
     *            An error message or <code>null</code>
     */
    public void setLoadError(boolean hasLoadError, String message) {
        this.hasLoadError = hasLoadError;
        // Rebinds the last position, the loading row, so it switches between spinner and error
        // view. A null message keeps any earlier message rather than clearing it.
        notifyItemChanged(followers.size()-1);
        if (message != null) {
            errorMessage = message;
        }
    }

    /**
     * Inner rather than static so its clicks can reach setLoadError and loadMoreListener on the
     * adapter.
     */
    protected class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        private ProgressBar mProgressBar;
        private ImageButton retryButton;
        private TextView errorText;
        private LinearLayout errorLayout;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            mProgressBar = (ProgressBar)itemView.findViewById(R.id.loadmore_progress);
            retryButton = (ImageButton)itemView.findViewById(R.id.loadmore_retry);
            errorText = (TextView)itemView.findViewById(R.id.loadmore_errortxt);
            errorLayout = (LinearLayout)itemView.findViewById(R.id.loadmore_errorlayout);

            retryButton.setOnClickListener(this);
            errorLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.loadmore_retry:
                case R.id.loadmore_errorlayout:
                    // Clearing the error first brings the spinner back before refresh starts the
                    // new load.
                    setLoadError(false, null);
                    loadMoreListener.refresh();
                    break;
            }
        }

    }

    public static class FollowerViewHolder extends RecyclerView.ViewHolder {
        final ItemFollowerBinding binding;

        public FollowerViewHolder(ItemFollowerBinding itemFollowerBinding) {
            super(itemFollowerBinding.rootLayout);
            binding = itemFollowerBinding;
        }

        /**
         * The view model is made on the first bind and reused after that; later binds only swap
         * its follower.
         */
        void bind(final Followers followers) {
            if (binding.getItemFollowerViewModel() == null) {
                binding.setItemFollowerViewModel(new FollowerItemViewModel(itemView.getContext(), followers));
            } else {
                binding.getItemFollowerViewModel().setFollower(followers);
            }
        }
    }
}
