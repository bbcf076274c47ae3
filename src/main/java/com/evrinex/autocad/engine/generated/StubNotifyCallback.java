/*
 * Routes one-argument callbacks by kind. Most kinds take either a result or an error string from
 * an asynchronous call and send JSON to one of three stub singletons, tagged with the string held
 * in value. The last few kinds instead set semantics on a SemanticsConfiguration, pass value to a
 * console listener, or post it to a drawing view model. Success kinds wrap their argument in a
 * result data object, with 0 as its second argument, and serialize it with a fresh Gson; error
 * kinds build their JSON by hand. Each branch casts the argument without checking, so an argument
 * whose type does not match the kind throws ClassCastException.
 */
package com.evrinex.autocad.engine.generated;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import app.console.ConsoleListener;
import console.DispatchReceiver;

import app.drawing.DrawingViewModel;

import com.google.gson.Gson;

import androidx.compose.ui.semantics.SemanticsConfiguration;
import semantics.SemanticsHelpers;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Result and error callbacks for the UI stubs and a few dispatch and semantics lambdas;
 * {@code kind} selects the behaviour and {@code value} is the string each one works with.
 */
public final class StubNotifyCallback extends Lambda implements Function1 {
    /**
     * Fixed for each instance: 0 to 20 pick a case, and any other value reaches the default
     * branch.
     */
    public final int kind;
    /**
     * Passed unchanged as the second argument of every jniNotifySuccess and jniNotifyError call.
     * Kinds 18 and 19 use it as the content description, and the last two branches use it as the
     * text or the coordinates.
     */
    public final String value;

    public StubNotifyCallback(String value, int kind) {
        super(1);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    List list = (List) o;
                    // The list goes into a ResultData wrapper before Gson serializes it, so the
                    // JSON that is sent is the wrapper object, not a bare array.
                    String json = new Gson().toJson(new MTextToolbarStub.ResultData(list, 0));
                    MTextToolbarStub stub = MTextToolbarStub.INSTANCE;
                    stub.jniNotifySuccess(json, this.value);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String err = (String) o;
                    // Gson quotes and escapes the message, so an error abc gives
                    // {"result":"abc","status":0} followed by a newline; a null message becomes
                    // the literal null.
                    String errorJson = "{\"result\":" + new Gson().toJson(err) + ",\"status\":0}\n";
                    MTextToolbarStub.INSTANCE.jniNotifyError(errorJson, this.value);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Name name = (Name) o;
                    // Same shape as kind 0 but reports to PlotToPDFStub; kinds 3 and 5 build the
                    // matching error JSON for it.
                    String json = new Gson().toJson(new PlotNameResultData(name, 0));
                    PlotToPDFStub stub = PlotToPDFStub.INSTANCE;
                    stub.jniNotifySuccess(json, this.value);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    String err = (String) o;
                    String errorJson = "{\"result\":" + new Gson().toJson(err) + ",\"status\":0}\n";
                    PlotToPDFStub.INSTANCE.jniNotifyError(errorJson, this.value);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    PlotParams params = (PlotParams) o;
                    String json = new Gson().toJson(new PlotParamsResultData(params, 0));
                    PlotToPDFStub stub = PlotToPDFStub.INSTANCE;
                    stub.jniNotifySuccess(json, this.value);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    String err = (String) o;
                    String errorJson = "{\"result\":" + new Gson().toJson(err) + ",\"status\":0}\n";
                    PlotToPDFStub.INSTANCE.jniNotifyError(errorJson, this.value);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    String err = (String) o;
                    String errorJson = "{\"result\":" + new Gson().toJson(err) + ",\"status\":0}\n";
                    // Kinds 6, 8, 10, 12, 14 and 16 have identical code, each sending this error
                    // JSON to StitchUIStub with the instance's value.
                    StitchUIStub.INSTANCE.jniNotifyError(errorJson, this.value);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    OxygenTokenInfo info = (OxygenTokenInfo) o;
                    String json = new Gson().toJson(new OxygenTokenResultData(info, 0));
                    StitchUIStub stub = StitchUIStub.INSTANCE;
                    stub.jniNotifySuccess(json, this.value);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    String err = (String) o;
                    String errorJson = "{\"result\":" + new Gson().toJson(err) + ",\"status\":0}\n";
                    StitchUIStub.INSTANCE.jniNotifyError(errorJson, this.value);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    RegionResult result = (RegionResult) o;
                    String json = new Gson().toJson(new RegionResultData(result, 0));
                    StitchUIStub stub = StitchUIStub.INSTANCE;
                    stub.jniNotifySuccess(json, this.value);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    String err = (String) o;
                    String errorJson = "{\"result\":" + new Gson().toJson(err) + ",\"status\":0}\n";
                    StitchUIStub.INSTANCE.jniNotifyError(errorJson, this.value);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    List list = (List) o;
                    String json = new Gson().toJson(new KeyValuePairListResultData(list, 0));
                    StitchUIStub stub = StitchUIStub.INSTANCE;
                    stub.jniNotifySuccess(json, this.value);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    String err = (String) o;
                    String errorJson = "{\"result\":" + new Gson().toJson(err) + ",\"status\":0}\n";
                    StitchUIStub.INSTANCE.jniNotifyError(errorJson, this.value);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    String data = (String) o;
                    // Even a plain string result is wrapped in StringResultData, so the receiver
                    // gets a JSON object rather than a JSON string.
                    String json = new Gson().toJson(new StringResultData(data, 0));
                    StitchUIStub stub = StitchUIStub.INSTANCE;
                    stub.jniNotifySuccess(json, this.value);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    String err = (String) o;
                    String errorJson = "{\"result\":" + new Gson().toJson(err) + ",\"status\":0}\n";
                    StitchUIStub.INSTANCE.jniNotifyError(errorJson, this.value);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    DensityResult result = (DensityResult) o;
                    String json = new Gson().toJson(new DensityResultData(result, 0));
                    StitchUIStub stub = StitchUIStub.INSTANCE;
                    stub.jniNotifySuccess(json, this.value);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    String err = (String) o;
                    String errorJson = "{\"result\":" + new Gson().toJson(err) + ",\"status\":0}\n";
                    StitchUIStub.INSTANCE.jniNotifyError(errorJson, this.value);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    LocaleResult result = (LocaleResult) o;
                    String json = new Gson().toJson(new LocaleResultData(result, 0));
                    StitchUIStub stub = StitchUIStub.INSTANCE;
                    stub.jniNotifySuccess(json, this.value);
                    return Unit.INSTANCE;
                }
            case 18:
                // Only sets the content description; kind 19 also sets a role after it.
                SemanticsHelpers.setContentDescription((SemanticsConfiguration) o, this.value);
                return Unit.INSTANCE;
            case 19:
                {
                    SemanticsConfiguration configuration = (SemanticsConfiguration) o;
                    SemanticsHelpers.setContentDescription(configuration, this.value);
                    SemanticsHelpers.setRole(configuration, 5);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    ConsoleListener listener = (ConsoleListener) o;
                    // Here the argument is the listener and value is the text it receives.
                    listener.onText(this.value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    DispatchReceiver receiver = (DispatchReceiver) o;
                    // The receiver must be a DrawingViewModel at runtime, or this cast throws
                    // ClassCastException; value is then posted to its coordinatesInput.
                    DrawingViewModel viewModel = (DrawingViewModel) receiver;
                    String coordinates = this.value;
                    viewModel.coordinatesInput.postValue(coordinates);
                    return Unit.INSTANCE;
                }
        }
    }
}
