/*
 * Receipt verification result holding a validity flag, reason, nullable level and expiry text;
 * serializable.
 */
package com.evrinex.sdk.model.responses;

import java.io.Serializable;

public class VerifyReceiptResponse extends CadBaseResponse implements Serializable
{
    public boolean valid;
    public String reason;
    public Integer level;
    public String expires;
}
