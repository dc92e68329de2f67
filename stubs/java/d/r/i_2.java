// Stand-in for AndroidX PreferenceInflater under its shrunk name: reads a preference XML into
// PreferenceScreen, Preference and SwitchPreference objects with their keys, titles and summaries.
package d.r;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import org.xmlpull.v1.XmlPullParser;

public class i_2 {
    public static final String ANDROID = "http://schemas.android.com/apk/res/android";
    public final Context context;
    public final j manager;

    public i_2(Context context, j manager) {
        this.context = context;
        this.manager = manager;
    }

    /** Inflates the hierarchy; the root goes into the given group when there is one. */
    public Preference c(XmlPullParser parser, PreferenceGroup root) {
        try {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            Preference top = root;
            PreferenceGroup group = root;
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                // Other tags, such as PreferenceCategory, become a plain Preference, while
                // AndroidX builds the named class.
                Preference preference = tag.endsWith("PreferenceScreen") ? new PreferenceScreen()
                        : tag.endsWith("SwitchPreference") ? new SwitchPreference() : new Preference();
                preference.key = text(attrs, "key");
                preference.title = text(attrs, "title");
                preference.summary = text(attrs, "summary");
                if (group != null) {
                    group.children.add(preference);
                }
                if (top == null) {
                    top = preference;
                }
                if (preference instanceof PreferenceGroup) {
                    // No end tag closes a group, so all later preferences join the last one
                    // opened, while AndroidX returns to the parent.
                    group = (PreferenceGroup) preference;
                }
            }
            return top;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the preferences", e);
        }
    }

    public String text(AttributeSet attrs, String name) {
        int resId = attrs.getAttributeResourceValue(ANDROID, name, 0);
        return resId != 0 ? context.getString(resId) : attrs.getAttributeValue(ANDROID, name);
    }
}
