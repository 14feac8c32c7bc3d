package patch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

/**
 * JSON Patch (RFC 6902) over Gson trees: how the server sends changes to the cached init data.
 */
public final class PatchFactory {

    /** patchString is the JSON array of operations (add, remove, replace, move, copy, test). */
    public static Patch create(String patchString) {
        return new Patch(JsonParser.parseString(patchString).getAsJsonArray());
    }

    public static final class Patch {
        public final JsonArray operations;

        public Patch(JsonArray operations) {
            this.operations = operations;
        }

        /** A patched copy of document (which is left as it is); an operation that cannot apply throws. */
        public JsonElement apply(JsonElement document) {
            JsonElement result = document.deepCopy();
            for (JsonElement element : operations) {
                JsonObject op = element.getAsJsonObject();
                String path = op.get("path").getAsString();
                JsonElement value = op.has("value") ? op.get("value").deepCopy() : null;
                switch (op.get("op").getAsString()) {
                    case "add":
                        result = add(result, path, value);
                        break;
                    case "remove":
                        result = remove(result, path);
                        break;
                    case "replace":
                        get(result, path);
                        result = add(remove(result, path), path, value);
                        break;
                    case "move": {
                        String from = op.get("from").getAsString();
                        JsonElement moved = get(result, from);
                        result = add(remove(result, from), path, moved);
                        break;
                    }
                    case "copy":
                        result = add(result, path, get(result, op.get("from").getAsString()).deepCopy());
                        break;
                    case "test":
                        if (!get(result, path).equals(value)) throw new IllegalStateException("test failed at " + path);
                        break;
                    default:
                        throw new IllegalArgumentException("unknown op " + op.get("op"));
                }
            }
            return result;
        }
    }

    private static String[] tokens(String path) {
        if (path.isEmpty()) return new String[0];
        if (!path.startsWith("/")) throw new IllegalArgumentException("bad path " + path);
        String[] parts = path.substring(1).split("/", -1);
        for (int i = 0; i < parts.length; i++) parts[i] = parts[i].replace("~1", "/").replace("~0", "~");
        return parts;
    }

    private static JsonElement child(JsonElement node, String token) {
        JsonElement next = node.isJsonArray() ? node.getAsJsonArray().get(Integer.parseInt(token))
                : node.getAsJsonObject().get(token);
        if (next == null) throw new IllegalStateException("no member " + token);
        return next;
    }

    private static JsonElement get(JsonElement root, String path) {
        JsonElement node = root;
        for (String token : tokens(path)) node = child(node, token);
        return node;
    }

    /** The container holding the path's last token. */
    private static JsonElement parent(JsonElement root, String[] tokens) {
        JsonElement node = root;
        for (int i = 0; i < tokens.length - 1; i++) node = child(node, tokens[i]);
        return node;
    }

    private static JsonElement add(JsonElement root, String path, JsonElement value) {
        String[] tokens = tokens(path);
        if (tokens.length == 0) return value;
        JsonElement parent = parent(root, tokens);
        String last = tokens[tokens.length - 1];
        if (parent.isJsonArray()) {
            List<JsonElement> list = parent.getAsJsonArray().asList();
            list.add(last.equals("-") ? list.size() : Integer.parseInt(last), value);
        } else {
            parent.getAsJsonObject().add(last, value);
        }
        return root;
    }

    private static JsonElement remove(JsonElement root, String path) {
        String[] tokens = tokens(path);
        if (tokens.length == 0) return null;
        JsonElement parent = parent(root, tokens);
        String last = tokens[tokens.length - 1];
        if (parent.isJsonArray()) {
            parent.getAsJsonArray().remove(Integer.parseInt(last));
        } else if (parent.getAsJsonObject().remove(last) == null) {
            throw new IllegalStateException("no member " + last);
        }
        return root;
    }
}
