package com.lorvoza.app.payment.swipback;

/**
 * SwipeBackActivity Base Class
 */
public interface SwipeBackActivityBase {
	/**
	 * 
	 * @return the SwipeBackLayout associated with this activity.
	 */
	public abstract SwipeBackLayout getSwipeBackLayout();
	
	/**
	 * Turns the swipe-to-finish gesture on or off.
	 */
	public abstract void setSwipeBackEnable(boolean enable);
	
	/**
	 * Scroll out contentView and finish the activity.
	 */
	public abstract void scrollToFinishActivity();

}
