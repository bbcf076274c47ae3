/*
 * Resumes UserCountryService.fetchUserCountry: invokeSuspend stores the delivered value, sets the
 * sign bit of label, calls the service again with this object, and wraps a finished String result
 * in a Country.
 */
package app.country;

import com.evrinex.autocad.services.webservice.AcadWebServiceException;
import com.evrinex.autocad.services.webservice.Country;
import com.evrinex.autocad.services.webservice.UserCountryService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Continuation of {@link UserCountryService#fetchUserCountry}; boxes the returned country.
 */
public final class GetUserCountryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserCountryService service;

    public GetUserCountryContinuation(UserCountryService service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws AcadWebServiceException.GetUserCountryException {
        this.result = obj;
        // Sign bit set, low bits kept: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object countryResult = this.service.fetchUserCountry(this);
        // The COROUTINE_SUSPENDED marker is returned unchanged so the caller keeps waiting; any
        // other result must be a String.
        return countryResult == CoroutineSingletons.COROUTINE_SUSPENDED ? countryResult : Country.box_impl((String) countryResult);
    }
}
