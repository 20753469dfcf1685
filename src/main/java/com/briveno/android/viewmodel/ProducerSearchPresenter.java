/*
 * Searches producers near the app's origin point by text and passes each result list to a
 * listener, while three ObservableInts switch the screen between spinner, list and placeholder.
 * The constructor starts an empty-text search at once, and onTextChanged starts a new search as
 * the query changes; loadProducers keeps only the latest request alive.
 */
package com.briveno.android.viewmodel;

import android.content.Context;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.briveno.android.api.NotificationService;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.TinyProducer;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;

import java.util.List;

import retrofit2.HttpException;

import rx.Subscription;

public class ProducerSearchPresenter {


    private Context context;
    private EditText editText;
    private OnProducersLoadedListener listener;
    public Subscription subscription;
    public ObservableInt progressVisibility;
    public ObservableInt listVisibility;
    public ObservableInt placeholderVisibility;
    private String hint;


    public ProducerSearchPresenter(EditText editText, Context context, String hint, OnProducersLoadedListener listener) {
        this.context = context;
        this.editText = editText;
        this.listener = listener;
        // The screen starts with the spinner and the list shown; the first result hides the
        // spinner.
        this.progressVisibility = new ObservableInt(View.VISIBLE);
        this.listVisibility = new ObservableInt(View.VISIBLE);
        this.placeholderVisibility = new ObservableInt(View.GONE);
        this.hint = hint;
        loadProducers("");
    }


    private static boolean isUnauthorized(Throwable throwable) {
        return throwable instanceof HttpException && ((HttpException) throwable).code() == 401;
    }

    public void loadProducers(String name) {
        // The field holds at most one search. The earlier one goes to unsubscribe() when
        // isUnsubscribed() reports false, before the field is replaced.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        BriveNoApplication app = BriveNoApplication.fromContext(context);

        // The query text is URL-encoded, while postal=true and the origin coordinates come from
        // BriveNoApplication's static fields.
        subscription = ApiClient.createRxService(context, NotificationService.class)
                .getTinyProducers(BriveNoApplication.apiBaseUrl + "/briveno/api/search/producers?lat="+BriveNoApplication.originLat+"&lon="+BriveNoApplication.originLng+"&text=" + Uri.encode(name)+"&postal=true")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(tinyUsers -> {

                            if (listener != null) {
                                listener.onProducersLoaded(tinyUsers);
                            }
                            // A result switches back to the list, undoing the placeholder that
                            // onTextChanged set.
                            this.progressVisibility.set(View.GONE);
                            this.listVisibility.set(View.VISIBLE);
                            this.placeholderVisibility.set(View.GONE);
                        },
                        throwable -> {
                            // A 401 is dropped without a dialog and leaves the visibilities as
                            // they were. Other errors offer exit, which ends the process with
                            // System.exit(0), or a retry with the same text.
                            if (!isUnauthorized(throwable)) {
                                DialogUtils.showNetworkError(context, () -> System.exit(0), () -> loadProducers(name)).show();
                            }
                        });
    }

    /**
     * Searches only once the text has 3 or more characters, and resets to the empty search when
     * the text is cleared; 1 or 2 characters change nothing. For example, "ab" is ignored and
     * "abc" starts a search.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s.toString().length() > 2) {
            this.listVisibility.set(View.GONE);
            this.placeholderVisibility.set(View.VISIBLE);
            loadProducers(s.toString());
        } else if (s.toString().length() == 0) {
            this.listVisibility.set(View.GONE);
            this.placeholderVisibility.set(View.VISIBLE);
            // Restores the hint that was passed to the constructor.
            editText.setHint(hint);
            loadProducers("");
        }

    }

    public interface OnProducersLoadedListener {

        void onProducersLoaded(List<TinyProducer> producers);

    }
}
