package com.dorvavo.app.helperPackages.extensions

import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable

/** The extension form of LifecycleDisposables.disposeWhenDestroyed. */
fun Disposable.disposeWhenDestroyed(lifecycleOwner: LifecycleOwner) = LifecycleDisposables.disposeWhenDestroyed(this, lifecycleOwner)
