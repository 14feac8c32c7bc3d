package connectivity;

/** Base of DefaultBase; holds nothing a caller uses. */
public class ConnectivityUtil {
}
