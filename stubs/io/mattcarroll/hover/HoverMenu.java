// Stand-in for the Hover library (io.mattcarroll.hover), which no registry serves: only the members the app calls.
package io.mattcarroll.hover;

import android.view.View;

import java.util.List;

/** A floating menu: an id and its sections, each a tab view with its content. */
public abstract class HoverMenu {

    public abstract String getId();

    public abstract Section getSection(int index);

    public abstract Section getSection(SectionId sectionId);

    public abstract List<Section> getSections();

    public abstract int getSectionCount();

    public static class SectionId {
        private final String id;

        public SectionId(String id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof SectionId && id.equals(((SectionId) o).id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }

        @Override
        public String toString() {
            return id;
        }
    }

    public static class Section {
        private final SectionId id;
        private final View tabView;
        private final Content content;

        public Section(SectionId id, View tabView, Content content) {
            this.id = id;
            this.tabView = tabView;
            this.content = content;
        }

        public SectionId getId() {
            return id;
        }

        public View getTabView() {
            return tabView;
        }

        public Content getContent() {
            return content;
        }
    }
}
