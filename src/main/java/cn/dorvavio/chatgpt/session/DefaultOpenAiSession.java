/*
 * Sends chat completion requests to an OpenAI-style HTTP endpoint. It can block for one JSON reply
 * or stream server-sent events to a listener. Both paths build the same POST through request(),
 * which differs only in the stream flag. One static OkHttp client and Jackson mapper are shared by
 * every instance.
 */
package cn.dorvavio.chatgpt.session;

import cn.dorvavio.chatgpt.domain.chat.*;
import cn.dorvavio.chatgpt.domain.images.*;
import com.fasterxml.jackson.databind.*;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.*;
import okhttp3.*;
import okhttp3.sse.*;

public record DefaultOpenAiSession(String apiHost, String apiKey) implements OpenAiSession {

    /**
     * Static, so all sessions share one client and its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Unknown reply fields are skipped, so only choices, message, role and content get bound.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

    private static Request request(String host, String key, ChatCompletionRequest request, boolean stream) {
        // The record becomes a JSON tree with the stream flag appended, so ChatCompletionRequest
        // needs no stream field.
        String body = MAPPER.<ObjectNode>valueToTree(request).put("stream", stream).toString();
        return new Request.Builder().url(host + "v1/chat/completions").header("Authorization", "Bearer " + key)
                .post(RequestBody.create(body, MediaType.get("application/json"))).build();
    }

    @Override
    public ChatCompletionResponse completions(ChatCompletionRequest chatCompletionRequest) {
        // The try-with-resources block closes the response once the body has been parsed.
        try (Response response = CLIENT.newCall(request(apiHost, apiKey, chatCompletionRequest, false)).execute()) {
            return MAPPER.readValue(response.body().byteStream(), ChatCompletionResponse.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public EventSource completions(ChatCompletionRequest chatCompletionRequest, EventSourceListener eventSourceListener) {
        return completions(apiHost, apiKey, chatCompletionRequest, eventSourceListener);
    }

    @Override
    public EventSource completions(String host, String key, ChatCompletionRequest chatCompletionRequest, EventSourceListener eventSourceListener) {
        // Returns at once; events reach the listener asynchronously. This uses the given host and
        // key, not this record's.
        return EventSources.createFactory(CLIENT).newEventSource(request(host, key, chatCompletionRequest, true), eventSourceListener);
    }

    @Override
    public ImagesResponse genImages(String prompt) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImagesResponse genImages(ImagesRequest imagesRequest) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImagesResponse editImages(File image, String prompt) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImagesResponse editImages(File image, ImagesRequest imagesRequest) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImagesResponse editImages(File image, File mask, ImagesRequest imagesRequest) {
        throw new UnsupportedOperationException();
    }

    @Override
    public File text2audioCompletion(String text) {
        throw new UnsupportedOperationException();
    }
}
