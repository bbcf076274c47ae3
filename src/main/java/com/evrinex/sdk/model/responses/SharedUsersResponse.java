/*
 * Reply listing drawing share entities under shares, plus code and description.
 */
package com.evrinex.sdk.model.responses;

import com.evrinex.sdk.model.entities.DrawingSharesEntity;

import java.util.ArrayList;

public class SharedUsersResponse extends CadBaseResponse {

    public ArrayList<DrawingSharesEntity> shares;

}
