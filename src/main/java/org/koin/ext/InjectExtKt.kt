/*
 * Fills a mutable property reference with a Koin dependency resolved by its reified type. The
 * three variants differ only in where the scope comes from: the global default context's root
 * scope, a given Koin's root scope, or a given Scope.
 */
@file:JvmName("a")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.koin.ext

import kotlin.reflect.KMutableProperty0
import org.koin.core.Koin
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools

/**
 * 从全局Koin实例中注入对应泛型的依赖到`KMutableProperty0<T>`中，并设置值
 */
inline fun <reified T> KMutableProperty0<T>.a() {
    val koin = KoinPlatformTools.defaultContext().get()
    val scope = koin.scopeRegistry.rootScope

    // A null qualifier and null parameters resolve the unqualified definition of T.
    this.set(scope.get(T::class, null, null))
}

/**
 * 从指定的Koin实例中注入对应泛型的依赖到`KMutableProperty0<T>`中，并设置值
 */
inline fun <reified T> KMutableProperty0<T>.b(koin: Koin) {
    val scope = koin.scopeRegistry.rootScope
    this.set(scope.get(T::class, null, null))
}

/**
 * 从指定的KoinScope实例中注入对应泛型的依赖到`KMutableProperty0<T>`中，并设置值
 */
inline fun <reified T> KMutableProperty0<T>.c(scope: Scope) {
    this.set(scope.get(T::class, null, null))
}
