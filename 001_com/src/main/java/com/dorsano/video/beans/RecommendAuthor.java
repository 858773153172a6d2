package com.dorsano.video.beans;

/**
 * 推荐作者
 */
public class RecommendAuthor {
}
