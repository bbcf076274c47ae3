/*
 * Post update reply giving the post id, post number and updated value.
 */
package com.evrinex.sdk.model.responses;

public class UpdatePostResponse extends CadBaseResponse {

    public String id;
    public int postNumber;
    public long updated;
}
