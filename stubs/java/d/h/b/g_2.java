// Stand-in for AndroidX core's HtmlCompat under its shrunk name: hands on to Html.fromHtml.
package d.h.b;

import android.text.Html;
import android.text.Spanned;

public class g_2 {
    public static Spanned s(String source, int flags) {
        return Html.fromHtml(source, flags);
    }
}
