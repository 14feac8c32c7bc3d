package app.cache

/**
 * Where data handed to a cached request's callback came from: the saved copy or the server.
 */
enum class ErrorCategory {
    CachedData,
    ApiData
}
