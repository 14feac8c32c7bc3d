package common;

import android.app.Activity;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import annotations.Named;
import annotations.Property;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts e-sign and KYC requests as XML and maps the XML answer onto the response class: each
 * {@link Property} field takes the text of the element of its name.
 */
public final class SessionFactory {
    private static final SessionFactory INSTANCE = new SessionFactory();
    private static final MediaType XML = MediaType.get("application/xml; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build();

    private SessionFactory() {
    }

    public static SessionFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Sends the request (XML text, or an object written as its {@link Named} element) with the
     * transaction id, and returns the answer as an instance of responseType, or null when the
     * server cannot be reached or answers with an error. Runs on the calling thread.
     */
    public Object sendRequest(Activity activity, String url, Object request, String txn, Class<?> responseType, boolean kyc) {
        String body = request instanceof String ? (String) request : toXml(request);
        Request httpRequest = new Request.Builder().url(url).header("txn", txn == null ? "" : txn)
                .post(RequestBody.create(body, XML)).build();
        try (Response response = client.newCall(httpRequest).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return fromXml(response.body().string(), responseType);
        } catch (Exception e) {
            return null;
        }
    }

    static String toXml(Object request) {
        Named named = request.getClass().getAnnotation(Named.class);
        String name = named != null && !named.name().isEmpty() ? named.name() : request.getClass().getSimpleName();
        return "<" + name + "/>";
    }

    static Object fromXml(String xml, Class<?> type) throws Exception {
        Object result = type.getDeclaredConstructor().newInstance();
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(xml));
        String element = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                element = parser.getName();
            } else if (event == XmlPullParser.TEXT && element != null) {
                set(result, element, parser.getText().trim());
            } else if (event == XmlPullParser.END_TAG) {
                element = null;
            }
        }
        return result;
    }

    private static void set(Object target, String name, String text) throws IllegalAccessException {
        for (Field field : target.getClass().getDeclaredFields()) {
            if (field.getName().equals(name) && field.isAnnotationPresent(Property.class) && !Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                if (field.getType() == boolean.class) {
                    field.setBoolean(target, Boolean.parseBoolean(text));
                } else if (field.getType() == String.class) {
                    field.set(target, text);
                }
                return;
            }
        }
    }
}
