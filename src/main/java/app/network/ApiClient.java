package app.network;

import i.g0;

import okhttp3.OkHttpClient;

/**
 * Both static fields start as null and are never set in this class.
 */
public class ApiClient {

    public static g0 retrofit = null;
    public static OkHttpClient httpClient = null;
}
