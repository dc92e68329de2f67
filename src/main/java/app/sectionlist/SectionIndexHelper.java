/*
 * Gives each section a contiguous, inclusive range of list positions from its item count. It
 * answers SectionIndexer lookups both ways: section to start position by index, and position to
 * section by binary search over the ranges.
 */
package app.sectionlist;

import android.widget.SectionIndexer;

public class SectionIndexHelper implements SectionIndexer {
    public final Section[] sections;

    public SectionIndexHelper(Section[] sections) {
        this.sections = sections;

        // Ranges are laid end to end from 0: item counts 3 and 2 give [0, 2] and [3, 4]. Every
        // section must be an AlphabetSection, or the cast throws.
        int pos = 0;
        for (int i = 0; i < this.sections.length; i++) {
            Section section = this.sections[i];
            section.startPosition = pos;
            pos += ((AlphabetIndexer.AlphabetSection) section).items.size();
            section.endPosition = pos - 1;
        }
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Out-of-range indexes give -1, which PinnedSectionAdapter uses to detect the last
        // section.
        if (sectionIndex < 0 || sectionIndex >= this.sections.length) {
            return -1;
        }
        return this.sections[sectionIndex].startPosition;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0) {
            return -1;
        }

        // Binary search over the section ranges
        int start = 0;
        int end = sections.length - 1;
        int findIndex = (start + end) / 2;
        while (true) {
            Section section = sections[findIndex];
            if (position >= section.startPosition && position <= section.endPosition) {
                return findIndex;
            }
            // Once the search has narrowed to one section that lacks the position, the result is
            // -1. With ranges [0, 2], [3, 4] and [5, 6], position 4 is found at index 1 on the
            // first probe, while position 10 moves start to 2 and then returns -1.
            if (findIndex == start && start == end) {
                return -1;
            }
            if (position < section.startPosition) {
                end = findIndex - 1;
            } else {
                start = findIndex + 1;
            }
            findIndex = (start + end) / 2;
        }
    }

    @Override
    public Object[] getSections() {
        // Returns the internal array itself; each entry's toString gives its title.
        return sections;
    }

    public static abstract class Section {
        public String title;
        public int startPosition;
        public int endPosition;

        @Override
        public String toString() {
            return title;
        }
    }
}
