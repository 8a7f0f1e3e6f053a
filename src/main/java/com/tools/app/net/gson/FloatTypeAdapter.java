/*
 * Gson adapter that turns numbers, numeric strings, nulls and any other JSON value into a non-null
 * Float, with 0.0f as the fallback. read consumes the value it peeked on each non-null reader, so
 * the next field is read from the right place.
 */
package com.tools.app.net.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FloatTypeAdapter extends TypeAdapter<Float> {
    @Override
    @NotNull
    public Float read(@Nullable JsonReader reader) throws IOException {
        JsonToken token = reader != null ? reader.peek() : null;
        float value = 0.0f;
        if (token != null) {
            switch (token) {
                case NUMBER:
                    // The number is read as a double and then narrowed, so 0.1 becomes the nearest
                    // float and a value beyond the float range, such as 1e40, becomes infinity.
                    value = (float) reader.nextDouble();
                    break;
                case STRING: {
                    String s = reader.nextString();
                    // Blank strings return 0.0f at once; "2.5" parses to 2.5f, while "abc" falls
                    // back to 0.0f.
                    if (s == null || StringsKt.isBlank(s)) return 0.0f;
                    Float parsed = StringsKt.toFloatOrNull(s);
                    return parsed != null ? parsed : value;
                }
                // JSON null reads as 0.0f, not as a null Float.
                case NULL:
                    reader.nextNull();
                    break;
                default:
                    if (reader != null) {
                        reader.skipValue();
                    }
                    break;
            }
        } else {
            if (reader != null) {
                reader.skipValue();
            }
        }
        return value;
    }

    @Override
    public void write(@Nullable JsonWriter writer, @Nullable Float value) throws IOException {
        if (writer != null) {
            writer.value(value);
        }
    }
}
