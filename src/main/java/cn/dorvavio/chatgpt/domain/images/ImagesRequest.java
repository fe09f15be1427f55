/*
 * Record with no components, taken by the session's image methods.
 */
package cn.dorvavio.chatgpt.domain.images;

public record ImagesRequest() {
}
