package com.evrinex.autocadws.platform.app.drawing.layers;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.entries.LayerData;

import java.util.ArrayList;

/**
 * A class that extends an existing layer list item view, adding additional features
 * (swipe right to show an additional menu)
 *
 */
public class SmallScreenLayersListItemView extends LayersListItemView implements SwipeInterface{

    /**
     * These initializers run only after the LayersListItemView constructor returns, so
     * getContext() and every findViewById below depend on the layout already being inflated by
     * then.
     */
    private Animation       slideLeftIn      = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_left);
    private Animation       slideLeftOut     = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_left);
    private Animation       slideRightIn     = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
    private Animation       slideRightOut     = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right);
    
    
    /**
     * Child 0 is the layer data view and child 1 is the swipe menu; showSwipeMenu, hideSwipeMenu
     * and handleClick all rely on this order.
     */
    private ViewFlipper     vf                      = (ViewFlipper) findViewById(R.id.ViewFlipper);
    
    //
    // buttons
    //
    private ImageView		_swipeRight				= (ImageView)findViewById(R.id.swipeRight);
    private ImageView		_swipeLeft				= (ImageView)findViewById(R.id.swipeleft);
    private ImageView		_layerToggleVisibility  = (ImageView)findViewById(R.id.layerToggleVisibility);
    private ImageView		_selectLayer        	= (ImageView)findViewById(R.id.ImageView01);
    private ImageView		_lockLayer				= (ImageView)findViewById(R.id.lockLayer);
    private ImageView		_renameLayer			= (ImageView)findViewById(R.id.renameLayer);
    private ImageView		_deleteLayer			= (ImageView)findViewById(R.id.deleteLayer);
    
    // list of all the clickable sub components in the layer data menu of this layer list item.
    private ArrayList<View> _layerDataViewButtons;
    
    // list of all the clickable sub components in the layer menu of this layer list item.
    private ArrayList<ImageView> _layerMenuViewButtons;
    	
    public SmallScreenLayersListItemView(final Context context, LayersListView listView, boolean isPremiumUser){
        super(context, listView, isPremiumUser);
        _layerDataViewButtons = new ArrayList<View>();
        _layerDataViewButtons.add(_swipeRight);
        // _layerName comes from the parent class. Its touch listener is set separately below so
        // swipes on the name still reach the detector.
        _layerDataViewButtons.add(_layerName);
        
        _layerMenuViewButtons = new ArrayList<ImageView>();
        // The list order sets the hit-test priority: if hit rects overlap, the first match in this
        // list wins.
        _layerMenuViewButtons.add(_swipeLeft);
        _layerMenuViewButtons.add(_layerToggleVisibility);
        _layerMenuViewButtons.add(_selectLayer);
        _layerMenuViewButtons.add(_lockLayer);
        _layerMenuViewButtons.add(_renameLayer);
        _layerMenuViewButtons.add(_deleteLayer);
                
        // Swiping to the layer menu is only available to premium users
        if (isPremiumUser){
            // One detector serves both the item and the name view. The name's listener forwards
            // its events here because a touch on the name would otherwise not reach the item's
            // listener.
            final ActivitySwipeDetector  swipe            = new ActivitySwipeDetector(this);
            setOnTouchListener(swipe);
            _swipeRight.setVisibility(View.VISIBLE);
            _layerName.setOnTouchListener(new View.OnTouchListener() {
                
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    swipe.onTouch(v, event);
                    _layerName.setPressed(true);
                    // Returning false leaves the event unconsumed, so the name view's own touch
                    // handling still runs after forwarding.
                    return false;
                }
            });
        }
        
        /*
         * Go get every button in the layers item view and set a separate touch listener on them.
         * That way, when they are pressed, we can make sure the correct buttons are highlighted.
         * Do this for all the swipe menu view as well as the layer menu view.
         */
        addOnTouchListener(_swipeLeft);
        // _layerName is left out of these calls because a view keeps only one OnTouchListener, and
        // a second call would drop the swipe forwarding set above.
        addOnTouchListener(_layerToggleVisibility);
        addOnTouchListener(_lockLayer);
        addOnTouchListener(_renameLayer);
        addOnTouchListener(_deleteLayer);	
        addOnTouchListener(_selectLayer);
        addOnTouchListener(_swipeRight);

    }
    
    private void addOnTouchListener(View view){
        view.setOnTouchListener(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only sets the pressed highlight. It is cleared later by the click handlers or by
                // showSwipeMenu.
                v.setPressed(true);
                return false;
            }
        });
    
    }
    
    public SmallScreenLayersListItemView(final Context context, LayersListView listView, LayerData data, boolean isPremiumUser) {
        this(context, listView, isPremiumUser);
        this.setLayerData(data);
    }
    
    @Override
    void inflateLayout(LayoutInflater layoutInflater) {
        // Inflate layer list item layout into an instance of a layers list item.
        layoutInflater.inflate(R.layout.toolbar_layers_item, this);
    }
    
    @Override
    public void setSelectLayerButtonEnabled(boolean enabled){
        _selectLayer.setSelected(enabled);		
    }

    /**
     * Set the layers swipe menu to visible and the layer data view invisible.
     */
    @Override
	public void showSwipeMenu(){
        // The menu slides in from the right while the data view slides out to the left.
        vf.setInAnimation(slideRightIn);
        vf.setOutAnimation(slideLeftOut);
        vf.setDisplayedChild(1);
        
        boolean selectLayer = _layerData.isOff();
        // The select button shows as selected only while this layer is not the list's current
        // layer.
        boolean selectLayerBtnEnabled = _listView.getCurrentSelectedLayerId() != _layerData.getLayerId();
        boolean lockLayer = _layerData.isLocked();
        
        /* 
         * The selected state of the visibility and lock buttons is the inverse
         * of the layer's off and locked flags.
         */
        _layerToggleVisibility.setSelected(!selectLayer);
        _selectLayer.setSelected(selectLayerBtnEnabled);
        // Same as !lockLayer: the button shows selected while the layer is unlocked.
        _lockLayer.setSelected(lockLayer ? false : true);
        
        // clear any pressed state left on the menu buttons
        _swipeLeft.setPressed(false);
        _layerToggleVisibility.setPressed(false);
        _lockLayer.setPressed(false);
        _renameLayer.setPressed(false);
        _deleteLayer.setPressed(false);
        _selectLayer.setPressed(false);
        
    }
    
    /**
     * Hide the swipe menu and show the normal layer data view.
     */
    @Override
	public void hideSwipeMenu(){
        vf.setInAnimation(slideLeftIn);
        vf.setOutAnimation(slideRightOut);
        vf.setDisplayedChild(0);
    }
    
    /**
     * a nice little helper method to determin if a given point is inside a given rectangle.
     * @param rect a rectangle
     * @param point a point
     * @return true if the point is inside the rectangle, false otherwise
     */
    private boolean isPointInRect(Rect rect, Point point){
        // All four edges count as inside. Rect.contains would reject points on the right or bottom
        // edge.
        return rect.left  <= point.x
                && point.x  <= rect.right 
                && rect.top <= point.y 
                && point.y <= rect.bottom;
    }

    /**
     * Handles the touch event for a button in the menu (swipe menu) that belongs
     * to a particular layer. This method is called once the button has already
     * been interpreted as having been pressed. Usually, this method is called when
     * the user lifts their finger off the screen and then the intended button is calculated.
     * 
     */
    public void handleLayerSwipeMenuButtonClicked(MotionEvent event){

        // used to determine if the user's finger  is inside a given view
        Rect rect = new Rect(); 
        for (ImageView view : _layerMenuViewButtons){
            // getHitRect gives bounds in the button's parent coordinates, so the event must be
            // relative to that same parent for the test to match.
            view.getHitRect(rect);
            Point pt = new Point((int)event.getX(), (int)event.getY());
            if (isPointInRect(rect, pt)){
                // The touch event exists inside the view of the loop.
                // handle accordingly
                switch (view.getId()){
                    case R.id.swipeleft:
                        handleHideSwipeMenuClicked();
                        _swipeLeft.setPressed(false);
                        break;					
                    case R.id.layerToggleVisibility:
                        handleToggleLayerVisibilityBtnClicked();
                        _layerToggleVisibility.setPressed(false);
                        break;					
                    case R.id.renameLayer:
                        handleRenameLayerBtnClicked();
                        _renameLayer.setPressed(false);
                        break;						
                    case R.id.lockLayer:
                        handleLockLayerBtnClicked();
                        _lockLayer.setPressed(false);
                        break;						
                    case R.id.deleteLayer:
                        handleDeleteLayerBtnClicked();
                        _deleteLayer.setPressed(false);
                        break;						
                    case R.id.ImageView01:
                        handleLayerSelected();
                        _selectLayer.setPressed(false);
                        break;
                    default:
                        break;
                }
                // Stop at the first hit so one release triggers at most one action.
                break;
            }
        }
    }
    
    /**
     * Handle the case where a button from a layer's 'data' view has been clicked.
     * This occurs at The time when the user lifts their finger off the screen.
     * This method inspects the underlying, nonclickable, layer data view and takes appropriate action
     * with the assumption that the user has pressed the layer data view.
     * @param event the motion event used to determin which button was pushed
     */
    public void handleLayerButtonClicked(MotionEvent event){
        // calculate where the user's finger is, based on the touch event.
        Rect rect = new Rect(); // used to determine if the user's finger  is inside a given view
        for (View view : _layerDataViewButtons){
            view.getHitRect(rect);
            Point pt = new Point((int)event.getX(), (int)event.getY());
            if (isPointInRect(rect, pt)){
                switch (view.getId()){
                // A release on the name takes no action; it only clears the highlight set on
                // touch.
                case R.id.layerName:
                    _layerName.setPressed(false);												
                    break;
                case R.id.swipeRight:
                    handleShowSwipeMenuClicked();
                    _swipeRight.setPressed(false);
                    break;
                }
                // we've already found our result. No need to loop through more views. We're done here.
                break; 
            }
        }
    }

    /**
     * Handle the case where the user has clicked somewhere inside this layer list item. This click can either
     * be on the item's 'data' view (default view, with name, isoff button, etc.) or the 'menu' view (the
     * swipe menu, last item in list).
     */
    @Override
    public void handleClick(View view, MotionEvent event){
        // Views are matched by id against the flipper's children. If neither child matches, the
        // click is ignored.
        if(vf.getCurrentView().getId() == vf.getChildAt(0).getId()){
        	handleLayerButtonClicked(event);
        } else if (vf.getCurrentView().getId() == vf.getChildAt(1).getId()){
        	handleLayerSwipeMenuButtonClicked(event);
        }
    }

    /**
     * A listener method used in the ActivitySwipeDetector class. when the user swipes from left to right on a layer list item,
     * this calls that.
     */
	@Override
	public void handleOnLeftToRightSwipe(View v) {
        // The list view decides what the swipe does for this item.
        _listView.handleLayerSwipeLeftToRightEvent(this);	
	}

    /**
     * A listener method used in the ActivitySwipeDetector class. when the user swipes from right to left on a layer list item,
     * this calls that.
     */
	@Override
	public void handleOnRightToLeftSwipe(View v) {
        _listView.handleLayerSwipeRightToLeftEvent(this);		
	}

    /**
     * A listener method used in the ActivitySwipeDetector class. when the user swipes from bottom to top on a layer list item,
     * this calls that.
     */
	@Override
	public void handleOnBottomToTopSwipe(View v) {
		
	}

    /**
     * A listener method used in the ActivitySwipeDetector class. when the user swipes from top to bottom on a layer list item,
     * this calls that.
     */
	@Override
	public void handleOnTopToBottomSwipe(View v) {
		
	}

	private void handleHideSwipeMenuClicked(){
        // Goes through the list view instead of calling hideSwipeMenu directly.
        _listView.hideSwipeMenuForLayer(this);	
	}

	private void handleShowSwipeMenuClicked(){
        _listView.showSwipeMenuForLayer(this);	
	}
	
    /**
     * Handles the case where the lock/unlock button for this layer has been clicked.
     * This executes in addition to the parent implementation as a result of the call to super handleLockLayerBtnClicked 
     */
    protected void handleLockLayerBtnClicked(){
        // The parent receives the requested state, the opposite of the current one. The button is
        // refreshed only when the parent returns true.
        boolean locked = super.handleLockLayerBtnClicked(!_layerData.isLocked());
        if (locked){
            // the lock button is shown selected when the layer is unlocked
            _lockLayer.setSelected(_layerData.isLocked() ? false : true);
        }	
    }

    /**
     * Handles the case where the 'on/off' visibility button for this layer has been clicked.
     * This executes in addition to the parent implementation as a result of the call to super handleToggleLayerVisibilityBtnClicked 
     */
	@Override
    protected boolean handleToggleLayerVisibilityBtnClicked(){
		boolean wasSuper = super.handleToggleLayerVisibilityBtnClicked();
	    if (wasSuper){
	        // Reads _layerData after the parent has toggled it, so the button matches the new
	        // state.
	        _layerToggleVisibility.setSelected(!_layerData.isOff());
	    }	
        return wasSuper;
    }
    
    /**
     * Handles the case where this layer is selected as the active layer.
     * This executes in addition to the parent implementation as a result of the call to super.handleLayerSelected 
     */
    @Override
    protected boolean handleLayerSelected(){
        boolean wasSuper = super.handleLayerSelected();
        if (wasSuper){
        	// This layer is now current, which matches showSwipeMenu's rule of turning the select
        	// button off for the current layer.
        	this.setSelectLayerButtonEnabled(false);
        }
        return wasSuper;
    }

}
