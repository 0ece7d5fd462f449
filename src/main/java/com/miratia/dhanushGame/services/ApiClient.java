/*
 * Builds a fresh Retrofit ApiService on each call. It reads the server from a system property and
 * falls back to the default, so a property set before the call takes effect. Gson maps the replies
 * onto the model classes.
 */
package com.miratia.dhanushGame.services;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static final String SERVER_SETTING = "play.portal.server";
    public static final String DEFAULT_SERVER = "https://play-portal.example/";

    // Every request, absolute URL or relative path, goes to the server that the setting names
    public static ApiService getApiService() {
        HttpUrl server = HttpUrl.get(System.getProperty(SERVER_SETTING, DEFAULT_SERVER));
        // The interceptor keeps the path, query and body and swaps only scheme, host and port, so
        // endpoints declared with absolute URLs are redirected as well.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder()
                                .scheme(server.scheme()).host(server.host()).port(server.port()).build())
                        .build()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(server)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
