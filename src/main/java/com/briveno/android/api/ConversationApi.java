/*
 * Declares the Retrofit endpoints for reading the signed-in user's conversation, posting a message
 * and fetching the conversation of an order.
 */
package com.briveno.android.api;

import com.briveno.android.model.Message;
import com.briveno.android.model.MessageRequestDto;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * getConversation maps its body to a list, while getOrderConversation maps its body to a single
 * Message.
 */
public interface ConversationApi {

    // 获取对话
    @GET("/mealhub/api/self/conversation")
    Observable<ArrayList<Message>> getConversation();

    // 发送消息
    @POST("/mealhub/api/conversation")
    Observable<Message> sendMessage(@Body MessageRequestDto messageRequestDTO);

    // 获取订单对话
    @GET("/mealhub/api/order/{id}/conversation")
    Observable<Message> getOrderConversation(@Path("id") String orderId);
}
