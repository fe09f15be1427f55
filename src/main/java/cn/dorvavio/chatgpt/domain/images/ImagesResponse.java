/*
 * Record with no components, returned by the session's image methods.
 */
package cn.dorvavio.chatgpt.domain.images;

public record ImagesResponse() {
}
