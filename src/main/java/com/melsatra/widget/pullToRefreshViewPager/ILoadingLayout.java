/*
 * Declares setters that a loading layout implements for its pull, release, refreshing and
 * last-updated labels, its drawable and its text typeface.
 */
package com.melsatra.widget.pullToRefreshViewPager;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {

	public void setRefreshingLabel(CharSequence refreshingLabel);

	public void setPullLabel(CharSequence pullLabel);

	public void setReleaseLabel(CharSequence releaseLabel);

	public void setLoadingDrawable(Drawable drawable);
	
	public void setLastUpdatedLabel(CharSequence label);
	
	public void setTextTypeface(Typeface tf);
}
