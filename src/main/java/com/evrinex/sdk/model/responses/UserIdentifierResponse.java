/*
 * Reply carrying a single identifier string besides code and description.
 */
package com.evrinex.sdk.model.responses;

/**
 * User Identifier Response
 */
public class UserIdentifierResponse extends CadBaseResponse {

    public String identifier;

}
