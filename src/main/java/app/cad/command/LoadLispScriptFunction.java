/*
 * LISP load call whose single argument is the script's absolute path in double quotes; a file at
 * /x/a.lsp gives the argument "/x/a.lsp". Equality and hashing use only the file.
 */
package app.cad.command;

import java.util.Collections;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class LoadLispScriptFunction extends ParenthesizedForm {
    public final File scriptFile;

    public LoadLispScriptFunction(File scriptFile) {
        // The path is resolved here, so a relative File is fixed against the working directory at
        // the moment of construction.
        super("load", Collections.singletonList("\"" + scriptFile.getAbsolutePath() + '\"'));
        Intrinsics.checkNotNullParameter(scriptFile, "scriptFile");
        this.scriptFile = scriptFile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadLispScriptFunction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scriptFile, ((LoadLispScriptFunction) obj).scriptFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.scriptFile.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadLispScriptLispFunction(scriptFile=" + this.scriptFile + ')';
    }
}
