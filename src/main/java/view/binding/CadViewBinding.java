/*
 * ViewBinding holding a FrameLayout root and a CadView, both final and set in the constructor;
 * getRoot returns the FrameLayout.
 */
package view.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.evrinex.autocad.cadcanvas.view.CadView;

import androidx.viewbinding.ViewBinding;

public final class CadViewBinding implements ViewBinding {
    public final FrameLayout root;
    
    public final CadView cadView;

    public CadViewBinding(FrameLayout root, CadView cadView) {
        this.root = root;
        this.cadView = cadView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
