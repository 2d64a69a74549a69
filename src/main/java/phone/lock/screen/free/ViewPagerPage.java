/*
 * Lock page that puts a ViewPager holding the main view into lockPanel, starting on the middle
 * page, with PagePagerAdapter unlocking once either side page is reached.
 */
package phone.lock.screen.free;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

final class ViewPagerPage extends LockPage implements View.OnTouchListener {

    private ViewPager pager;

    final Locker locker;

    ViewPagerPage(Locker locker, ViewGroup lockPanel, View mainView) {
        super(locker);

        this.locker = locker;

        pager = new ViewPager(locker.mContext);
        PagePagerAdapter adapter = new PagePagerAdapter(this, mainView);
        pager.setAdapter(adapter);
        pager.setCurrentItem(1, /* smoothScroll */false);
        pager.setOnPageChangeListener(adapter);
        lockPanel.addView(pager);
    }

    @Override
    final void setPageVisible(boolean visible) {
        if (visible) {
            pager.setOnTouchListener(null);

            // Each time the page is shown it jumps back to the middle page with no smooth scroll.
            pager.setCurrentItem(1, /* smoothScroll */false);
        } else {
            // While hidden, this listener's onTouch returns true, consuming every touch so the
            // pager cannot be swiped.
            pager.setOnTouchListener(this);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
