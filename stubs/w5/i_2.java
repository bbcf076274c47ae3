// Stand-in for androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback under its short name,
// with renamed members: a = onPageScrollStateChanged, c = onPageSelected; hands both on from the
// real callback.
package w5;

import androidx.viewpager2.widget.ViewPager2;

public abstract class i_2 extends ViewPager2.OnPageChangeCallback {
    public void a(int state) {
    }

    public void c(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        a(state);
    }

    @Override
    public void onPageSelected(int position) {
        c(position);
    }
}
