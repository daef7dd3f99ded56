package ru.velsalin.gpsmonitorNew.model.gson;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Makes a value of the wrong shape read as absent (null, or the field's default) instead of
 * failing the whole response, e.g. "" where the server usually sends an object or a number.
 */
public class SafeTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // The value is read as a tree first, so a failed conversion has already consumed
                // it and the reader stays on the next field.
                com.google.gson.JsonElement tree = com.google.gson.internal.Streams.parse(in);
                try {
                    return delegate.fromJsonTree(tree);
                } catch (JsonSyntaxException | IllegalStateException | NumberFormatException e) {
                    return null;
                }
            }
        };
    }
}
