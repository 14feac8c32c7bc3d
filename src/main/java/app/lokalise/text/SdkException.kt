/*
 * Unchecked exception, visible only inside its module, carrying just a message.
 */
package app.lokalise.text

internal class SdkException(msg: String) : RuntimeException(msg)
