/*
 * Builds a home screen with a drawer fragment beside a main content area, where subclasses may
 * supply their own content view in place of the layout's placeholder. The drawer fragment is told
 * it is active when it opens and whenever the activity resumes. While the drawer slides, the main
 * content moves with it. Activity results go to the drawer before the superclass sees them, and
 * the drawer is released on destroy.
 */
package com.melsatra.mynetvue4.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.drawer.NVHomeDrawer;

public abstract class HomeActivityTpl extends HomeActivityBase {
    private DrawerLayout mDrawerLayout;
    private NVHomeDrawer mDrawer;
    private View         mMainContainer;
    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_tpl);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawer = (NVHomeDrawer) getSupportFragmentManager().findFragmentById(R.id.drawer);
        View parentMainContainer = findViewById(R.id.main_container);
        // Returns null unless a subclass overrides getMainContainer; in that case the layout's own
        // placeholder stays in place.
        View inflateContainer = getMainContainer();
        if (inflateContainer != null) {
            replaceView(parentMainContainer, inflateContainer);
        }
        // The view moved while sliding is whatever is the drawer layout's first child after any
        // replacement; it need not be the subclass's container.
        mMainContainer = mDrawerLayout.getChildAt(0);

        // A transparent scrim leaves the content under an open drawer undimmed.
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                mDrawer.onActivationStateChanged(true);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Example: a 300px drawer with a 20px shadow at slideOffset 0.5 moves the content
                // 140px; fully open it moves 280px, so the shadow overlaps the content.
                float drawerWidth = drawerView.getMeasuredWidth();
                float shadowWidth = getResources().getDimension(R.dimen.nv_home_drawer_shadow_width);
                // Move the main content along with the drawer, minus its shadow
                mMainContainer.setTranslationX((drawerWidth - shadowWidth) * slideOffset);
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mDrawer is null when no fragment is found under R.id.drawer, so the callback is skipped.
        if (mDrawer != null)
            mDrawer.onActivationStateChanged(true);
    }

    /**
     * Puts newView at oldView's index in oldView's parent; newView is removed from that parent
     * first so it is never added twice. If oldView has no parent, nothing changes.
     */
    private void replaceView(View oldView, View newView) {
        ViewGroup parent = (ViewGroup) oldView.getParent();
        if(parent == null) {
            return;
        }
        int position = parent.indexOfChild(oldView);
        parent.removeView(oldView);
        parent.removeView(newView);
        parent.addView(newView, position);
    }

    protected View getMainContainer() {
        return null;
    }

    public boolean isDrawerOpened() {
        // requireView throws if the drawer fragment has no view yet, so this and the open and
        // close methods are only usable after the fragment's view exists.
        return mDrawerLayout.isDrawerOpen(mDrawer.requireView());
    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(mDrawer.requireView());
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(mDrawer.requireView());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The drawer fragment sees the result before the superclass handles it.
        if (mDrawer != null)
            mDrawer.onHomeActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The drawer is released after the superclass has finished its own teardown.
        if (mDrawer != null) mDrawer.release();
    }
}
