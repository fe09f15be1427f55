/*
 * Declares a factory whose single method opens an OpenAiSession for callers.
 */
package cn.dorvavio.chatgpt.session;

public interface OpenAiSessionFactory {

    OpenAiSession openSession();
}
