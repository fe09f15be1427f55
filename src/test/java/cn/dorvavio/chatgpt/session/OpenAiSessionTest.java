/*
 * Runs against a server at localhost:6556 that must answer "hello", both as a blocking result and
 * in the first streamed event.
 */
package cn.dorvavio.chatgpt.session;

import static org.junit.Assert.*;

import cn.dorvavio.chatgpt.domain.chat.*;
import java.util.List;
import java.util.concurrent.*;
import okhttp3.sse.*;
import org.junit.Test;

public class OpenAiSessionTest {

    private final OpenAiSession session = new DefaultOpenAiSessionFactory("http://localhost:6556/", "sk-test").openSession();
    private final ChatCompletionRequest request = new ChatCompletionRequest("gpt-4o", List.of(new Message("user", "hello")));

    @Test
    public void completions() {
        assertEquals("hello", session.completions(request).choices().get(0).message().content());
    }

    @Test
    public void completionsStream() throws Exception {
        BlockingQueue<String> events = new LinkedBlockingQueue<>();
        session.completions(request, new EventSourceListener() {
            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                // The listener runs on an OkHttp thread, so a thread-safe queue hands the data to
                // the test thread.
                events.add(data);
            }
        });
        // Waits at most ten seconds; on timeout poll returns null and the test errors. Only the
        // first event is checked.
        assertTrue(events.poll(10, TimeUnit.SECONDS).contains("\"delta\":{\"content\":\"hello\""));
    }
}
