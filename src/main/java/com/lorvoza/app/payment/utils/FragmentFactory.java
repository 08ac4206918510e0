/*
 * A single shared instance, created eagerly, hands out the main tab fragments. The factory keeps
 * no state of its own, so holding on to the fragments is up to the caller.
 */
package com.lorvoza.app.payment.utils;

import com.lorvoza.app.payment.module.home.HomeFragment;
import com.lorvoza.app.payment.module.order.OrderFragment;
import com.lorvoza.app.payment.module.personal.PersonalFragment;
import com.lorvoza.app.payment.module.service.ServiceFragment;

/**
 * 主页四个 tab 的 Fragment：每次返回新的实例，由 MainActivity 保存
 */
public class FragmentFactory {

    private static final FragmentFactory instance = new FragmentFactory();

    public static FragmentFactory getInstance() {
        return instance;
    }

    public HomeFragment getHomeFragment() {
        return new HomeFragment();
    }

    public ServiceFragment getServiceFragment() {
        return new ServiceFragment();
    }

    /**
     * @param position 订单页初始显示的列表
     */
    public OrderFragment getOrderFragment(int position) {
        // Goes through OrderFragment's newInstance rather than its constructor, so the position
        // reaches the fragment through that method.
        return OrderFragment.newInstance(position);
    }

    public PersonalFragment getPersonalFragment() {
        return new PersonalFragment();
    }
}
