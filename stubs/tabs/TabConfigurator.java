// Stand-in for Material's TabLayoutMediator.TabConfigurationStrategy under a given name: the tab
// is configured through a TabHandle.
package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public interface TabConfigurator extends TabLayoutMediator.TabConfigurationStrategy {
    void updateTab(TabHandle tab, int position);

    @Override
    default void onConfigureTab(TabLayout.Tab tab, int position) {
        updateTab(new TabHandle(tab), position);
    }
}
