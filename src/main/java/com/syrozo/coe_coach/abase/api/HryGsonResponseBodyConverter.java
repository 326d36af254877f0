/*
 * Turns an HTTP response body into a typed result by reading the same text twice. First it parses
 * the text as BaseHttpResult and throws HryApiException when that parse gives null or isSuccess()
 * is false. Only after that check does the type adapter read the full text as T. The body is
 * closed before each HryApiException is thrown and, in a finally block, after the typed read.
 */
package com.syrozo.coe_coach.abase.api;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Converter;

public class HryGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    HryGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() drains the body, so the text is kept here and read again from memory below
        // rather than from the network stream.
        String response = value.string();
        BaseHttpResult baseHttpResult = gson.fromJson(response, BaseHttpResult.class);
        // Gson returns null for an empty document, so an empty body ends up here with code -1.
        if (baseHttpResult == null) {
            value.close();
            throw new HryApiException(-1,"服务器错误");
        }
        //先按基类解析，请求失败时直接抛出接口异常
        if (!baseHttpResult.isSuccess()) {
            value.close();
            throw new HryApiException(baseHttpResult.code, baseHttpResult.message);
        }

        MediaType mediaType = value.contentType();
        // The same charset both encodes the kept string to bytes and decodes them back. With no
        // Content-Type, or one without a charset parameter, UTF-8 is used.
        Charset charset = mediaType != null ? mediaType.charset(Util.UTF_8) : Util.UTF_8;
        InputStream inputStream = new ByteArrayInputStream(response.getBytes(charset));
        Reader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);

        try {
            //正常的返回结果
            T result = adapter.read(jsonReader);
            // Any token left after the value, such as a second top-level value, fails the
            // conversion instead of being ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
