/*
 * Builds one shared Gson instance configured for the app's JSON. Dates use the "yyyy-MM-dd
 * HH:mm:ss" pattern. int, Integer, long and Long go through lenient adapters that accept both JSON
 * numbers and numeric strings, and that map JSON null or an empty string to null. Callers such as
 * AppSettings get the instance through getGson rather than building their own.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class JsonUtils {

    public static Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        // Adapters are registered for both the primitive and the boxed class because Gson looks
        // them up by exact type.
        builder.registerTypeAdapter(int.class, new IntAdapter());
        builder.registerTypeAdapter(Integer.class, new IntAdapter());
        builder.registerTypeAdapter(long.class, new LongAdapter());
        builder.registerTypeAdapter(Long.class, new LongAdapter());
        gson = builder.create();
    }

    public static Gson getGson() {
        return gson;
    }

    public static class IntAdapter extends TypeAdapter<Number> {
        @Override
        public Number read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                // nextString also accepts a JSON number token and returns its text, so 5 and "5"
                // both parse. A fractional value such as 1.5 fails parseInt and surfaces as
                // JsonSyntaxException.
                String value = in.nextString();
                // 空字符串按null处理
                if ("".equals(value)) {
                    return null;
                }
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            // A null Number is written as JSON null.
            out.value(value);
        }
    }

    public static class LongAdapter extends TypeAdapter<Number> {
        @Override
        public Number read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                String value = in.nextString();
                // 空字符串按null处理
                if ("".equals(value)) {
                    return null;
                }

                // Follows the same rules as IntAdapter, except that values beyond the int range,
                // such as 3000000000, parse here.
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }
    }
}
