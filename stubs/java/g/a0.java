// Stand-in for OkHttp's OkHttpClient under the shrunk name the app calls; the real OkHttp client does the work.
package g;

import okhttp3.OkHttpClient;

public class a0 extends OkHttpClient {
}
