package com.dorvavo.app.helperPackages.utils

/**
 * What a paged list shows next: loading, an error, the first page, or a further page (UpdatePage).
 */
abstract class PagingState<T>

class LoadingState<T> : PagingState<T>()

class ErrorState<T> : PagingState<T>()

class InitPage<T>(@JvmField val data: T, @JvmField val isLastPage: Boolean) : PagingState<T>()
