// Stand-in for Material's TabLayout.Tab under a given name (its text and icon fields are private
// there): the tab's parent layout and a view collecting the new text, icon and content
// description; view.update() hands them on to the real tab.
package tabs;

import android.graphics.drawable.Drawable;

import com.google.android.material.tabs.TabLayout;

public final class TabHandle {
    public final TabLayout.Tab tab;
    public final TabLayout parent;
    public final TabItemView view;
    public CharSequence text;
    public Drawable icon;

    public TabHandle(TabLayout.Tab tab) {
        this.tab = tab;
        this.parent = tab.parent;
        this.text = tab.getText();
        this.icon = tab.getIcon();
        this.view = new TabItemView(tab.view.getContext()) {
            @Override
            public void update() {
                tab.setContentDescription(getContentDescription());
                tab.setIcon(TabHandle.this.icon);
                tab.setText(TabHandle.this.text);
            }
        };
    }
}
