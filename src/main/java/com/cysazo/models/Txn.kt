package com.cysazo.models

/** One part of the SDK's reply, kept whole as its JSON keys and values. */
class Txn : HashMap<String, Any?>()
