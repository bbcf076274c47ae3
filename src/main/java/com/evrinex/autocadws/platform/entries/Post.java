package com.evrinex.autocadws.platform.entries;

/**
* Each post is associated with data imported from a post feed. It may
* contain attachments and viewpoint information among other data. This
* class manages this associated data.
*/
public class Post 
{
	/**
	 * Status is a free string. setPostStatus does not restrict it to these two values, so compare
	 * with equals.
	 */
	final static public String STATUS_OPEN = "open";			///< Value for the status field for an open post
	final static public String STATUS_CLOSED = "closed";		///< Value for the status field for an closed post

	/**
	 * The default constructor leaves empty strings, -1 for number and date to mean unset, and null
	 * arrays. layoutName starts as null, not empty.
	 */
	String postId = "";                 ///< Unique id for this post
	int postNumber = -1;                ///< Number assigned to each post
	String status = STATUS_OPEN;        ///< Current status for this post
	String body = "";                   ///< The body of the post
	String author = "";                 ///< The author of the post
	long publishedDate = -1;           ///< The date the post was published
	String parentPostId = "";           ///< Unique id for the parent post. Only valid for comments
	Point3D[] polygon = null;           ///< Points used to define the post annotation on a canvas
	User[] tagList = null;         ///< Tag list
	PostAttachment[] attachments = null;         ///< The list of  attachments
	String layoutName;          ///< The layout name
	
	/** Default constructor */ 
	public Post()
	{
		
	}
			
	
	/**
	 *  Constructor - Creates an Post object containing the given parameters. 
	 *  @param postId  Unique id for the post
	 *  @param postNumber  Number to uniquely identify the post in the list
	 *  @param status  String defining the status of the post
	 *  @param body  The body of the post
	 *  @param author  Who performed the post
	 *  @param publishedDate  Date the update was officially published
	 *  @param parentPostId  Post Id for parent post if this is a comment
	 *  @param polygon  Position or polygon
	 *  @param tagList  Tag list
	 *  @param attachments  List of attachments
	 *  @param layoutName  The layout name
	 */
	public Post( String postId,
			int postNumber,
			String status,
	        String body,
	        String author,
	        long publishedDate,
	        String parentPostId,
	        Point3D[] polygon,
	        User[] tagList,
	        PostAttachment[] attachments, String layoutName )
{
    // The arrays are kept by reference, not copied, so later changes by the caller show through
    // this post.
    this.postId = postId;
    this.postNumber = postNumber;
    this.status = status;
    this.body = body;
    this.author = author;
    this.publishedDate = publishedDate;
    this.parentPostId = parentPostId;
    this.polygon = polygon;
    this.tagList = tagList;
    this.attachments = attachments;
    this.layoutName = layoutName;
}
	
	/** Sets the unique ID for this post. */
	public void setPostId(String ID)
	{
	    this.postId = ID;
	}
	
	/** Returns the unique ID for this post. */
	public String getPostId()
	{
	    return this.postId;
	}
	
	/** Sets the unique number for this post.*/
	public void setPostNumber( int postNumber )
	{
	    this.postNumber = postNumber;
	}
	
	/** Returns the unique number for this post.*/
	public int getPostNumber()
	{
	    return this.postNumber;
	}
	
	/**  Sets the status for this post. Possible statuses are STATUS_OPEN or STATUS_CLOSED. */
	public void setPostStatus( String status )
	{
	    this.status =  status;
	}
	
	/**  Returns the status for this post. Possible statuses are STATUS_OPEN or STATUS_CLOSED. */
	public String getPostStatus()
	{
	    return this.status;
	}
	
	/** Sets the body of the post. */
	public void setBody( String body )
	{
	    this.body = body;
	}
	
	/** Returns the body of the post. */
	public String getBody()
	{
	    return this.body;
	}
	
	/** Sets who initiated the post. */
	public void setAuthor( String author )
	{
	    this.author = author;
	}
	
	/** Returns who initiated the post */ 
	public String getAuthor()
	{
	    return this.author;
	}
	
	
	/**  Sets the date the update was officially published. */
	public void setPublishedDate( long publishedDate )
	{
	    this.publishedDate = publishedDate;
	}
	
	/**  Returns the date the update was officially published.*/
	public long getPublishedDate()
	{
	    return this.publishedDate;
	}
	
	/** Sets the post id of the parent post. Only valid for comments. */
	public void setParentPostId( String parentPostId )
	{
	    this.parentPostId = parentPostId;
	}
	
	/** Returns the post id of the parent post. Only valid for comments.  */
	public String getParentPostId()
	{
	    return this.parentPostId;
	}
	
	/**
	 *  Sets the points used to define the post annotation on a canvas. \n
	 *  For a position, this can be a list of a single point. \n
	 *  For a polygon, this can be a list of 3 or more points.
	 */
	public void setPolygon( Point3D[] polygon )
	{
	    this.polygon = polygon;
	}
	
	/**
	 *  Returns the points used to define the post annotation on a canvas. \n
	 *  The list contain a single point for a position, or 3 or more points
	 *  describing a polygon. If the list is empty, then the post has no canvas
	 *  associated.
	 */
	public Point3D[] getPolygon()
	{
	    return this.polygon;
	}
	
	/** Sets tag list */ 
	public void setTagList( User[] tagList )
	{
	    this.tagList =  tagList;
	}
	
	/** Returns tag list */ 
	public User[] getTagList()
	{
	    return this.tagList;
	}
	
	/** Returns true if this post has canvas data */ 
	public boolean hasCanvasData()
	{
	    // Both a null and an empty polygon count as having no canvas data.
	    return polygon != null && polygon.length > 0;
	}
	
	/**  Sets the list of attachments */ 
	public void setAttachments( PostAttachment[] attachments )
	{
	    this.attachments = attachments;
	}
	    
	/** Returns a list of attachments */ 
	public PostAttachment[] getAttachments()
	{
	    return this.attachments;
	}

	/** Returns the layout name.
	 * 
	 * @return layout name
	 */
	public String getLayoutName()
	{
	    return this.layoutName;
	}
	
	/**Sets the layout name.
	 * @param layoutName
	 */
	public void setLayoutName ( String layoutName )
	{
	    this.layoutName = layoutName;
	}
	

	/**
	 * Returns the postion of this post in world space. This position
	 * is calculated as the centroid of the post geometry since there
	 * is no other notion of position.
	 * 
	 * @return A Point3D containing the position of this post in world space, or null if
	 * the post has no polygon points.
	 */
	public Point3D getWorldPosition()
	{
	    // This averages the vertices rather than taking an area centroid. A square at
	    // (0,0),(2,0),(2,2),(0,2) gives (1,1). A repeated closing vertex pulls the result toward
	    // that corner. Z is always 0, and a null element throws.
	    Point3D[] polygon = getPolygon();
	    Point3D ptCentroid = null;
	    if( polygon != null && polygon.length != 0 )
	    {
	        double avgX = 0.0;
	        double avgY = 0.0;
	        for( int i=0; i<polygon.length; i++ )
	        {
	            avgX += polygon[i].getX();
	            avgY += polygon[i].getY();
	        }
	        // The length check above guarantees the divisor is at least 1.
	        avgX /= polygon.length;
	        avgY /= polygon.length;
	        ptCentroid = new Point3D( avgX, avgY, 0 );
	    }
	    
	    return ptCentroid;
	}
}
