/*
 * Every session it opens carries this factory's host and API key.
 */
package cn.dorvavio.chatgpt.session;

public record DefaultOpenAiSessionFactory(String apiHost, String apiKey) implements OpenAiSessionFactory {

    @Override
    public OpenAiSession openSession() {
        return new DefaultOpenAiSession(apiHost, apiKey);
    }
}
