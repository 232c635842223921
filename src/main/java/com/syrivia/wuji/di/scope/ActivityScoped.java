/*
 * Declares a runtime-retained injection scope annotation for bindings that share one instance
 * inside a scoped component.
 */
package com.syrivia.wuji.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScoped {
}
