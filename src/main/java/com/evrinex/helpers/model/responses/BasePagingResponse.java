/*
 * Extends the base error-carrying response with pagination data and a typed list of entries,
 * restricted to BaseEntity subclasses.
 */
package com.evrinex.helpers.model.responses;

import com.evrinex.helpers.model.entities.BaseApiEntitiesList;
import com.evrinex.helpers.model.entities.BaseEntity;
import com.evrinex.helpers.model.entities.Pagination;

public abstract class BasePagingResponse<T extends BaseEntity> extends BaseResponse {

    public Pagination pagination;

    public BaseApiEntitiesList<T> entries;

}
