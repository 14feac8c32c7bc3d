package paymentutils;

/** The gateway's icon of a bank, wallet or pay-later provider by its nick, at a size folder such as "32/". */
public final class UrlBuilder {
  public static final String ICONS_URL = "https://payment-icons.example/";

  public static String getUrlFromKey(String nick, String size) {
    return ICONS_URL + size + nick + ".png";
  }

  public static String getUrlFromKey(String nick) {
    return getUrlFromKey(nick, "");
  }
}
