package xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.Reader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import annotations.Named;
import annotations.Property;
import annotations.Transient;
import xmlformat.Format;
import xmlformat.Style;

/**
 * Writes objects as XML and reads them back through their fields. An object is an element named by
 * its class's {@link Named} (else its simple name). A field of a simple type (text, number,
 * boolean) is an attribute of its name, or a child element holding the text when it is a
 * {@link Property}; a list is one child element per item; any other object is a child element
 * named by the field's {@link Named}, else its type's, else the field's name. Static,
 * {@link Transient} and null fields are not written; names no field takes are skipped on reading.
 */
public final class XmlSerializer {
    private final Format format;

    public XmlSerializer() {
        this(new Format(0, null, Style.LOW));
    }

    public XmlSerializer(Format format) {
        this.format = format;
    }

    public void write(Writer writer, Object source) throws Exception {
        writeElement(writer, source, rootName(source.getClass()), 0);
        writer.flush();
    }

    public <T> T read(Class<? extends T> type, Reader source) throws Exception {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(source);
        parser.nextTag();
        return readElement(parser, type);
    }

    private void writeElement(Writer out, Object value, String name, int depth) throws Exception {
        indent(out, depth);
        out.write("<" + name);
        List<Field> children = new ArrayList<>();
        for (Field field : fields(value.getClass())) {
            Object fieldValue = field.get(value);
            if (fieldValue == null) continue;
            if (isSimple(field.getType()) && !field.isAnnotationPresent(Property.class)) {
                out.write(" " + name(field) + "=\"" + escape(String.valueOf(fieldValue)) + "\"");
            } else {
                children.add(field);
            }
        }
        if (children.isEmpty()) {
            out.write("/>");
            return;
        }
        out.write(">");
        for (Field field : children) {
            Object fieldValue = field.get(value);
            if (fieldValue instanceof Collection) {
                for (Object item : (Collection<?>) fieldValue) {
                    writeElement(out, item, rootName(item.getClass()), depth + 1);
                }
            } else if (isSimple(field.getType())) {
                indent(out, depth + 1);
                out.write("<" + name(field) + ">" + escape(String.valueOf(fieldValue)) + "</" + name(field) + ">");
            } else {
                writeElement(out, fieldValue, name(field), depth + 1);
            }
        }
        indent(out, depth);
        out.write("</" + name + ">");
    }

    @SuppressWarnings("unchecked")
    private <T> T readElement(XmlPullParser parser, Class<T> type) throws Exception {
        T result = type.getDeclaredConstructor().newInstance();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            Field field = field(type, parser.getAttributeName(i));
            if (field != null && isSimple(field.getType())) {
                field.set(result, convert(field.getType(), parser.getAttributeValue(i)));
            }
        }
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.END_DOCUMENT) break;
            if (event != XmlPullParser.START_TAG) continue;
            Field field = field(type, parser.getName());
            if (field == null) {
                skip(parser);
            } else if (List.class.isAssignableFrom(field.getType())) {
                List<Object> items = (List<Object>) field.get(result);
                if (items == null) field.set(result, items = new ArrayList<>());
                items.add(readElement(parser, itemType(field)));
            } else if (isSimple(field.getType())) {
                field.set(result, convert(field.getType(), parser.nextText()));
            } else {
                field.set(result, readElement(parser, field.getType()));
            }
        }
        return result;
    }

    private static void skip(XmlPullParser parser) throws Exception {
        for (int depth = 1; depth > 0; ) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) depth++;
            else if (event == XmlPullParser.END_TAG) depth--;
            else if (event == XmlPullParser.END_DOCUMENT) return;
        }
    }

    private void indent(Writer out, int depth) throws Exception {
        if (format.indent > 0 && depth > 0) {
            out.write("\n");
            for (int i = 0; i < depth * format.indent; i++) out.write(" ");
        }
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                        || field.isAnnotationPresent(Transient.class) || field.isSynthetic()) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field field(Class<?> type, String name) {
        for (Field field : fields(type)) {
            if (name(field).equals(name)) return field;
            if (List.class.isAssignableFrom(field.getType()) && rootName(itemType(field)).equals(name)) return field;
        }
        return null;
    }

    private static Class<?> itemType(Field field) {
        return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
    }

    private static String rootName(Class<?> type) {
        Named named = type.getAnnotation(Named.class);
        return named != null && !named.name().isEmpty() ? named.name() : type.getSimpleName();
    }

    private static String name(Field field) {
        Named named = field.getAnnotation(Named.class);
        if (named != null && !named.name().isEmpty()) return named.name();
        return isSimple(field.getType()) || field.getType().getAnnotation(Named.class) == null
                ? field.getName() : rootName(field.getType());
    }

    private static boolean isSimple(Class<?> type) {
        return type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type)
                || type == Boolean.class || type == Character.class;
    }

    private static Object convert(Class<?> type, String text) {
        if (type == int.class || type == Integer.class) return Integer.valueOf(text);
        if (type == long.class || type == Long.class) return Long.valueOf(text);
        if (type == double.class || type == Double.class) return Double.valueOf(text);
        if (type == float.class || type == Float.class) return Float.valueOf(text);
        if (type == short.class || type == Short.class) return Short.valueOf(text);
        if (type == byte.class || type == Byte.class) return Byte.valueOf(text);
        if (type == BigInteger.class) return new BigInteger(text);
        if (type == BigDecimal.class) return new BigDecimal(text);
        if (type == boolean.class || type == Boolean.class) return Boolean.valueOf(text);
        if (type == char.class || type == Character.class) return text.isEmpty() ? null : text.charAt(0);
        return text;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
