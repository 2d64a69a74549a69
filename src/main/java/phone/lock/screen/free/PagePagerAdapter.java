/*
 * Pager adapter and scroll listener for ViewPagerPage: three pages, with blank views on both sides
 * of the main view in the middle, and settling on either blank page unlocks the Locker.
 */
package phone.lock.screen.free;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

final class PagePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    final ViewPagerPage owner;
    private View[] pages = new View[3];

    @SuppressWarnings("deprecation")
    public PagePagerAdapter(ViewPagerPage owner, View mainView) {
        this.owner = owner;

        pages[0] = new View(owner.locker.mContext);
        pages[1] = mainView;
        pages[2] = new View(owner.locker.mContext);
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        // The same View object is handed out each time its position is instantiated, so
        // destroyItem must have removed it before it is added again.
        View view = pages[position];
        ((ViewPager) container).addView(view, 0);

        return view;
    }

    @Override
    public final int getCount() {
        return pages.length;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // swiping away from the middle page in either direction unlocks
        if (position == 0 && positionOffset <= 0) {
            owner.locker.unlock();
        } else if (position == 2) {
            owner.locker.unlock();
        }
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
