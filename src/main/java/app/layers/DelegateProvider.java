package app.layers;

import android.graphics.BitmapFactory;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * The lazy producers of the palettes and dialogs, by kind: kinds 2, 17 and 19 give the fragment's
 * parent (the owner its view model is shared with), kind 22 decodes the image file, and every other
 * kind asks its producer for the view-model store owner.
 */
public final class DelegateProvider implements Function0<Object> {
    public final int kind;
    public final Object target;

    public DelegateProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
            case 17:
            case 19:
                // Throws IllegalStateException when the fragment has no parent fragment.
                return ((Fragment) target).requireParentFragment();
            case 22:
                return BitmapFactory.decodeFile(((File) target).getAbsolutePath());
            default:
                return (ViewModelStoreOwner) ((Function0) target).invoke();
        }
    }
}
