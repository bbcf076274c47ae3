package app.cad.command;

import app.views.ViewBindings;

import java.io.File;

public final class LoadLispScriptFunction extends ParenthesizedForm {
    public final File scriptFile;

    public LoadLispScriptFunction(File scriptFile) {
        // The path is made absolute, wrapped in double quotes and parenthesized as the argument of
        // load.
        super("load", ViewBindings.parenthesize("\"" + scriptFile.getAbsolutePath() + '\"'));
        qo.k_2.f(scriptFile, "scriptFile");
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
        // Equality and hash rest on the file alone, not on the generated form text.
        if (!qo.k_2.a(this.scriptFile, ((LoadLispScriptFunction) obj).scriptFile)) {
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
