/*
 * Declares the Retrofit endpoints for the steps of a quotation: create, cancel, request payment,
 * pay and reject. Each posts a QuoteRequestDTO to its own path under /orders/quote and returns a
 * QuotationOrderVM wrapped in Response, so the caller checks the status before reading the body.
 */
package com.briveno.android.api;

import com.briveno.android.model.QuotationOrderVM;
import com.briveno.android.model.QuoteRequestDTO;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface QuotationApi {

    // 创建报价
    @POST("/mealhub/api/v1/orders/quote")
    Observable<Response<QuotationOrderVM>> createQuote(@Body QuoteRequestDTO request);

    // 取消报价
    @POST("/mealhub/api/v1/orders/quote/cancel")
    Observable<Response<QuotationOrderVM>> cancelQuote(@Body QuoteRequestDTO request);

    // 请求报价支付
    @POST("/mealhub/api/v1/orders/quote/request-payment")
    Observable<Response<QuotationOrderVM>> requestQuotePayment(@Body QuoteRequestDTO request);

    // 支付报价
    @POST("/mealhub/api/v1/orders/quote/pay-quote")
    Observable<Response<QuotationOrderVM>> payQuote(@Body QuoteRequestDTO request);

    // 拒绝报价
    @POST("/mealhub/api/v1/orders/quote/reject")
    Observable<Response<QuotationOrderVM>> rejectQuote(@Body QuoteRequestDTO request);
}
