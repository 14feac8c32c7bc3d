/*
 * Returns the ViewModel stored under key when it is of the requested class, otherwise builds one
 * through the factory and stores it under that key, replacing whatever was there.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

internal class ViewModelRetriever(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras,
) {
    internal fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String,
    ): T {
        val storeViewModel = store[key]
        var viewModel = storeViewModel

        // Fails both for an empty slot and for a model of another class under the same key; either
        // way a new one is built.
        if (modelClass.isInstance(viewModel)) {
            val factory = factory

            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }

            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }

        val creationExtras = MutableCreationExtras(extras)
        // A copy of the extras carries the key, leaving the ones held here unchanged.
        creationExtras[ViewModelProvider.VIEW_MODEL_KEY] = key
        // Fall back to the older factory signatures when the newer ones are not implemented.
        viewModel = try {
            factory.create(modelClass, creationExtras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, creationExtras)
            } catch (e: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
        store.put(key, viewModel)
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
