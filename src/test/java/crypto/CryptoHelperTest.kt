package crypto

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class CryptoHelperTest {
    private fun helper(mode: CryptoHelper.CipherMode) = CryptoHelper().apply {
        cipher = CipherEngine()
        accountID = "ACC-1"
        this.mode = mode
    }

    @Test
    fun mediumModeEncryptsOnlyItsKeysAndDecryptsThemBack() {
        val medium = helper(CryptoHelper.CipherMode.MEDIUM)
        val encrypted = medium.encrypt("9876543210", "Phone")!!
        assertNotEquals("9876543210", encrypted)
        assertEquals(encrypted, medium.encrypt(encrypted, "Phone"))
        assertEquals("9876543210", medium.decrypt(encrypted, "Phone"))
        assertEquals("9876543210", medium.encrypt("9876543210", "City"))
        assertEquals("9876543210", helper(CryptoHelper.CipherMode.NONE).encrypt("9876543210", "Phone"))
    }

    @Test
    fun textOfAnotherAccountOrNotCipherStaysAsItIs() {
        val encrypted = helper(CryptoHelper.CipherMode.MEDIUM).encrypt("Asha", "Name")!!
        val other = helper(CryptoHelper.CipherMode.MEDIUM).apply { accountID = "ACC-2" }
        assertEquals(encrypted, other.decrypt(encrypted, "Name"))
        assertEquals("[not, bytes]", other.decrypt("[not, bytes]", "Name"))
    }
}
