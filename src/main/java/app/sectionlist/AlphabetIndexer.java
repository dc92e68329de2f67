/*
 * Groups strings by their first character, optionally upper-cased, and passes the sections, sorted
 * by key, to SectionIndexHelper, which gives each its position range. Within a section, strings
 * keep their input order.
 */
package app.sectionlist;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

public class AlphabetIndexer extends SectionIndexHelper {
    public AlphabetIndexer(String[] items, boolean upperCase) {
        super(buildSections(items, upperCase));
    }

    private static Section[] buildSections(String[] items, boolean upperCase) {
        Map<String, ArrayList<String>> buckets = new HashMap<>();
        TreeSet<String> keys = new TreeSet<>();

        for (String s : items) {
            String letter;
            // Null or empty strings share a single-space key, which sorts before '#', digits and
            // letters in the TreeSet's natural String order.
            if (TextUtils.isEmpty(s)) {
                letter = " ";
            } else {
                letter = s.substring(0, 1);
                if (upperCase) {
                    // Upper-casing uses the device locale, so the same input can give different
                    // keys; a Turkish locale, for example, turns 'i' into 'İ'.
                    letter = letter.toUpperCase(Locale.getDefault());
                }
            }

            // Only the digits 1, 6, 7 and 8 are merged into '#'; other leading digits keep their
            // own sections.
            if (letter.equals("1") || letter.equals("6") || letter.equals("7") || letter.equals("8"))
                letter="#";

            ArrayList<String> bucket = buckets.get(letter);
            if (bucket == null) {
                bucket = new ArrayList<>();
               buckets.put(letter, bucket);
            }
            bucket.add(s);
            keys.add(letter);
        }
        // Positions come from bucket sizes in key order, so they match a list only when its items
        // are already grouped in that same order.
        Section[] sections = new Section[keys.size()];
        int i = 0;
        for (String key : keys) {
            ArrayList<String> bucket = buckets.get(key);
            Section section = new AlphabetSection(bucket);
            section.title = key;
            sections[i++] = section;
        }
        return sections;
    }

    public static class AlphabetSection extends Section {
        public ArrayList<String> items;

        public AlphabetSection(ArrayList<String> items) {
            this.items = items;
        }
    }
}
