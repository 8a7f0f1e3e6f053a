/*
 * Gson adapter that reads any JSON value into a non-null Boolean and writes it back unchanged.
 * Each branch of read consumes the value it peeked, so the reader stays on track for the next
 * field, and any value it cannot read as true becomes false.
 */
package com.tools.app.net.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    @NotNull
    public Boolean read(@Nullable JsonReader reader) throws IOException {
        // A null reader gives no token, so control falls to the else branch and returns false
        // without reading anything.
        JsonToken token = reader != null ? reader.peek() : null;
        boolean value = true;
        if (token != null) {
            switch (token) {
                case BOOLEAN:
                    value = reader.nextBoolean();
                    break;
                case STRING:
                    // Boolean.parseBoolean is true only for "true" in any letter case, so "1" or
                    // "yes" give false.
                    value = Boolean.parseBoolean(reader.nextString());
                    break;
                case NUMBER: {
                    // Any nonzero integer counts as true: 5 gives true and 0 gives false.
                    int intValue = reader.nextInt();
                    if (intValue == 0) value = false;
                    break;
                }
                case NULL:
                    reader.nextNull();
                    value = false;
                    break;
                // Arrays, objects and other tokens are skipped whole and read as false.
                default:
                    if (reader != null) {
                        reader.skipValue();
                    }
                    value = false;
                    break;
            }
        } else {
            if (reader != null) {
                reader.skipValue();
            }
            value = false;
        }
        return value;
    }

    @Override
    public void write(@Nullable JsonWriter writer, @Nullable Boolean value) throws IOException {
        // JsonWriter.value writes a null Boolean as JSON null; a null writer writes nothing.
        if (writer != null) {
            writer.value(value);
        }
    }
}
