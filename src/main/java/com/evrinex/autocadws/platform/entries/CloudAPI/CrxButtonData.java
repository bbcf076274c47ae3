/*
 * Holds one button's description: numeric command and folder ids plus text, app name, command name
 * and icon id strings. All are set once by the constructor and only read back through getters,
 * since no setters exist.
 */
package com.evrinex.autocadws.platform.entries.CloudAPI;

public class CrxButtonData {
    private int _commandId;
    private int _folderId;
    private String _text;
    private String _appName;
    private String _commandName;
    private String _iconId;
    
    /**
     * Arguments are stored as given with no null or range checks, so a null string comes back
     * unchanged from its getter.
     */
    public CrxButtonData(int commandId, int folderId, String text, String appName, String commandName, String iconId)
    {
        _commandId = commandId;
        _folderId = folderId;
        _text = text;
        _appName = appName;
        _commandName = commandName;
        _iconId = iconId;
    }
    public int getCommandId()
    {
        return _commandId;
    }
    
    public int getFolderId()
    {
        return _folderId;
    }
    
    public String getText()
    {
        return _text;
    }
    
    public String getAppName()
    {
        return _appName;        
    }
    
    public String getCommandName()
    {
        return _commandName;
    }
    
    public String getIconId()
    {
        return _iconId;
    }
}
