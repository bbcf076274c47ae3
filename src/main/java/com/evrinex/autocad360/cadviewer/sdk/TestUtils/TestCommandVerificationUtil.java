package com.evrinex.autocad360.cadviewer.sdk.TestUtils;

import com.evrinex.autocad360.cadviewer.platform.util.NativeReferencer;
import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;

// This class is used in tests to verify that specific command will be created when executing specific event.
public class TestCommandVerificationUtil extends NativeReferencer {
    private TestCommandTypes _commandType;
    private boolean _commandAsExpected;
    private ADDocumentContext _documentContext;

    public TestCommandVerificationUtil(TestCommandTypes commandType, ADDocumentContext context) {
        this._commandType = commandType;
        this._documentContext = context;
        // Stays false until native code calls commandExecuted. Nothing in this class sets it back
        // to false, so once true it remains true.
        this._commandAsExpected = false;

        // Registers the expected code with the native side for this document. commandExecuted is
        // only called back after this succeeds.
        jniInit(_documentContext, commandType.getNativeCommandCode());
    }

    /**
     * Reports only whether the expected command was seen. It does not say how many commands ran;
     * use getCommandsNumber for that.
     */
    public boolean verifyCommand() {
        return _commandAsExpected;
    }

    public int getCommandsNumber() {
        return jniGetCommandsNumber();
    }


    public void destroy() {
        jniDestroy();
    }

    // Called from native code when the expected command has been executed
    private void commandExecuted() {
        this._commandAsExpected = true;
    }

    // Native
    private native void jniInit(ADDocumentContext documentContext, int commandType);
    private native void jniDestroy();
    private native int jniGetCommandsNumber();
}
