package com.evrinex.autocadws.platform.app.drawing.blocklibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;

/**
 * This view is used for displaying the slide-in menu for block library
 */
public class BlockLibraryView extends LinearLayout {
	
	/**
	 * The list view with all the blocks
	 */
	private BlockLibraryListView _blocksPallete;
	
	/**
	 * The title view
	 */
	private RelativeLayout _titleView;
	
	/**
	 * The close button
	 */
	private ImageButton _closeButton;
    
    /**
     * The placeholder of the slide-in menu
     */
    private RelativeLayout _blockLibraryPlaceHolderView;
    
    /**
     * A reference to the {@link DrawingActivity}
     */
    private DrawingActivity _drawingActivity;
    
    /**
     * When there are no Saved blocks in the drawing, we will display this label, instead of list. 
     */
    private TextView _noBlocksLabel; 

    public BlockLibraryView(Context context) {
        super(context);
        // This view must be created with a DrawingActivity as its context, otherwise this cast
        // throws.
        _drawingActivity = (DrawingActivity)context;
        
        init();
    }

    public BlockLibraryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _drawingActivity = (DrawingActivity)context;
        
        init();
    }
    
    private void init() {
        LayoutInflater inflater = 
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates straight into this LinearLayout, so the ids below are looked up in its own
        // children.
        inflater.inflate(R.layout.blocklibrary_view, this);
        
        _blocksPallete = (BlockLibraryListView) findViewById(R.id.lvBlockLibrary);
        _titleView = (RelativeLayout) findViewById(R.id.blockLibraryTitle);
        _closeButton = (ImageButton) findViewById(R.id.blockLibraryCloseButton);
        _blockLibraryPlaceHolderView = (RelativeLayout) findViewById(R.id.blockLibraryPlaceHolder);
        _noBlocksLabel = (TextView) findViewById(R.id.blockLibraryNoBlocksLabel);
        
        // Hidden at first. Callers get the button through getCloseButton() and decide when to show
        // it.
        _closeButton.setVisibility(INVISIBLE);

        // Remove the title view for phone layout
        if(!_drawingActivity.useTabletLayout()) {
            // On phones the title is removed from its parent. The field still refers to the
            // detached view.
            ViewParent parent = _titleView.getParent();
            if(parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(_titleView);
            }
        }
    }
    
    /**
     * Method that sets the block library list view adapter
     * 
     * @param blockLibraryRowAdapter
     */
    void setBlocksPalleteAdapter(BlockLibraryRowAdapter blockLibraryRowAdapter) {
        _blocksPallete.setAdapter(blockLibraryRowAdapter);
    }
    
    /**
     * Method that returns the close button
     * 
     * @return
     */
    public ImageButton getCloseButton() {
        return _closeButton;
    }
    
    /**
     * Method that returns placeholder
     * 
     * @return
     */
    public RelativeLayout getBLPlaceHolder() {
        return _blockLibraryPlaceHolderView;
    }
    
    /**
     * Method that returns the block library list view object
     * 
     * @return
     */
    public BlockLibraryListView getBlocksPallete() {
        return _blocksPallete;
    }
    
    /**
     * Method to set the visibility of 'No blocks saved' label
     * 
     * @param isVisible
     */
    public void setNoBlocksLabelVisibility(boolean isVisible){
    	if(isVisible){
    		_noBlocksLabel.setVisibility(View.VISIBLE);
    	}
    	else{
    		// INVISIBLE rather than GONE, so the label keeps its space in the layout.
    		_noBlocksLabel.setVisibility(View.INVISIBLE);
    	}
    }

}
