package com.briveno.android.api;

import com.briveno.android.model.Notification;
import com.briveno.android.model.TinyProducer;

import java.util.List;

import retrofit2.b.x;

import rx.e_2;

public interface NotificationService {

    /**
     * Fetches the whole notification bank in one call, with no paging.
     */
    @retrofit2.b.f("/briveno/api/notification-bank")
    e_2<List<Notification>> getNotificationBank();

    @retrofit2.b.f
    e_2<List<TinyProducer>> getTinyProducers(@x String url);

}
