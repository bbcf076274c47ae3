package app.callbacks;

import app.filebrowser.FileDownloadViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A two-argument callback whose kind selects the body; owner is the object it acts on. Kind 5 is
 * a preview's version conflict: the local and server copies differ, so the preview shows the
 * general error instead of picking one.
 */
public final class OwnerCallback extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final int kind;
    public final Object owner;

    public OwnerCallback(int kind, Object owner) {
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Object first, Object second) {
        switch (this.kind) {
            default:
                FileDownloadViewModel.showGeneralError((FileDownloadViewModel) this.owner);
                return Unit.INSTANCE;
        }
    }
}
