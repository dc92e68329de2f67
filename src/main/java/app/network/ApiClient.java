package app.network;

import g.a0;

import i.g0;

/**
 * Both static fields start as null and are never set in this class.
 */
public class ApiClient {

    public static g0 retrofit = null;
    public static a0 httpClient = null;
}
