/*
 * Lists the user's requests from a RequestsPresenter and opens a details dialog when a row is
 * tapped. The presenter owns the request list and reports through the RequestsView callbacks:
 * setLoading for the progress dialog and onLoadComplete when data is in. The row binder reads each
 * request straight from the presenter's current list, so a finished load needs only a redraw. A
 * result from a screen opened with the presenter's request code triggers a new load.
 */
package com.briveno.android.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.adapter.BindingAdapter2;
import com.briveno.android.databinding.ItemMyRequestBinding;
import com.briveno.android.databinding.MyRequestsBinding;
import com.briveno.android.model.UserRequest;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.viewmodel.RequestsPresenter;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MyRequestsActivity extends AppCompatActivity implements
        RequestsPresenter.RequestsView {
    private RequestsPresenter requestsPresenter;

    public MyRequestsBinding myRequestsBinding;

    private ProgressDialog progressDialog;

    /**
     * Factory for starting this screen; the intent carries no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, MyRequestsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myRequestsBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_my_requests);

        // Must be created and set on the binding before setupList, which reaches the request list
        // through myRequestsBinding.getViewModel().
        requestsPresenter = new RequestsPresenter(this, this);

        myRequestsBinding.setViewModel(requestsPresenter);

        setupList(myRequestsBinding.recyclerView);
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before super.onDestroy, while the activity is still intact.
        requestsPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLoadComplete() {
        // The binder reads rows from the presenter's list at bind time, so a redraw is enough to
        // show the loaded requests.
        myRequestsBinding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resCode, Intent data) {
        // Reloads for the presenter's request code whatever the result code was, so a cancelled
        // screen also triggers a refresh.
        if (requestCode == requestsPresenter.requestCode) {
            requestsPresenter.loadRequests();
        }
    }

    @Override
    public void setLoading(boolean show) {
        if (show) {
            // Each show replaces the stored dialog. Hiding closes only the latest one and does
            // nothing if none is showing.
            progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.please_wait_a_moment), true);
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        }
    }

    /**
     * Lists the user's requests; tapping one opens its details.
     */
    private void setupList(RecyclerView menuRequestList) {

        BindingAdapter2<ItemMyRequestBinding> requestAdapter = new BindingAdapter2(MyRequestsActivity.this,
                myRequestsBinding.getViewModel().getRequests(), R.layout.item_my_request);

        // Runs for every bound row, recycled ones included, so the colours and the click listener
        // are reset for the current request each time.
        requestAdapter.setBinder((binding, position) -> {
            ItemMyRequestBinding itemMyRequestBinding = (ItemMyRequestBinding) binding;

            itemMyRequestBinding.setUserRequest((UserRequest) myRequestsBinding.getViewModel().getRequests().get(position));
            // getStatus().color and getType().color are used as colour resource ids and turned
            // into colour values by ContextCompat.getColor.
            itemMyRequestBinding.statusText.setTextColor(ContextCompat.getColor(MyRequestsActivity.this,
                    itemMyRequestBinding.getUserRequest().getStatus().color));

            itemMyRequestBinding.userImage.setFillColor(ContextCompat.getColor(MyRequestsActivity.this,
                    itemMyRequestBinding.getUserRequest().getType().color));

            // The listener reads the request from the item binding when clicked, so it follows
            // whichever request the row was last bound to.
            itemMyRequestBinding.viewContainer.setOnClickListener(v -> {
                showRequestDetails(itemMyRequestBinding.getUserRequest());
            });
        });
        menuRequestList.setAdapter(requestAdapter);
        menuRequestList.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

    private void showRequestDetails(UserRequest userRequest) {
        // A new dialog is built on every tap.
        final Dialog dialogue = new Dialog(this);
        dialogue.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        dialogue.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogue.setContentView(R.layout.dialogue_request_details);
        // A touch outside doesn't close it; the close button below dismisses it.
        dialogue.setCanceledOnTouchOutside(false);
        TextView title = (TextView) dialogue.findViewById(R.id.txt_title);
        title.setText(userRequest.getType().label);
        TextView date = (TextView) dialogue.findViewById(R.id.txt_date);
        // The date and status texts get " @" and "," prefixes: a date D shows as " @D", and a
        // status label L shows as ",L".
        date.setText(" @" + userRequest.getDate());
        TextView status = (TextView) dialogue.findViewById(R.id.txt_status);
        status.setText("," + userRequest.getStatus().label);
        TextView message = (TextView) dialogue.findViewById(R.id.txt_message);
        message.setText(userRequest.getMessage());
        ((TextView) dialogue.findViewById(R.id.txt_status)).setTextColor(ContextCompat.getColor(dialogue.getContext(),
                userRequest.getStatus().color));
        dialogue.findViewById(R.id.btnclose).setOnClickListener(view -> dialogue.dismiss());
        dialogue.show();
    }

}
