/*
 * Login reply pairing user details with session details, on top of the shared code and
 * description.
 */
package com.evrinex.sdk.model.responses;

import com.evrinex.sdk.model.entities.SessionEntity;
import com.evrinex.sdk.model.entities.UserEntity;

import java.io.Serializable;

public class LoginResponse extends CadBaseResponse implements Serializable {
	private static final long serialVersionUID = 1315362709565541097L;
	
	public UserEntity userInfo;
	public SessionEntity sessionInfo;
}
