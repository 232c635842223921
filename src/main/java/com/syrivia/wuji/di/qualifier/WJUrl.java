/*
 * Declares a runtime-retained, documented injection qualifier that tells apart bindings of the
 * same type.
 */
package com.syrivia.wuji.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface WJUrl {
}
