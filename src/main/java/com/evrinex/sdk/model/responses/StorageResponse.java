/*
 * Storage listing reply: a list of storage entities under fileSystemEntries.
 */
package com.evrinex.sdk.model.responses;

import com.evrinex.sdk.model.entities.BaseApiEntitiesList;
import com.evrinex.sdk.model.entities.StorageEntity;

import java.io.Serializable;

/**
 * Storage Response
 */
public class StorageResponse extends CadBaseResponse implements Serializable {
	
	/**
	 * Changing this value stops earlier serialized instances from deserializing.
	 */
	private static final long serialVersionUID = -8762173014974583216L;
	
	public BaseApiEntitiesList<StorageEntity> fileSystemEntries;
}
