package com.ai.addx.model;

/**
 * 核心基类，所有从服务器得到的json格式数据，其对象都实现该接口
 */
public interface JsonBean {
}
