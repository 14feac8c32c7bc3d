package app.timing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The NTP reply's timestamps are read as unsigned big-endian words, whatever the bytes' high bits. */
public class NtpClockTest {
    @Test
    public void readsTheReplyTimestampAsAnUnsignedWordAtItsOffset() {
        byte[] reply = new byte[48];
        // 2026-01-01T00:00:00Z in seconds since 1900, then a fraction of one half.
        byte[] seconds = {(byte) 0xED, 0x00, 0x37, (byte) 0x80};
        System.arraycopy(seconds, 0, reply, 32, 4);
        reply[36] = (byte) 0x80;
        reply[39] = (byte) 0xFF;
        assertEquals(3976214400L, NtpClock.readUnsignedInt(32, reply));
        assertEquals(1767225600L, NtpClock.readUnsignedInt(32, reply) - 2208988800L);
        assertEquals(0x800000FFL, NtpClock.readUnsignedInt(36, reply));
        assertEquals(0L, NtpClock.readUnsignedInt(40, reply));
    }
}
