/*
 * Fetches network time with a single SNTP request to pool.ntp.org and keeps it as milliseconds
 * since 1970. requestTime2 does the socket work on a new thread but joins it, so the caller blocks
 * until a reply arrives or the one-second receive timeout passes, then reports synced.
 * readUnsignedInt turns reply bytes into unsigned 32-bit numbers.
 */
package app.timing;

import androidx.collection.x0_2;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public final class NtpClock {
    /**
     * Last time obtained; left unchanged when a request fails.
     */
    public long timeMillis;
    public boolean synced;

    // Reads a big-endian unsigned 32-bit value starting at the offset.
    public static long readUnsignedInt(int offset, byte[] bytes) {
        // Each byte is rebuilt as 0 to 255: when its top bit is set, as 128 plus its low seven
        // bits, otherwise as the byte itself; for example byte 0xC8 (-56) becomes 0x48 + 128 =
        // 200.
        long val0 = bytes[offset + 0] & 0x80;
        if(val0 == 128){
            val0 = ((bytes[offset + 0] & 0x7f) + 128);
        }else{
            val0 = bytes[offset + 0];
        }

        long val1 = bytes[offset + 1] & 0x80;
        if(val1 == 128){
            val1 = ((bytes[offset + 1] & 0x7f) + 128);
        }else{
            val1 = bytes[offset + 1];
        }

        long val2 = bytes[offset + 2] & 0x80;
        if(val2 == 128){
            val2 = ((bytes[offset + 2] & 0x7f) + 128);
        }else{
            val2 = bytes[offset + 2];
        }

        long val3 = bytes[offset + 3] & 0x80;
        if(val3 == 128){
            val3 = ((bytes[offset + 3] & 0x7f) + 128);
        }else{
            val3 = bytes[offset + 3];
        }

        // The parts are longs, so a top byte of 255 gives values up to 4294967295 without going
        // negative.
        return (val0 << 24) +
                (val1 << 16) +
                (val2 << 8) +
                (val3);
    }

    // Queries an NTP server and stores the time in milliseconds since 1970.
    public boolean requestTime2(){
        try {
            Thread myThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    long secFrom1970toSystemEpoch = 2208988800L;
                    DatagramSocket sendRecvDatSocket = null;
                    try {
                        sendRecvDatSocket = new DatagramSocket();
                        sendRecvDatSocket.setSoTimeout(1000);
                        InetAddress address = InetAddress.getByName("pool.ntp.org");
                        byte[] buffer = new byte[48];
                        DatagramPacket sendDatPacket = new DatagramPacket(buffer, buffer.length, address, 123);
                        // 0x1b sets leap indicator 0, version 3 and mode 3 (client) in the first
                        // header byte.
                        buffer[0] = 0x1b;
                        for(int i = 40; i < 48; i++)
                            buffer[i] = 0;
                        sendRecvDatSocket.send(sendDatPacket);
                        DatagramPacket recvDatPacket = new DatagramPacket(buffer, buffer.length);
                        sendRecvDatSocket.receive(recvDatPacket);
                        sendRecvDatSocket.close();
                        // Bytes 32 to 39 of the reply hold the server's receive timestamp, with
                        // whole seconds since 1900 here and the fraction at 36; subtracting the
                        // 1900-to-1970 offset gives Unix seconds.
                        long secsSince1900 = readUnsignedInt(32, buffer);
                        secsSince1900 = secsSince1900 - secFrom1970toSystemEpoch;
                        long systemMilliseconds = secsSince1900 * 1000;
                        long fractionOfSecs = readUnsignedInt(36, buffer);
                        // The fraction counts units of 1/2^32 second; multiplying before dividing
                        // keeps precision, e.g. 0x80000000 gives 500 ms.
                        fractionOfSecs = (fractionOfSecs * 1000) / 0x100000000L;
                        timeMillis = fractionOfSecs + systemMilliseconds;
                        synced = true;
                        if(timeMillis != 0)
                            synced = true;

                    } catch (Exception e) {
                        // On any failure synced becomes false.
                        x0_2.I("NTPUTCTime::  requestTime(): exception:" + e);
                        synced = false;
                    } finally {
                        if (sendRecvDatSocket != null)
                            sendRecvDatSocket.close();
                    }
                }
            });
            myThread.start();
            myThread.join();
            // join makes the worker's writes to synced and timeMillis visible here.
            return synced;
        } catch (Exception e) {
        }
        // Reached when starting or joining the thread throws, such as an interrupt during join.
        return false;
    }
}
