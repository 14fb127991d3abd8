package com.melsatra.android.activity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Base activity for screens that host fragments. The system back key is routed through
 * onBackPressedSupport, so subclasses intercept back in one place and call super to leave.
 */
public abstract class NvFragmentActivityTpl extends NvActivityTpl {

    public NvFragmentActivityTpl() {
        super();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Default back handling: the fragment back stack is popped first, then the activity finishes.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }
}
