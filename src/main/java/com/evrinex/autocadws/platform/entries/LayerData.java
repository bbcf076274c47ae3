/*
 * Records one drawing layer's id, name, color id and color value, and its off, annotation, deleted
 * and locked flags. The constructor sets all eight; afterwards only off, annotation, name and lock
 * can change, while the id, both colors and the deleted flag stay as constructed.
 */
package com.evrinex.autocadws.platform.entries;

/*
 * Object that stores information about a drawing's layer 
 */
public class LayerData {
    private int _layerId;
    private String _name;
    private boolean _isOff;
    private int _colorId;
    private int _color;
    private boolean _isAnnotationLayer;
    private boolean _isDeleted;
    private boolean _isLocked;
    
    /**
     * The off parameter fills _isOff; no argument is checked, so a null name is kept and returned
     * by getName.
     */
    public LayerData(int layerId, String name, boolean off, int colorId, int color, boolean isAnnotationLayer, boolean isDeleted, boolean isLocked)
    {
        _layerId = layerId;
        _name = name;
        _isOff = off;
        _colorId = colorId;
        _color = color;
        _isAnnotationLayer = isAnnotationLayer;
        _isDeleted = isDeleted;
        _isLocked = isLocked;
    }
    public int getLayerId()
    {
        return _layerId;
    }

    public String getName()
    {
        return _name;
    }
    
    public boolean isOff()
    {
        return _isOff;
    }
    
    public boolean isAnnotationLayer()
    {
        return _isAnnotationLayer;
    }
    
    public boolean isDeleted()
    {
        return _isDeleted;
    }
    
    public boolean isLocked()
    {
        return _isLocked;
    }
    
    public int getColorId()
    {
        return _colorId;
    }
    
    public int getColor()
    {
        return _color;
    }
    
    /**
     * Setters change this object in place, so every holder of the same reference sees the new
     * state.
     */
    public void setOff(boolean off)
    {
        _isOff = off;
    }
    
    public void setIsAnnotationLayer(boolean isAnnotation)
    {
        _isAnnotationLayer = isAnnotation;
    }
    
    public void setName(String newName)
    {
        _name = newName;
    }
    
    public void setLock(boolean lock)
    {
        _isLocked = lock;
    }
}
