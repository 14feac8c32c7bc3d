package com.cysazo.models

/** One entry of the SDK's reply, kept whole as its JSON keys and values. */
class BlockedVPA : HashMap<String, Any?>()
