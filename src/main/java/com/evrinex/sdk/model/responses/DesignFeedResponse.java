/*
 * Design feed reply: a list of feed post entities under posts.
 */
package com.evrinex.sdk.model.responses;

import com.evrinex.sdk.model.entities.BaseApiEntitiesList;
import com.evrinex.sdk.model.entities.DesignFeedPostEntity;

import java.io.Serializable;

/**
 * Design Feed Response
 */
public class DesignFeedResponse extends CadBaseResponse implements Serializable {
	/**
	 * Changing this value stops earlier serialized instances from deserializing.
	 */
	private static final long serialVersionUID = -8762173014974583216L;
	
	public BaseApiEntitiesList<DesignFeedPostEntity> posts;
}
