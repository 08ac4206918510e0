/*
 * PreferenceActivity with swipe-back support through a SwipeBackActivityHelper, which is created
 * in onCreate and finished in onPostCreate. The three SwipeBackActivityBase methods act on the
 * helper's layout, so they rely on onCreate having already run.
 */
package com.lorvoza.app.payment.swipback;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;

public class SwipeBackPreferenceActivity extends PreferenceActivity implements SwipeBackActivityBase {
	private SwipeBackActivityHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHelper = new SwipeBackActivityHelper(this);
		mHelper.onActivityCreate();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		mHelper.onPostCreate();
	}

	@Override
	public View findViewById(int viewId) {
		View view = super.findViewById(viewId);
		// Views not found in the normal hierarchy are looked up through the helper; the null check
		// covers calls made before onCreate assigns mHelper.
		if (view == null && mHelper != null)
			return mHelper.findViewById(viewId);
		return view;
	}

	@Override
	public SwipeBackLayout getSwipeBackLayout() {
		return mHelper.getSwipeBackLayout();
	}

	@Override
	public void setSwipeBackEnable(boolean enable) {
		getSwipeBackLayout().setEnableGesture(enable);
	}

	@Override
	public void scrollToFinishActivity() {
		getSwipeBackLayout().scrollToFinishActivity();
	}
}
