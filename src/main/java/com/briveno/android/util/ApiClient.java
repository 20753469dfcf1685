/*
 * Builds Retrofit clients against BriveNoApplication.apiBaseUrl and keeps the login tokens in the
 * private "Token_pref" preferences. Every OkHttp-backed client stamps a User-Agent from AppInfo,
 * and the clients from buildAuthClient also attach the stored token as Authorization on each
 * request. When the server answers 401, TokenAuthenticator trades the stored refresh token for new
 * tokens through a client without Authorization. It saves them with saveTokens and retries the
 * request once. Until saveTokens has stored a token, requests go out without Authorization.
 */
package com.briveno.android.util;

import com.briveno.android.commonactivity.BriveNoApplication;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.JsonObject;
import com.briveno.android.api.AuthApi;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ApiClient {

  /**
   * Uses Retrofit's default client with no User-Agent, token or Rx adapter, so service methods
   * return Call objects.
   */
  public static retrofit2.Retrofit createRetrofit() {
    return
        new retrofit2.Retrofit.Builder()
            .baseUrl(BriveNoApplication.apiBaseUrl)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build();
  }

  /**
   * Adds only the User-Agent header, with no Authorization and no authenticator, so a 401 on a
   * call made through it is never handed to TokenAuthenticator.
   */
  public static <S> S createService(Context context, Class<S> serviceClass) {
      final AppInfo appInfo = new AppInfo(context);
            /*
             * Common Http client Builder including useragent
             */
      OkHttpClient.Builder builder =
          new OkHttpClient.Builder();
      builder.addInterceptor(new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
          Request original = chain.request();

          // Request customization: add request headers
          Request.Builder requestBuilder = original.newBuilder()
              .header("User-Agent", appInfo.userAgent())
              .method(original.method(), original.body());

          Request request = requestBuilder.build();
          return chain.proceed(request);
        }
      });

      OkHttpClient client = builder.build();

    retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder()
        .baseUrl(BriveNoApplication.apiBaseUrl)
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .client(client)
        .build();

    return retrofit.create(serviceClass);
  }

  /**
   * Same authenticated client as createRxService but without the RxJava adapter, so interface
   * methods must return Call.
   */
  public static <S> S createPlainService(Context context, Class<S> serviceClass) {
    OkHttpClient client = buildAuthClient(context);

    retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder()
        .baseUrl(BriveNoApplication.apiBaseUrl)
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        .client(client)
        .build();

    return retrofit.create(serviceClass);
  }

  public static <S> S createRxService(Context context, Class<S> serviceClass) {
    OkHttpClient client = buildAuthClient(context);

    retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder()
        .baseUrl(BriveNoApplication.apiBaseUrl)
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .client(client)
        .build();

    return retrofit.create(serviceClass);
  }

  /**
   * A new client and AppInfo are built per service. The token is read inside the interceptor, so a
   * refresh saved by TokenAuthenticator is picked up by the next request.
   */
  private static OkHttpClient buildAuthClient(Context context) {
    final AppInfo appInfo = new AppInfo(context);
    OkHttpClient.Builder builder =
        new OkHttpClient.Builder();
    builder.addInterceptor(new Interceptor() {
      @Override
      public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder()
            .header("User-Agent", appInfo.userAgent())
            .method(original.method(), original.body());

        String userToken = getUserToken(context);
        // getUserToken returns "" when nothing is stored, so logged-out requests carry no
        // Authorization header. The stored value already includes the "Bearer " prefix.
        if (userToken != null && userToken.length() > 0) {
          requestBuilder.header("Authorization", userToken);
        }

        Request request = requestBuilder.build();
        return chain.proceed(request);
      }
    });
    // OkHttp calls the authenticator on a 401 response and sends the Request it returns, or gives
    // up on null.
    builder.authenticator(new TokenAuthenticator(context));
    return builder.build();
  }

  /**
   * Both fields must be JSON primitives. A missing one throws before anything is written, leaving
   * the old tokens. apply() writes to disk later, but getUserToken sees the new values at once.
   */
  public static void saveTokens(Context context, JsonObject response) {
    final SharedPreferences prefs =
        context.getSharedPreferences("Token_pref", Context.MODE_PRIVATE);
    final SharedPreferences.Editor editor = prefs.edit();
    String userToken = response.getAsJsonPrimitive("id_token").getAsString();
    String refreshToken = response.getAsJsonPrimitive("refresh_token").getAsString();
    editor.putString("USER_TOKEN", "Bearer " + userToken);
    editor.putString("AUTH_REFRESH_TOKEN", refreshToken);
    editor.apply();
  }

  public static String getUserToken(Context context) {
    final SharedPreferences prefs = context.getSharedPreferences("Token_pref", Context.MODE_PRIVATE);
    return prefs.getString("USER_TOKEN", "");
  }

  public static String getRefreshToken(Context context) {
    final SharedPreferences prefs = context.getSharedPreferences("Token_pref", Context.MODE_PRIVATE);
    return prefs.getString("AUTH_REFRESH_TOKEN", "");
  }

  public static void clearTokens(Context context) {
    final SharedPreferences prefs = context.getSharedPreferences("Token_pref", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.clear().apply();
  }

  private static class TokenAuthenticator implements Authenticator {

    private final Context context;

    public TokenAuthenticator(Context context) {
      this.context = context;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {

      // countPriorResponses counts this response plus its priors. The first 401 gives 1 and
      // triggers a refresh. A 401 on the retried request gives 2, which clears the tokens and
      // stops.
      int MAX_RETRIES = 2;
      int nCount = countPriorResponses(response);
      if (nCount >= MAX_RETRIES) {
        clearTokens(context);
        Log.e("AUTH", "=======> Max retry reached <========");
        return null;
      }


      // Refreshing through the header-only client keeps this call away from the authenticator.
      // toBlocking().first() blocks this OkHttp thread until the refresh answers or throws.
      AuthApi service = ApiClient.createService(context, AuthApi.class);
      try {
        JsonObject jsonObject = service.refreshDelegation(getRefreshToken(context)).toBlocking().first();
        if (jsonObject != null) {
          // The retried request reads the token back after saving, so it carries the "Bearer
          // "-prefixed value.
          saveTokens(context, jsonObject);
          // Add new header to rejected request and retry it
          return response.request().newBuilder()
              .header("Authorization", getUserToken(context))
              .build();
        }
      } catch (Exception e) {
        // Any failure, including a missing field in saveTokens, ends here and falls through to
        // null, so the original 401 reaches the caller.
        Log.e("AUTH", e.getMessage());
      }

      return null;
    }

    /**
     * Starts at 1 for the current response and adds one per priorResponse link. For example, an
     * original 401 followed by a retried 401 yields 2.
     */
    private int countPriorResponses(Response response) {
      int result = 1;
      response = response.priorResponse();
      while (response != null) {
        result++;
        response = response.priorResponse();
      }
      return result;
    }
  }
}
