/*
 * Pairs an icon id string with raw icon bytes; the array reference is stored and returned as is,
 * so edits to it show through.
 */
package com.evrinex.autocadws.platform.entries.CloudAPI;

public class CrxIconData {
    private String _iconId;
    private byte[] _icon;
    public CrxIconData(String iconId, byte[] icon)
    {
        _iconId = iconId;
        _icon = icon;
    }
    
    public String getIconId()
    {
        return _iconId;
    }
    
    public byte[] getIcon()
    {
        return _icon;
    }

}
