/*
 * Static helpers over native push-notification data. getNotificationEntriesForRoot asks native
 * code for a count, then fetches and casts each entry by index into an array of that size.
 * hasNotifications reads an entry's unread state, and the clear methods pass a drawing version id
 * or a folder id to native code.
 */
package com.evrinex.autocadws.platform.services.pushNotifications;

import com.evrinex.autocadws.platform.entries.FileSystemEntryData;

public class AndroidPushNotificationsManager {
		
	public static FileSystemEntryData[] getNotificationEntriesForRoot()
	{
		int count = jniGetNotificationEntriesCount();
		
		FileSystemEntryData[] result = new FileSystemEntryData[count];
		
		// A count of zero skips the loop and returns an empty array. An entry that is not a
		// FileSystemEntryData fails the cast.
		for(int i = 0;i < count; i++)
		{
			Object entryObj = jniGetNotificationEntry(i);
			FileSystemEntryData entry = (FileSystemEntryData)entryObj; 
			result[i] = entry;
		}
		
		return result;
	}
	
	/**
	 * Returns true for an unread share, or for a positive unread count. For example, a count of 2
	 * with no share gives true.
	 */
	public static boolean hasNotifications(FileSystemEntryData entry)
	{
		return (entry.hasUnreadShareNotification() || (entry.getUnreadNotificationsCount() > 0));
	}
	
	public static void clearNotificationsFromDrawing(int primaryVersionId)
	{
		jniClearNotificationsFromDrawing(primaryVersionId);
	}
	
	public static void clearNotificationsFromFolder(int id)
	{
		jniClearNotificationsFromFolder(id);
    }
    
	private static native Object jniGetNotificationEntry(int index);
	private static native int jniGetNotificationEntriesCount();
	private static native void jniClearNotificationsFromDrawing(int primaryVersionId);
	private static native void jniClearNotificationsFromFolder(int folderId);
}
