/*
 * Integer identifiers for tools, grouped in numeric bands: drawing 0-17, transforms and edits
 * 20-31, then single values or small groups at 40, 50, 60, 70s, 80, 90s, 100s, 200s, 303, 307 and
 * 400. The fields are static but not final, so they are not compile-time constants: they cannot be
 * used as switch case labels, and any code can reassign them. The values have to stay distinct for
 * one tool to be told apart from another.
 */
package com.evrinex.autocadws.platform.app.drawing.tools;

/**
 * 
 * A list of all tools that can be used in the app
 *
 */
public class Tools 
{
	public static int DRAW_CIRCLE 			= 0;
	public static int DRAW_LINE 			= 1;
	public static int DRAW_POLYLINE 		= 2;
	public static int DRAW_RECT 			= 3;
	public static int DRAW_MEASURE			= 4;
	public static int DRAW_TEXT				= 5;
	public static int DRAW_CLOUD			= 6;
	public static int DRAW_ARC				= 7;
	public static int DRAW_ARROW			= 8;
    /**
     * The band starts at 10, and 9 is left unassigned.
     */
    public static int DRAW_MARKUP_RECT      = 10;
    public static int DRAW_MARKUP_CLOUD     = 11;
    public static int DRAW_MARKUP_TEXT      = 12;
    public static int DRAW_MARKUP_NOTE      = 13;
    public static int DRAW_MARKUP_FREELINE  = 14;
    public static int DRAW_MARKUP_BRUSH     = 15;
    public static int DRAW_MARKUP_IMAGE     = 16;
    public static int DRAW_INSERT_BLOCK     = 17;
	
	/**
	 * 18 and 19 are unassigned, and this band runs from 20 to 27.
	 */
	public static int TRANSFORM_MOVE 		= 20;
	public static int TRANSFORM_SCALE 		= 21;
	public static int TRANSFORM_ROTATE 		= 22;
	public static int TRANSFORM_PASTE 		= 23;
	public static int TRANSFORM_TRIM_SHAPE 	= 24;
	public static int TRANSFORM_EXTEND_SHAPE = 25;
	public static int TRANSFORM_OFFSET_SHAPE = 26;
	public static int TRANSFORM_MIRROR       = 27;
	public static int EDIT_TEXT         	 = 30;
	public static int SMART_PEN         	 = 31;
	
	public static int VT_TOOL_SET_LOCATION   = 40;	
	public static int VT_TOOL_ADD_DATA       = 50;
	public static int TRANSFORM_EDIT_VERTEX  = 60;
	public static int VT_TOOL_SELECT_RECT    = 70;
	public static int VT_TOOL_SELECT_POINT   = 71;
	public static int VT_TOOL_SELECT_IMAGE   = 72;
	public static int FREE_TRANSFORM		 = 80;
	
	public static int VT_TOOL_ALIGNED_DIMENSION    = 90;
	public static int VT_TOOL_LINEAR_DIMENSION     = 91;
	public static int VT_TOOL_DIAMETER_DIMENSION   = 92;
	public static int VT_TOOL_RADIUS_DIMENSION     = 93;
	public static int VT_TOOL_ANGULAR_DIMENSION    = 94;
	/**
	 * 95 is skipped between 94 and 96.
	 */
	public static int VT_TOOL_ALIGNED_OBJ_DIMENSION = 96;
    
	/**
	 * These two are adjacent values that follow the dimension band.
	 */
	public static int SELECT                     = 100;
	public static int NO_TOOL                    = 101;
	
	public static int MEASURE_DISTANCE			 = 200;
	public static int MEASURE_AREA				 = 201;
	public static int MEASURE_ANGLE				 = 202;
	public static int MEASURE_RADIUS             = 203;
	
	/**
	 * This value stands alone between the 200 band and 307.
	 */
	public static int TRANSFORM_COPY			 = 303; 
    
	public static int VT_TOOL_ID			     = 307; 

	public static int ACAD_CONSOLE_CRX			 = 400; 
}
