// Stand-in for androidx.viewpager2's FragmentStateAdapter under its short name: a() the item
// count and p(int) the page fragment, handing on to the real adapter.
package v5;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public abstract class c_2 extends FragmentStateAdapter {

    public c_2(@NonNull Fragment fragment) {
        super(fragment);
    }

    /** getItemCount */
    public abstract int a();

    /** createFragment */
    public abstract Fragment p(int position);

    @Override
    public int getItemCount() {
        return a();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return p(position);
    }
}
