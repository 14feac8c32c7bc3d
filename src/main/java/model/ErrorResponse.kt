package model

/** A failed call's body. */
class ErrorResponse(val message: String? = null)
