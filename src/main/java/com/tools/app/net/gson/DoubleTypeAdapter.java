/*
 * Gson adapter that turns numbers, numeric strings, nulls and any other JSON value into a non-null
 * Double, with 0.0 as the fallback. read consumes the value it peeked on each non-null reader, so
 * a bad field does not shift the reader onto the next one.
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

public final class DoubleTypeAdapter extends TypeAdapter<Double> {
    @Override
    @NotNull
    public Double read(@Nullable JsonReader reader) throws IOException {
        JsonToken token = reader != null ? reader.peek() : null;
        double value = 0.0;
        if (token != null) {
            switch (token) {
                case NUMBER:
                    value = reader.nextDouble();
                    break;
                case STRING: {
                    String s = reader.nextString();
                    // Blank strings such as "" or "  " return 0.0 at once, before any parsing.
                    if (s == null || StringsKt.isBlank(s)) return 0.0;
                    Double parsed = StringsKt.toDoubleOrNull(s);
                    return parsed != null ? parsed : value;
                }
                // JSON null reads as 0.0, not as a null Double.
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
    public void write(@Nullable JsonWriter writer, @Nullable Double value) throws IOException {
        // JsonWriter.value writes a null Double as JSON null.
        if (writer != null) {
            writer.value(value);
        }
    }
}
