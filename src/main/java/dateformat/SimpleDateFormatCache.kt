package dateformat

import java.text.SimpleDateFormat
import java.util.concurrent.ConcurrentHashMap

// cached thread locals
val cache = ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>>()
