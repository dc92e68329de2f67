/*
 * Holds a shared Retrofit instance and HTTP client as static fields, both starting as null.
 */
package app.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class ApiClient {

    public static Retrofit retrofit = null;
    public static OkHttpClient httpClient = null;
}
