/*
 * Request body for a chat completion: model name plus ordered conversation messages.
 */
package cn.dorvavio.chatgpt.domain.chat;

import java.util.List;

public record ChatCompletionRequest(String model, List<Message> messages) {
}
