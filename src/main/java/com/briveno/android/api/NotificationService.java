/*
 * Retrofit calls for the notification bank and for tiny producers; the producer call takes a full
 * URL on each use instead of a fixed path.
 */
package com.briveno.android.api;

import com.briveno.android.model.Notification;
import com.briveno.android.model.TinyProducer;

import java.util.List;

import retrofit2.http.Url;

import rx.Observable;

public interface NotificationService {

    @retrofit2.http.GET("/briveno/api/notification-bank")
    Observable<List<Notification>> getNotificationBank();

    @retrofit2.http.GET
    Observable<List<TinyProducer>> getTinyProducers(@Url String url);

}
