/*
 * Sidebar panel for DrawingsActivity. Once inflated, it adds a header row with the current user's
 * name and fills its ListView with one section of option rows through SidebarListAdapter. Each row
 * is a map holding a SidebarOption, an icon, a localized title and a keep-open flag. SimpleAdapter
 * binds the icon and title, and the click listener reads the option and flag back to call the
 * matching DrawingsActivity method and then close the sidebar. The view's context must be a
 * DrawingsActivity, and width and minimum offset are given in dp and converted to pixels on
 * request.
 */
package com.evrinex.autocadws.platform.app.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.drawings.DrawingsActivity;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.entries.ContactEntryData;
import com.evrinex.autocadws.platform.services.graphics.AndroidGraphicsServices;
import com.evrinex.autocadws.platform.services.localization.AndroidLocalizationServices;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SidebarView extends LinearLayout {

    public static final int SIDEBAR_WIDTH_DP = 260;
    public static final int SIDEBAR_MIN_OFFSET_DP = 60;
    
    /**
     * Keys of each row map; only ITEM_ICON_ID and ITEM_TITLE are bound to row views by
     * SimpleAdapter.
     */
    public static final String ITEM_TITLE = "title";
    public static final String ITEM_ICON_ID = "iconId";
    public static final String ITEM_OPTION_ID = "optionId";
    public static final String ITEM_KEEP_OPEN = "keepOpen";
    
    private enum SidebarOption {
        USERNAME,
        GO_PRO,
        DRAWINGS,
        CONNECT,
        DOWNLOAD_OFFLINE,
        COMMUNITY,
        FEEDBACK
    }

    private DrawingsActivity drawingsActivity;
    private ListView sidebarList;
    private SidebarListAdapter adapter;
    
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @SuppressWarnings("unchecked")
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The header view was added without data, so clicking it yields null and is ignored;
            // other positions resolve through the list's header-aware adapter to a row map.
            Map<String, Object> item = (Map<String, Object>)parent.getItemAtPosition(position);
            if (item != null) {
                SidebarOption option = (SidebarOption)item.get(ITEM_OPTION_ID);
                Boolean keepOpen = (Boolean)item.get(ITEM_KEEP_OPEN);
                // Options without a case do nothing but still reach the close check below.
                switch (option) {
                case GO_PRO:
                    drawingsActivity.goProClicked(true);
                    break;
                case CONNECT:
                    drawingsActivity.connectClicked();
                    break;
                case COMMUNITY:
                    drawingsActivity.socialClicked();
                    break;
                case FEEDBACK:
                    drawingsActivity.feedbackClicked();
                    break;
                default:
                    break;
                }
                // Every row built in createSidebarData passes keepOpen false, so each click on a
                // row closes the sidebar.
                if (!keepOpen) {
                    drawingsActivity.closeSidebar(false);
                }
            }
        }
    };
    
    public SidebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }
    
    public void init() {
        // The cast fails unless the view is inflated with a DrawingsActivity as its context.
        drawingsActivity = (DrawingsActivity)getContext();
        View header = createHeaderView();
        sidebarList = (ListView)findViewById(R.id.sidebar_list);
        // The header is added before createSidebarData calls setAdapter; older Android releases
        // accept header views only before an adapter is set.
        sidebarList.addHeaderView(header);
        sidebarList.setOnItemClickListener(itemClickListener);
        createSidebarData();
    }
    
    public View createHeaderView() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View header = inflater.inflate(R.layout.sidebar_header, null);
        ContactEntryData contactEntry = NAndroidAppManager.getInstance().me();
        // The display name is the first and last name joined by a space.
        String username = contactEntry.getFirstName() + " " + contactEntry.getLastName();
        TextView title = (TextView)header.findViewById(R.id.sidebar_header_title);
        title.setText(username);
        return header;
    }
    
    public void createSidebarData() {

        List<Map<String, ?>> topSection = new LinkedList<Map<String, ?>>();
        // The Go Pro row appears only when the enableGoProScreen configuration flag is true; the
        // other three rows are always added, in this order.
        if(NAndroidAppManager.getInstance().getConfigurationBoolean("enableGoProScreen"))
        {
        	topSection.add(createItem(SidebarOption.GO_PRO, R.drawable.sidebar_icon_pro, AndroidLocalizationServices.getLocalizedString("SB_GoPro"), false));
        }
        topSection.add(createItem(SidebarOption.CONNECT, R.drawable.sidebar_icon_connect, AndroidLocalizationServices.getLocalizedString("SB_Connect"), false));
        topSection.add(createItem(SidebarOption.COMMUNITY, R.drawable.sidebar_icon_community,AndroidLocalizationServices.getLocalizedString("main_menu_social_title"), false));
     
        topSection.add(createItem(SidebarOption.FEEDBACK, R.drawable.sidebar_icon_feedback,AndroidLocalizationServices.getLocalizedString("feedback"), false));
        String[] keys = new String[] { ITEM_ICON_ID, ITEM_TITLE };
        int[] ids = new int[] { R.id.sidebar_row_icon, R.id.sidebar_row_title };
        // The icon id is bound to sidebar_row_icon and the title to sidebar_row_title within the
        // sidebar_row layout.
        SimpleAdapter topSectionAdapter = new SimpleAdapter(drawingsActivity, topSection, R.layout.sidebar_row, keys, ids);
        adapter = new SidebarListAdapter(drawingsActivity);
        // Uses a single section; because SidebarListAdapter gives the first section no header row,
        // these rows sit directly under the user header.
        adapter.addSection("topSection", topSectionAdapter);
        sidebarList.setAdapter(adapter);
    }
    
    public Map<String, ?> createItem(SidebarOption optionId, int iconId, String title, boolean keepOpen) {
        Map<String, Object> item = new HashMap<String, Object>();
        item.put(ITEM_OPTION_ID, optionId);
        item.put(ITEM_ICON_ID, iconId);
        item.put(ITEM_TITLE, title);
        item.put(ITEM_KEEP_OPEN, keepOpen);
        return item;
    }
  
    public int getSidebarWidth() {
        // Converts dp to pixels and truncates the result; for example, a factor of 1.5 gives 260 ×
        // 1.5 = 390 px.
        return (int)(SIDEBAR_WIDTH_DP * AndroidGraphicsServices.dpToPixelsFactor());
    }
    
    public int getMinOffset() {
        // For example, a factor of 2.0 gives 60 × 2.0 = 120 px.
        return (int)(SIDEBAR_MIN_OFFSET_DP * AndroidGraphicsServices.dpToPixelsFactor());
    }
    
}
