// Stand-in for the Fragmentation library's FragmentAnimator (me.yokeyword:fragmentation, served by no
// registry). The code only names the type, as what an activity's onCreateFragmentAnimator returns.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
