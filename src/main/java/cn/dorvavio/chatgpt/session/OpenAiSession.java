package cn.dorvavio.chatgpt.session;

import cn.dorvavio.chatgpt.domain.chat.ChatCompletionRequest;
import cn.dorvavio.chatgpt.domain.chat.ChatCompletionResponse;
import cn.dorvavio.chatgpt.domain.images.ImagesRequest;
import cn.dorvavio.chatgpt.domain.images.ImagesResponse;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.File;

import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

/**
 * OpenAi 会话接口
 * 1. 定义了 OpenAi API 支持的接口能力信息
 * 2. 对外提供聊天、图像和语音相关的功能
 */
public interface OpenAiSession {

    /**
     * 问答接口
     *
     * @param chatCompletionRequest 请求信息
     * @return 返回结果
     */
    ChatCompletionResponse completions(ChatCompletionRequest chatCompletionRequest);

    /**
     * 问答接口(流式)
     *
     * @param chatCompletionRequest 请求信息
     * @param eventSourceListener   流式监听
     * @return 返回结果
     * @throws JsonProcessingException IOE 异常
     */
    EventSource completions(ChatCompletionRequest chatCompletionRequest, EventSourceListener eventSourceListener) throws JsonProcessingException;

    /**
     * 问答接口(流式)，使用指定的地址和密钥
     *
     * @param host                  接口地址
     * @param key                   接口密钥
     * @param chatCompletionRequest 请求信息
     * @param eventSourceListener   流式监听
     * @return 返回结果
     * @throws JsonProcessingException IOE 异常
     */
    EventSource completions(String host,String key,ChatCompletionRequest chatCompletionRequest, EventSourceListener eventSourceListener) throws JsonProcessingException;

    /**
     * 问答接口(画图)
     *
     * @param prompt 请求信息
     * @return 返回结果
     */
    ImagesResponse genImages(String prompt);

    /**
     * 问答接口(画图)
     *
     * @param imagesRequest 请求信息
     * @return 返回结果
     */
    ImagesResponse genImages(ImagesRequest imagesRequest);

    /**
     * 问答接口(修图)
     *
     * @param image  图片
     * @param prompt 说明词
     */
    ImagesResponse editImages(File image, String prompt);

    /**
     * 问答接口(修图)
     *
     * @param image         图片
     * @param imagesRequest 请求信息
     */
    ImagesResponse editImages(File image, ImagesRequest imagesRequest);

    /**
     * 问答接口(修图)
     *
     * @param image         图片
     * @param mask          遮罩
     * @param imagesRequest 请求信息
     */
    ImagesResponse editImages(File image, File mask, ImagesRequest imagesRequest);

    /**
     * 文本转语音
     *
     * @param text 文本
     * @return 语音文件
     */
    File text2audioCompletion(String text);
}
