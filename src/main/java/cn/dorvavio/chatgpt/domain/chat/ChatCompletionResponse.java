/*
 * Parsed chat completion reply, where each choice wraps one returned message.
 */
package cn.dorvavio.chatgpt.domain.chat;

import java.util.List;

public record ChatCompletionResponse(List<Choice> choices) {

    public record Choice(Message message) {
    }
}
