// Stand-in for youth banner 1.x's Transformer (com.youth.banner): page animations of the banner.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public enum Transformer implements ViewPager.PageTransformer {

    /** Pages fold in and out like the bellows of an accordion. */
    Accordion {
        @Override
        public void transformPage(View page, float position) {
            page.setPivotX(position < 0 ? 0 : page.getWidth());
            page.setScaleX(position < 0 ? 1f + position : 1f - position);
        }
    }
}
