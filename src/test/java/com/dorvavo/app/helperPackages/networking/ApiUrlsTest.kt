package com.dorvavo.app.helperPackages.networking

import org.junit.Assert.assertEquals
import org.junit.Test

/** Service keys map to fixed base URLs; the dev console's setting wins for its key; other keys fail. */
class ApiUrlsTest {
    @Test
    fun setUrlOverridesOnlyItsKey() {
        ApiUrls.setUrl("TEST_ONLY_KEY", "http://localhost:8080/")
        assertEquals("http://localhost:8080/", ApiUrls.getUrl("TEST_ONLY_KEY"))
        assertEquals("https://api-kaas.dorvavo.in/", ApiUrls.getUrl("KAAS"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownKeyThrows() {
        ApiUrls.getUrl("NO_SUCH_API")
    }
}
