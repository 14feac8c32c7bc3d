package com.dorvavo.app.helperPackages.extensions

import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable as j_2

/** The extension form of LifecycleDisposables.disposeWhenDestroyed. */
fun j_2.disposeWhenDestroyed(lifecycleOwner: LifecycleOwner) = LifecycleDisposables.disposeWhenDestroyed(this, lifecycleOwner)
