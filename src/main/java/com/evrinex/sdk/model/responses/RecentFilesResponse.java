/*
 * Recent files reply: a list of file entities named drawings.
 */
package com.evrinex.sdk.model.responses;

import com.evrinex.sdk.model.entities.BaseApiEntitiesList;
import com.evrinex.sdk.model.entities.FileEntity;

import java.io.Serializable;

/**
 * Recent Files Response
 */
public class RecentFilesResponse extends CadBaseResponse implements Serializable {
	/**
	 * Changing this value stops earlier serialized instances from deserializing.
	 */
	private static final long serialVersionUID = -8762173014974583216L;
	
	public BaseApiEntitiesList<FileEntity> drawings;
}
