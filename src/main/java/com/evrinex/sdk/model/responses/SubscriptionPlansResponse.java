/*
 * Response payload carrying the list of subscription plans, alongside the common base response
 * fields.
 */
package com.evrinex.sdk.model.responses;

import com.evrinex.sdk.model.entities.SubscriptionPlanEntity;

import java.util.ArrayList;

public class SubscriptionPlansResponse extends CadBaseResponse
{
    public ArrayList<SubscriptionPlanEntity> subscriptions;
}
