package com.evrinex.autocad360.cadviewer.sdk.Layers;

import java.io.Serializable;

/**
 * One layer's state as returned by ADLayersManager.getLayers. Only _name is public and can be
 * reassigned; the other fields are fixed by the constructor.
 */
public class ADLayerData implements Serializable
{
    //! Layer name.
    public String _name;

    //! Visible flag.
    private boolean _visible;

    //! Locked flag.
    private boolean _locked;

    //! Layer color.
    private int _color;

    //! Selected flag
    private boolean _selected;

    //! Flag specifies that layer drawn from xref drawing.
    private boolean _isXrefLayer;

    //! Flag specifies that layers is annotation layer.
    private boolean _isAnnotationLayer;

    //! Flag specifies that layers is layer0.
    private boolean _isLayer0;

    /**
     * Values are stored exactly as given, with no checks; a null name is kept as null.
     */
    public ADLayerData(String aName, boolean aVisible, boolean aLocked, int aColor, boolean aSelected, boolean anIsXrefLayer, boolean anIsAnnotationLayer, boolean anIsLayer0)
    {
        _name = aName;
        _visible = aVisible;
        _locked = aLocked;
        _color = aColor;
        _selected = aSelected;
        _isXrefLayer = anIsXrefLayer;
        _isAnnotationLayer = anIsAnnotationLayer;
        _isLayer0 = anIsLayer0;
    }

    public String name() { return _name;}

    public boolean isVisible() {return  _visible;}

    public boolean isLocked() {return  _locked;}

    /**
     * Raw int as stored. addNewLayer without a color passes 0.
     */
    public int color() {return _color;}

    public boolean isSelected() {return _selected;}

    public boolean isXrefLayer() {return _isXrefLayer;}

    public boolean isAnnotationLayer() {return _isAnnotationLayer;}

    public boolean isLayer0() {return _isLayer0;}
}
