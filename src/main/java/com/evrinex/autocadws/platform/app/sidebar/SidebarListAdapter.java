/*
 * Combines several child adapters into one sectioned list, in the insertion order kept by the
 * LinkedHashMap. Each named section contributes a header row from the headers ArrayAdapter,
 * followed by the child's rows. getItem, getItemViewType and getView walk the sections the same
 * way: they subtract each section's size (its rows plus one header) from the position until it
 * falls inside a section. The first section has no header row, and each walk handles this by
 * shifting the position up by one before testing it.
 */
package com.evrinex.autocadws.platform.app.sidebar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.evrinex.autocadws.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The implementation of ListAdapter for the sidebar list.
 */
public class SidebarListAdapter extends BaseAdapter {
	/**
	 * Maps section name to child adapter; iteration follows insertion order, which keeps each
	 * section aligned with its entry in headers.
	 */
	public final Map<String, Adapter> sections = new LinkedHashMap<String, Adapter>();
	public final ArrayAdapter<String> headers;
	
	public final static int TYPE_SECTION_HEADER = 0;
	public final static int TYPE_LIST_HEADER = 1;

	public SidebarListAdapter(Context context) {
		// Header rows are drawn from the sidebar_category_divider layout, with the section name in
		// its title view.
		headers = new ArrayAdapter<String>(context, R.layout.sidebar_category_divider, R.id.sidebar_category_divider_title);

	}

	/**
	 * headers and sections stay index-aligned only while each name is added once: a repeated name
	 * replaces the adapter in place but appends another header.
	 */
	public void addSection(String section, Adapter adapter) {
		this.headers.add(section);
		this.sections.put(section, adapter);
	}

	@Override
	public Object getItem(int position) {
		boolean first_section = true;
		for (String section : this.sections.keySet()) {
			if (first_section) {
				// Shifting the first section by one makes list position 0 land on its first item
				// instead of its absent header.
				++position;
			}
			Adapter adapter = sections.get(section);
			// Size counts the header plus the items; for example, a 3-item second section covers
			// relative positions 0 (its header) through 3.
			int size = adapter.getCount() + 1;

			// check if position inside this section
			if (position == 0)
				return section;
			if (position < size)
				return adapter.getItem(position - 1);

			// otherwise jump into next section
			position -= size;
			first_section = false;
		}
		// Reached only when the position lies past every section.
		return null;
	}

	@Override
	public int getCount() {
		// total together all sections, plus one for each section header
		int total = 0;
		for (Adapter adapter : this.sections.values()) {
			total += adapter.getCount() + 1;
		}
		return (total - 1); // first section doesn't have a label.
	}

	@Override
	public int getViewTypeCount() {
		// two header types, then total all sections
		int total = 2;
		for (Adapter adapter : this.sections.values()) {
			// View types 0 and 1 are reserved for the two header kinds, so each section's types
			// are stacked after them.
			total += adapter.getViewTypeCount();
		}
		return total;
	}

	@Override
	public int getItemViewType(int position) {
		// type starts past the two header types and grows by each skipped section's type count;
		// for example, a first section with 1 type and a second-section item of type 0 give 2 + 1
		// + 0 = 3.
		int type = 2;
		int retVal = -1;
		boolean first_section = true;
		for (Object section : this.sections.keySet()) {

			if (first_section) {

				++position;
			}
			// check if position inside this section

			Adapter adapter = sections.get(section);
			int section_count = adapter.getCount() + 1;
			if (position == 0) {
				retVal = TYPE_SECTION_HEADER;
				break;
			} else if (position >= section_count) {

				position -= section_count;
				type += adapter.getViewTypeCount();
			} else {
				// In the first section, list position 0 (shifted to 1) is reported as
				// TYPE_LIST_HEADER rather than as its adapter's own type.
				if (first_section && position == 1) {
					retVal = TYPE_LIST_HEADER;
				} else {
					retVal = type + adapter.getItemViewType(position - 1);
				}
				break;

			}
			first_section = false;
		}
		return retVal;
	}

	public boolean areAllItemsSelectable() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Only section header rows are not clickable.
		return (getItemViewType(position) != TYPE_SECTION_HEADER);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		boolean first_section = true;
		View requestedView = null;
		int sectionnum = 0;
		for (Object section : sections.keySet()) {
			if (first_section) {
				++position;
			}
			Adapter adapter = sections.get(section);
			int size = adapter.getCount() + 1;

			// check if position inside this section
			if (position == 0) {
				// sectionnum counts the sections already skipped, so it indexes the matching title
				// in headers.
				requestedView = headers.getView(sectionnum, convertView, parent);
				break;
			}
			if (position < size) {
				requestedView = adapter.getView(position - 1, convertView, parent);
				break;
			}

			// otherwise jump into next section
			position -= size;
			sectionnum++;
			first_section = false;
		}
		return requestedView;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

}
