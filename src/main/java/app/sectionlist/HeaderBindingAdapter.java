/*
 * Fills the pinned header, which must be a TextView, for a list position. The section found
 * through PinnedSectionAdapter picks the title from getSections, and the stored colours and alpha
 * are applied on every call.
 */
package app.sectionlist;

import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

/**
 * Binds the title, colours and fade of the pinned header. Its sections are AlphabetSection
 * entries.
 */
public abstract class HeaderBindingAdapter extends PinnedSectionAdapter {
    public int headerBackgroundColor;
    public int headerTextColor;

    @Override
    public void bindPinnedHeader(View headerView, int position, int alpha) {

        TextView textView = (TextView) headerView;


        SectionIndexer indexer = this.sectionIndexer;
        int section = (indexer == null) ? -1 : indexer.getSectionForPosition(position);
        Object[] sections = getSections();
        if (sections != null && sections.length != 0) {
            // The cast requires every section to be an AlphabetSection, as AlphabetIndexer builds
            // them.
            AlphabetIndexer.AlphabetSection sec = (AlphabetIndexer.AlphabetSection) sections[section];
            textView.setText(sec.title);
        }
        textView.setBackgroundColor(headerBackgroundColor);
        textView.setTextColor(headerTextColor);
        // alpha is on a 0–255 scale: 255 gives full opacity and 128 about 0.5.
        textView.setAlpha(alpha / 255f);
    }
}
