// Stand-in for the Hover library (io.mattcarroll.hover), which no registry serves: only the members the app calls.
package io.mattcarroll.hover;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Shows a hover menu. Collapsed, it is the first section's tab, and a tap expands it. Expanded, it
 * is the row of tabs above the selected section's content; a tap on a tab selects that section.
 */
public class HoverView extends FrameLayout implements HoverViewController {
    private HoverMenu menu;
    private boolean expanded;
    private int selected;

    public HoverView(Context context) {
        super(context);
    }

    public void setMenu(HoverMenu menu) {
        this.menu = menu;
        selected = 0;
        show();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        show();
    }

    @Override
    public void collapse() {
        expanded = false;
        show();
    }

    private void select(int index) {
        if (index == selected) {
            return;
        }
        selected = index;
        show();
    }

    private void show() {
        hideContent();
        removeAllViews();
        int count = menu == null ? 0 : menu.getSectionCount();
        if (count == 0) {
            return;
        }
        if (!expanded) {
            View tab = detach(menu.getSection(0).getTabView());
            tab.setOnClickListener(v -> expand());
            addView(tab);
            return;
        }
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(getContext());
        for (int i = 0; i < count; i++) {
            final int index = i;
            View tab = detach(menu.getSection(i).getTabView());
            tab.setOnClickListener(v -> select(index));
            // Each tab takes its own size, not the one it had in the frame while collapsed.
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        column.addView(tabs);
        Content content = menu.getSection(selected).getContent();
        column.addView(detach(content.getView()), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                content.isFullscreen() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(column);
        content.onShown();
    }

    private void hideContent() {
        if (menu == null || menu.getSectionCount() == 0 || selected >= menu.getSectionCount()) {
            return;
        }
        View view = menu.getSection(selected).getContent().getView();
        if (view.getParent() != null) {
            menu.getSection(selected).getContent().onHidden();
        }
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }
}
