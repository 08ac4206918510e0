/*
 * Marker annotation with no members, kept at runtime and allowed only on fields, so reflection can
 * find it.
 */
package com.melnetec.sdk.android.yeahpay.mvp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldBinding {
}
