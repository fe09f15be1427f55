/*
 * One chat turn: a role label and its text content.
 */
package cn.dorvavio.chatgpt.domain.chat;

public record Message(String role, String content) {
}
