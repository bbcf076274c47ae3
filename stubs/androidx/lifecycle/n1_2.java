// Renamed androidx.lifecycle.ViewModelProvider.OnRequeryFactory together with the Factory it
// serves: a = create(modelClass), b = create(modelClass, extras), d = onRequery(viewModel).
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class n1_2 extends ViewModelProvider.OnRequeryFactory implements ViewModelProvider.Factory {
    public abstract ViewModel a(Class modelClass);

    public abstract ViewModel b(Class modelClass, u4.c_2 extras);

    public abstract void d(i1_2 viewModel);

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) a(modelClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return (T) b(modelClass, new u4.c_2(extras));
    }

    @Override
    public void onRequery(ViewModel viewModel) {
        if (viewModel instanceof i1_2) {
            d((i1_2) viewModel);
        } else {
            super.onRequery(viewModel);
        }
    }
}
