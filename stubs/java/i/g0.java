// Stand-in for Retrofit under the shrunk name the app calls (plain-named members: only new code calls them).
// The service proxy builds GET <base><@f_2 path>?<@t name>=<value>... and hands it to d_2; the served Retrofit lacks these names.
package i;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class g0 {
    private final HttpUrl baseUrl;
    private final OkHttpClient client;

    public g0(String baseUrl, OkHttpClient client) {
        this.baseUrl = HttpUrl.get(baseUrl);
        this.client = client;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            HttpUrl.Builder url = baseUrl.resolve(method.getAnnotation(i.m0.f_2.class).value()).newBuilder();
            Annotation[][] params = method.getParameterAnnotations();
            for (int p = 0; p < params.length; p++) {
                for (Annotation a : params[p]) {
                    if (a instanceof i.m0.t && args[p] != null) {
                        url.addQueryParameter(((i.m0.t) a).value(), String.valueOf(args[p]));
                    }
                }
            }
            return new d_2<>(client.newCall(new Request.Builder().url(url.build()).build()),
                    ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0]);
        });
    }
}
