/*
 * Gson adapter that reads a JSON value into a non-null Integer and maps anything that is not a
 * whole number in int range to 0. Numbers go through nextInt with a fallback that still consumes
 * the token. Strings are parsed strictly. Nulls, arrays and objects become 0, so a single bad
 * field never stops the rest of the object from parsing.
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

public final class IntTypeAdapter extends TypeAdapter<Integer> {
    @Override
    @NotNull
    public Integer read(@Nullable JsonReader reader) throws IOException {
        JsonToken token = reader != null ? reader.peek() : null;
        int value = 0;
        if (token != null) {
            switch (token) {
                case NUMBER: {
                    Integer number = null;
                    try {
                        // nextInt accepts a number with no fractional part even when it is written
                        // as 7.0, which gives 7; 7.5 or 3000000000 throws and leaves the result at
                        // 0.
                        number = reader.nextInt();
                    } catch (Throwable e) {
                        // Not an int (fractional or out of range): consume the value as a double
                        reader.nextDouble();
                    }
                    if (number != null) {
                        value = number;
                    }
                    break;
                }
                case STRING: {
                    String s = reader.nextString();
                    // Blank strings return 0 before parsing.
                    if (s == null || StringsKt.isBlank(s)) return 0;
                    // toIntOrNull rejects surrounding spaces and decimals, so " 7" and "7.0" both
                    // give 0, while "-7" gives -7.
                    Integer parsed = StringsKt.toIntOrNull(s);
                    return parsed != null ? parsed : value;
                }
                // JSON null becomes 0 after its token is consumed.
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
    public void write(@Nullable JsonWriter writer, @Nullable Integer value) throws IOException {
        if (writer != null) {
            writer.value(value);
        }
    }
}
