/*
 * Pairs a payment string with a pixel size; equality and hash cover both, so cache keys tell sizes
 * apart.
 */
package com.dorvavo.app2.helperPackages.managers.qr.models

import java.util.Objects

class QrCodeModel(val upiStr: String, val size: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (QrCodeModel::class.java != other?.javaClass) return false

        return upiStr == (other as QrCodeModel).upiStr && size == other.size
    }

    override fun hashCode(): Int = Objects.hash(upiStr, size)
}
