package httpmodels

/**
 * HTTP status codes the networking helpers compare responses against.
 */
enum class HttpStatus(val code: Int) {
    OK_200(200)
}
