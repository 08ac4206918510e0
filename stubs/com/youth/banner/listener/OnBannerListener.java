// Stand-in for youth banner 1.x's click listener (com.youth.banner): the position of the clicked image.
package com.youth.banner.listener;

public interface OnBannerListener {

    void onBannerClick(int position);
}
