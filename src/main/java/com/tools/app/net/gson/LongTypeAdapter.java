/*
 * Gson adapter that reads a JSON value into a non-null Long and maps anything that is not a whole
 * number in long range to 0. Numbers go through nextLong with a fallback that still consumes the
 * token. Strings are parsed strictly. Nulls, arrays and objects become 0, so one odd field does
 * not break the surrounding parse.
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

public final class LongTypeAdapter extends TypeAdapter<Long> {
    @Override
    @NotNull
    public Long read(@Nullable JsonReader reader) throws IOException {
        JsonToken token = reader != null ? reader.peek() : null;
        long value = 0L;
        if (token != null) {
            switch (token) {
                case NUMBER: {
                    Long number = null;
                    try {
                        // nextLong also takes whole values written as doubles, so 1e3 gives 1000;
                        // 1.5 or 1e20 throws and leaves the result at 0.
                        number = reader.nextLong();
                    } catch (Throwable e) {
                        // Not a long (fractional or out of range): consume the value as a double
                        reader.nextDouble();
                    }
                    if (number != null) {
                        value = number;
                    }
                    break;
                }
                case STRING: {
                    String s = reader.nextString();
                    // Blank strings return 0L before parsing.
                    if (s == null || StringsKt.isBlank(s)) return 0L;
                    // toLongOrNull needs plain digits with an optional sign, so "12" gives 12, but
                    // "12L" or "1.0" give 0.
                    Long parsed = StringsKt.toLongOrNull(s);
                    return parsed != null ? parsed : value;
                }
                // JSON null becomes 0L after its token is consumed.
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
    public void write(@Nullable JsonWriter writer, @Nullable Long value) throws IOException {
        if (writer != null) {
            writer.value(value);
        }
    }
}
