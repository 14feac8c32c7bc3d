/*
 * Reads the XML mobile-app data of a response, finds the first "keyValue" element and stores its
 * trimmed text as token, while result always gets the response message. getParsedMobileAppData
 * drives a namespace-aware pull parser and passes the element text to formMobileAppDataToken,
 * which sets token. Pull-parser and IO errors are logged and swallowed, and every return hands
 * back this same instance rather than a copy.
 */
package com.cysazo.api.model.registration.response

import androidx.collection.x0_2

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.KEYValue
import com.cysazo.models.Key
import com.cysazo.models.KeyList
import com.cysazo.models.RespListKeys
import com.cysazo.network.response.UniversalSDKResponse

import java.io.IOException
import java.io.StringReader

import plugin.config.PluginConfig

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

// Parsing class
data class GetTokenMobileAppData(

    var token: String = "",

    var result: String = ""
) : MobileAppData {

    /**
     * Wraps the text in a KEYValue and sets token from its content, so the return value and the
     * field match.
     */
    private fun formMobileAppDataToken(xml: String): String {
        val value = KEYValue()
        value.content = xml
        token = value.content!!
        val publicKeyStr = PluginConfig.publicKey
        val keyList = KeyList()
        val key = Key()
        val respListKeys = RespListKeys()
        key.keyValue = value
        keyList.key = key
        respListKeys.keyList = keyList
        return token
    }

    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {
        result = response.message.toString()
        // A null or empty payload skips parsing entirely, leaving token as it was while result is
        // already updated.
        if (response.mobileAppData != null && response.mobileAppData.toString().length > 0) {
                try {
                    val factory = XmlPullParserFactory.newInstance()
                    factory.isNamespaceAware = true
                    val xpp = factory.newPullParser()
                    xpp.setInput(StringReader(response.mobileAppData.toString()))
                    // Advance to the start of the "keyValue" element
                    var eventType = xpp.eventType
                    // The parser is namespace-aware, so name is the local name and a prefixed
                    // element such as ns:keyValue also matches.
                    while (eventType != XmlPullParser.END_DOCUMENT &&
                        (eventType != XmlPullParser.START_TAG || xpp.name != "keyValue")) {
                        eventType = xpp.next()
                    }
                    // No keyValue element anywhere leaves token unchanged.
                    if (eventType == XmlPullParser.END_DOCUMENT) {
                        return this
                    }

                    // nextText throws XmlPullParserException if the element holds child elements,
                    // which the catch below logs.
                    val respMProfile = xpp.nextText()
                    respMProfile.trim().let { formMobileAppDataToken(it) }
                    x0_2.I("GetTokenMobileAppData:: Token received")
                } catch (e: XmlPullParserException) {
                    x0_2.I("Exception: parseXML: XmlPullParserException:: ${e.message!!}")
                } catch (e: IOException) {
                    x0_2.I("Exception: parseXML: IOException:: ${e.message!!}")
                }
                return this
        }
        return this
    }
}
