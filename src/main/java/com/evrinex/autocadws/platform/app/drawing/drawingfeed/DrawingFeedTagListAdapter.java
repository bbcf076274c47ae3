/*
 * Lists the users a post can be tagged with, each with a check mark. When sharing is allowed, an
 * extra add-people cell fills row 0 and shifts the user rows down by one. Checked users are kept
 * in a set that each cell updates through the checked-changed callback, and getTaggedUsers copies
 * it out as a list. Checks are matched by User equality, so a user shows checked only if it equals
 * one in the set.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evrinex.autocadws.platform.entries.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DrawingFeedTagListAdapter extends BaseAdapter implements TagListCell.DrawingFeedTagUserCellCallback {
	
	private List<User> _sharedUsers;
	/**
	 * Duplicates in the given list collapse to one entry.
	 */
	private Set<User> _taggedUsers;
	private Context _context;
	private boolean _canShare;
	private static final int VIEW_TYPE_ADD_PEOPLE = 0;
	private static final int VIEW_TYPE_USER = 1;
	private TagAddPeopleCell.DrawingFeedAddPeopleCallback _addPeopleCallback;
	
	public DrawingFeedTagListAdapter(Context context, boolean canShare, List<User>sharedUsers, List<User>taggedUsers) {
		_sharedUsers = sharedUsers;
		_context = context;
		_addPeopleCallback = null;
		_taggedUsers = new HashSet<User>(taggedUsers);
		_canShare = canShare;
	}
	
	public void setAddPeopleCallback(TagAddPeopleCell.DrawingFeedAddPeopleCallback addPeopleCallback)
	{
		_addPeopleCallback = addPeopleCallback;
	}
	
	public void setSharedUsers(List<User> sharedUsers)
	{
		_sharedUsers = sharedUsers;
	}
	
	public List<User> getSharedUsers()
	{
		return _sharedUsers;
	}
	
	/**
	 * Builds a new set, so the previous selection is discarded.
	 */
	public void setTaggedUsers(List<User>taggedUsers)
	{
		_taggedUsers = new HashSet<User>(taggedUsers);
	}
	
	/**
	 * Adds to the current selection without removing anyone; users already present stay once.
	 */
	public void addTaggedUsers(List<User>newTaggedUsers)
	{
		_taggedUsers.addAll(newTaggedUsers);
	}
	
	private void setUserViewData(TagListCell v, User item)
	{
		v.setUsername(item.getName());
		
		if(_taggedUsers.contains(item))
			v.setChecked(true);
		else
			v.setChecked(false);
		// Stores the user as the cell's tag so the checked callback can tell which user changed.
		v.setTag(item);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = null;
		
		if(getItemViewType(position) == VIEW_TYPE_ADD_PEOPLE)
			view = getAddPeopleView(position, convertView, parent);
		else
			view = getUserView(position, convertView, parent);
		
		return view;
	}
	
	private View getUserView(int position, View convertView, ViewGroup parent)
	{
		TagListCell v;
		
		int userPosition = position;
		
		// The "add people" cell occupies the first row when sharing is allowed
		if(_canShare)
			userPosition--;
		
		// With sharing on, row 3 maps to user index 2.
		final User item = _sharedUsers.get(userPosition);
		
		if(item == null){
			return null;
		}else{
			v = (TagListCell) convertView;
			if(v == null){
				v = new TagListCell(_context);
			}
		
			setUserViewData(v, item);
			v.setCallback(this);
		}
    	
		return v;
	}
	
	private View getAddPeopleView(int position, View convertView, ViewGroup parent)
	{
		TagAddPeopleCell v = (TagAddPeopleCell) convertView;
		if(v == null){
			v = new TagAddPeopleCell(_context);
		}
		
		// The callback is set on every bind, so a recycled cell always gets the current one,
		// possibly null.
		v.setCallback(_addPeopleCallback);
		
		return v;
	}

	@Override
	public int getCount() {
		// Three shared users give 4 rows with sharing on and 3 with it off.
		int count = _sharedUsers.size();
		
		if(_canShare)
			count++;
		
		return count;
	}

	@Override
	public Object getItem(int position) {
		return _sharedUsers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Two view types keep recycled views apart, so getView never receives a user cell for the
	 * add-people row or the reverse.
	 */
	@Override
    public int getViewTypeCount() {
        return 2;
    }

	@Override
    public int getItemViewType(int position) {
        
		int returnValue = VIEW_TYPE_ADD_PEOPLE;
		
		// Only row 0, and only with sharing on, is the add-people cell.
		if(!_canShare || position != 0)
			returnValue = VIEW_TYPE_USER;
		
		return returnValue;
    }

	@Override
	public void onDrawingFeedTagUserCheckedChanged(TagListCell cell,
			boolean checked) {
		
		// Reads the user from the tag set in setUserViewData; adding a user already tagged or
		// removing one not tagged leaves the set unchanged.
		User user = (User)cell.getTag();
		
		if(checked)
			_taggedUsers.add(user);
		else
			_taggedUsers.remove(user);
		
	}
	
	public ArrayList<User> getTaggedUsers(){
		// Returns a new list, so callers can change it without touching the adapter's set; its
		// order follows HashSet iteration, not the shared list.
		return new ArrayList<User>(_taggedUsers);
	}

	

}
